/*
 * Binds each recent category to a list row by writing its name into one text view.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.home.model.RecentCategoryBean

class RecentCategoryAdapter : BaseQuickAdapter<RecentCategoryBean.RecentCategoriesBean, BaseViewHolder>(R.layout.item_recent_category) {

    override fun convert(helper: BaseViewHolder, item: RecentCategoryBean.RecentCategoriesBean?) {
        val tv: TextView = helper.itemView.findViewById(R.id.mTvRecentCategory)
        // A null item or name gives an empty label, so a recycled row never keeps the previous
        // item's text.
        tv.text = item?.categoryName ?: ""
    }
}
