/*
 * Binds GroupShopBean rows with the shop name, a circular logo and a selected or unselected icon
 * chosen from groupFlag. Null items or holders are skipped.
 */
package com.talravel.aidata.mvp.aidata.group.view.adapter

import android.app.Activity
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.group.model.GroupShopBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil

class ShopShareAdapter(activity: Activity, layoutRes: Int) : BaseQuickAdapter<GroupShopBean, BaseViewHolder>(layoutRes) {
    private val mActivity = activity

    override fun convert(helper: BaseViewHolder?, item: GroupShopBean?) {
        if (item == null || helper == null) return
        helper.setText(R.id.mTvShopName, item.shopName)

        // The logo URL is built by AppUtils.formatPictureUrlFromDp from shopLogo and 40 before
        // being loaded as a circle.
        val avatar = AppUtils.formatPictureUrlFromDp(item.shopLogo, 40)
        GlideUtil.loadUserCircle(mActivity, avatar, helper.itemView.findViewById<ImageView>(R.id.mIvAvatar))
        bindMemberView(helper, item)
    }

    /**
     * mIvMember is shown and then hidden within this call, so it always ends hidden after a bind.
     */
    private fun bindMemberView(helper: BaseViewHolder, item: GroupShopBean) {
        helper.setVisible(R.id.mIvMember, true)
        // A null groupFlag fails the true check and gets the unselected icon.
        if (item.groupFlag == true ) {
            helper.itemView.findViewById<ImageView>(R.id.mIvSelected).setImageResource(R.drawable.icon_member_share_selected)
        }else{
            helper.itemView.findViewById<ImageView>(R.id.mIvSelected).setImageResource(R.drawable.icon_member_share_unselected)
        }
        helper.setVisible(R.id.mIvMember, false)

    }
}
