/*
 * Binds ZhiYiBigEvent items into adapter_zhiyi_big_event rows of a BaseQuickAdapter list.
 */
package com.talravel.aidata.mvp.aidata.about.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import kotlinx.android.synthetic.main.adapter_zhiyi_big_event.view.*

class ZhiYiBigEventAdapter : BaseQuickAdapter<ZhiYiBigEvent, BaseViewHolder>(R.layout.adapter_zhiyi_big_event) {
    override fun convert(helper: BaseViewHolder, item: ZhiYiBigEvent) {
        // Only eventName is written, to tv_name; other views keep their layout values.
        helper.itemView.tv_name.text=item.eventName
    }
}
