/*
 * Lets the user edit a nickname of up to 20 counted characters, keeping a remaining-character
 * counter, a clear icon and the save button in step with the text. The name passed in under "name"
 * fills the field. Saving an unchanged name closes the screen. Any other text goes to the
 * inherited updateUserInfo.
 */
package com.talravel.aidata.mvp.aidata.mine.view.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils
import kotlinx.android.synthetic.main.activity_edit_nickname.*

/**
 *  昵称修改页面
 */
class EditNickNameActivity : EditUserInfoActivity(), TextWatcher {

    private var mNickName: String? = ""

    // Empty body, so this screen does nothing in hideSoftKb.
    override fun hideSoftKb(ev: MotionEvent) {

    }

    override fun initWidget() {
        super.initWidget()
        tv_title.text = resources.getString(R.string.edit_nick_name)
        tv_title.visibility = View.VISIBLE

        mNickName = intent.getStringExtra("name")
        if (mNickName.isNullOrBlank()) {
            tvCount.visibility = View.GONE
            ivClose.visibility = View.GONE
            tvSave.isEnabled = false
        } else {
            etName.setText(mNickName)
            //设置光标位置
            var len = mNickName?.length ?: 0
            // The cursor is capped at index 20, so a 25-character name puts it at 20.
            if (len > 20) {
                len = 20
            }
            etName.setSelection(len)
            tvSave.isEnabled = true
            tvCount.visibility = View.VISIBLE
            // Shows how many of 20 characters are left, so "Tom" shows 17.
            tvCount.text = (20 - etName.text.length).toString()
            ivClose.visibility = View.VISIBLE
        }
        // Registered after the initial setText, so afterTextChanged reacts only to later edits,
        // including the clear action.
        etName.addTextChangedListener(this)

        tvSave.setOnClickListener {
            val nickName = etName.text.toString()
            // An unchanged name closes the screen without a request and without setting a result.
            if (mNickName == nickName) {
                finish()
            } else {
                updateUserInfo(name = nickName)
            }
        }

        AppUtils.openKeybord(etName, this)

        // Clearing the field fires afterTextChanged, which disables save and hides the counter and
        // the close icon.
        viewCloseClickBg.setOnClickListener { etName.setText("") }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_nickname
    }

    override fun afterTextChanged(s: Editable?) {
        // Blank covers whitespace-only text, so "   " also disables saving. Non-blank text is sent
        // to updateUserInfo as typed, spaces included.
        if (s.isNullOrBlank()) {
            tvSave.isEnabled = false
            ivClose.visibility = View.GONE
            tvCount.visibility = View.GONE
            tvCount.text = "20"
        } else {
            tvSave.isEnabled = true
            ivClose.visibility = View.VISIBLE
            tvCount.visibility = View.VISIBLE
            tvCount.text = (20 - s.length).toString()
        }
    }

}
