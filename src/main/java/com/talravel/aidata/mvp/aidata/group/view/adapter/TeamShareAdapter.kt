/*
 * Shows team members with their name, a circular avatar, a selection image and a role badge.
 * convert skips null rows. It loads the avatar through GlideUtil using the URL AppUtils builds for
 * size 40, then hands off to bindMemberView for the state parts.
 */
package com.talravel.aidata.mvp.aidata.group.view.adapter

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil

class TeamShareAdapter(activity: Activity, layoutRes: Int) : BaseQuickAdapter<MemberInfoBean, BaseViewHolder>(layoutRes) {

    private val mActivity = activity

    override fun convert(helper: BaseViewHolder?, item: MemberInfoBean?) {
        // A null holder or item leaves the row exactly as it was recycled.
        if (item == null || helper == null) return

        helper.setText(R.id.mTvName, item.name)
        GlideUtil.loadUserCircle(mActivity, AppUtils.formatPictureUrlFromDp(item.avatar, 40), helper.itemView.findViewById<ImageView>(R.id.mIvAvatar))
        bindMemberView(helper, item)
    }

    /**
     * 判断用户身份
     */
    private fun bindMemberView(helper: BaseViewHolder, item: MemberInfoBean) {
        // The badge is made visible again first, because a recycled row may still be hidden by the
        // plain-member branch.
        helper.setVisible(R.id.mTvType, true)
        val mTvType = helper.itemView.findViewById<TextView>(R.id.mTvType)
        // Only true shows the selected image. False or null shows the unselected one.
        if (item.isSelected == true) {
            helper.itemView.findViewById<ImageView>(R.id.mIvSelected).setImageResource(R.drawable.icon_member_share_selected)
        } else {
            helper.itemView.findViewById<ImageView>(R.id.mIvSelected).setImageResource(R.drawable.icon_member_share_unselected)

        }
        // Member type "1" gets the purple super-admin badge and "2" gets the blue admin badge.
        when (item.memberType) {
            "1" -> {
                helper.setText(R.id.mTvType, "超级管理员")
                mTvType.setTextColor(ContextCompat.getColor(mActivity, R.color.purple))
                mTvType.background = ContextCompat.getDrawable(mActivity, R.drawable.team_purple_shape)

            }
            "2" -> {
                helper.setText(R.id.mTvType, "管理员")
                mTvType.setTextColor(ContextCompat.getColor(mActivity, R.color.app_color))
                mTvType.background = ContextCompat.getDrawable(mActivity, R.drawable.team_blue_shape)

            }
            else -> {
                // For any other type the badge is hidden, but its text, color and background are
                // still set.
                helper.setVisible(R.id.mTvType, false)
                helper.setText(R.id.mTvType, "成员")
                mTvType.setTextColor(ContextCompat.getColor(mActivity, R.color.green))
                mTvType.background = ContextCompat.getDrawable(mActivity, R.drawable.team_green_shape)
            }
        }
    }
}
