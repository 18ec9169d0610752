/*
 * Declares the filter items of the note-detail filter panel in display order and reacts to clicks
 * among them. injectFilterItem appends two time items, four single- or multi-choice items and a
 * brand jump selector whose associate rule points at the "zxh_item_note_longing" item.
 * isDateItemType marks only the publish-time item as a date item. onChildItemClick adds a delayed
 * scroll to the brand item when "是" is picked on the longing item.
 */
package com.talravel.aidata.mvp.zxh.host.view.fragment.filter.detail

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

class ZxhHostDetailNoteFilterItemRegister(activity: FragmentActivity) : BaseZxhItemRegister(activity) {
    override fun injectFilterItem(list: MutableList<FilterEntity<*>>) {
        // Statistic time starts with a named default selection, while publish time below starts
        // with an empty default name.
        list.add(FilterEntity(
                FilterLayoutType.TITLE_WITH_TWO_LEVEL_ONLY_EXPAND_LIST,
                "zxh_item_static_time", "统计时间", defaultSelectName = "近期-近30天"
        ))
        list.add(FilterEntity(
                FilterLayoutType.TITLE_WITH_TWO_LEVEL_ONLY_EXPAND_LIST,
                "zxh_item_publish_time", "发布时间", defaultSelectName = ""
        ))

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "zxh_item_content_form",
                "内容形式"
            )
        )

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
                FilterLayoutType.TITLE_WITH_3_COLUMN,
                "zxh_item_is_note_invalid",
                "已失效笔记"
            )
        )

        list.add(
            FilterEntity(
                FilterLayoutType.TITLE_WITH_2_COLUMN,
                "zxh_item_note_longing",
                "笔记是否种草"
            )
        )

        val uiOptionList = UIOptionBean(isNeedRenameSameTitle = true)
        // Links the brand selector to the longing item with the FILTER_VISIBLE strategy, so this
        // itemType string must match the one registered above.
        val jumpD = AssociateRule(
            itemType = "zxh_item_note_longing",
            opStrategy = FilterOpStrategy.FILTER_VISIBLE
        )

        list.add(
            ListJumpSelectorFilterEntity(
                "zxh_item_note_longing_brand",
                "笔记品牌",
                affectedRule = jumpD,
                isRecord = true,
                uiOption = uiOptionList,
            )
        )
    }

    /**
     * Statistic time uses the same layout but is not reported as a date item here.
     */
    override fun isDateItemType(itemType: String): Boolean {
        return  itemType == "zxh_item_publish_time"
    }

    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        //选择“是”后滚动到笔记品牌筛选项
        if (entity.itemType_2 == "zxh_item_note_longing" && selectChildItemName == "是"){
            // The scroll is queued 500 ms later, so it runs after the super call below has handled
            // the click.
            AppUtils.runOnUIDelayed({
                host.scrollRvToItemTypePosition("zxh_item_note_longing_brand")
            },500)
        }
        return super.onChildItemClick(host, view, entity, selectChildItemName)
    }
}
