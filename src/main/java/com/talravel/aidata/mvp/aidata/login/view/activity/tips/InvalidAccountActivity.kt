/*
 * Shown when the account can no longer be used. It resets the "isLogin" value held through
 * SpUserInfoUtils and offers a call button that opens a phone dialog. On destroy it may open
 * LoginFirstActivity. start launches it with CLEAR_TASK and NEW_TASK, so it replaces the existing
 * task and can be started from any Context. The type extra written by start is not read in this
 * class.
 */
package com.talravel.aidata.mvp.aidata.login.view.activity.tips

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.login.view.activity.LoginFirstActivity
import com.talravel.aidata.mvp.aidata.login.view.dialog.CallPhoneDialog

class InvalidAccountActivity : BaseActivity() {

    private var mCallPhoneDialog: CallPhoneDialog? = null

    override fun initWidget() {
        findViewById<TextView>(R.id.tv_button_preview).visibility = View.GONE
        findViewById<TextView>(R.id.tv_button_call).setOnClickListener {
            show()
        }

        // Delegated property on key "isLogin" with default false. Assigning false goes through the
        // delegate's setter for that key as soon as the widgets are set up.
        var isLogin:Boolean by SpUserInfoUtils("isLogin", false)
        isLogin = false
    }

    private fun show(){
        // Each tap builds a new dialog and overwrites the reference, so onDestroy dismisses only
        // the latest one.
        mCallPhoneDialog = CallPhoneDialog(this, R.layout.dialog_account_preview)
        mCallPhoneDialog?.show()
    }

    override fun onDestroy() {
        // The dialog is dismissed before super.onDestroy so it is not left attached to a window
        // that is going away.
        mCallPhoneDialog?.dismiss()
        super.onDestroy()
        // Passes the literal string "javaClass" to activityIsExist; LoginFirstActivity is started
        // only when that check returns false.
        if (!App.getInstance().activityIsExist("javaClass")){
            startActivity(Intent(this, LoginFirstActivity::class.java))
        }
    }

    override fun initStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    override fun enableAutoIdentifyLink(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_invalid_account
    }

    companion object {
        const val EXTRA_INVALID_TYPE = "extra_invalid_type"

        fun start(context: Context, type:Int) {
            val intent = Intent(context, InvalidAccountActivity::class.java)
            intent.putExtra(EXTRA_INVALID_TYPE, type)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}
