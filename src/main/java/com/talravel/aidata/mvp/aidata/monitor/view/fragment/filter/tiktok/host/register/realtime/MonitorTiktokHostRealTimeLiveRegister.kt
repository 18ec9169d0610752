/*
 * Registers the four filter entries for host real-time live monitoring, each with an itemType that
 * the params converter in this package handles. Industry and host area are marked isRecord = true,
 * and only the host area uses the two-level layout, which matches the province-to-city handling in
 * convertMultiLevel.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.host.register.realtime

import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType

class MonitorTiktokHostRealTimeLiveRegister : BaseFilterItemRegister() {

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.apply {
            add(FilterEntity(layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN, itemType = "TikTok_item_tiktok_industry",
                groupName = "达人行业", isRecord = true))
            add(FilterEntity(layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN, itemType = "TikTok_REAL_TIME_LIVE",
                groupName = "是否下播"))
            add(FilterEntity(layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN, itemType = "TikTok_interval_FANS_NUM",
                groupName = "粉丝数"))
            add(FilterEntity(layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL, itemType = "TikTok_HOST_AREA",
                groupName = "达人地区", isRecord = true))
        }
    }
}
