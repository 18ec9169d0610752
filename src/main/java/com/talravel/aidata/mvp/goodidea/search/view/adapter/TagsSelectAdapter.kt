/*
 * Tag chips with multi-select: mTitle holds the chosen texts, and with none chosen the "不限" row is
 * highlighted.
 */
package com.talravel.aidata.mvp.goodidea.search.view.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R

class TagsSelectAdapter(layoutResId: Int, data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    var mTitle = ArrayList<String>()

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.itemView.findViewById<TextView>(R.id.tvContent).isSelected =
            (mTitle.isEmpty() && item == "不限") || (mTitle.isNotEmpty() && mTitle.contains(item))
        helper.setText(R.id.tvContent, item)
    }

    /**
     * Toggles a tag: the first call adds it, a second removes it; null or empty is ignored. The
     * full refresh also updates the "不限" row.
     */
    fun select(title: String?) {
        if (title.isNullOrEmpty())
            return
        if (mTitle.contains(title))
            mTitle.remove(title)
        else
            mTitle.add(title)
        notifyDataSetChanged()
    }
}
