/*
 * Declares the six filter groups of the Taobao new-product filter dialog and logs a tracking event
 * on each option tap. injectFilterItem appends the groups in a fixed order, and both auto sort and
 * group-name import are switched on. onChildItemClick records the tapped group's name before
 * handing control to the base register. Two of the keys, shop rank and shop fans, are among those
 * the new-product fetcher builds option lists for.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.new_pro

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.talravel.aidata.mvp.aidata.shop.view.fragment.filter.BaseDateItemRegister
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy

class TaoBaoGoodsLibNewRegister(activity: FragmentActivity) : BaseDateItemRegister(activity) {
    /**
     * Items are appended to the caller's list, so anything already in it stays ahead of these six.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "item_taobao_market_type",
                "市场类型"

            )
        )
        // Shares its layout type with the shop fans group, whose presets are the InputNumberBean
        // ranges built by the fetcher.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "item_taobao_interval_price",
                "价格"
            )
        )
        // isRecord is set only on the two multi-select shop groups, type and style.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "item_taobao_shop_type",
                "店铺类型（多选）",
                isRecord = true
            )
        )
        // This is the only group that uses the level-dynamic multi-select layout.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_LEVEL_DYNAMIC,
                "item_taobao_shop_style",
                "店铺风格（多选）",
                isRecord = true
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "item_taobao_interval_shop_fans",
                "店铺粉丝数"
            )
        )
        // shop rank is only shown when the market type "天猫" is selected
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "item_taobao_shop_rank",
                "店铺等级（多选）",
                affectedRule = AssociateRule(
                    "item_taobao_market_type",
                    listOf("天猫"),
                    false,
                    FilterOpStrategy.FILTER_VISIBLE
                )
            )
        )
    }

    override fun isEnableAutoSort(): Boolean = true

    override fun isEnableImportFilterGroupName(): Boolean = true

    /**
     * Returns the base result unchanged, so the tracking call never alters whether the click is
     * treated as handled.
     */
    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        // groupName is the display title, for example 店铺类型（多选）. The event is therefore keyed by
        // the visible label, including its suffix.
        BuriedPointUtil.buriedPoint(
            activity,
            "screen_warehouse_tao_new",
            "筛选-款式库-淘系-新品",
            mapOf(
                "title" to entity.groupName
            )
        )
        return super.onChildItemClick(host, view, entity, selectChildItemName)
    }
}
