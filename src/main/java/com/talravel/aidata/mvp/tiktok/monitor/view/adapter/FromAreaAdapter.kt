/*
 * Renders source-area rows by province name and marks the row whose province equals the selected
 * name; selectName stores a new name and redraws every row.
 */
package com.talravel.aidata.mvp.tiktok.monitor.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.tiktok.monitor.model.TiktokFromAreaBean

class FromAreaAdapter(layoutRes: Int) : BaseQuickAdapter<TiktokFromAreaBean, BaseViewHolder>(layoutRes) {
    var mSelectName: String = ""
    override fun convert(helper: BaseViewHolder?, item: TiktokFromAreaBean?) {
        if (null != helper && null != item) {
            helper.setText(R.id.tvName, item.province)
            // The 不限 row is the default, so it is selected both before any choice (empty name) and
            // when 不限 itself is chosen.
            if (item.province == "不限" && (mSelectName == "" || mSelectName == "不限")) {
                helper.itemView.isSelected = true
            } else {
                helper.itemView.isSelected =
                    item.province != null && item.province!!.contentEquals(mSelectName)
            }
            helper.setVisible(R.id.ivExpand, false)
        }
    }

    fun selectName(id: String) {
        this.mSelectName = id
        notifyDataSetChanged()
    }

}
