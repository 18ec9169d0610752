/*
 * Shows each string as a label and marks as selected the row equal to the stored name, which
 * starts at a fixed default.
 */
package com.talravel.aidata.mvp.zxh.live.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import kotlinx.android.synthetic.main.adapter_zxh_btn_select.view.*

class ZxhBaseBtnSelectAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_zxh_btn_select) {
    private var mSelectName: String = "销量"

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.itemView.tvName.isSelected = mSelectName == item
        helper.itemView.tvName.text = item
    }

    fun setSelectName(name: String) {
        mSelectName = name
        // The whole list is redrawn because both the previously selected row and the newly
        // selected row change.
        notifyDataSetChanged()
    }
}
