/*
 * Shows a guide dialog over a translucent dark backdrop, sized to the screen's full width and to
 * its height less the status bar. The confirm text and the close icon both just dismiss it.
 */
package com.talravel.aidata.mvp.zhikuan.home.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseDialogV2
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.DialogCollectGuideBinding
import com.talravel.aidata.utils.AppUtils

class AddIntoInspirationTipsDialog(context: Context) : BaseDialogV2<DialogCollectGuideBinding>(context, R.layout.dialog_collect_guide,
    DialogCollectGuideBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.mTvConfirm.setOnClickListener {
            dismiss()
        }
        mBinding.mIconClose.setOnClickListener {
            dismiss()
        }
    }

    override fun initView(rootView: View) {
        // Both sizes are set through layoutParams?, so a root view that has no layout params yet
        // keeps its own size.
        rootView.layoutParams?.width = AppUtils.getScreenWidth()
        // The status bar height is subtracted so the dialog does not run underneath the status
        // bar.
        rootView.layoutParams?.height = AppUtils.getScreenHeight() - StatusBarUtil.getStatusBarHeight(context)
        val window = window
        window?.setBackgroundDrawableResource(R.color.black_21_40)

    }

}
