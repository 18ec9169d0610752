/*
 * Registers the request-parameter converters for the shop overview filter, reusing the hot-sale
 * converter as its base but replacing both of its hooks.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.taobao.shop.overview

import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.taobao.shop.hot_sale.MonitorTaoBaoShopHotSaleParamsConvert
import com.talravel.aidata.widget.filter.business.params_covert.CountType
import com.talravel.aidata.widget.filter.business.params_covert.TaoBaoFilterItemConvert
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

/**
 * 监控淘宝店铺概览参数装配
 */
class MonitorTaoBaoOverViewParamsConvert : MonitorTaoBaoShopHotSaleParamsConvert() {
    /**
     * This override does not call super, so whatever the parent injects into filterParamsMap is
     * not added here.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        //不注入额外参数
    }

    /**
     * Converters are added in this order. Shop type and shop style write their values under the
     * keys "labelType" and "labelStyle", and the statistic time is converted with
     * CountType.ForceCountType.
     */
    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        //主营行业
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getIndustryFilterParamsConvert())
        //统计时间,强制统计类型
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getStaticTimeFilterParamsConvert(countType = CountType.ForceCountType))
        //获取市场类型
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getMarketTypeFilterParamsConvert())
        //店铺类型
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getShopTypeFilterParamsConvert(false, "labelType"))
        //店铺风格
        filterItemParamsConvertList.add(TaoBaoFilterItemConvert.getShopStyleFilterParamsConvert(false, "labelStyle"))
    }
}
