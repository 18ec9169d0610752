/*
 * Single-select list of SaleBean options. mSelect is the chosen item, and null highlights the
 * entry titled "不限". select stores the choice and rebinds every row.
 */
package com.talravel.aidata.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean

class BaseScopeTypeAdapter(layoutRes: Int,data:List<SaleBean>?) :
    BaseQuickAdapter<SaleBean, BaseViewHolder>(layoutRes,data) {
    private var mLayoutRes:Int = layoutRes
    var mSelect: SaleBean? = null

    override fun convert(helper: BaseViewHolder, item: SaleBean) {
        val title = item.title
        // Compared with ==, so the selection follows SaleBean's equals.
        helper.itemView.isSelected = (mSelect==null && item.title=="不限") || mSelect == item
        helper.setText(R.id.tvContent, title)
        // With that layout, viewLine is always hidden.
        if (mLayoutRes == R.layout.item_goods_choose_line_text){
            helper.setVisible(R.id.viewLine, false)
        }
    }

    fun select(title: SaleBean?) {
        mSelect = title
        notifyDataSetChanged()
    }
}
