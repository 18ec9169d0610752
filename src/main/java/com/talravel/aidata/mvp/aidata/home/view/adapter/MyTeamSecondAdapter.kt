/*
 * Lists team groups and colors the row whose groupId equals mGroupId blue and all others black;
 * ids -3 and -4 are both shown under the all-groups label.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.model.TeamGroupBean

class MyTeamSecondAdapter(layoutResId: Int) :
    BaseQuickAdapter<TeamGroupBean, BaseViewHolder>(layoutResId) {

    /**
     * The default selection is the all-groups entry with id -4; a new mGroupId only moves the
     * highlight once the rows are rebound.
     */
    var mGroupName = "全部分组"
    var mGroupId = "-4"

    override fun convert(helper: BaseViewHolder, item: TeamGroupBean?) {
        //分组id为-3或-4时显示为全部分组，分组名为空时显示空字符串
        helper.itemView.findViewById<TextView>(R.id.mTvTitle).text =
            if (item?.groupId == "-3" || item?.groupId == "-4") {
                "全部分组"
            } else {
                item?.groupName ?: ""
            }
        // The sign marker is hidden on every row, whether or not it is selected.
        helper.itemView.findViewById<View>(R.id.mViewSign).visibility = View.GONE
        // A null item has a null groupId, so it never matches mGroupId and stays black.
        if (item?.groupId == mGroupId) {
            helper.itemView.findViewById<TextView>(R.id.mTvTitle)
                .setTextColor(ContextCompat.getColor(mContext, R.color.blue_2f54eb))
        } else {
            helper.itemView.findViewById<TextView>(R.id.mTvTitle)
                .setTextColor(ContextCompat.getColor(mContext, R.color.black_21))
        }
    }
}
