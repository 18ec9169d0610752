/*
 * Lists plain strings and colours the text of the one row whose adapter position matches the
 * stored selection with blue_2f54eb, and every other row with black_21. selectPosition changes
 * that selection and redraws the whole list, but only when the position actually changes.
 */
package com.talravel.aidata.mvp.aidata.brand.view.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils

class BrandWaySelectAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_brand_way_select) {
    /**
     * Starts at 0, so the first row is highlighted before selectPosition is ever called.
     */
    private var mPosition: Int = 0
    override fun convert(helper: BaseViewHolder, item: String?) {
        helper.getView<TextView>(R.id.tv_name).apply {
            text = item ?: ""
            if (helper.adapterPosition == mPosition) {
                setTextColor(AppUtils.getResource().getColor(R.color.blue_2f54eb))
            } else {
                setTextColor(AppUtils.getResource().getColor(R.color.black_21))
            }
        }
    }

    fun selectPosition(position: Int) {
        if (mPosition == position) {
            return
        }
        mPosition = position
        notifyDataSetChanged()
    }
}
