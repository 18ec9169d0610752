/*
 * Renders a list of titles in which the row at mPosition gets the selected style of blue text, a
 * visible marker view and a light grey background, while other rows get dark text, a white
 * background and a hidden marker. The caller sets mPosition and must refresh the adapter itself,
 * since this class never triggers a redraw.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R

class HomeTeamFirstAdapter(layoutRes: Int) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutRes) {

    var mPosition = 0//选中的位置

    override fun convert(helper: BaseViewHolder, item: String?) {
        helper.itemView.findViewById<TextView>(R.id.mTvTitle).text = item ?: ""
        // Both branches set text colour, background and marker, so a recycled row never keeps the
        // previous row's selected look.
        if (helper.layoutPosition == mPosition) {
            //选中状态
            helper.itemView.findViewById<TextView>(R.id.mTvTitle)
                .setTextColor(ContextCompat.getColor(mContext, R.color.blue_2f54eb))
            helper.itemView.findViewById<View>(R.id.mViewSign).visibility = View.VISIBLE
            helper.itemView.findViewById<ConstraintLayout>(R.id.mClTitle)
                .setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray_fa))
        } else {
            //未选中状态
            helper.itemView.findViewById<TextView>(R.id.mTvTitle)
                .setTextColor(ContextCompat.getColor(mContext, R.color.black_21))
            helper.itemView.findViewById<ConstraintLayout>(R.id.mClTitle)
                .setBackgroundColor(ContextCompat.getColor(mContext,R.color.white))
            helper.itemView.findViewById<View>(R.id.mViewSign).visibility = View.GONE

        }
    }
}
