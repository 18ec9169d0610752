package com.talravel.aidata.mvp.zhikuan.search.view.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R

/**
 * Shows plain text tags (a blogger's or an inspiration's labels) in the given item layout, whose
 * text view is mTvTag.
 */
class TagAdapter(layoutRes: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutRes) {
    override fun convert(helper: BaseViewHolder, item: String?) {
        helper.itemView.findViewById<TextView>(R.id.mTvTag).text = item ?: ""
    }
}
