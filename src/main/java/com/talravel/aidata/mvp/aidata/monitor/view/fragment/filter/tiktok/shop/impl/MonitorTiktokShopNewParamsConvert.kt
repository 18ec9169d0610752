/*
 * Converts filter selections for the TikTok new-listing shop monitor, using the same item types
 * and request keys as the hot-selling converter it extends. The only difference is that the
 * listing date pair is registered with updateParamsForceCount instead of set. Every conversion in
 * both directions is inherited unchanged.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.shop.impl

import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryFilterCodec
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

/*
 * 与热销款相同，但上架日期的参数也强制计数
 */
class MonitorTiktokShopNewParamsConvert : MonitorTiktokShopHotParamsConvert() {
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        /**
         * 销售日期
         *   sortStartDate：销售开始日期
         *   sortEndDate：销售结束日期
         */
        filterParamsMap.updateParamsForceCount(
            "TikTok_ITEM_DATA_TIME",
            listOf("sortStartDate", "sortEndDate")
        )
        // This call replaces the parent's plain set for the listing date keys.
        filterParamsMap.updateParamsForceCount(
            "TikTok_include_time",
            listOf("minFirstRecordDate", "maxFirstRecordDate")
        )
        filterParamsMap.set(
            "TikTok_item_tiktok_industry_category",
            DouyinCategoryFilterCodec.requestKeys
        )
        filterParamsMap.set(
            "TikTok_FROM_AREA",
            listOf("shipAddress")
        )
        filterParamsMap.set(
            "TikTok_IS_IN_DY_TOP_LIST",
            listOf("isHotStyleRank")
        )
    }


}
