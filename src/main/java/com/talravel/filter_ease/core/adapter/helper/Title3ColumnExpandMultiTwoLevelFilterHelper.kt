/*
 * Applies multi-select to the two-level expandable three-column helper it extends. After the
 * parent's convert, multi mode is switched on for the grid adapter in mRv. The title hides its
 * single value and shows a count of selected children instead.
 */
package com.talravel.filter_ease.core.adapter.helper

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.filter_ease.R
import com.talravel.filter_ease.core.adapter.ExpandBaseFilterTypeAdapter
import com.talravel.filter_ease.core.adapter.FilterAdapter
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType

open class Title3ColumnExpandMultiTwoLevelFilterHelper constructor(
    context: Context,
    type: FilterLayoutType
) :
    Title3ColumnExpandTwoLevelFilterHelper(context, type) {
    override fun convert(
        hostAdapter: FilterAdapter,
        helper: BaseViewHolder,
        item: FilterEntity<*>
    ) {
        val recyclerView = helper.getView<RecyclerView>(R.id.mRv)
        // The grid adapter is cast only after super.convert has bound the row. Multi mode is then
        // set again on every bind.
        super.convert(hostAdapter, helper, item)
        (recyclerView.adapter as ExpandBaseFilterTypeAdapter).setIsMulti(true)
    }

    override fun setSelectTitleStatus(helper: BaseViewHolder, item: FilterEntity<*>) {
        val mTvValue = helper.getView<TextView>(R.id.mTvValue)
        val mTvMutiChooseNum = helper.getView<TextView>(R.id.mTvMutiChooseNum)
        mTvValue.visibility = View.GONE
        val selectChildItemNum = item.selectChildItemNum
        // Both conditions must hold for the badge to show, so a non-empty selection whose
        // selectChildItemNum is 0 or less hides it.
        if (item.selectChildItem.isNotEmpty() && selectChildItemNum > 0) {
            mTvMutiChooseNum.visibility = View.VISIBLE
            mTvMutiChooseNum.text = selectChildItemNum.toString()
        } else {
            mTvMutiChooseNum.visibility = View.GONE
        }
    }
}
