/*
 * Binds trend report cards with a title, a publish date, a cover image, a view count and a
 * no-permission overlay. The cover image is loaded through the Activity when one was given, and
 * otherwise through the Fragment, so at least one of the two must be non-null. Null fields fall
 * back to an empty title, a zero count and a hidden overlay.
 */
package com.talravel.aidata.mvp.aidata.report.view.adapter

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.report.model.ReportModel
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import kotlinx.android.synthetic.main.item_trend_report.view.*

class ReportAdapter(var mFragment: Fragment? = null, var mActivity: Activity? = null) :
    BaseQuickAdapter<ReportModel, BaseViewHolder>(R.layout.item_trend_report) {

    override fun convert(helper: BaseViewHolder, item: ReportModel?) {
        // A null item or title gives an empty name.
        helper.itemView.mTvReportName.text = item?.title?.run {
            if (this.endsWith(".pdf")) {
                // For example, "Q1 report.pdf" is shown as "Q1 report".
                this.replace(".pdf", "")
            } else {
                this
            }
        } ?: ""
        helper.itemView.mTvReportTime.text =
            DateUtils.formatToY_M_D(item?.publishedAt)
        when {
            // The Activity takes priority, and mFragment is only used when mActivity is null.
            mActivity != null -> {
                GlideUtil.loadImage(
                    mActivity!!,
                    item?.picUrl,
                    helper.itemView.mIvReport
                )
            }
            else -> {
                GlideUtil.loadImage(
                    mFragment!!,
                    item?.picUrl,
                    helper.itemView.mIvReport
                )
            }
        }
        helper.itemView.mTvNum.text = "${item?.displayViewCount ?: 0}"
        if (item?.isNeedHide == true) {
            helper.itemView.mLlNoAuth.visibility = View.VISIBLE
        } else
            helper.itemView.mLlNoAuth.visibility = View.GONE
    }
}
