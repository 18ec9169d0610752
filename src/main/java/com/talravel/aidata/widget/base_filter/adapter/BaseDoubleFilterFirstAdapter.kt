/*
 * Shows the first-level names of a two-level filter. It marks the row that matches mSelect with a
 * visible left line and the selected state. select stores the name and redraws every row. During
 * that redraw the matching row hands its bean to the registered listener, so the listener must be
 * set before binding for it to hear.
 */
package com.talravel.aidata.widget.base_filter.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.widget.base_filter.bean.BaseDoubleFilterBean

class BaseDoubleFilterFirstAdapter(layoutRes: Int) : BaseQuickAdapter<BaseDoubleFilterBean, BaseViewHolder>(layoutRes) {
    private var mOnSelectedFirstListener: OnSelectedFirstListener? = null
    var mSelect = ""
    override fun convert(helper: BaseViewHolder, item: BaseDoubleFilterBean?) {
        item?.let {
            helper.setText(R.id.rvText, item.firstName)
            // "", "不限" and "全部" all stand for "no restriction" and match each other
            if (item.firstName.contentEquals(mSelect) || ((mSelect == "" || mSelect == "不限" || mSelect == "全部") && (item.firstName == "" || item.firstName == "不限" || item.firstName == "全部"))) {
                // This runs on every bind of the matching row, scroll rebinds included, so the
                // listener can be called more than once for one selection.
                mOnSelectedFirstListener?.onSelected(item)
                helper.itemView.findViewById<View>(R.id.viewLeftLine).visibility = View.VISIBLE
                helper.itemView.isSelected = true
            } else {
                helper.itemView.findViewById<View>(R.id.viewLeftLine).visibility = View.GONE
                helper.itemView.isSelected = false
            }
        }
    }

    fun select(name: String) {
        mSelect = name
        notifyDataSetChanged()
    }

    fun getSelect(): String{
        return mSelect
    }

    fun setOnSelectedFirstListener(onSelectedFirst: OnSelectedFirstListener) {
        mOnSelectedFirstListener = onSelectedFirst
    }

    fun interface OnSelectedFirstListener {
        fun onSelected(bean: BaseDoubleFilterBean)
    }
}
