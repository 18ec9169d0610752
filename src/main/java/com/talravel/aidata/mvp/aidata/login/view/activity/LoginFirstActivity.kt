/*
 * Entry login screen that forwards straight to LoginMainActivity. Its onCreate calls
 * App.instance.finishActivities(), starts LoginMainActivity with the incoming "type" extra, turns
 * off the transition animation and finishes itself. Its own screen therefore never stays in place.
 * The login button's handler also opens LoginMainActivity.
 */
package com.talravel.aidata.mvp.aidata.login.view.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActivityLoginFirstBinding
import com.talravel.aidata.databinding.DialogChangeHttpTypeBinding

class LoginFirstActivity : BaseActivity() {

    private val mBinding by viewBinding(ActivityLoginFirstBinding::inflate)

    override fun enableAutoIdentifyLink(): Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_login_first

    override fun initWidget() {
        mBinding.tvLoginButton.setOnClickListener {
            // Unlike the launch in onCreate, this path does not pass the "type" extra.
            val intent = Intent(this,LoginMainActivity::class.java)
            startActivity(intent)
        }
    }

    override fun initStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE,0)
    }

    // Opens the server switch dialog; not attached to any view
    private fun showChangeHttpTypeDialog(view: View): Boolean {
        var dialog= ChangeHttpTypeDialog(this,DialogChangeHttpTypeBinding::inflate)
        dialog.show()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate, ahead of any base-class setup.
        App.instance.finishActivities();
        super.onCreate(savedInstanceState)
        val intent = Intent(this,LoginMainActivity::class.java)
        // The caller's "type" extra is forwarded as is, so a missing extra becomes a null extra.
        startActivity(intent.putExtra("type",this.intent.getStringExtra("type")))
        // Passing 0 for both animation resources turns off the enter and exit transitions.
        overridePendingTransition(0,0);
        // Finishing here removes this activity, so back from LoginMainActivity does not return to
        // it.
        finish()

    }
}
