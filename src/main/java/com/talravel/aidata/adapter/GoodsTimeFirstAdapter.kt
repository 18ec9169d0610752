/*
 * Draws a single-select list in which the row at mSelectPosition gets the selected state and a
 * visible left bar, while every other row hides it. selectPosition moves the mark and redraws all
 * rows. The listener interface and its setter only store a callback.
 */
package com.talravel.aidata.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R

class GoodsTimeFirstAdapter(layoutRes: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutRes) {

    /**
     * Starts at 0, so the first row is marked before any call to selectPosition.
     */
    var mSelectPosition = 0

    override fun convert(helper: BaseViewHolder?, item: String?) {
        item ?: return
        helper ?: return
        helper.setText(R.id.tvContent,item)
        if (helper.adapterPosition == mSelectPosition){
            helper.itemView.findViewById<View>(R.id.viewLeftLine).visibility =View.VISIBLE
            helper.itemView.isSelected = true
        }else{
            // Both branches reset the state and the bar so a recycled view does not keep the mark
            // from an earlier row.
            helper.itemView.isSelected  =false
            helper.itemView.findViewById<View>(R.id.viewLeftLine).visibility =View.GONE
        }


    }

    fun selectPosition(position: Int) {
        mSelectPosition = position
        notifyDataSetChanged()
    }

    private var mOnSelectedFirstListener: OnSelectedFirstListener? = null
    interface OnSelectedFirstListener {
        fun onSelected(type: String)
    }

    fun setOnSelectedFirstListener(onSelectedFirst: OnSelectedFirstListener){
        mOnSelectedFirstListener = onSelectedFirst
    }
}
