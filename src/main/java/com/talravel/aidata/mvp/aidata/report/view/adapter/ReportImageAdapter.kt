/*
 * Shows report images in a two-column grid, with an optional batch-selection mode. Each bind sizes
 * the picture from its natural dimensions and the column width. The selection mark and mask are
 * shown only while enableBatchOp is true.
 */
package com.talravel.aidata.mvp.aidata.report.view.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemBasePictureBinding
import com.talravel.aidata.mvp.aidata.report.model.ReportImageBean
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IAdapterBatchFunction
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.changeVisibleState

class ReportImageAdapter : BaseQuickAdapter<ReportImageBean, BaseViewHolder>(R.layout.item_base_picture), IAdapterBatchFunction {

    // two columns with a 2dp gap between them
    private fun getPictureWidth(): Int {
        // On a 1080px-wide screen where 2dp is 6px, each column is (1080 - 6) / 2 = 537px.
        return (AppUtils.getScreenWidth() - AppUtils.dp2px(2f)) / 2
    }


    override fun convert(helper: BaseViewHolder, item: ReportImageBean) {
        bindView(helper, item)
    }

    private fun bindView(helper: BaseViewHolder, item: ReportImageBean) {
        val binding = ItemBasePictureBinding.bind(helper.itemView)
        // Missing natural sizes are passed as 0, along with the column width and a 4dp corner
        // radius.
        AppUtils.setRadiusPvLayParams(
            binding.mIvPicture,
            item.fileUrl ?: "",
            item.naturalWidth ?: 0,
            item.naturalHeight ?: 0,
            getPictureWidth(),
            AppUtils.dp2px(4f)
        )
        binding.mIvMultiple.visibility = View.GONE
        binding.ivSelectState.changeVisibleState(enableBatchOp)
        binding.selectMask.changeVisibleState(enableBatchOp)
        binding.ivSelectState.isSelected = item.isBatchOpSelected
        // The select icon is a clickable child only in batch mode; since enableBatchOp is read at
        // bind time, toggling it affects rows only once they are rebound.
        if (enableBatchOp) {
            helper.addOnClickListener(R.id.ivSelectState)
        } else {
            helper.childClickViewIds.remove(R.id.ivSelectState)
        }
    }

    override var enableBatchOp = false
}
