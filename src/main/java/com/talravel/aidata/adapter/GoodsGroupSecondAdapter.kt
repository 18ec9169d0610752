/*
 * Lists team groups and highlights the selected one by mSelectId. Ids "-3" and "-4" select the
 * first row, which shows "全部分组" when its own groupId is one of those ids. Any other id selects the
 * rows whose groupId matches exactly. newData sets the id before setNewData, so the rebind it
 * triggers uses the new selection.
 */
package com.talravel.aidata.adapter

import android.app.Activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.model.TeamGroupBean

class GoodsGroupSecondAdapter(activity: Activity, layoutRes: Int) : BaseQuickAdapter<TeamGroupBean, BaseViewHolder>(layoutRes) {

    private var mActivity: Activity = activity
    var mSelectId = ""

    override fun convert(helper: BaseViewHolder?, item: TeamGroupBean?) {
        if (helper != null && item != null) {
            // indexOf uses equals and scans the list on each bind; for equal beans it returns the
            // first index, so only that one is treated as row 0.
            val indexOf = mData.indexOf(item)
            if (mSelectId == "-3" || mSelectId == "-4") {
                helper.itemView.isSelected = indexOf == 0
            } else {
                helper.itemView.isSelected = if ((item.groupId != null && item.groupId.contentEquals(mSelectId))) true else false
            }
            val groupName = item.groupName
            helper.setText(R.id.tv_name, if (indexOf == 0 && (item.groupId == "-3" || item.groupId == "-4")) "全部分组" else groupName)
        }
    }

    fun selectId(id: String) {
        mSelectId = id
        notifyDataSetChanged()
    }

    fun newData(data: ArrayList<TeamGroupBean>, id: String) {
        mSelectId = id
        setNewData(data)

    }
}
