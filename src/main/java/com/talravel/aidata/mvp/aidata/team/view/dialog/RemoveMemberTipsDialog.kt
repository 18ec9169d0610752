/*
 * Offers two actions on a team member. The remove button and the give-auth view pass "remove" or
 * "giveAuth" to one callback and then close the dialog, while cancel only closes it. initTitle
 * formats the title with the member name, and the root view spans the screen width less 60dp with
 * wrapped height on a transparent window.
 */
package com.talravel.aidata.mvp.aidata.team.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseDialogV2
import com.talravel.aidata.databinding.DialogRemoveTeamMemberBinding
import com.talravel.aidata.utils.AppUtils

class RemoveMemberTipsDialog(context: Context, onConfirm: (String) -> Unit) :
    BaseDialogV2<DialogRemoveTeamMemberBinding>(context, R.layout.dialog_remove_team_member, DialogRemoveTeamMemberBinding::inflate) {

    var mOnConfirm: (String) -> Unit = onConfirm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding.mTvRemove.setOnClickListener {
            // Here the callback runs before dismiss(), the reverse of the order in
            // ExitTeamConfirmDialog.
            mOnConfirm.invoke("remove")
            dismiss()
        }
        mBinding.mViewToGiveAuth.setOnClickListener {
            mOnConfirm.invoke("giveAuth")
            dismiss()
        }
        mBinding.mTvCancel.setOnClickListener {
            dismiss()
        }
    }

    fun initTitle(memberName: String) {
        // This reads mBinding, so it only takes effect on a binding that already exists when it is
        // called.
        mBinding.mTvRemoveTitle.text = String.format(AppUtils.resource.getString(R.string.tips_remove_member_title), memberName)
    }

    override fun initView(rootView: View) {
        rootView.layoutParams?.width = AppUtils.screenWidth - AppUtils.dp2px(60f)
        rootView.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
