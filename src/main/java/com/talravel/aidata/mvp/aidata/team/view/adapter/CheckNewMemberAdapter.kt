/*
 * Binds each row of the new-member review list. For every item, the role code, the inviter name
 * and the status decide what is shown. With no inviter, the row reads as an application; otherwise
 * it reads as an invitation and shows the inviter. The accept and refuse buttons pass a target
 * status and the member id to the callback supplied by the owner, which does the actual update.
 */
package com.talravel.aidata.mvp.aidata.team.view.adapter

import android.app.Activity
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemCheckNewMemberBinding
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil

/**
 * 新成员审核：members who applied or were invited. A pending row (status "3") has accept ("1")
 * and refuse ("4") buttons, which report the status and the member id; handled rows show the
 * result instead.
 */
class CheckNewMemberAdapter(
    private val activity: Activity,
    private val onInviteClick: (String, String?) -> Unit
) : BaseQuickAdapter<MemberInfoBean, BaseViewHolder>(R.layout.item_check_new_member) {

    override fun convert(helper: BaseViewHolder, item: MemberInfoBean?) {
        if (item == null) return
        val binding = ItemCheckNewMemberBinding.bind(helper.itemView)
        // The avatar URL is first formatted for a 40dp size, then loaded as a circle.
        GlideUtil.loadUserCircle(activity, AppUtils.formatPictureUrlFromDp(item.avatar, 40), binding.mIvHeader)
        binding.mTvMemberName.text = item.name ?: ""
        binding.mTvPhone.text = item.phone ?: ""
        // Role codes "1" and "2" get the admin labels. Any other value, null included, shows as a
        // plain member.
        binding.mTvUserType.text = when (item.memberType) {
            "1" -> "超级管理员"
            "2" -> "管理员"
            else -> "成员"
        }
        // The nested inviter's name wins. invitorName is used only when inviterDO or its name is
        // null.
        val inviterName = item.inviterDO?.name ?: item.invitorName
        // Without an inviter the member applied by themselves.
        if (inviterName.isNullOrBlank()) {
            binding.mLlInviterInfo.visibility = View.GONE
            binding.mTvStatusType.text = "${DateUtils.formatToYMD(item.createdAt)}申请加入"
        } else {
            binding.mLlInviterInfo.visibility = View.VISIBLE
            binding.mTvInvite.text = "邀请人"
            binding.mTvInviterName.text = inviterName
            binding.mTvStatusType.text = "${DateUtils.formatToYMD(item.createdAt)}邀请加入"
        }
        // Only status "3" shows the two action buttons. For example, status "1" hides them and
        // shows 已同意, and an unknown status hides them and shows an empty label.
        when (item.status) {
            "3" -> {
                binding.mTvAccept.visibility = View.VISIBLE
                binding.mTvRefuse.visibility = View.VISIBLE
                binding.mTvStatus.visibility = View.GONE
            }
            else -> {
                binding.mTvAccept.visibility = View.GONE
                binding.mTvRefuse.visibility = View.GONE
                binding.mTvStatus.visibility = View.VISIBLE
                binding.mTvStatus.text = when (item.status) {
                    "1" -> "已同意"
                    "4" -> "已拒绝"
                    else -> ""
                }
            }
        }
        // Listeners are set again on every bind, replacing those of a recycled row, so a click
        // reports the id of the item currently bound.
        binding.mTvAccept.setOnClickListener { onInviteClick("1", item.id) }
        binding.mTvRefuse.setOnClickListener { onInviteClick("4", item.id) }
    }
}
