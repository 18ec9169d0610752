/*
 * Binds each CheckBlogCollectInfoBean into one row of a vertical timeline, showing its
 * operationDesc, its operationTime and a shortened operationName beside a gray circle. Rows are
 * joined by a top and a bottom connector line. convert decides which connectors to show from the
 * row's adapterPosition and the size of data, so the first row has no line above it and the last
 * row has no line below it.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.CircleView
import com.talravel.aidata.mvp.zhikuan.picture.model.CheckBlogCollectInfoBean

class MarkHistoryAdapter : BaseQuickAdapter<CheckBlogCollectInfoBean, BaseViewHolder>(R.layout.item_mark_history) {

    override fun convert(helper: BaseViewHolder?, item: CheckBlogCollectInfoBean?) {
        helper?.itemView?.findViewById<TextView>(R.id.mTvMarkedName)?.text = item?.operationDesc
        helper?.itemView?.findViewById<TextView>(R.id.mTvMarkedDate)?.text = item?.operationTime
        // Names longer than 8 characters are cut and end with "..."
        helper?.itemView?.findViewById<TextView>(R.id.mTvMarkedUserName)?.text =
                if ((item?.operationName?.length ?: 0) > 8) {
                    item?.operationName?.substring(0,8) + "..."
                } else {
                    // substring(0, length) returns the whole name unchanged.
                    item?.operationName?.substring(0,item?.operationName?.length ?: 0)
                }

        // The circle colour is set again on every bind, so a reused row always ends up gray.
        helper?.itemView?.findViewById<CircleView>(R.id.mViewCircle)?.setmBgColor(mContext.resources.getColor(R.color.gray_cc))
        // A list with one row hits both checks, since position 0 is also size - 1, so both
        // connectors are hidden.
        if (helper?.adapterPosition == 0) {
            if (helper.adapterPosition == data.size - 1) {
                helper.itemView.findViewById<View>(R.id.mViewLineBottom).visibility = View.GONE
            } else {
                helper.itemView.findViewById<View>(R.id.mViewLineBottom).visibility = View.VISIBLE
            }
            helper.itemView.findViewById<View>(R.id.mViewLineTop).visibility = View.GONE
        } else {
            // Every branch sets each connector line it depends on, because a recycled row may
            // still carry the visibility from its earlier position.
            if (helper?.adapterPosition == data.size - 1) {
                helper?.itemView?.findViewById<View>(R.id.mViewLineBottom)?.visibility = View.GONE
                helper?.itemView?.findViewById<View>(R.id.mViewLineTop)?.visibility = View.VISIBLE
            } else {
                helper?.itemView?.findViewById<View>(R.id.mViewLineTop)?.visibility = View.VISIBLE
                helper?.itemView?.findViewById<View>(R.id.mViewLineBottom)?.visibility = View.VISIBLE
            }
        }
    }
}
