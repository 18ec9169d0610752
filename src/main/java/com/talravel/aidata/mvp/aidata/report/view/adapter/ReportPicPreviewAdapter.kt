/*
 * Binds a strip of image thumbnails, each loaded at a 96dp size. Only the item whose adapter
 * position equals selectPosition shows its two overlay views.
 */
package com.talravel.aidata.mvp.aidata.report.view.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemReportPicPreviewBinding
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil

class ReportPicPreviewAdapter: BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_report_pic_preview) {

    /**
     * Setting the value it already holds does nothing. Any other value triggers a full rebind, so
     * both the old and the new highlighted items redraw.
     */
    var selectPosition: Int = 0
        set(value) {
            if (field == value) {
                return
            }
            field = value
            notifyDataSetChanged()
        }

    override fun convert(helper: BaseViewHolder, item: String?) {
        val binding = ItemReportPicPreviewBinding.bind(helper.itemView)
        GlideUtil.loadImage(item, binding.mIv, AppUtils.dp2px(96f))
        if (helper.adapterPosition == selectPosition) {
            binding.mViewBg.visibility = View.VISIBLE
            binding.mViewBgBlack.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the overlays' space, so item sizes don't shift when
            // the selection moves.
            binding.mViewBg.visibility = View.INVISIBLE
            binding.mViewBgBlack.visibility = View.INVISIBLE
        }
    }
}
