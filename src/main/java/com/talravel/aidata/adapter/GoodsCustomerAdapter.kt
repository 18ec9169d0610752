/*
 * Lists customer teams by name and highlights the row whose customerTeamId matches mSelectionItem,
 * which select sets before redrawing the list.
 */
package com.talravel.aidata.adapter

import android.app.Activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.choosehelper.model.FilterCustomerBean

class GoodsCustomerAdapter(
    activity: Activity,
    layoutRes: Int,
    data: List<FilterCustomerBean>?
) : BaseQuickAdapter<FilterCustomerBean, BaseViewHolder>(layoutRes, data) {

    private var mLayoutRes = layoutRes
    var mSelectionItem: FilterCustomerBean? = null

    override fun convert(helper: BaseViewHolder, item: FilterCustomerBean) {
        // With nothing selected, each id is compared with an empty string instead.
        helper.itemView.isSelected = item.customerTeamId == mSelectionItem?.customerTeamId ?: ""
        helper.setText(R.id.mTvName, item.customerTeamName)
        // The line-text layout hides mStatusView, and other layouts keep it as inflated.
        if (mLayoutRes == R.layout.item_goods_choose_line_text) {
            helper.setVisible(R.id.mStatusView, false)
        }
    }

    fun select(item: FilterCustomerBean) {
        mSelectionItem = item
        // Redraws all rows so that the old highlight clears and the new one appears.
        notifyDataSetChanged()
    }
}
