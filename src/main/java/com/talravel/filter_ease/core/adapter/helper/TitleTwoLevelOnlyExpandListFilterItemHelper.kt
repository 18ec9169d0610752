/*
 * Reuses Title3ColumnExpandTwoLevelFilterHelper's two-level binding, but lets the first-level list
 * size to its content and trims the value text shown for a selected leaf. convert changes the
 * first list's width before handing off to the parent. setSelectTitleStatus lets the parent fill
 * mTvValue first and then rewrites it. A custom leaf gets its display name from its item name; any
 * other leaf has the text up to and including its first hyphen removed.
 */
package com.talravel.filter_ease.core.adapter.helper

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.filter_ease.R
import com.talravel.filter_ease.core.adapter.FilterAdapter
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType

class TitleTwoLevelOnlyExpandListFilterItemHelper(
    context: Context, type: FilterLayoutType
) : Title3ColumnExpandTwoLevelFilterHelper(context, type) {

    override fun convert(
        hostAdapter: FilterAdapter,
        helper: BaseViewHolder,
        item: FilterEntity<*>
    ) {
        val mRvExpandFilters: RecyclerView = helper.getView(R.id.mRvFirstExpand)
        //一级列表 宽度自适应
        val layoutParams: ViewGroup.LayoutParams = mRvExpandFilters.layoutParams
        (layoutParams as ConstraintLayout.LayoutParams).width = ConstraintLayout.LayoutParams.WRAP_CONTENT
        super.convert(hostAdapter, helper, item)
    }

    override fun setSelectTitleStatus(helper: BaseViewHolder, item: FilterEntity<*>) {
        super.setSelectTitleStatus(helper, item)
        val mTvValue: TextView = helper.getView(R.id.mTvValue)

        //区分自定义输入
        //选中状态
        val selectChildItem = item.getLeafNodeSelectChildItem()
        // Only a selected leaf changes the text; a null or unselected leaf keeps the parent's
        // text.
        if (selectChildItem?.isSelected == true) {
            if (selectChildItem.isCustomItem) {
                mTvValue.text = getItemDisplayNameByValue(item, selectChildItem?.itemName.orEmpty())

            } else {
                // For example, "A-B" splits to "A", and replacing "A-" gives "B". The replace
                // removes every "A-", so "A-A-B" also becomes "B". Text with no hyphen stays as it
                // is.
                val textSplit = mTvValue.text.split("-").getOrNull(0)
                if (textSplit != null) {
                    mTvValue.text = mTvValue.text.toString().replace("${textSplit}-","")
                }
            }
        }
    }

}
