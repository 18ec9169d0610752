/*
 * Lists category trend items in a dialog, each with a first-level title and a second-level title.
 * The row whose categoryId equals the stored id is marked selected, and when no id is stored, the
 * first row is marked instead.
 */
package com.talravel.aidata.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.shop.model.ShopDetailCategoryNewTrendBean

class ShopDetailNewTrendDialogAdapter(layoutRes: Int) : BaseQuickAdapter<ShopDetailCategoryNewTrendBean, BaseViewHolder>(layoutRes) {

    /**
     * Empty means no explicit choice, which makes convert select row 0.
     */
    private var mSelectedCategoryId: String = ""

    fun selectedCategoryId(value: String, isNotifi: Boolean = true) {
        mSelectedCategoryId = value
        if (isNotifi) {
            notifyDataSetChanged()
        }
    }

    override fun convert(helper: BaseViewHolder, item: ShopDetailCategoryNewTrendBean?) {
        val tvFirstTitle = helper.getView<TextView>(R.id.tvFirstTitle)
        val tvSecondTitle = helper.getView<TextView>(R.id.tvSecondTitle)
        item?.apply {
            tvFirstTitle.text = firstCategoryName
            // With firstCategoryName "A" and secondCategoryName "B", the second title reads "—B";
            // with a null or blank first name, it reads just "B".
            val isBlank = firstCategoryName.isNullOrBlank()
            tvSecondTitle.text = if (isBlank) {
                secondCategoryName
            } else {
                "—" + secondCategoryName
            }

            // Selection is recomputed on every bind, so after selectedCategoryId notifies, each
            // row re-checks itself against the new id.
            if (mSelectedCategoryId.isBlank()) {
                helper.itemView.isSelected = helper.layoutPosition == 0
            } else {
                helper.itemView.isSelected = mSelectedCategoryId == categoryId
            }
        }
    }

}
