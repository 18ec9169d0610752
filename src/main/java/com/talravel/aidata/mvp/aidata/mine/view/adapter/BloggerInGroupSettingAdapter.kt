/*
 * Lists groups by name, with a selected or unselected icon depending on whether the blogger
 * belongs to each group.
 */
package com.talravel.aidata.mvp.aidata.mine.view.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.mine.model.BloggerInGroupBean

class BloggerInGroupSettingAdapter : BaseQuickAdapter<BloggerInGroupBean, BaseViewHolder>(R.layout.item_shop_group_setting) {
    override fun convert(helper: BaseViewHolder, item: BloggerInGroupBean) {
        helper.itemView.findViewById<TextView>(R.id.mTvGroupName).text = item.groupName
        // Only inGroup equal to 1 counts as membership. Both branches set the icon, so a recycled
        // row never keeps the previous item's state.
        if (item.inGroup == 1) {
            helper.itemView.findViewById<ImageView>(R.id.mIvSelected).setImageResource(R.drawable.icon_member_share_selected)
        } else {
            helper.itemView.findViewById<ImageView>(R.id.mIvSelected).setImageResource(R.drawable.icon_member_share_unselected)
        }
    }
}
