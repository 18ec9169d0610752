/*
 * Lists team groups and marks those whose groupId is in mSelectIdList by showing a check icon and
 * setting the row's selected state. selectId replaces that set from two lists and rebinds all
 * rows, so marks change only after it is called.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.view.adapter

import android.app.Activity
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.home.model.TeamGroupBean
import com.talravel.aidata.widget.IconFontTextView

import java.util.ArrayList

class ShopGroupsSecondAdapter(
    activity: Activity,
    layoutResId: Int
) : BaseQuickAdapter<TeamGroupBean, BaseViewHolder>(layoutResId) {
    /**
     * Holds groupIds from both lists; duplicates are possible but only contains is used on it.
     */
    var mSelectIdList = ArrayList<String>()

    override fun convert(helper: BaseViewHolder?, item: TeamGroupBean?) {
        if (null == helper || null == item) return
        helper.setText(R.id.mTvTitle, item.groupName)
        helper.itemView.findViewById<IconFontTextView>(R.id.mIconSelected).apply {
            // A row with a null groupId is never marked.
            if (item.groupId != null && mSelectIdList.contains(item.groupId)) {
                helper.itemView.isSelected = true
                visibility = View.VISIBLE
            } else {
                helper.itemView.isSelected = false
                visibility = View.GONE
            }

        }

    }

    fun selectId(selectedMyList: ArrayList<TeamGroupBean>, selectedList: ArrayList<TeamGroupBean>) {
        // Cleared first so ids from an earlier call do not stay marked; null or empty ids are
        // skipped.
        mSelectIdList.clear()
        selectedMyList.forEach {
            if (!it.groupId.isNullOrEmpty()) {
                mSelectIdList.add(it.groupId!!)
            }
        }
        selectedList.forEach {
            if (!it.groupId.isNullOrEmpty()) {
                mSelectIdList.add(it.groupId!!)
            }
        }
        notifyDataSetChanged()
    }

}
