/*
 * Parameter converter for the brand page's other-platform filter. It extends
 * `HomeStandaloneSiteParamsConvert` rather than `BrandMainParamsCovert`, so none of the
 * brand-specific keys apply. It adds the fashion-style convert and removes the color-style item's
 * parameters.
 */
package com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter

import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.other_site.HomeStandaloneSiteParamsConvert
import com.talravel.aidata.widget.filter.business.params_covert.ZkFilerItemConvert
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

/**
 * <p>
 * 品牌 单独站主页其他平台 筛选 参数转化器
 */
class BrandMainOtherPlatformParamsConvert : HomeStandaloneSiteParamsConvert() {
    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)
        filterItemParamsConvertList.add(ZkFilerItemConvert.getFashionStyleFilterParamsConvert())
    }

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        super.onInjectFilterValueMap(filterParamsMap)
        // Runs after super, so an entry that the parent registered for this type is dropped rather
        // than kept.
        filterParamsMap.removeParams("ZhiKuan_design_considerations_color_style")
    }
}
