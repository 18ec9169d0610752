/*
 * Shows a tips dialog whose single button only dismisses it. `initView` sets the root view's width
 * to the screen width minus 60 dp and lets the height wrap its content. It also makes the window
 * background transparent, so only the layout's own drawing shows.
 */
package com.talravel.aidata.mvp.aidata.team.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseDialogV2
import com.talravel.aidata.databinding.DialogSuperManagerExitTeamTipsBinding
import com.talravel.aidata.utils.AppUtils

class SuperManagerExitTipsDialog(context: Context) :
    BaseDialogV2<DialogSuperManagerExitTeamTipsBinding>(
        context,
        R.layout.dialog_super_manager_exit_team_tips,
        DialogSuperManagerExitTeamTipsBinding::inflate
    ) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.mTvComfirm.setOnClickListener {
            dismiss()
        }
    }

    override fun initView(rootView: View) {
        // If the root view has no layout params yet, the size is not set.
        rootView.layoutParams?.width = AppUtils.getScreenWidth() - AppUtils.dp2px(60f)
        rootView.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // 去除window背景色
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
