/*
 * Binds a selector filter entity to a row that shows its group name and its current display value.
 * Tapping anywhere on the row passes the entity to onChildItemClick, and nothing is changed here.
 */
package com.talravel.aidata.widget.filter.adapter.helper

import android.content.Context
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.filter_ease.core.adapter.FilterAdapter
import com.talravel.aidata.widget.filter.model.FilterEntity
import com.talravel.aidata.widget.filter.model.FilterLayoutType
import com.talravel.aidata.widget.filter.model.SelectorFilterEntity

class TitleSelectorFilterItemHelper(context: Context, type: FilterLayoutType) :
    BaseFilterItemHelper(context, type) {

    override fun getItemLayoutId(): Int = R.layout.filter_item_title_selector

    override fun convert(hostAdapter: FilterAdapter, helper: BaseViewHolder, item: FilterEntity<*>) {
        val mFilterEntity = item as? SelectorFilterEntity ?: return
        helper.itemView.findViewById<TextView>(R.id.mTvTitle).run {
            text = item.groupName
        }

        // The value text is highlighted through isSelected only while selectChildItem has at least
        // one entry.
        val selected = if (mFilterEntity.selectChildItem.isEmpty()) false else true
        helper.itemView.findViewById<TextView>(R.id.mTvValue).run {
            text = getItemDisplayNameByValue(item, "")
            isSelected = selected
        }
        helper.itemView.setOnClickListener {
            onChildItemClick(it, item, item.groupName)
        }
    }
}
