/*
 * Shows each TopInfoModel's title and info in a single fixed row layout; a null item sets both
 * texts to null.
 */
package com.talravel.aidata.mvp.aidata.top.view.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.top.model.TopInfoModel

class TopInfoAdapter : BaseQuickAdapter<TopInfoModel, BaseViewHolder>(R.layout.item_top_info) {
    override fun convert(helper: BaseViewHolder, item: TopInfoModel?) {
        val tvTopTitle = helper.getView<TextView>(R.id.mTvTopTitle)
        val tvTopInfo = helper.getView<TextView>(R.id.mTvTopInfo)
        tvTopTitle.text = item?.title
        tvTopInfo.text = item?.info
    }
}
