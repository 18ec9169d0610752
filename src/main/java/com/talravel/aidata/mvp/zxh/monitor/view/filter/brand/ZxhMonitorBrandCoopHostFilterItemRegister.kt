/*
 * Declares the six filter items for a brand's cooperating-host filter, in the order they are
 * added: statistics time, fan-count input, gender, area, authentication type and host rating. Each
 * FilterEntity pairs a layout type with an item-type key and a display label.
 * ZxhMonitorBrandCoopHostParamsConvert registers converters for the same six items in the same
 * order.
 */
package com.talravel.aidata.mvp.zxh.monitor.view.filter.brand

import com.talravel.filter_ease.core.base.BaseFilterItemRegister
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType

class ZxhMonitorBrandCoopHostFilterItemRegister : BaseFilterItemRegister() {
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // Only this item names a default selection, 近期-近30天. The other items start without one.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_TWO_LEVEL_ONLY_EXPAND_LIST,
                "zxh_item_static_time",
                "统计时间",
                defaultSelectName = "近期-近30天"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "zxh_item_interval_fans",
                "粉丝数"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "zxh_item_gender",
                "性别"
            )
        )
        // Area is the only item in this list with isRecord set.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN_TWO_LEVEL,
                "zxh_item_area",
                "地域",
                isRecord = true
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "zxh_item_auth_type",
                "认证类型"
            )
        )
        // Host rating is added last, so it ends the list the register hands back.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "zxh_item_host_rating",
                "达人等级"
            )
        )
    }

}
