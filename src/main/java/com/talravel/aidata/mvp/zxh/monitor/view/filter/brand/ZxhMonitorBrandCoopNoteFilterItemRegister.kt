/*
 * Declares the filter items for a brand's cooperating-note filter: publish time, statistics time,
 * content form, note style, interaction-count input and invalid-note flag. It also adds two
 * behaviours to BaseZxhItemRegister. First, it marks which item counts as a date item. Second,
 * when the zxh_item_note_longing item gets the choice 是, it schedules a scroll to
 * zxh_item_note_longing_brand 400 ms later. The base click handling still runs for every click.
 */
package com.talravel.aidata.mvp.zxh.monitor.view.filter.brand

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.mvp.zxh.base.filter.item_register.BaseZxhItemRegister
import com.talravel.aidata.utils.AppUtils
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType

class ZxhMonitorBrandCoopNoteFilterItemRegister(activity: FragmentActivity) :
    BaseZxhItemRegister(activity) {

    /**
     * Unlike the host register, the statistics-time item here sets no default selection.
     */
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_TWO_LEVEL_ONLY_EXPAND_LIST,
                "zxh_item_publish_time",
                "发布时间"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_TWO_LEVEL_ONLY_EXPAND_LIST,
                "zxh_item_static_time",
                "统计时间"
            )
        )
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "zxh_item_content_form",
                "内容形式"
            )
        )

        // Note style is the only multi-select layout in this list and the only item with isRecord
        // set.
        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN,
                "zxh_item_note_style",
                "笔记风格",
                isRecord = true
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN,
                "zxh_item_interval_interaction_num",
                "本期互动量"
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "zxh_item_is_note_invalid",
                "已失效笔记"
            )
        )
    }

    /**
     * Only the publish-time item counts as a date item. The statistics-time item uses the same
     * expand-list layout but returns false.
     */
    override fun isDateItemType(itemType: String): Boolean {
        return itemType == "zxh_item_publish_time"
    }

    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        // Both the item key and the exact child name 是 must match. Any other item or choice skips
        // the scroll.
        if (entity.itemType_2 == "zxh_item_note_longing" && selectChildItemName == "是") {
            // The scroll runs after a 400 ms delay, so it happens after this method has returned
            // and the base handler has finished.
            AppUtils.runOnUIDelayed({
                host.scrollRvToItemTypePosition("zxh_item_note_longing_brand")
            }, 400L)
        }
        // The base result is returned unchanged, including for the click that scheduled the
        // scroll.
        return super.onChildItemClick(host, view, entity, selectChildItemName)
    }

}
