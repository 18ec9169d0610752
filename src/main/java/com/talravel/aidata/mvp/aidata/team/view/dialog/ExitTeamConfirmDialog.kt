/*
 * Asks the user to confirm leaving a team. The exit button closes the dialog and then runs the
 * confirm callback, while cancel only closes it. initTitle fills the title from a format string
 * with the team name.
 */
package com.talravel.aidata.mvp.aidata.team.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseDialogV2
import com.talravel.aidata.databinding.DialogExitTeamBinding
import com.talravel.aidata.utils.AppUtils

class ExitTeamConfirmDialog(context: Context, onConfirm: () -> Unit) :
    BaseDialogV2<DialogExitTeamBinding>(context, R.layout.dialog_exit_team, DialogExitTeamBinding::inflate) {

    var mOnConfirm: () -> Unit = onConfirm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.mTvExit.setOnClickListener {
            dismiss()
            // The callback runs after dismiss(), so anything it shows appears with this dialog
            // already closed.
            mOnConfirm.invoke()
        }
        mBinding.mTvCancel.setOnClickListener {
            dismiss()
        }
    }

    fun initTitle(teamName: String) {
        mBinding.mTvExitTitle.text = String.format(AppUtils.resource.getString(R.string.tips_exit_team_title), teamName)
    }

    override fun initView(rootView: View) {
        // For example, with a 1080px screen and dp2px(60f) returning 180, the width becomes 900px.
        // When layoutParams is null, neither size is set.
        rootView.layoutParams?.width = AppUtils.screenWidth - AppUtils.dp2px(60f)
        rootView.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
