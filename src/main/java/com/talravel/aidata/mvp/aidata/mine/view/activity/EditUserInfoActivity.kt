/*
 * Abstract base for profile edit screens. It attaches itself to the injected presenter and sends
 * edits through updateUserInfo, with a loading indicator. On success it returns the server's
 * content under "content" with RESULT_OK and closes. On error it shows a toast. Its empty
 * TextWatcher methods leave subclasses only afterTextChanged to write.
 */
package com.talravel.aidata.mvp.aidata.mine.view.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextWatcher
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.mvp.aidata.mine.impl.EditUserInfoContract
import com.talravel.aidata.mvp.aidata.mine.presenter.EditUserInfoPresenter
import com.talravel.aidata.utils.StatusBarUtil
import com.talravel.aidata.utils.ToastUtils

/**
 *  个人信息修改页面
 */
abstract class EditUserInfoActivity : BaseInjectActivity<EditUserInfoPresenter>(), EditUserInfoContract.View,TextWatcher{


    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initStatusBar() {
        StatusBarUtil.setColor(this,Color.WHITE,0)
    }

    /**
     *  更新用户信息
     */
    open fun updateUserInfo(name: String? = null, comment: String? = null) {
        // Both fields default to null, so a subclass passes only the one it edits, for example
        // name.
        showLoading()
        mPresenter.updateUserInfo(name, comment)
    }

    /**
     * The caller reads the updated value from the "content" extra of the result intent.
     */
    override fun onUpdateSuccess(msg: String, content: String) {
        ToastUtils.showToast(msg)
        hideLoading()
        val intent = Intent()
        intent.putExtra("content", content)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onUpdateError(error: String?) {
        hideLoading()
        showError(error)
    }

    override fun showError(msg: String?) {
        super.showError(msg)
        // A null message shows no toast.
        msg?.let { ToastUtils.showToast(it) }
    }

    override fun initWidget() {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }


}
