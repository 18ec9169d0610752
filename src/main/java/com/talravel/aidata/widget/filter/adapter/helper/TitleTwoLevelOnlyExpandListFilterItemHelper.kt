/*
 * Reuses the three-column two-level expand helper, but sizes the first expand list to its content
 * and adjusts the selected-title text. After the parent fills the value text, a selected custom
 * leaf gets the display name for its item name. Any other selected leaf loses the first
 * dash-separated segment, so "Area-North" becomes "North".
 */
package com.talravel.aidata.widget.filter.adapter.helper

import android.content.Context
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.widget.ScrollSubRecyclerView
import com.talravel.filter_ease.core.adapter.FilterAdapter
import com.talravel.aidata.widget.filter.model.FilterEntity
import com.talravel.aidata.widget.filter.model.FilterLayoutType

/**
 * 标题 二级分组 只有 展开列表的 规格
 */
class TitleTwoLevelOnlyExpandListFilterItemHelper(context: Context, type: FilterLayoutType) :
    Title3ColumnExpandTwoLevelFilterHelper(context, type) {

    override fun convert(hostAdapter: FilterAdapter, helper: BaseViewHolder, item: FilterEntity<*>) {
        val recyclerViewParam =
            helper.itemView.findViewById<ScrollSubRecyclerView>(R.id.mRvFirstExpand).layoutParams as ConstraintLayout.LayoutParams
        // The width is set before super.convert, so the parent binds the list with the
        // wrap-content width already in place.
        recyclerViewParam.width = ConstraintLayout.LayoutParams.WRAP_CONTENT

        super.convert(hostAdapter, helper, item)
    }

    override fun setSelectTitleStatus(helper: BaseViewHolder, item: FilterEntity<*>) {
        super.setSelectTitleStatus(helper, item)
        //数据处理
        val selectItem = item.getLeafNodeSelectChildItem() ?: return
        if (selectItem.isSelected) {
            if (selectItem.isCustomItem) {
                helper.itemView.findViewById<TextView>(R.id.mTvValue).run {
                    text = getItemDisplayNameByValue(item, selectItem.itemName)
                }
            } else {
                // For "A-B-C", firstText is "A" and every "A-" is removed, giving "B-C". Text with
                // no dash yields the whole text as firstText, and since that text followed by "-"
                // is not found, nothing changes.
                val firstText = helper.itemView.findViewById<TextView>(R.id.mTvValue).text.split("-")
                    .getOrNull(0)
                val text = helper.itemView.findViewById<TextView>(R.id.mTvValue).text.toString()
                if (firstText != null) {
                    helper.itemView.findViewById<TextView>(R.id.mTvValue).text =
                        text.replace("${firstText}-", "")
                }
            }
        }
    }
}
