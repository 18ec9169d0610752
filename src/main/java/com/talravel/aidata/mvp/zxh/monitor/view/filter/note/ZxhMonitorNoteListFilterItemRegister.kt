/*
 * Declares the eight filter groups for the note list and reacts to one choice among them. The
 * brand group is tied by an AssociateRule to the "笔记是否种草" group with FILTER_VISIBLE, and
 * onChildItemClick scrolls the dialog to the brand group when "是" is picked there. Only the
 * publish-time group is reported as a date item, even though a separate static-time group is also
 * declared. Every click is still passed to the base class, and its result is returned.
 */
package com.talravel.aidata.mvp.zxh.monitor.view.filter.note

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.mvp.zxh.base.filter.item_register.BaseZxhItemRegister
import com.talravel.aidata.utils.AppUtils
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.model.AssociateRule
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.FilterOpStrategy
import com.talravel.filter_ease.core.model.ListJumpSelectorFilterEntity
import com.talravel.filter_ease.core.model.UIOptionBean

class ZxhMonitorNoteListFilterItemRegister(activity: FragmentActivity) : BaseZxhItemRegister(activity) {
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        list.add(
            FilterEntity(
                itemType = "zxh_item_publish_time",
                groupName = "发布时间",
                layoutType = FilterLayoutType.TITLE_WITH_TWO_LEVEL_ONLY_EXPAND_LIST
            )
        )
        list.add(
            FilterEntity(
                itemType = "zxh_item_static_time",
                groupName = "统计时间",
                layoutType = FilterLayoutType.TITLE_WITH_TWO_LEVEL_ONLY_EXPAND_LIST
            )
        )
        list.add(
            FilterEntity(
                itemType = "zxh_item_content_form",
                groupName = "内容形式",
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN
            )
        )
        // Note style and the brand group are the only entries that set isRecord = true.
        list.add(
            FilterEntity(
                itemType = "zxh_item_note_style",
                groupName = "笔记风格",
                isRecord = true,
                layoutType = FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN
            )
        )
        list.add(
            FilterEntity(
                itemType = "zxh_item_interval_interaction_num",
                groupName = "本期互动量",
                layoutType = FilterLayoutType.TITLE_INPUT_NUM_WITH_3_COLUMN
            )
        )
        list.add(
            FilterEntity(
                itemType = "zxh_item_is_note_invalid",
                groupName = "已失效笔记",
                layoutType = FilterLayoutType.TITLE_WITH_3_COLUMN
            )
        )
        list.add(
            FilterEntity(
                itemType = "zxh_item_note_longing",
                groupName = "笔记是否种草",
                layoutType = FilterLayoutType.TITLE_WITH_2_COLUMN
            )
        )
        // Its affectedRule points at the zxh_item_note_longing group above, so that itemType
        // string must stay in step with it and with the check in onChildItemClick.
        list.add(
            ListJumpSelectorFilterEntity(
                itemType = "zxh_item_note_longing_brand",
                groupName = "种草品牌",
                affectedRule = AssociateRule(
                    itemType = "zxh_item_note_longing",
                    opStrategy = FilterOpStrategy.FILTER_VISIBLE
                ),
                isRecord = true,
                uiOption = UIOptionBean(
                    isNeedRenameSameTitle = true
                )
            )
        )
    }

    override fun isDateItemType(itemType: String): Boolean {
        // Returns true only for publish time, so zxh_item_static_time is not treated as a date
        // item here, unlike in the host live register.
        return itemType == "zxh_item_publish_time"
    }

    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        when {
            // Matches on itemType_2 rather than itemType, and only on the "是" child, so any other
            // group or child goes straight to the base call.
            entity.itemType_2 == "zxh_item_note_longing"
                    && selectChildItemName == "是" -> {
                // scroll to the brand item once it has become visible
                AppUtils.runOnUIDelayed({
                    host.scrollRvToItemTypePosition("zxh_item_note_longing_brand")
                }, 400)
            }
        }
        // The base handler's result is returned whether or not a scroll was scheduled.
        return super.onChildItemClick(host, view, entity, selectChildItemName)
    }
}
