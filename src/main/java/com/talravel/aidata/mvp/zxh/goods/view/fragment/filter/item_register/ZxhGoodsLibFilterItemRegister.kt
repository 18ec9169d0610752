/*
 * Builds the filter descriptors for inclusion and statistics time, price, shipping origin, sales,
 * live participation, shop score, fan counts and contact availability by appending eleven
 * FilterEntity items to a caller-owned list. Two hook overrides on BaseZxhItemRegister go with the
 * list. One names the two time keys as date items, and the other returns extra date-picker
 * parameters. The keys in isDateItemType must stay identical to the itemType strings used here.
 */
package com.talravel.aidata.mvp.zxh.goods.view.fragment.filter.item_register

import androidx.fragment.app.FragmentActivity

import com.talravel.aidata.mvp.zxh.base.filter.item_register.BaseZxhItemRegister
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType

class ZxhGoodsLibFilterItemRegister(activity: FragmentActivity) : BaseZxhItemRegister(activity) {

    /**
     * Returns a single entry keyed extra_selected_month_count. Its value is the String "2", not an
     * Int, so any reader of this map receives a string.
     */
    override fun initOtherDatePickParams(): Map<String, Any> {
        return mapOf("extra_selected_month_count" to "2")
    }

    /**
     * Both time keys added below count as date items, matched exactly. Every other key, including
     * the price and sales ranges, returns false.
     */
    override fun isDateItemType(itemType: String): Boolean {
        return itemType == "zxh_item_include_time" || itemType == "zxh_item_static_time"
    }

    /**
     * Appends eleven entries in the order written and never clears the list, so repeated calls
     * duplicate them.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_TWO_LEVEL_ONLY_EXPAND_LIST,
                itemType = "zxh_item_include_time",
                groupName = "收录时间",
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_TWO_LEVEL_ONLY_EXPAND_LIST,
                itemType = "zxh_item_static_time",
                groupName = "统计时间",
            )
        )
        // Price, sales volume and sales amount share the numeric range layout. The two sales keys
        // lack the item_ segment that the other keys carry, so they must be matched exactly as
        // written.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "zxh_item_interval_goods_price",
                groupName = "商品价格",
            )
        )

        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "zxh_item_ship_address",
                groupName = "发货地",
            )
        )

        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "zxh_interval_volume",
                groupName = "商品销量",
            )
        )

        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "zxh_interval_amount",
                groupName = "商品销售额",
            )
        )
        // This entry and the contact-only entry at the end are the only two using the two-column
        // layout.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_2_COLUMN,
                itemType = "zxh_item_is_participating_live_stream",
                groupName = "是否参与直播",
            )
        )

        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN,
                itemType = "zxh_item_shop_score",
                groupName = "店铺口碑",
            )
        )

        // The interval_fans key is reused here with a shop-fans label, while creator fans get
        // their own key, interval_host_fans. In ZxhGoodsDetailCoopHostFilterItemRegister, the same
        // interval_fans key carries a different label.
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "zxh_item_interval_fans",
                groupName = "店铺粉丝数",
            )
        )
        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                itemType = "zxh_item_interval_host_fans",
                groupName = "带货达人粉丝数",
            )
        )

        list.add(
            FilterEntity(
                layoutType = FilterLayoutType.TITLE_WITH_2_COLUMN,
                itemType = "zxh_item_only_has_contact",
                groupName = "只看有联系方式",
            )
        )
    }

}
