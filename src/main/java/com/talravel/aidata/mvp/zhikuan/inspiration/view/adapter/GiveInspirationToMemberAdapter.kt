/*
 * Lists team members as selectable rows with avatar, nickname and a role badge, marking the row
 * whose userId equals mSelectedId. setId changes the selection and redraws the whole list,
 * returning early when the id has not changed. The badge style comes from memberType: "1" and "2"
 * get coloured 10f badges, and every other value gets plain 12f text.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.adapter

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemChooseMemberToGiveInspirationBinding
import com.talravel.aidata.mvp.goodidea.inspiration.model.CooperationMemberBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil

class GiveInspirationToMemberAdapter(private var mActivity: Activity) : BaseQuickAdapter<CooperationMemberBean, BaseViewHolder>(R.layout.item_choose_member_to_give_inspiration) {

    //当前选中的id
    var mSelectedId = ""

    fun setId(id: String) {
        // Skipping an unchanged id avoids a full rebind of every row.
        if (mSelectedId == id) return
        mSelectedId = id
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: CooperationMemberBean?) {
        with(ItemChooseMemberToGiveInspirationBinding.bind(helper.itemView)) {
            GlideUtil.loadUserCircle(mActivity, item?.avatar, mIvHeader)
            // A null item or null userId is compared as null, so such a row is selected only when
            // that comparison holds.
            mTvToGiveAuth.isSelected = mSelectedId == item?.userId
            mTvMemberName.text = item?.nickName
            val mTvUserType = mTvUserType
            // Set on every bind so a recycled row always shows the badge.
            mTvUserType.visibility = View.VISIBLE
            // A null memberType or any value other than "1" or "2" takes the else branch.
            when (item?.memberType) {
                "1" -> {
                    // Each branch sets size, text, padding, color and background, because rows are
                    // recycled and any property left unset would keep the previous member's style.
                    mTvUserType.textSize = 10f
                    mTvUserType.text = "超级管理员"
                    mTvUserType.setPadding(
                            AppUtils.dp2px(4f),
                            AppUtils.dp2px(1f),
                            AppUtils.dp2px(4f),
                            AppUtils.dp2px(1f)
                    )
                    mTvUserType.setTextColor(ContextCompat.getColor(mActivity, R.color.purple))
                    mTvUserType.background = ContextCompat.getDrawable(mActivity, R.drawable.team_purple_shape)
                }
                "2" -> {
                    mTvUserType.textSize = 10f
                    mTvUserType.text = "管理员"
                    mTvUserType.setPadding(
                            AppUtils.dp2px(4f),
                            AppUtils.dp2px(1f),
                            AppUtils.dp2px(4f),
                            AppUtils.dp2px(1f)
                    )
                    mTvUserType.setTextColor(ContextCompat.getColor(mActivity, R.color.app_color))
                    mTvUserType.background = ContextCompat.getDrawable(mActivity, R.drawable.team_blue_shape)
                }
                else -> {
                    mTvUserType.text = "普通成员"
                    // Unlike the badges, this branch uses 0 left padding, a transparent background
                    // and 12f text.
                    mTvUserType.setPadding(
                            0,
                            AppUtils.dp2px(1f),
                            AppUtils.dp2px(4f),
                            AppUtils.dp2px(1f)
                    )
                    mTvUserType.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_85))
                    mTvUserType.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_translate_color)
                    mTvUserType.textSize = 12f
                }
            }
        }
    }

}
