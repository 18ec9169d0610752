/*
 * Lists team groups and colours the title blue for the group whose id equals mGroupId and dark
 * otherwise, with the marker view always hidden. mGroupId and mGroupName are plain fields, so the
 * caller keeps them in step and refreshes the list after changing them.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.model.TeamGroupBean

class HomeTeamSecondAdapter(layoutRes: Int) : BaseQuickAdapter<TeamGroupBean, BaseViewHolder>(layoutRes) {

    /** Name of the picked group, read back by the screens that show it as their title. */
    var mGroupName = "全部分组"
    /**
     * Compared with each item's groupId; a null item never matches.
     */
    var mGroupId = "-4"
    override fun convert(helper: BaseViewHolder, item: TeamGroupBean?) {
        helper.itemView.findViewById<TextView>(R.id.mTvTitle).text = item?.groupName?:""
        helper.itemView.findViewById<View>(R.id.mViewSign).visibility = View.GONE
        if (item?.groupId == mGroupId){
            helper.itemView.findViewById<TextView>(R.id.mTvTitle).setTextColor(ContextCompat.getColor(mContext,R.color.blue_2f54eb))
        }else{
            helper.itemView.findViewById<TextView>(R.id.mTvTitle).setTextColor(ContextCompat.getColor(mContext,R.color.black_21))
        }
    }
}
