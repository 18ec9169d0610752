package com.talravel.aidata.mvp.aidata.top.view.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import kotlinx.android.synthetic.main.item_dialog_top_select.view.*

class TopTypeAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_dialog_top_select) {
    var mSelectedType = ""

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.itemView.mTvTitle.text = item
        // Selection is matched by string equality, so rows with duplicate text all show as
        // selected.
        helper.itemView.mTvTitle.isSelected = mSelectedType == item
        // The last row hides its divider line.
        if (helper.adapterPosition == data.size - 1) {
            //最后一个隐藏分割线
            helper.itemView.mViewLine.visibility = View.GONE
        } else {
            helper.itemView.mViewLine.visibility = View.VISIBLE
        }
    }

    fun initSelect(selectedType: String) {
        mSelectedType = selectedType
        // Rebinds every row so the previously selected row is cleared as well.
        notifyDataSetChanged()
    }
}
