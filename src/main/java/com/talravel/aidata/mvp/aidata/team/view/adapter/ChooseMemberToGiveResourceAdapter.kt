/*
 * Lists team members and highlights a single chosen one. setId stores the chosen id and rebinds
 * every row. convert compares each row's id with the stored id and sets the selected state on both
 * the name text and the check view.
 */
package com.talravel.aidata.mvp.aidata.team.view.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.team.model.TeamManageMemberBean
import com.talravel.aidata.utils.GlideUtil

/**
 * Team members to hand resources over to; the member whose id was set with [setId] is marked.
 */
class ChooseMemberToGiveResourceAdapter(private val activity: Activity) :
    BaseQuickAdapter<TeamManageMemberBean, BaseViewHolder>(R.layout.item_choose_member_to_give_resource) {

    /**
     * Empty means nothing is chosen. While it is empty, convert marks no row, even one whose own
     * id is empty.
     */
    private var mSelectedId = ""

    fun setId(id: String) {
        mSelectedId = id
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: TeamManageMemberBean?) {
        GlideUtil.loadUserCircle(activity, item?.avatar, helper.getView<ImageView>(R.id.mIvHeader))
        val isSelected = mSelectedId.isNotEmpty() && item?.id == mSelectedId
        helper.getView<TextView>(R.id.mTvName).apply {
            text = item?.name ?: ""
            this.isSelected = isSelected
        }
        helper.getView<View>(R.id.mViewCheck).isSelected = isSelected
    }
}
