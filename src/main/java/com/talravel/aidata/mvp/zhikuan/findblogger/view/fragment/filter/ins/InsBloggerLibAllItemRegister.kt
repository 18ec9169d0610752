/*
 * Registers this tab's filter items in order: six option items, each with a layout type, and two
 * on/off switches. Each itemType_2 string is the key the data fetcher uses to supply options and
 * the params converter uses to build request fields. Renaming one therefore means changing it in
 * all three places. Region, skin colour and identity are created with isRecord = true, and the
 * rest keep the default.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.filter.ins

import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.SwitchFilterEntity

class InsBloggerLibAllItemRegister : BaseFilterItemRegister() {

    /**
     * Appends to the caller's list rather than replacing it, so any entries already present stay
     * ahead of these.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        //地区
        list.add(FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
            "zhikuan_item_feature_area",
            "地区（多选）",
            isRecord = true
        ))
        //体型
        list.add(
            FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_body_type",
            "体型")
        )
        //肤色
        list.add(
            FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_skin_color",
            "肤色", isRecord = true)
        )

        //身份
        list.add(
            FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_identify",
            "身份", isRecord = true)
        )
        //粉丝数
        list.add(
            FilterEntity(FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "ZhiKuan_item_interval_fans",
            "粉丝数")
        )
        //更新频率
        list.add(
            FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN,
                "ZhiKuan_item_update_frequency",
            "更新频率")
        )
        //不看已订阅博主
        list.add(
            SwitchFilterEntity(
            "ZhiKuan_item_not_show_subscribe_blogger","不看已监控博主",
                layoutType = FilterLayoutType.TITLE_SWITCH)
        )
        //只看精选博主
        list.add(
            SwitchFilterEntity(
            "ZhiKuan_item_show_feature_blogger","只看精选博主",
                layoutType = FilterLayoutType.TITLE_SWITCH
        )
        )
    }

}
