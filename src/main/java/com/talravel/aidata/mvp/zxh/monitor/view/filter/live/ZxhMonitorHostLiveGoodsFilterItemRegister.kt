/*
 * Declares the six filter items of the live-goods monitor screen, each pairing a layout type and
 * an item type with a display title. The item types must match the keys that the data fetcher and
 * the params converter switch on. isDateItemType marks zxh_item_static_time as the only date item,
 * and initOtherDatePickParams adds one extra date-picker parameter.
 */
package com.talravel.aidata.mvp.zxh.monitor.view.filter.live

import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.mvp.zxh.base.filter.item_register.BaseZxhItemRegister
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType

class ZxhMonitorHostLiveGoodsFilterItemRegister(activity: FragmentActivity) : BaseZxhItemRegister(activity) {

    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // Of all six items, only this one sets a default selection name. Its options come from the
        // base fetcher.
        list += FilterEntity(FilterLayoutType.TITLE_WITH_TWO_LEVEL_ONLY_EXPAND_LIST, "zxh_item_static_time", "开播时间", defaultSelectName = "近期-近30天")
        list += FilterEntity(FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL, "zxh_item_industry_category", "商品类目")
        // The three interval items use the input-number layout, whose option lists end with the
        // 自定义 custom entry.
        list += FilterEntity(FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN, "zxh_item_interval_agg_sale_volume", "直播销量")
        list += FilterEntity(FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN, "zxh_item_interval_agg_sale_amount", "直播销售额")
        list += FilterEntity(FilterLayoutType.TITLE_WITH_3_COLUMN, "zxh_item_ship_address", "发货地")
        list += FilterEntity(FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN, "zxh_item_interval_live_num", "直播场次")
    }

    override fun isDateItemType(itemType: String): Boolean {
        return itemType == "zxh_item_static_time"
    }

    override fun initOtherDatePickParams(): Map<String, Any> {
        // The value is passed as the String "2", not as a number.
        return mapOf("extra_selected_month_count" to "2")
    }
}
