/*
 * Maps only the statistics-time and influencer-industry items to request keys, and inherits all
 * conversion logic from the coop-shop converter. The parent's map is not injected, so the
 * only-monitor-shop item has no key here.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.host.register.coopbrand

import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.host.register.coopshop.MonitorTiktokHostCoopShopParamsCovert
import com.talravel.aidata.mvp.tiktok.category.model.DouyinMonitorIndustryCodec
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class MonitorTiktokHostCoopBrandParamsCovert : MonitorTiktokHostCoopShopParamsCovert() {
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap["TikTok_ITEM_DATA_TIME"] = listOf("startDate", "endDate")
        filterParamsMap["TikTok_item_tiktok_industry"] = DouyinMonitorIndustryCodec.requestKeys
    }
}
