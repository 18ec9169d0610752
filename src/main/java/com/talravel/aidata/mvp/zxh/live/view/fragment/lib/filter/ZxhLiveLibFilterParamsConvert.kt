/*
 * Maps filter selections into request parameters by registering one converter per item type on top
 * of the base registrations. The static-time converter writes minStartTime and maxStartTime, the
 * same keys the real-time fragment seeds. The interval converters turn a chosen band's bounds into
 * min and max keys, and the goods-price and sale-amount converters are flagged
 * isNeedMultiplyBy100. The value-map hook and both convert overrides are empty, so this class
 * produces no parameters except through these registrations.
 */
package com.talravel.aidata.mvp.zxh.live.view.fragment.lib.filter

import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.aidata.widget.filter.business.params_covert.ZXHFilterItemConvert
import com.talravel.filter_ease.core.mapper.params_covert.IntervalFilterParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class ZxhLiveLibFilterParamsConvert : BaseParamsConvert() {

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {

    }

    override fun onRegisterFilterItemParamsConvert(filterItemParamsConvertList: FilterItemParamsConvertList) {
        // The base registrations are added first, and the ones below follow them in the list.
        super.onRegisterFilterItemParamsConvert(filterItemParamsConvertList)
        filterItemParamsConvertList.add(
            ZXHFilterItemConvert.getStaticTimeFilterParamsConvert(
                startDateKey = "minStartTime",
                endDateKey = "maxStartTime"
            )
        )

        // The industry selection goes to hotRootCateIdList and the category selection to
        // hotCateIdList.
        filterItemParamsConvertList.add(
            ZXHFilterItemConvert.getLiveCategoryFilterParamsConvert(
                "zxh_item_industry_category",
                industryKey = "hotRootCateIdList",
                categoryListKey = "hotCateIdList"
            )
        )
        // Both switches are registered with false as their last argument.
        filterItemParamsConvertList.add(
            ZXHFilterItemConvert.getBaseSwitchFilterParamsConvert(
                "zxh_item_ONLY_HAS_ITEM_LIVE", "minLiveItemNum", false
            )
        )
        filterItemParamsConvertList.add(
            ZXHFilterItemConvert.getBaseSwitchFilterParamsConvert(
                "TikTok_IS_MONITOR_STREAMER_LIVE", "includeUserMonitorFlag", false
            )
        )
        //直播间商品价格
        filterItemParamsConvertList.add(
            IntervalFilterParamsConvert(
                "zxh_item_interval_goods_price",
                minKey = "minSalePriceLevel",
                maxKey = "maxSalePriceLevel",
                isNeedMultiplyBy100 = true
            )
        )
        //主播认证
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getHostAuthenticationFilterParamsConvert())
        //粉丝量
        filterItemParamsConvertList.add(
            IntervalFilterParamsConvert(
                "zxh_item_interval_fans",
                minKey = "minFanNum",
                maxKey = "maxFanNum"
            )
        )
        //观看人数
        filterItemParamsConvertList.add(
            IntervalFilterParamsConvert(
                "zxh_item_interval_viewer_num",
                minKey = "minAccViewerNum",
                maxKey = "maxAccViewerNum"
            )
        )
        //主播风格
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getHostStyleListFilterParamsConvert("styleList"))

        //直播状态
        filterItemParamsConvertList.add(ZXHFilterItemConvert.getLiveStatusParamsConvert())
        //总销量
        filterItemParamsConvertList.add(
            IntervalFilterParamsConvert(
                "zxh_interval_volume",
                minKey = "minLiveSaleVolume",
                maxKey = "maxLiveSaleVolume"
            )
        )
        //总销售额
        filterItemParamsConvertList.add(
            IntervalFilterParamsConvert(
                "zxh_interval_amount",
                minKey = "minLiveSaleAmount",
                maxKey = "maxLiveSaleAmount",
                isNeedMultiplyBy100 = true
            )
        )
    }

    /**
     * Empty override: this class adds nothing through the single-level hook.
     */
    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {

    }

    /**
     * Empty override: this class adds nothing through the multi-level hook either.
     */
    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {

    }
}
