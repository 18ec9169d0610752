/*
 * Binds each GroupManageBean to one row of a draggable list: group name and detail, creator and
 * creation date, a share-type badge and a menu icon. Which of these views show depends on the
 * item's fields, on the memberType value read through SpUserInfoUtils on every bind, and on the
 * mIsTiktok flag set by the owner. Every visibility is set in both branches because row views are
 * recycled.
 */
package com.talravel.aidata.mvp.aidata.group.view.adapter

import android.view.View
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.group.model.GroupManageBean
import kotlinx.android.synthetic.main.item_group_manage.view.*

class GroupManageAdapter : BaseItemDraggableAdapter<GroupManageBean, BaseViewHolder>(R.layout.item_group_manage, null) {

    // When true, a stored memberType of "2" also shows the menu icon; it is only read during
    // convert, so a change shows after rows rebind.
    var mIsTiktok = false

    override fun convert(helper: BaseViewHolder, item: GroupManageBean) {
        helper.itemView.mTvGroupName.text = item.groupName
        helper.itemView.mTvGroupDetail.text = item.groupDetail
        helper.itemView.mTvCreaterName.text = item.createrName
        helper.itemView.mTvCreateDate.text = "创建于${item.createDate}"
        // The creator, date and label are hidden only when both texts are empty; INVISIBLE keeps
        // their layout space.
        if (item.createrName.isEmpty() && item.createDate.isEmpty()) {
            helper.itemView.mTvCreaterName.visibility = View.INVISIBLE
            helper.itemView.mTvCreateDate.visibility = View.INVISIBLE
            helper.itemView.mTvCreateAt.visibility = View.INVISIBLE
        } else {
            helper.itemView.mTvCreaterName.visibility = View.VISIBLE
            helper.itemView.mTvCreateDate.visibility = View.VISIBLE
            helper.itemView.mTvCreateAt.visibility = View.VISIBLE
        }

        helper.itemView.mTvSign.text = item.shareType
        if (item.shareType == "全部可见") {
            helper.itemView.mTvSign.visibility = View.GONE
        } else {
            helper.itemView.mTvSign.visibility = View.VISIBLE
        }

        // The badge appears only for the user's own groups, overriding the share-type check above.
        if (!item.isSelf) {
            helper.itemView.mTvSign.visibility = View.GONE
        }

        val spMemberType: String by SpUserInfoUtils("memberType", "")
        // Example: isSelf false, memberType "2", mIsTiktok false gives INVISIBLE; setting
        // mIsTiktok true makes it VISIBLE.
        helper.itemView.mIconMenu.visibility = if (item.isSelf || spMemberType == "1" || (mIsTiktok && spMemberType == "2")) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

}
