/*
 * Binds each QuickPathEntity row in item_quick_access to a type label and the path name.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R

class HomeQuickAccessAdapter: BaseQuickAdapter<QuickPathEntity, BaseViewHolder>(R.layout.item_quick_access) {

    override fun convert(helper: BaseViewHolder, item: QuickPathEntity) {
        // Type 1 shows "经常"; any other value shows "上次".
        helper.itemView.findViewById<TextView>(R.id.tvType).text = if (item.type == 1) "经常" else "上次"
        helper.itemView.findViewById<TextView>(R.id.tvRoute).text = item.pathName
    }
}
