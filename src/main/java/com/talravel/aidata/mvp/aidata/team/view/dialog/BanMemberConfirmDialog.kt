/*
 * Shows a centered confirmation dialog whose title, detail text and confirm button are rewritten
 * per action by initTitle or initGiveResourceTitle. Confirm runs the constructor callback and then
 * closes the dialog, while cancel only closes it. initView sizes the root to the screen width less
 * a margin and clears the window background.
 */
package com.talravel.aidata.mvp.aidata.team.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseDialogV2
import com.talravel.aidata.databinding.DialogBanMemberConfirmBinding
import com.talravel.aidata.utils.AppUtils

class BanMemberConfirmDialog(context: Context, onConfirm: () -> Unit) :
    BaseDialogV2<DialogBanMemberConfirmBinding>(
        context,
        R.layout.dialog_ban_member_confirm,
        DialogBanMemberConfirmBinding::inflate
    ) {
    /**
     * Held privately and fixed at construction; the confirm click is its only caller.
     */
    private var mOnConfirm: () -> Unit = onConfirm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.mTvBan.setOnClickListener {
            // The callback runs before dismiss, so it executes while the dialog is still showing.
            mOnConfirm()
            dismiss()
        }
        mBinding.mTvCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Picks wording by type: "ban" sets only the title and keeps the layout's detail and button
     * text, while "active" and "giveAuth" also replace the detail, recolor the button and relabel
     * it. Any other type leaves every view unchanged, and memberName fills the title's format
     * placeholder.
     */
    fun initTitle(memberName: String, type: String) {
        when (type) {
            "ban" -> {
                mBinding.mTvBanTitle.text =
                    String.format(AppUtils.getResource().getString(R.string.tips_ban_member_title), memberName)
            }
            "active" -> {
                mBinding.mTvBanTitle.text =
                    String.format(AppUtils.getResource().getString(R.string.tips_active_member_title), memberName)
                mBinding.mTvBanDetail.text = AppUtils.getResource().getString(R.string.tips_active_member)
                mBinding.mTvBan.setTextColor(AppUtils.getResource().getColor(R.color.blue_2f54eb))
                mBinding.mTvBan.text =context.getString(R.string.active_member)
            }
            "giveAuth" -> {
                mBinding.mTvBanTitle.text =
                    String.format(AppUtils.getResource().getString(R.string.tips_give_auth_title), memberName)
                mBinding.mTvBanDetail.text = String.format(
                    AppUtils.getResource().getString(R.string.tips_give_auth),
                    memberName
                )
                mBinding.mTvBan.setTextColor(AppUtils.getResource().getColor(R.color.blue_2f54eb))
                mBinding.mTvBan.text =context.getString(R.string.sure)
            }
        }
    }

    fun initGiveResourceTitle(senderName: String, receiver: String, resType: String) {
        // The title here is a fixed literal, not a string resource; the detail format takes
        // sender, receiver and resource type in that order.
        mBinding.mTvBanTitle.text ="转移确认"
        mBinding.mTvBanDetail.text =
            String.format(AppUtils.getResource().getString(R.string.tips_give_resource), senderName, receiver, resType)
        mBinding.mTvBan.setTextColor(AppUtils.getResource().getColor(R.color.blue_2f54eb))
        mBinding.mTvBan.text =context.getString(R.string.sure)
    }

    override fun initView(rootView: View) {
        // Width is the screen width less 60dp, e.g. a 1080px screen at density 3 gives 1080 − 180
        // = 900px; the safe call skips sizing when the root has no layout params.
        rootView.layoutParams?.width = AppUtils.getScreenWidth() - AppUtils.dp2px(60f)
        rootView.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
