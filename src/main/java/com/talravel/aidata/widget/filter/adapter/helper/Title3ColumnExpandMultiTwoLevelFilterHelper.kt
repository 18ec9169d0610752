/*
 * Multi-select variant built on the two-level expandable helper. It runs that helper's binding,
 * then puts the grid's sub-adapter into multi mode. The title shows a count of selected children
 * in place of the value text.
 */
package com.talravel.aidata.widget.filter.adapter.helper

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.widget.filter.adapter.ExpandBaseFilterTypeAdapter
import com.talravel.filter_ease.core.adapter.FilterAdapter
import com.talravel.aidata.widget.filter.model.FilterEntity
import com.talravel.aidata.widget.filter.model.FilterLayoutType

open class Title3ColumnExpandMultiTwoLevelFilterHelper(context: Context,
    type: FilterLayoutType) :Title3ColumnExpandTwoLevelFilterHelper(context, type){

    override fun convert(hostAdapter: FilterAdapter, helper: BaseViewHolder, item: FilterEntity<*>) {
        super.convert(hostAdapter,helper, item)
        // This depends on the parent's binding having placed an ExpandBaseFilterTypeAdapter on
        // mRv; any other adapter fails the cast.
        val adapter = helper.itemView.findViewById<RecyclerView>(R.id.mRv).adapter as ExpandBaseFilterTypeAdapter
        adapter.setIsMulti(true)

    }

    open override fun setSelectTitleStatus(helper: BaseViewHolder, item: FilterEntity<*>) {
        helper.itemView.findViewById<TextView>(R.id.mTvValue).visibility = View.GONE
        // Both checks must pass for the badge to show. For example, a non-empty selectChildItem
        // with selectChildItemNum of 0 keeps the badge hidden, so it never shows a zero.
        val selectChildItemNum = item.selectChildItemNum
        if (item.selectChildItem.isNotEmpty()&&selectChildItemNum>0) {
            helper.itemView.findViewById<TextView>(R.id.mTvMutiChooseNum).visibility = View.VISIBLE
            helper.itemView.findViewById<TextView>(R.id.mTvMutiChooseNum).text = selectChildItemNum.toString()
        } else {
            helper.itemView.findViewById<TextView>(R.id.mTvMutiChooseNum).visibility = View.GONE
        }
    }

}
