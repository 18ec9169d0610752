/*
 * Binds each second-level filter option string into item_goods_second, setting its title and the
 * row's selected state from the flag the base adapter passes in.
 */
package com.talravel.aidata.mvp.goodidea.sample.view.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.widget.dropdown.multi.BaseSecondAdapter

/**
 *类描述：二级筛选适配器
 */
class SampleStatusSecondAdapter : BaseSecondAdapter(R.layout.item_goods_second) {
    override fun onBindDataToItem(helper: BaseViewHolder, item: String, isItemSelected: Boolean) {
        // Set on every bind, true or false, so a recycled row never keeps an old selection.
        helper.itemView.isSelected = isItemSelected
        helper.setText(R.id.mTvTitle,item)
    }
}
