/*
 * Shows first-level titles in item_home_team rows and highlights the row whose text equals
 * mSelectTitle with blue text, a visible mViewSign marker and a grey background, while every other
 * row gets black text on white. setSelectTitle changes the selection and redraws every row, and
 * getPosition reports where the selection sits in data.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.popmanager.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R

class RankFirstAdapter(val layoutId: Int = R.layout.item_home_team) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutId) {
    var mSelectTitle = ""
    override fun convert(helper: BaseViewHolder, item: String?) {
        // A null item is shown as empty text.
        helper.itemView.findViewById<TextView>(R.id.mTvTitle).text = "${item ?: ""}"
        // With no selection yet, the first item is shown as selected
        if (item != mSelectTitle && (helper.adapterPosition != 0 || mSelectTitle != "")) {
            helper.itemView.findViewById<TextView>(R.id.mTvTitle)
                .setTextColor(ContextCompat.getColor(mContext, R.color.black_21))
            helper.itemView.findViewById<ConstraintLayout>(R.id.mClTitle)
                .setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
            helper.itemView.findViewById<View>(R.id.mViewSign).visibility = View.GONE
        } else {
            helper.itemView.findViewById<TextView>(R.id.mTvTitle)
                .setTextColor(ContextCompat.getColor(mContext, R.color.blue_2f54eb))
            helper.itemView.findViewById<View>(R.id.mViewSign).visibility = View.VISIBLE
            helper.itemView.findViewById<ConstraintLayout>(R.id.mClTitle)
                .setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray_fa))
        }
    }


    /**
     * Setting the same title again returns early and skips the full redraw.
     */
    fun setSelectTitle(title: String) {
        if (title == mSelectTitle) return
        mSelectTitle = title
        notifyDataSetChanged()
    }

    /**
     * Returns -1 while mSelectTitle is still empty, even though convert then highlights row 0.
     */
    fun getPosition(): Int = data.indexOf(mSelectTitle)

}
