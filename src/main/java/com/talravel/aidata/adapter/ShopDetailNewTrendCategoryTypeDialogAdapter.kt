/*
 * Shows category items as selectable text rows in a dialog list. Each row is marked selected when
 * its category id equals the stored id; when no id is stored, the first row is marked instead.
 */
package com.talravel.aidata.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.mvp.aidata.shop.model.TrendCategoryBean

class ShopDetailNewTrendCategoryTypeDialogAdapter(layoutRes: Int) :
    BaseQuickAdapter<TrendCategoryBean, BaseViewHolder>(layoutRes) {

    private var mSelectedCategoryId: String = ""

    /**
     * With isNotifi false only the id is stored, and rows pick it up the next time they are bound.
     */
    fun selectedCategoryId(value: String, isNotifi: Boolean = true) {
        mSelectedCategoryId = value
        if (isNotifi) {
            notifyDataSetChanged()
        }
    }

    override fun convert(helper: BaseViewHolder, item: TrendCategoryBean?) {
        item?.apply {
            // The item layout's root view must itself be a TextView, or this cast throws.
            val tv = helper.itemView as TextView
            tv.text = getSecondCategoryName()

            // A blank id means nothing was chosen yet, so position 0 is shown as selected.
            if (mSelectedCategoryId.isBlank()) {
                helper.itemView.isSelected = helper.layoutPosition == 0
            } else {
                helper.itemView.isSelected = mSelectedCategoryId == getCategoryId()
            }
        }
    }
}
