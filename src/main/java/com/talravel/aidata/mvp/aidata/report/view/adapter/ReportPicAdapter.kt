/*
 * Shows each string item as an image loaded by GlideUtil.loadImage into the row's mIv view; the
 * item is passed on unchanged, even when null.
 */
package com.talravel.aidata.mvp.aidata.report.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemReportPicBinding
import com.talravel.aidata.utils.GlideUtil

class ReportPicAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_report_pic) {
    override fun convert(helper: BaseViewHolder, item: String?) {

        val binding = ItemReportPicBinding.bind(helper.itemView)
        GlideUtil.loadImage(item,binding.mIv)

    }

}
