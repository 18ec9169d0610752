/*
 * Shows second-level categories as text rows using the item_category_second layout, writing each
 * CategoryBean.Second's name into tvSecond; a null item or name leaves the text empty.
 */
package com.talravel.aidata.mvp.aidata.search.view.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean

class TypeSearchSecondAdapter: BaseQuickAdapter<CategoryBean.Second, BaseViewHolder>(R.layout.item_category_second) {
    override fun convert(helper: BaseViewHolder, item: CategoryBean.Second?) {
        helper.itemView.findViewById<TextView>(R.id.tvSecond).text = item?.name
    }
}
