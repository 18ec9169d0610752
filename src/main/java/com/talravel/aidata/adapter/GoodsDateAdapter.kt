/*
 * Lists date options and marks the row whose text equals the chosen title. select(null) or an
 * empty title falls back to "不限", which is also the starting choice.
 */
package com.talravel.aidata.adapter

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R

class GoodsDateAdapter(activity: Activity, layoutRes: Int, data: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(layoutRes, data) {
    private var mLayoutRes = layoutRes
    var mTitle = "不限"

    override fun convert(helper: BaseViewHolder, item: String) {
        val title = if (mTitle == "") {
            "不限"
        }else{
            mTitle
        }
        helper.itemView.isSelected = title == item
        helper.setText(R.id.tvContent, item)
        // Only the line-text layout hides its icon; other layouts leave ivIcon untouched.
        if (mLayoutRes == R.layout.item_goods_choose_line_text) {
            helper.setVisible(R.id.ivIcon, false)
        }
    }

    fun select(title: String?) {
        mTitle = title ?: ""
        notifyDataSetChanged()
    }
}
