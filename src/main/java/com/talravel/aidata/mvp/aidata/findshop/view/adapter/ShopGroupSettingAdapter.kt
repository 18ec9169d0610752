/*
 * Shows each team group with its name, a recommend tag and a selected or unselected check icon,
 * all read from TeamGroupBean on each bind.
 */
package com.talravel.aidata.mvp.aidata.findshop.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.model.TeamGroupBean

/**
 * 店铺分组管理-分组设置适配器
 */
class ShopGroupSettingAdapter :BaseQuickAdapter<TeamGroupBean,BaseViewHolder>(
    R.layout.item_shop_group_setting
){
    override fun convert(helper: BaseViewHolder, item: TeamGroupBean) {
        val tvGroupName = helper.getView<TextView>(R.id.tvGroupName)
        val tvRecommend = helper.getView<TextView>(R.id.mTvRecommend)
        val ivSelected = helper.getView<ImageView>(R.id.ivSelected)
        tvGroupName.text = item.groupName
        // Only the exact string "1" shows the tag; null or any other value hides it.
        if (item.isRecommend == "1"){
            tvRecommend.visibility = View.VISIBLE
        }else{
            tvRecommend.visibility = View.GONE
        }
        // A null isSelected is drawn as unselected, and both branches set the icon so recycled
        // rows never keep a stale one.
        if (item.isSelected == true){
            ivSelected.setImageResource(R.drawable.icon_member_share_selected)
        }else{
            ivSelected.setImageResource(R.drawable.icon_member_share_unselected)
        }
    }
}
