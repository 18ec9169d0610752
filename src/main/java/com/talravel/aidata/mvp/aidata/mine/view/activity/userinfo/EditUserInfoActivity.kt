/*
 * Base for profile-edit screens: it injects and attaches EditUserInfoPresenter, sends edits
 * through updateUserInfo behind a loading indicator, and on success hands the new value back to
 * the caller as a RESULT_OK "content" extra before closing. It stubs two TextWatcher methods so
 * subclasses only supply afterTextChanged.
 */
package com.talravel.aidata.mvp.aidata.mine.view.activity.userinfo

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextWatcher

import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.mine.impl.EditUserInfoContract
import com.talravel.aidata.mvp.aidata.mine.presenter.EditUserInfoPresenter
import com.talravel.aidata.utils.ToastUtils

abstract class EditUserInfoActivity : BaseInjectActivity<EditUserInfoPresenter>(),
    EditUserInfoContract.View, TextWatcher {

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    override fun initWidget() {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Either argument may be null; EditNickNameActivity passes only the name and leaves comment
     * null.
     */
    open fun updateUserInfo(name: String? = null, comment: String? = null) {
        showLoading()
        mPresenter.updateUserInfo(name, comment)
    }


    /**
     * Hides the loading shown by updateUserInfo before reporting, so a failed update does not
     * leave it on screen.
     */
    override fun onUpdateError(errorDesc: String?) {
        hideLoading()
        showError(errorDesc)
    }

    /**
     * Toasts s, then finishes with value in the result so the opening screen can read it under the
     * "content" key.
     */
    override fun onUpdateSuccess(s: String, value: String) {
        ToastUtils.showToast(s)
        hideLoading()
        val resultIntent = Intent()
        resultIntent.putExtra("content", value)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun showError(msg: String?) {
        super.showError(msg)
        msg?.let {
            ToastUtils.showToast(msg)
        }
    }
}
