/*
 * Binds TeamManageMemberBean rows for the team member list: avatar through GlideUtil, department,
 * role badge, name, phone and freeze status. What a row offers depends on two role codes: the
 * member's own memberType, and the viewer's memberType read through SpUserInfoUtils inside every
 * convert call. The manage icon, when shown, passes the row's item to the constructor callback.
 * The viewer's code also decides whether the phone is shown raw or through phoneEncrypt.
 */
package com.talravel.aidata.mvp.aidata.team.view.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.mvp.aidata.login.view.dialog.area_code.PhoneAreaCodeController
import com.talravel.aidata.mvp.aidata.team.model.TeamManageMemberBean
import com.talravel.aidata.utils.GlideUtil

class TeamManageAdapter(activity: Activity, manageFunction: (TeamManageMemberBean?) -> Unit) : BaseQuickAdapter<TeamManageMemberBean, BaseViewHolder>(R.layout.item_team_manage_member) {
    /**
     * Used for image loading and for resolving colors and drawables in convert.
     */
    private var mActivity = activity
    private var mFunction = manageFunction
    override fun convert(helper: BaseViewHolder, item: TeamManageMemberBean?) {
        GlideUtil.loadUserCircle(mActivity, item?.avatar, helper.itemView.findViewById<ImageView>(R.id.mIvHeader))
        // A department name is shown only if it is not "-" and a departmentId is set; otherwise
        // the fixed not-joined label is used. A null item also gets the label, because null != "-"
        // passes but the id check fails.
        if (item?.department != "-" && item?.departmentId.isNullOrEmpty().not()) {
            helper.itemView.findViewById<TextView>(R.id.mTvUserDepartment).text = item?.department
        } else {
            helper.itemView.findViewById<TextView>(R.id.mTvUserDepartment).text = "未加入部门"
        }
        // Delegated to SpUserInfoUtils with key memberType and default "", and read for each row
        // bound.
        val spMemberType by SpUserInfoUtils("memberType", "")
        // Viewer "3" never sees the manage icon. Viewer "2" sees it only on members of type "3".
        // Any other viewer, including the default "", sees it on every member except type "1". For
        // example, viewer "2" on a type "2" row gets GONE.
        helper.itemView.findViewById<IconFontTextView>(R.id.mIconManage).visibility =
                if (spMemberType == "3") {
                    View.GONE
                } else if (spMemberType == "2") {
                    if (item?.memberType != "3") {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                } else {
                    if (item?.memberType == "1") {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
        helper.itemView.findViewById<IconFontTextView>(R.id.mIconManage).setOnClickListener {
            mFunction(item)
        }
        // Each branch sets the badge's visibility, text, color and background together, so a
        // recycled view does not keep the previous row's badge. Null and unknown types take the
        // else branch.
        when (item?.memberType) {
            "1" -> {
                helper.itemView.findViewById<TextView>(R.id.mTvUserType).visibility = View.VISIBLE
                helper.itemView.findViewById<View>(R.id.mViewPadding).visibility = View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.mTvUserType).text = "超级管理员"
                helper.itemView.findViewById<TextView>(R.id.mTvUserType)
                        .setTextColor(ContextCompat.getColor(mActivity, R.color.purple))
                helper.itemView.findViewById<TextView>(R.id.mTvUserType).background = ContextCompat.getDrawable(mActivity, R.drawable.team_purple_shape)
            }
            "2" -> {
                helper.itemView.findViewById<TextView>(R.id.mTvUserType).visibility = View.VISIBLE
                helper.itemView.findViewById<View>(R.id.mViewPadding).visibility = View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.mTvUserType).text = "管理员"
                helper.itemView.findViewById<TextView>(R.id.mTvUserType)
                        .setTextColor(ContextCompat.getColor(mActivity, R.color.app_color))
                helper.itemView.findViewById<TextView>(R.id.mTvUserType).background = ContextCompat.getDrawable(mActivity, R.drawable.team_blue_shape)
            }
            else -> {
                helper.itemView.findViewById<TextView>(R.id.mTvUserType).visibility = View.GONE
                helper.itemView.findViewById<TextView>(R.id.mTvUserType).text = "成员"
                helper.itemView.findViewById<View>(R.id.mViewPadding).visibility = View.GONE
                helper.itemView.findViewById<TextView>(R.id.mTvUserType)
                        .setTextColor(ContextCompat.getColor(mActivity, R.color.green_1ad295))
                helper.itemView.findViewById<TextView>(R.id.mTvUserType).background = ContextCompat.getDrawable(mActivity, R.drawable.team_green_shape)
            }
        }

        // Only self == true adds the self marker; null or false shows the plain name, with a null
        // name shown as empty.
        helper.itemView.findViewById<TextView>(R.id.mTvMemberName).text = if (item?.self == true) {
            "${item?.name}(我自己)"
        } else {
            item?.name ?: ""
        }
        // For viewer type "3" the number goes through phoneEncrypt, with null turned into ""
        // first. Other viewers get the raw value, with null shown as "".
        val phone=if (spMemberType=="3"){
            PhoneAreaCodeController.phoneEncrypt(item?.phone?:"")
        }else{
            item?.phone ?: ""
        }
        // A null region falls back to "+86", so 13800000000 with no region shows as "+86
        // 13800000000".
        helper.itemView.findViewById<TextView>(R.id.mTvPhone).text = "${item?.region ?: "+86"} $phone"
        // Statuses "2" and "3" each show the badge with their own background and label; any other
        // value, including null, hides it.
        if (item?.freezeStatus == "2") {
            helper.itemView.findViewById<TextView>(R.id.mTvStatusType).visibility = View.VISIBLE
            helper.itemView.findViewById<TextView>(R.id.mTvStatusType).text = "冻结"
            helper.itemView.findViewById<TextView>(R.id.mTvStatusType)
                    .setBackgroundResource(R.drawable.bg_team_member_freeze_status_shape)
        } else if(item?.freezeStatus == "3"){
            helper.itemView.findViewById<TextView>(R.id.mTvStatusType).visibility = View.VISIBLE
            helper.itemView.findViewById<TextView>(R.id.mTvStatusType)
                .setBackgroundResource(R.drawable.bg_team_member_baned_status_shape)
            helper.itemView.findViewById<TextView>(R.id.mTvStatusType).text = "禁用"
        }else{
            helper.itemView.findViewById<TextView>(R.id.mTvStatusType).visibility = View.GONE
        }
    }
}
