/*
 * Lists subtitles and marks the one equal to mSelectTitle as selected; selectItem stores the new
 * title and redraws every row. Matching is by text, so equal strings are all marked.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R

class HomeRecommendCategorySubTitleAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_recommend_category_sub_title) {

    var mSelectTitle = ""
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.mTvName, item)
        helper.itemView.findViewById<TextView>(R.id.mTvName).isSelected = item == mSelectTitle
    }

    fun selectItem(selectTitle: String) {
        mSelectTitle = selectTitle
        notifyDataSetChanged()

    }
}
