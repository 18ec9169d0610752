/*
 * Turns the three-column row's value label into an entry point for a separate selector, with a
 * badge counting current selections, and makes the grid multi-select.
 */
package com.talravel.filter_ease.core.adapter.helper

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.common.utils.template.visibleStateChange
import com.talravel.filter_ease.R
import com.talravel.filter_ease.core.adapter.BaseFilterTypeAdapter
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType

class Title3ColumnWithJumpSelectorFilterItemHelper(context: Context, type: FilterLayoutType) : Title3ColumnFilterItemHelper(context, type) {
    override fun getItemLayoutId(): Int {
        return R.layout.filter_item_title_3_columns
    }

    override fun setSelectTitleStatus(helper: BaseViewHolder, item: FilterEntity<*>) {
        val mTvValue = helper.getView<TextView>(R.id.mTvValue)
        val itvNext = helper.getView<TextView>(R.id.itvNext)
        val mValueViewMask = helper.getView<View>(R.id.mValueViewMask)
        val mTvMutiChooseNum = helper.getView<TextView>(R.id.mTvMutiChooseNum)
        val hasSelected = item.selectChildItem.isNotEmpty()
        // The label shows uiOption.expandMoreText, with "展开更多" swapped for "全部品牌"; the text does
        // not change with the selection.
        mTvValue.text = if(item.uiOption.expandMoreText == "展开更多") "全部品牌" else item.uiOption.expandMoreText
        mTvValue.setTextColor(ContextCompat.getColorStateList(context, R.color.selector_filter_item_value_jump_selector))
        mTvValue.isSelected = hasSelected
        visibleStateChange(true, itvNext, mValueViewMask)
        // The count badge is hidden first so a recycled row does not keep a stale count, then
        // shown only when something is selected.
        visibleStateChange(false, mTvMutiChooseNum)
        if (hasSelected) {
            visibleStateChange(true, mTvMutiChooseNum)
            mTvMutiChooseNum.text = item.getSelectChildItemNum().toString()
        }

        // Tapping the mask hands the whole entity to onChildItemClick without a child name,
        // instead of choosing an option.
        mValueViewMask.setOnClickListener {
            onChildItemClick(it, item, "")
        }
    }

    override fun createSubAdapter(): BaseFilterTypeAdapter {
        return BaseFilterTypeAdapter().apply {
            setIsMulti(true)
        }
    }
}
