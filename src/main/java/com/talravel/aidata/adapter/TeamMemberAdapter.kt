/*
 * Binds team member rows, switching each row between a joined-member look and a pending-invite
 * look by the item's status. convert sets the shared name and avatar, then hands off to
 * bindMemberView or bindInviteView. Both cap text widths using values computed once at
 * construction. Accept and refuse taps on invite rows leave the adapter through
 * mOnInviteButtonClick, with a status code and the team user id.
 */
package com.talravel.aidata.adapter

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil

class TeamMemberAdapter(activity: Activity,resId: Int,onInviteClick:((String,String)->Unit))
    : BaseQuickAdapter<MemberInfoBean,BaseViewHolder>(resId) {

    /**
     * status
     *      1 为已加入成员
     *      3 为邀请加入
     *      4 已拒绝
     */

    private var mActivity: Activity = activity
    /**
     * Receives "1" from the accept button and "4" from the refuse button, plus the row's
     * teamUserId, or an empty string when that is null.
     */
    var mOnInviteButtonClick:((status: String, teamUserId: String)->Unit) = onInviteClick

    private var mMaxWidth:Int
    private var mInviteMaxWidth:Int

    init {
        // Width caps are fixed at construction from the screen width. For example, if dp2px(155f)
        // gives 465 on a 1080-pixel screen, member rows cap their texts at 615 pixels. Invite
        // rows, which also show the invite group, get the narrower second cap.
        mMaxWidth = AppUtils.getScreenWidth() - AppUtils.dp2px(155f)
        mInviteMaxWidth = AppUtils.getScreenWidth() - AppUtils.dp2px(200f)
    }

    override fun convert(helper: BaseViewHolder?, item: MemberInfoBean?) {
        if (item == null || helper == null) return

        helper.setText(R.id.tvName,item.name)

        GlideUtil.loadUserCircle(mActivity, AppUtils.formatPictureUrlFromDp(item.avatar,40),
                helper.itemView.findViewById<ImageView>(R.id.ivAvatar))

        // Row views are recycled, so every branch sets inviteGroup and tvType visibility; a reused
        // row then keeps nothing from the previous item. Statuses other than 1 and 3, such as 4,
        // show no badge and an empty subtitle.
        when(item.status){
            "1"->{ // 已加入成员
                bindMemberView(helper,item)
            }
            "3"->{  // 邀请待加入
                bindInviteView(helper,item)
            }
            else->{
                helper.setVisible(R.id.inviteGroup,false)
                helper.setVisible(R.id.tvType,false)
                helper.setText(R.id.tvSubTitle,"")
            }

        }

    }

    private fun bindMemberView(helper: BaseViewHolder, item: MemberInfoBean){
        helper.itemView.findViewById<TextView>(R.id.tvTitle).maxWidth = mMaxWidth
        helper.itemView.findViewById<TextView>(R.id.tvSubTitle).maxWidth = mMaxWidth
        helper.setVisible(R.id.inviteGroup,false)
        helper.setVisible(R.id.tvType,true)

        val createdAt = item.createdAt
        val createdAtSubString = DateUtils.formatToYMD(createdAt)

        helper.setText(R.id.tvSubTitle,"${DateUtils.formatToYMD(createdAt)}加入团队")
        val tvType = helper.itemView.findViewById<TextView>(R.id.tvType)
        // memberType "1" and "2" get their own label, text colour and background shape; any other
        // value falls through to the plain member style.
        when(item.memberType){
            "1"->{
                helper.setText(R.id.tvType,"超级管理员")
                tvType.setTextColor(ContextCompat.getColor(mActivity,R.color.purple))
                tvType.background = ContextCompat.getDrawable(mActivity,R.drawable.team_purple_shape)

            }
            "2"->{
                helper.setText(R.id.tvType,"管理员")
                tvType.setTextColor(ContextCompat.getColor(mActivity, R.color.app_color))
                tvType.background = ContextCompat.getDrawable(mActivity,R.drawable.team_blue_shape)
            }
            else-> {
                helper.setText(R.id.tvType, "成员")
                tvType.setTextColor(ContextCompat.getColor(mActivity,R.color.green))
                tvType.background = ContextCompat.getDrawable(mActivity,R.drawable.team_green_shape)
            }

        }


    }
    private fun bindInviteView(helper: BaseViewHolder,item: MemberInfoBean){
        helper.setVisible(R.id.inviteGroup,true)
        helper.itemView.findViewById<TextView>(R.id.tvTitle).maxWidth = mInviteMaxWidth
        helper.itemView.findViewById<TextView>(R.id.tvSubTitle).maxWidth = mInviteMaxWidth
        helper.setVisible(R.id.tvType,false)
        val inviterName = item.inviterDO?.name
        // With no inviter name, the row reads as a self-application dated by createdAt; otherwise
        // it names the inviter.
        if (inviterName.isNullOrBlank()){
            val createdAt = item.createdAt
            helper.setText(R.id.tvSubTitle,"${DateUtils.formatToYMD(createdAt)}申请加入")
        }else{
            helper.setText(R.id.tvSubTitle,"${inviterName}邀请加入")
        }
        // Listeners are replaced on each bind, so they capture the item this recycled row
        // currently shows.
        helper.itemView.findViewById<TextView>(R.id.tvAccept).setOnClickListener {
            mOnInviteButtonClick.invoke("1",item.teamUserId?:"")

        }
        helper.itemView.findViewById<TextView>(R.id.tvRefuse).setOnClickListener {
            mOnInviteButtonClick.invoke("4",item.teamUserId?:"")
        }
    }
}
