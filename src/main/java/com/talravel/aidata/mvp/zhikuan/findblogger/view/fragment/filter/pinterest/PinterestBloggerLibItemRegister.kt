/*
 * Builds the Pinterest blogger filter panel by appending five entries to the given list: four
 * titled groups (skin color, body type, fan count, monthly views) and one switch for hiding
 * monitored bloggers. The itemType strings are the keys the matching data fetcher and params
 * converter switch on, so they must change together.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.filter.pinterest

import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter.ZkBaseItemRegister
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.SwitchFilterEntity

class PinterestBloggerLibItemRegister: ZkBaseItemRegister() {
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // Skin color is the only entry here flagged isRecord = true.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "ZhiKuan_item_skin_color",
                groupName = "博主肤色",
                isRecord = true
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "ZhiKuan_item_body_type",
                groupName = "博主体型",
            )
        )
        // Fan count and monthly views use the numeric-input layout, which the converter reads back
        // as a start/end pair of parameters.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "ZhiKuan_item_interval_fans",
                groupName = "博主粉丝数",
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "ZhiKuan_item_interval_month_view_count",
                groupName = "博主月浏览量",
            )
        )
        list.add(
            SwitchFilterEntity(
                //不展示已监控的博主
                itemType = "ZhiKuan_item_not_show_subscribe_blogger",
                groupName = "不看已监控的博主",
                layoutType = FilterLayoutType.TITLE_SWITCH,
            )
        )
    }
}
