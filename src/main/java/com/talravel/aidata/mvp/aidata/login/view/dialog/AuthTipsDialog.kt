/*
 * Shows a modal tips dialog that can only be closed with its confirm button, which passes true to
 * mOnConfirm before dismissing. initView sets the root width and lets the height wrap content. It
 * also clears the window background so the layout's own background shows.
 */
package com.talravel.aidata.mvp.aidata.login.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseDialogV2
import com.talravel.aidata.databinding.DialogAuthTipsBinding
import com.talravel.aidata.utils.AppUtils

class AuthTipsDialog(context: Context, private val mOnConfirm: (Boolean) -> Unit)
    : BaseDialogV2<DialogAuthTipsBinding>(context, R.layout.dialog_auth_tips, DialogAuthTipsBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both outside touches and the back key are ignored, leaving confirm as the only exit.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        mBinding.mTvComfirm.setOnClickListener {
            mOnConfirm.invoke(true)
            dismiss()
        }
    }

    override fun initView(rootView: View) {
        // Makes the dialog narrower than the screen by AppUtils.dp2px(64f) pixels.
        rootView.layoutParams?.width = AppUtils.getScreenWidth() - AppUtils.dp2px(64f)
        rootView.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT

        window?.setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Left empty, so this dialog adds nothing when the base class calls it.
     */
    override fun shadowDismiss() {
    }
}
