/*
 * Shows a list of names and marks the one equal to mSelectName with the selected state and a
 * visible left line. selectId replaces that name and redraws all rows, so only one name is
 * highlighted unless the list holds duplicates. A first-level choice listener can be registered
 * through setOnSelectedFirstListener.
 */
package com.talravel.aidata.adapter

import android.app.Activity
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R

class GoodsGroupFirstAdapter(activity: Activity, layoutRes: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutRes) {

    private var mActivity: Activity = activity
    private var mOnSelectedFirstListener: OnSelectedFirstListener? = null
    var mSelectName = ""

    override fun convert(helper: BaseViewHolder?, item: String?) {
        if (helper != null && item != null) {
            helper.setText(R.id.tvType, item)
            // Matching is exact and case-sensitive; both branches set visibility and selection, so
            // a recycled row never keeps an earlier highlight.
            if (item.contentEquals(mSelectName)) {
                helper.itemView.findViewById<View>(R.id.viewLeftLine).visibility = View.VISIBLE
                helper.itemView.isSelected = true
            } else {
                helper.itemView.isSelected = false
                helper.itemView.findViewById<View>(R.id.viewLeftLine).visibility = View.GONE
            }
        }

    }

    /**
     * The argument is compared against item text, so it must be a name as shown in the list.
     */
    fun selectId(id: String) {
        mSelectName = id
        notifyDataSetChanged()
    }

    fun setOnSelectedFirstListener(onSelectedFirst: OnSelectedFirstListener) {
        mOnSelectedFirstListener = onSelectedFirst
    }

    interface OnSelectedFirstListener {
        fun onSelected(id: String)
    }
}
