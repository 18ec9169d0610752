package com.talravel.aidata.common.frame.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.common.R

/**
 * Rows of type names; the row equal to mSelectedType shows as selected, the last row hides its
 * divider.
 */
class TopTypeAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_dialog_top_select) {

    @JvmField
    var mSelectedType = ""

    fun getMSelectedType(): String = mSelectedType

    override fun convert(helper: BaseViewHolder, item: String) {
        val title = helper.itemView.findViewById<TextView>(R.id.mTvTitle)
        title.text = item
        // Matched by text, so rows with the same text all show as selected.
        title.isSelected = mSelectedType == item
        helper.itemView.findViewById<View>(R.id.mViewLine).visibility =
            if (helper.adapterPosition == data.size - 1) View.GONE else View.VISIBLE
    }

    /**
     * Rebinds every row, so the previously selected row is cleared as well.
     */
    fun initSelect(selectedType: String) {
        mSelectedType = selectedType
        notifyDataSetChanged()
    }
}
