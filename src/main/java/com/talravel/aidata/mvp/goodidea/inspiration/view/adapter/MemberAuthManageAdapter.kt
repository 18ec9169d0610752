/*
 * Binds one row per cooperation member, showing name, phone, avatar and a text label for the role
 * code. Each row works out whether the viewer may change that member's role from mHasAuthEdit and
 * mCurrentRole. Editable rows show either a switch (sub mode, mIsSub) or a drop-down arrow, and
 * report the member through the onSelect callback. The three public flags are read during binding,
 * so after changing them the list must be refreshed before rows reflect them.
 */
package com.talravel.aidata.mvp.goodidea.inspiration.view.adapter

import android.app.Activity
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemInspirationMemberAuthManageBinding
import com.talravel.aidata.mvp.goodidea.inspiration.model.CooperationMemberBean
import com.talravel.aidata.utils.GlideUtil

class MemberAuthManageAdapter(activity: Activity, onSelect: (CooperationMemberBean?) -> Unit) : BaseQuickAdapter<CooperationMemberBean, BaseViewHolder>(R.layout.item_inspiration_member_auth_manage) {
    private val mActivity = activity
    private val mOnSelect = onSelect
    /**
     * When true, editable rows show a switch bound to roleInherit instead of the drop-down arrow,
     * and the first row hides its top divider line.
     */
    var mIsSub = false
    var mHasAuthEdit = false
    /**
     * Role code of the viewing user; only "2" and "1" can grant editing, and only while
     * mHasAuthEdit is true.
     */
    var mCurrentRole = "2"

    override fun convert(helper: BaseViewHolder, item: CooperationMemberBean?) {
        val mBinding = ItemInspirationMemberAuthManageBinding.bind(helper.itemView)
        mBinding.mTvName.text = item?.nickName
        mBinding.mTvNumber.text = item?.phone
        GlideUtil.loadUserCircle(mActivity, item?.avatar, mBinding.mIvHeader)
        val roleStr = when (item?.role) {
            "1" -> {
                "审核者"
            }
            "2" -> {
                "拥有者"
            }
            "3" -> {
                "采集者"
            }
            "4" -> {
                "查看者"
            }
            else -> {
                "未添加"
            }
        }
        // Role "2" may edit everyone but other "2"s; role "1" may edit everyone except "1" and "2"
        val canEdit: Boolean = if (mHasAuthEdit){
            // Example: viewer "1" sees a member with role "3" as editable, but a member with role
            // "2" or "1" as read-only; any other viewer role edits nothing.
            if (mCurrentRole == "2") item?.role != "2" else if (mCurrentRole == "1") item?.role != "1" && item?.role != "2" else false
        }else false

        // Detach the listener so restoring the checked state doesn't trigger a selection
        mBinding.mSwitch.setOnCheckedChangeListener { _, _ -> }
        if (canEdit) {
            mBinding.mTvAuth.setTextColor(mContext.resources.getColor(R.color.black_4d))
            if (mIsSub) {
                mBinding.mSwitch.visibility = View.VISIBLE
                // A null roleInherit shows the switch unchecked.
                mBinding.mSwitch.isChecked = item?.roleInherit ?: false
            } else {
                mBinding.mIvDown.visibility = View.VISIBLE
            }
        } else {
            if (mIsSub) {
                // INVISIBLE keeps the switch's space in sub mode so the role labels stay lined up
                // with editable rows.
                mBinding.mSwitch.visibility = View.INVISIBLE
            } else {
                mBinding.mSwitch.visibility = View.GONE
            }
            mBinding.mIvDown.visibility = View.GONE
            mBinding.mTvAuth.setTextColor(mContext.resources.getColor(R.color.gray_85))
        }
        if (mIsSub && helper.position == 0) {
            mBinding.mViewTopLine.visibility = View.GONE
        } else {
            mBinding.mViewTopLine.visibility = View.VISIBLE
        }
        // Without edit rights this overrides the branches above and removes both controls
        // entirely.
        if (!mHasAuthEdit) {
            mBinding.mIvDown.visibility = View.GONE
            mBinding.mSwitch.visibility = View.GONE
        }
        // Attached only after the checked state is restored, so only a user toggle reports the
        // member.
        mBinding.mSwitch.setOnCheckedChangeListener { _, _ ->
            mOnSelect(item)
        }
        mBinding.mTvAuth.text = roleStr

        // Tapping the role area reports the member only for editable rows.
        mBinding.mViewAuth.setOnClickListener { if (canEdit) mOnSelect(item) }
    }
}
