/*
 * Binds CheckBlogCollectInfoBean rows into the same timeline layout with top and bottom connector
 * lines: the first row has no line above it and the last has no line below it. The first row is
 * also highlighted with an app_color circle, a bold name and black_21 text. Every other row gets a
 * gray_cc circle, the default typeface and gray_85 text. Unlike MarkHistoryAdapter, operationName
 * is shown in full.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.adapter

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.CircleView
import com.talravel.aidata.mvp.zhikuan.picture.model.CheckBlogCollectInfoBean

class PicInfoAdapter: BaseQuickAdapter<CheckBlogCollectInfoBean, BaseViewHolder>(R.layout.item_dialog_pic_info) {
    override fun convert(helper: BaseViewHolder?, item: CheckBlogCollectInfoBean?) {
        helper?.itemView?.apply {
            findViewById<TextView>(R.id.mTvMarkedName)?.text = item?.operationDesc
            findViewById<TextView>(R.id.mTvMarkedDate)?.text = item?.operationTime
            findViewById<TextView>(R.id.mTvMarkedUserName)?.text = item?.operationName
        }
        // With a single row, position 0 equals size - 1, so both connectors are hidden and the row
        // keeps its highlight.
        if (helper?.adapterPosition == 0) {
            if (helper.adapterPosition == data.size - 1) {
                helper.itemView.findViewById<View>(R.id.mViewLineBottom).visibility = View.GONE
            } else {
                helper.itemView.findViewById<View>(R.id.mViewLineBottom).visibility = View.VISIBLE
            }
            helper.itemView.findViewById<View>(R.id.mViewLineTop).visibility = View.GONE
            helper.itemView?.findViewById<CircleView>(R.id.mViewCircle)?.setmBgColor(mContext.resources.getColor(R.color.app_color))

            helper.itemView.findViewById<TextView>(R.id.mTvMarkedName).typeface = Typeface.DEFAULT_BOLD
            helper.itemView?.findViewById<TextView>(R.id.mTvMarkedUserName)?.setTextColor(mContext.resources.getColor(R.color.black_21))
            helper.itemView?.findViewById<TextView>(R.id.mTvMarkedName)?.setTextColor(mContext.resources.getColor(R.color.black_21))
            helper.itemView?.findViewById<TextView>(R.id.mTvMarkedDate)?.setTextColor(mContext.resources.getColor(R.color.black_21))
        } else {
            helper?.itemView?.findViewById<CircleView>(R.id.mViewCircle)?.setmBgColor(mContext.resources.getColor(R.color.gray_cc))

            if (helper?.adapterPosition == data.size - 1) {
                helper?.itemView?.findViewById<View>(R.id.mViewLineBottom)?.visibility = View.GONE
                helper?.itemView?.findViewById<View>(R.id.mViewLineTop)?.visibility = View.VISIBLE
            } else {
                helper?.itemView?.findViewById<View>(R.id.mViewLineTop)?.visibility = View.VISIBLE
                helper?.itemView?.findViewById<View>(R.id.mViewLineBottom)?.visibility = View.VISIBLE
            }
            helper?.itemView?.findViewById<TextView>(R.id.mTvMarkedName)?.typeface = Typeface.DEFAULT
            helper?.itemView?.findViewById<TextView>(R.id.mTvMarkedUserName)?.setTextColor(mContext.resources.getColor(R.color.gray_85))
            helper?.itemView?.findViewById<TextView>(R.id.mTvMarkedName)?.setTextColor(mContext.resources.getColor(R.color.gray_85))
            helper?.itemView?.findViewById<TextView>(R.id.mTvMarkedDate)?.setTextColor(mContext.resources.getColor(R.color.gray_85))
        }

    }

}
