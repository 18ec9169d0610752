/*
 * Binds TeamManageMemberBean rows in a member picker: avatar, department, role tag, name, phone,
 * freeze tag, and a check icon selected when the member id is in mIdList. The owner replaces the
 * selection through setIdList, which copies the ids and redraws every row. The stored memberType
 * is read on each bind and decides whether phone numbers are masked. The item is nullable, so
 * every field access falls back when it is null.
 */
package com.talravel.aidata.mvp.aidata.group.view.adapter

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.login.view.dialog.area_code.PhoneAreaCodeController
import com.talravel.aidata.mvp.aidata.team.model.TeamManageMemberBean
import com.talravel.aidata.utils.GlideUtil
import kotlinx.android.synthetic.main.item_edit_group_select_member.view.*

class SelectShareMemberAdapter(activity: Activity) : BaseQuickAdapter<TeamManageMemberBean, BaseViewHolder>(R.layout.item_edit_group_select_member) {

    private val mActivity = activity

    // Ids drawn as checked; convert only reads it, so direct edits to this public list are not
    // redrawn until a notify call.
    var mIdList = ArrayList<String>()

    fun setIdList(idList: ArrayList<String>) {
        // ArrayList equality compares contents, so an equal list skips the redraw; it also returns
        // early when the caller passes mIdList itself, which clear() would otherwise empty before
        // the copy.
        if (mIdList == idList) return
        mIdList.clear()
        // Copies the ids, so later edits to the caller's list do not change the selection.
        mIdList.addAll(idList)
        notifyDataSetChanged()
    }


    override fun convert(helper: BaseViewHolder, item: TeamManageMemberBean?) {
        helper.itemView.apply {
            GlideUtil.loadUserCircle(mActivity, item?.avatar, mIvHeader)
            // The placeholder is shown when the department is "-" or departmentId is null or
            // empty; a null item reaches the inner check and also gets the placeholder.
            if (item?.department != "-") {
                if (item?.departmentId?.isNotEmpty() == true) mTvUserDepartment.text = item.department
                else mTvUserDepartment.text = "未加入部门"
            } else {
                mTvUserDepartment.text = "未加入部门"
            }
            val spMemberType: String by SpUserInfoUtils("memberType", "")
            // A null item looks up a null id, which is not found, so the icon is unselected.
            mIconCheck.isSelected = mIdList.contains(item?.id)

            val mTvMemberType = mTvUserType

            // The check icon is disabled only for memberType "1".
            mIconCheck.isEnabled = item?.memberType != "1"

            when (item?.memberType) {
                "1" -> {
                    mTvMemberType.visibility = View.VISIBLE
                    mTvMemberType.text = "超级管理员"
                    mTvMemberType.setTextColor(ContextCompat.getColor(mActivity, R.color.purple))
                    mTvMemberType.background = ContextCompat.getDrawable(mActivity, R.drawable.team_purple_shape)
                }
                "2" -> {
                    mTvMemberType.visibility = View.VISIBLE
                    mTvMemberType.text = "管理员"
                    mTvMemberType.setTextColor(ContextCompat.getColor(mActivity, R.color.app_color))
                    mTvMemberType.background = ContextCompat.getDrawable(mActivity, R.drawable.team_blue_shape)
                }
                else -> {
                    mTvMemberType.visibility = View.GONE
                    mTvMemberType.text = "成员"
                    mTvMemberType.setTextColor(ContextCompat.getColor(mActivity, R.color.green_1ad295))
                    mTvMemberType.background = ContextCompat.getDrawable(mActivity, R.drawable.team_green_shape)
                }
            }

            // The item's own row gets a suffix after the name.
            val content = if (item?.self == true) {
                "${item.name}(我自己)"
            } else {
                item?.name ?: ""
            }
            mTvMemberName.text = content

            // Region, a space, then the phone, masked by phoneEncrypt only when the stored
            // memberType is "3". A null region gives a leading space, for example " 138…".
            mTvPhone.text = "${item?.region ?: ""} ${if (spMemberType == "3"){ val phone = item?.phone ?: ""; PhoneAreaCodeController.phoneEncrypt(phone) } else item?.phone ?: ""}"

            // Only freezeStatus "2" and "3" show a tag, each with its own text and background; any
            // other value hides it.
            when(item?.freezeStatus) {
                "2" -> {
                    mTvStatusType.visibility = View.VISIBLE
                    mTvStatusType.text = "冻结"
                    mTvStatusType.setBackgroundResource(R.drawable.bg_team_member_freeze_status_shape)
                }
                "3" -> {
                    mTvStatusType.visibility = View.VISIBLE
                    mTvStatusType.setBackgroundResource(R.drawable.bg_team_member_baned_status_shape)
                    mTvStatusType.text = "禁用"

                }
                else -> {
                    mTvStatusType.visibility = View.GONE

                }
            }
        }
    }
}
