/*
 * Lists plain string options and marks selected the row whose text equals the stored type, which
 * starts at a fixed default string.
 */
package com.talravel.aidata.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ShopDetailSaleTrendTypeDialogAdapter(layoutRes: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutRes) {

    private var mSelectedType: String = "不限"

    fun selectedType(value: String) {
        mSelectedType = value
        // Rebinds every row, so the previous selection is cleared and the new one is set in one
        // pass.
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: String) {
        val tv = helper.itemView as TextView
        tv.text = item

        // Matching uses string equality, so only an option whose text equals the stored type
        // exactly is highlighted.
        helper.itemView.isSelected = mSelectedType == item
    }
}
