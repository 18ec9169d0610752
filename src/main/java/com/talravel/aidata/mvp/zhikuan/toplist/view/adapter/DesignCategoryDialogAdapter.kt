/*
 * Binds category names to row layouts whose root must be a TextView, and marks one row selected:
 * the row equal to the held name, or row 0 when the name is blank.
 */
package com.talravel.aidata.mvp.zhikuan.toplist.view.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DesignCategoryDialogAdapter(layoutRes: Int, selectedCategoryName: String) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutRes) {
    private var mSelectedCategoryName = selectedCategoryName
    override fun convert(helper: BaseViewHolder, item: String?) {
        if (item == null) {
            return
        }
        (helper.itemView as TextView).text = item
        // With no selection, the first entry is shown as selected
        if (mSelectedCategoryName.isBlank()) {
            helper.itemView.isSelected = helper.layoutPosition == 0
        } else {
            helper.itemView.isSelected = mSelectedCategoryName == item
        }
    }

    /**
     * Replaces the held name and rebinds all rows, so the old selection clears too.
     */
    fun selectedCategoryName(value: String) {
        mSelectedCategoryName = value
        notifyDataSetChanged()
    }
}
