/*
 * Binds first-level group rows, each showing its group name and styled as selected when its
 * adapter position equals mPosition. The selected row gets blue title text, a visible marker view
 * and a gray background. Every other row is explicitly reset to dark text, a white background and
 * a hidden marker, because recycled views keep the styling of their last row.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.view.adapter

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zhikuan.subscribe.model.BloggerGroupListBean

/**
 * PackageName: com.talravel.aidata.mvp.zhikuan.subscribe.view.adapter
 */
class BloggerTeamFirstAdapter(layoutId: Int) :
    BaseQuickAdapter<BloggerGroupListBean, BaseViewHolder>(layoutId) {

    /**
     * Position of the highlighted row. It starts at 0, so the first row is highlighted until this
     * changes. Assigning it restyles nothing until rows are rebound, for example through
     * notifyDataSetChanged.
     */
    var mPosition = 0

    override fun convert(helper: BaseViewHolder, item: BloggerGroupListBean?) {
        helper.itemView.findViewById<TextView>(R.id.mTvTitle).text = item?.groupName ?: ""
        if (helper.layoutPosition == mPosition) {
            helper.itemView.findViewById<TextView>(R.id.mTvTitle)
                .setTextColor(ContextCompat.getColor(mContext, R.color.blue_2f54eb))
            helper.itemView.findViewById<View>(R.id.mViewSign).visibility = View.VISIBLE
            helper.itemView.findViewById<ConstraintLayout>(R.id.mClTitle)
                .setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray_fa))
        } else {
            helper.itemView.findViewById<TextView>(R.id.mTvTitle)
                .setTextColor(ContextCompat.getColor(mContext, R.color.black_21))
            helper.itemView.findViewById<ConstraintLayout>(R.id.mClTitle)
                .setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
            helper.itemView.findViewById<View>(R.id.mViewSign).visibility = View.GONE
        }
    }

}
