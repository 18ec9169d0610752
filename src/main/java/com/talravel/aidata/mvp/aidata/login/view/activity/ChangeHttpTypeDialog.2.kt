package com.talravel.aidata.mvp.aidata.login.view.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.databinding.DialogChangeHttpTypeBinding
import com.talravel.aidata.utils.ToastUtils

class ChangeHttpTypeDialog(private val activity: LoginMainActivity, inflate: (LayoutInflater)-> DialogChangeHttpTypeBinding)
    :BaseBottomDialog<DialogChangeHttpTypeBinding>(activity, R.layout.dialog_change_http_type,inflate) {

    /**
     * Stored values: 1 gray, 2 prod, 3 blue. The default is 1. Any other stored value leaves no
     * button checked.
     */
    private var httpTypes by SpUtils("http_type",1)
    override fun initView(rootView: View) {
        val mRgMenu = mBinding.mRgMenu
        val mTvConfirm = mBinding.mTvConfirm
        when (httpTypes) {
            1 -> mRgMenu.check(R.id.mRbGray)
            2 -> mRgMenu.check(R.id.mRbProd)
            3 -> mRgMenu.check(R.id.mRbBlue)
        }
        mTvConfirm.setOnClickListener {
            dismiss()
            // If nothing is checked, the stored value is left unchanged.
            mRgMenu.checkedRadioButtonId.apply {
                when (this) {
                    R.id.mRbBlue -> httpTypes = 3
                    R.id.mRbGray -> httpTypes = 1
                    R.id.mRbProd -> httpTypes = 2
                }
            }
            ToastUtils.showToast("切换服务器成功,杀掉进程重启后生效")
        }
        // The cancel view is looked up with an id from the filter_ease module's R class.
        rootView.findViewById<TextView>(com.talravel.filter_ease.R.id.mTvCancel).setOnClickListener {
            dismiss()
        }
    }
}
