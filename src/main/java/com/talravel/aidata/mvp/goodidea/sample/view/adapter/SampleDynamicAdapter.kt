/*
 * Shows an operation log in which each row lists the description, time and operator name.
 * setNewData numbers the entries from 1 and flags the first and last before passing the list to
 * the base adapter.
 */
package com.talravel.aidata.mvp.goodidea.sample.view.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zhikuan.picture.model.CheckBlogCollectInfoBean

class SampleDynamicAdapter : BaseQuickAdapter<CheckBlogCollectInfoBean, BaseViewHolder>(R.layout.adapter_sample_dynamic) {
    override fun convert(helper: BaseViewHolder, item: CheckBlogCollectInfoBean) {
        val tvName = helper.itemView.findViewById<TextView>(com.talravel.aidata.R.id.tvName)
        tvName.text = item.operationDesc
        val tvTime = helper.itemView.findViewById<TextView>(com.talravel.aidata.R.id.tvTime)
        tvTime.text = item.operationTime
        val tvUserName = helper.itemView.findViewById<TextView>(com.talravel.aidata.R.id.tvUserName)
        tvUserName.text = item.operationName
    }

    /**
     * Only this path numbers the items. Items added through other base methods keep whatever no
     * and flags they already have.
     */
    override fun setNewData(data: MutableList<CheckBlogCollectInfoBean>?) {
        // For three entries, no becomes 1, 2 and 3, the first gets isFirstItem and the third
        // isLastItem. A single entry gets both flags. The flags are only ever set to true here. A
        // null list goes straight to super.
        data?.forEachIndexed { index, checkBlogCollectInfoBean ->
            checkBlogCollectInfoBean.no = index + 1
            if (index == 0) {
                checkBlogCollectInfoBean.isFirstItem = true
            }
            if (index + 1 == data.size) {
                checkBlogCollectInfoBean.isLastItem = true
            }
        }

        super.setNewData(data)
    }
}
