/*
 * Multi-select variant of the expandable three-column group. It runs the parent binding, then
 * switches the grid's sub-adapter to multi mode. Its title shows a count of selected children
 * instead of the value text.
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

open class Title3ColumnExpandMultiFilterHelper(context: Context,
    type: FilterLayoutType) :Title3ColumnExpandFilterItemHelper(context, type){

    override fun convert(hostAdapter: FilterAdapter, helper: BaseViewHolder, item: FilterEntity<*>) {
        super.convert(hostAdapter,helper, item)
        // The flag is set after super.convert, so the expanded list, which is built later on an
        // expand click, copies multi mode from this adapter. The cast relies on the parent having
        // installed an ExpandBaseFilterTypeAdapter on mRv.
        val adapter = helper.itemView.findViewById<RecyclerView>(R.id.mRv).adapter as ExpandBaseFilterTypeAdapter
        adapter.setIsMulti(true)
    }

    /**
     * The value text is always hidden. The count badge shows selectChildItemNum when any child is
     * selected and is hidden otherwise.
     */
    open override fun setSelectTitleStatus(helper: BaseViewHolder, item: FilterEntity<*>) {
        helper.itemView.findViewById<TextView>(R.id.mTvValue).visibility = View.GONE
        if (item.selectChildItem.isNotEmpty()) {
            helper.itemView.findViewById<TextView>(R.id.mTvMutiChooseNum).visibility = View.VISIBLE
            helper.itemView.findViewById<TextView>(R.id.mTvMutiChooseNum).text = item.selectChildItemNum.toString()
        } else {
            helper.itemView.findViewById<TextView>(R.id.mTvMutiChooseNum).visibility = View.GONE
        }
    }

    /**
     * A plain adapter, so resetting its selection does not reset the entity's children as the
     * parent's adapter does.
     */
    override fun createSubAdapter()= ExpandBaseFilterTypeAdapter()
}
