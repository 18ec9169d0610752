/*
 * Shows a centered success dialog with two buttons: one runs the stored callback and then closes,
 * the other only closes. It sizes itself to the screen width less 60dp with wrapped height and a
 * transparent window background.
 */
package com.talravel.aidata.mvp.aidata.team.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseDialogV2
import com.talravel.aidata.databinding.DialogBanMemberSucBinding
import com.talravel.aidata.utils.AppUtils

class BanMemberSucDialog(context: Context, onConfirm: () -> Unit) :
    BaseDialogV2<DialogBanMemberSucBinding>(
        context,
        R.layout.dialog_ban_member_suc,
        DialogBanMemberSucBinding::inflate
    ) {
    /**
     * Public and mutable, so a caller can replace the action after construction; the click reads
     * it at tap time.
     */
    var mOnConfirm: () -> Unit = onConfirm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.mTvToGiveAuth.setOnClickListener {
            mOnConfirm()
            dismiss()
        }
        mBinding.mTvCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun initView(rootView: View) {
        rootView.layoutParams?.width = AppUtils.getScreenWidth() - AppUtils.dp2px(60f)
        rootView.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
