/*
 * Binds ChildrenBean names into R.id.tvGroup rows and marks one row selected: the row whose name
 * equals mSelectedName, or the row at adapter position 0 while that name is blank. setSelectName
 * swaps the name and redraws the list so the highlight moves.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean

class FindOptCategoryAdapter(layoutResId: Int, name: String) :
    BaseQuickAdapter<ChildrenBean, BaseViewHolder>(layoutResId) {

    /**
     * Starts as the constructor's name; a blank value, including one of only whitespace, falls
     * back to highlighting position 0.
     */
    var mSelectedName: String = name

    override fun convert(helper: BaseViewHolder?, item: ChildrenBean?) {
        if (helper == null || item == null) {
            return
        }
        helper.setText(R.id.tvGroup, item.name)
        // Without a selection the first entry is shown as selected
        if (mSelectedName.isBlank()) {
            helper.itemView.findViewById<TextView>(R.id.tvGroup).isSelected = helper.adapterPosition == 0
        } else {
            helper.itemView.findViewById<TextView>(R.id.tvGroup).isSelected = (item.name == mSelectedName)
        }
    }

    fun setSelectName(name: String) {
        mSelectedName = name
        notifyDataSetChanged()
    }
}
