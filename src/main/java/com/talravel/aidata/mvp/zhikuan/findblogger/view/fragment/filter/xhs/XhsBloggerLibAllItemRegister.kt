/*
 * Declares the seven filter entries of an xhs blogger library panel, appended in order to the
 * supplied list: five titled groups (identity, fan count, fan gender, fan age, update frequency)
 * and two switches. The base register receives a fixed platformId parameter map at construction.
 * Fan gender and fan age options come from XhsBloggerLibAllDataFetcher, which matches on these
 * same itemType strings.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.filter.xhs

import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.SwitchFilterEntity

/**
 * The platformId value is fixed here, so every instance carries the same map.
 */
class XhsBloggerLibAllItemRegister(): BaseFilterItemRegister(mapOf("platformId" to "37")) {
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // Identity is the only entry here marked isRecord = true.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "ZhiKuan_item_identify",
                groupName = "身份",
                isRecord = true
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "ZhiKuan_item_interval_fans",
                groupName = "粉丝数",
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "ZhiKuan_item_fans_gender",
                groupName = "粉丝性别",
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "ZhiKuan_item_fans_age",
                groupName = "粉丝年龄",
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "ZhiKuan_item_update_frequency",
                groupName = "更新频率",
            )
        )
        // Same itemType as the Pinterest panel's hide-monitored switch, so code keyed on that
        // string treats both alike.
        list.add(
            SwitchFilterEntity(
                itemType = "ZhiKuan_item_not_show_subscribe_blogger",
                groupName = "不看已监控博主",
                layoutType = FilterLayoutType.TITLE_SWITCH,
            )
        )
        list.add(SwitchFilterEntity(
            itemType = "ZhiKuan_item_show_feature_blogger",
            groupName = "只看精选博主",
            layoutType = FilterLayoutType.TITLE_SWITCH,
        ))
    }
}
