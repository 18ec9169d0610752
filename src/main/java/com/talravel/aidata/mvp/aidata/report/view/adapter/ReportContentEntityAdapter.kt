/*
 * Binds each report content entity row, shaping it by the item's type string. Two brand-like types
 * hide the cover and show the type on the side label with a 44dp stripe, two shop types show a
 * 56x44dp cover, and all others show an 86x74dp cover with a 74dp stripe. The title, both type
 * labels and the cover image are set on every bind, whichever views are visible.
 */
package com.talravel.aidata.mvp.aidata.report.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemReportContentEntityBinding
import com.talravel.aidata.mvp.aidata.report.model.ReportContentDialogEntityBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil

class ReportContentEntityAdapter :
    BaseQuickAdapter<ReportContentDialogEntityBean, BaseViewHolder>(
        R.layout.item_report_content_entity,
    ) {

    override fun convert(helper: BaseViewHolder, item: ReportContentDialogEntityBean) {
        val binding = ItemReportContentEntityBinding.bind(helper.itemView)
        val mIvCover = binding.mIvCover
        val mViewSlip = binding.mViewSlip
        val mTvItemType = binding.mTvItemType
        val mTvTitle = binding.mTvTitle
        val mTvType = binding.mTvType
        // Each branch sets the visibility of the cover and both type labels, because a recycled
        // row may come from another branch that hid or resized them.
        when (item.type) {
            "品牌", "秀场系列" -> {
                mIvCover.visibility = View.GONE
                // Reassigning layoutParams, rather than only mutating them, makes the view request
                // a new layout with the changed height.
                mViewSlip.layoutParams = (mViewSlip.layoutParams as ConstraintLayout.LayoutParams).apply {
                    height = AppUtils.dp2px(44f)
                }
                mTvItemType.visibility = View.GONE
                mTvType.visibility = View.VISIBLE
            }

            "抖音店铺", "淘系店铺" -> {
                mIvCover.layoutParams = (mIvCover.layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = AppUtils.dp2px(56f)
                    height = AppUtils.dp2px(44f)
                }
                mIvCover.visibility = View.VISIBLE
                mViewSlip.layoutParams = (mViewSlip.layoutParams as ConstraintLayout.LayoutParams).apply {
                    height = AppUtils.dp2px(44f)
                }
                mTvItemType.visibility = View.VISIBLE
                mTvType.visibility = View.GONE
            }

            else -> {
                mIvCover.visibility = View.VISIBLE
                mIvCover.layoutParams = (mIvCover.layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = AppUtils.dp2px(86f)
                    height = AppUtils.dp2px(74f)
                }
                mViewSlip.layoutParams = (mViewSlip.layoutParams as ConstraintLayout.LayoutParams).apply {
                    height = AppUtils.dp2px(74f)
                }
                mTvItemType.visibility = View.VISIBLE
                mTvType.visibility = View.GONE
            }
        }
        // The cover is loaded even when it is hidden, with an 8dp corner radius.
        GlideUtil.loadRoundedImage(item.coverUrl, mIvCover, radius = AppUtils.dp2px(8f))
        mTvTitle.text = item.title
        mTvItemType.text = item.type
        mTvType.text = item.type
    }


}
