package com.talravel.aidata.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Tags shown as a row of text chips; the item layout [layoutRes] is a single TextView.
 */
class ShopDetailTagAdapter(layoutRes: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutRes) {

    override fun convert(helper: BaseViewHolder, item: String?) {
        (helper.itemView as? TextView)?.text = item ?: ""
    }
}
