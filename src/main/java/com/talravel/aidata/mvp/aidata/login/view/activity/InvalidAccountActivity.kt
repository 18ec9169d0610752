/*
 * Account-invalid screen with two actions: tv_button_preview opens AccountWebActivity, and
 * tv_button_call opens a CallPhoneDialog with the dialog_account_preview layout. show keeps the
 * dialog in mCallPhoneDialog so that onDestroy can dismiss it. The status bar is set to white.
 */
package com.talravel.aidata.mvp.aidata.login.view.activity

import android.content.Intent
import android.graphics.Color
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.mvp.aidata.login.view.dialog.CallPhoneDialog
import com.talravel.aidata.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_invalid_account.*

/**
 *@描述 账号无效
 */
class InvalidAccountActivity:BaseActivity() {
    var mCallPhoneDialog: CallPhoneDialog? = null
    override fun initWidget() {
        tv_button_preview.setOnClickListener {
            startActivity(Intent(this, AccountWebActivity::class.java))
        }
        tv_button_call.setOnClickListener {
            show()
        }
    }

    // Each tap builds a new dialog and overwrites mCallPhoneDialog with it.
    private fun show(){
        mCallPhoneDialog = CallPhoneDialog(this,R.layout.dialog_account_preview)
        mCallPhoneDialog?.show()
    }

    override fun onDestroy() {
        mCallPhoneDialog?.dismiss()
        super.onDestroy()
    }

    override fun initStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_invalid_account
    }
}
