/*
 * Shows a list of category names with one row highlighted. mIsZY picks which of two text views
 * carries the name, and the row at mSelectedPosition is marked selected. select() moves the
 * highlight by rebinding every row.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R

class CameraCategoryAdapter(layoutRes: Int) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutRes) {

    /**
     * Starts at 0, so the first row is highlighted before any select call.
     */
    var mSelectedPosition = 0

    var mIsZY = true

    override fun convert(helper: BaseViewHolder, item: String?) {
        val tvName = helper.itemView.findViewById<TextView>(R.id.mTvName)
        val tvZKName = helper.itemView.findViewById<TextView>(R.id.mTvZKCategoryName)
        val viewEnd = helper.itemView.findViewById<View>(R.id.mViewEnd)
        // Only the mIsZY style also bolds the selected name; the other style relies on isSelected
        // alone.
        if (mIsZY){
            tvName.setTextSize(12f)
            tvName.text = item
            tvName.isSelected = (helper.layoutPosition == mSelectedPosition)
            tvName.paint.isFakeBoldText = (helper.layoutPosition == mSelectedPosition)
            tvZKName.visibility = View.GONE
            tvName.visibility = View.VISIBLE
        } else {
            tvZKName.setTextSize(12f)
            tvZKName.text = item
            tvZKName.isSelected = (helper.layoutPosition == mSelectedPosition)
            tvZKName.visibility = View.VISIBLE
            tvName.visibility = View.GONE
        }
        // The end spacer appears only on the last row, e.g. row 4 of 5.
        if (helper.layoutPosition == (data.size - 1)){
            viewEnd.visibility = View.VISIBLE
        } else {
            viewEnd.visibility = View.GONE
        }
    }

    /**
     * Returns early when the position is unchanged. Otherwise it rebinds every row so both the old
     * and new rows update; select(3) from 0 redraws rows 0 and 3.
     */
    fun select(position: Int) {
        if (mSelectedPosition == position) {
            return
        }
        mSelectedPosition = position
        notifyDataSetChanged()

    }

}
