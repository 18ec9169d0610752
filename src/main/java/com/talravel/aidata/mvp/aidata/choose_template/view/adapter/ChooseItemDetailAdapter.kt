/*
 * Binds title/value rows into item_choose_detail_item, writing each row's title and value into two
 * text views.
 */
package com.talravel.aidata.mvp.aidata.choose_template.view.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R

class ChooseItemDetailAdapter : BaseQuickAdapter<ChooseItemDetailAdapter.ChooseItem, BaseViewHolder>(R.layout.item_choose_detail_item) {
    class ChooseItem(var title: String, value: String?) {
        /**
         * A null, empty or whitespace-only value reads back as the fixed text 不限. For example, a
         * value of " " displays 不限, so a row never shows a blank value.
         */
        var value: String? = value
            get() = if (field.isNullOrBlank()) "不限" else field
    }

    override fun convert(helper: BaseViewHolder, item: ChooseItem) {
        helper.itemView.apply {
            findViewById<TextView>(R.id.tvTitle).text = item.title
            findViewById<TextView>(R.id.tvValue).text = item.value
        }
    }

}
