/*
 * Shows each RecommendTagsBean typeName in the row's mTvTags view.
 */
package com.talravel.aidata.mvp.zhikuan.trend.view.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zhikuan.trend.view.model.RecommendTagsBean

class RecommendTagAdapter() : BaseQuickAdapter<RecommendTagsBean,BaseViewHolder>(R.layout.item_recommend_tag) {
    override fun convert(helper: BaseViewHolder, item: RecommendTagsBean?) {
        // A null item or typeName passes null, which a TextView displays as empty text.
        helper.itemView.findViewById<TextView>(R.id.mTvTags).text = item?.typeName
    }
}
