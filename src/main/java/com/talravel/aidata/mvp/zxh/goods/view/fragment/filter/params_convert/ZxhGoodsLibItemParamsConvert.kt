/*
 * Registers the converters for the goods-library filter panel directly on top of
 * BaseParamsConvert. They cover time, inclusion time, price, ship address, sales volume and
 * amount, live-stream participation, shop score and fans, host fans, and a contact-only switch.
 * Every other hook this class overrides has an empty body. As a result, no default values are
 * injected here, and convert and convertMultiLevel add nothing to resultMap themselves.
 */
package com.talravel.aidata.mvp.zxh.goods.view.fragment.filter.params_convert

import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.aidata.widget.filter.business.params_covert.ZXHFilterItemConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class ZxhGoodsLibItemParamsConvert : BaseParamsConvert() {

    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        // Whatever the base registers is kept, and eleven converters are appended after it in the
        // order written below.
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getStaticTimeFilterParamsConvertByMetricDate())
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getIncludeTimeFilterParamsConvert())
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getGoodsPriceFilterParamsConvert())
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getShipAddressFilterParamsConvert())
        //销量范围筛选
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getIntervalVolumeFilterParamsConvert())
        //销售额范围筛选
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getIntervalSaleAmountFilterParamsConvert())
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getIsParticipatingLiveStreamFilterParamsConvert())
        //店铺分
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getShopScoreFilterParamsConvert())
        //店铺粉丝
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getShopFansFilterParamsConvert())
        //带货主播粉丝
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getHostFansFilterParamsConvert())
        // 只看有联系方式的商品
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getOnlyHasContactParamsConvert())
    }

    /**
     * This neither adds to filterParamsMap nor calls super, so no values are pre-filled by this
     * class.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {

    }

    /**
     * For single-level selections, this writes no entries and does not call super, so resultMap is
     * left as this method received it.
     */
    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
    }


    /**
     * This matches convert but for grouped, multi-level selections: it makes no super call and
     * leaves resultMap unchanged.
     */
    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
    }

}
