/*
 * Lists FabricAttrItem rows as a two-column table whose value column starts at a guideline placed
 * past the widest label. setNewData measures every name, caches the width, and convert reads that
 * cache to move each row's guideline, so all rows align.
 */
package com.talravel.aidata.mvp.aidata.goods.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.goods.model.FabricAttrItem
import com.talravel.aidata.utils.AppUtils

class FabricAttrItemAdapter : BaseQuickAdapter<FabricAttrItem, BaseViewHolder>(R.layout.adapter_fabric_attr_info) {

    /**
     * Label column width in pixels. It stays 0 until setNewData receives a non-empty list.
     */
    private var mMaxAttrLabelWidth = 0

    override fun convert(helper: BaseViewHolder, item: FabricAttrItem) {
        val tvAttrName = helper.getView<TextView>(R.id.tvAttrName)
        val tvAttrValue = helper.getView<TextView>(R.id.tvAttrValue)
        val leftBg = helper.getView<View>(R.id.mLeftBg)
        val guideLine = helper.getView<View>(R.id.halfGuideLine)
        val layoutParams = guideLine.layoutParams
        if (layoutParams is ConstraintLayout.LayoutParams) {
            // Adds 50 more pixels after the cached label width, so a cached 195 puts the guide at
            // 245.
            layoutParams.guideBegin = mMaxAttrLabelWidth + 50
            guideLine.layoutParams = layoutParams
        }
        tvAttrName.text = item.name
        tvAttrValue.text = item.value
        val adapterPosition = helper.adapterPosition
        leftBg.setBackgroundResource(
            when {
                // A single-item list takes this branch, so its only row gets the top-left rounded
                // shape.
                adapterPosition == 0 -> R.drawable.shape_fa_tl_4dp
                adapterPosition == itemCount - 1 -> R.drawable.shape_fa_bl_4dp
                else -> R.drawable.shape_fa
            }
        )
    }

    override fun setNewData(data: MutableList<FabricAttrItem>?) {
        // Computed before super so that the refresh super triggers binds rows with the new width.
        mMaxAttrLabelWidth = measureMaxAttrLabelWidth(data)
        super.setNewData(data)
    }

    private fun measureMaxAttrLabelWidth(data: MutableList<FabricAttrItem>?): Int {
        data ?: return 0
        if (data.isEmpty()) return 0
        // Inflates a throwaway copy of the row layout so names are measured with the label's own
        // text paint.
        val measureView = LayoutInflater.from(AppUtils.getAppContext()).inflate(mLayoutResId, null, false).findViewById<TextView>(R.id.tvAttrName)
        var maxWidth = data.iterator().let {
            if (it.hasNext()) {
                val next = it.next()
                var maxWidth = measureView.paint.measureText(next.name)
                while (it.hasNext()) {
                    val next1 = it.next()
                    maxWidth = Math.max(maxWidth, measureView.paint.measureText(next1.name))
                }
                maxWidth
            } else null
        } ?: 0f
        // Adds 25dp of padding: a longest name of 120 px at density 3 gives 120 + 75 = 195.
        maxWidth += AppUtils.dp2px(25f)
        return maxWidth.toInt()
    }

}
