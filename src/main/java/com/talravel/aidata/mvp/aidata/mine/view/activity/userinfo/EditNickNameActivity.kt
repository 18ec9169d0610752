/*
 * Lets the user edit a nickname passed in as the "name" extra, keeping a remaining-characters
 * counter out of 20, a clear button and the save view's enabled state in step with the text. The
 * title bar's right text either closes the screen when nothing changed or hands the new name to
 * the inherited updateUserInfo, whose result callbacks are in EditUserInfoActivity.
 */
package com.talravel.aidata.mvp.aidata.mine.view.activity.userinfo

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.titlebar.ZhiYiNormalTitleBarSupport
import kotlinx.android.synthetic.main.activity_edit_nickname.*

class EditNickNameActivity : EditUserInfoActivity(),
    TextWatcher {

    private var mNickName: String? = ""

    override fun createAndAttachTitleBar() {
        ZhiYiNormalTitleBarSupport.Builder(this)
            .titleViewBackgroundColor(Color.WHITE)
            .setTitle("编辑昵称")
            .setRightText("保存")
            .setRightTextColor(ContextCompat.getColor(this, R.color.black_21))
            .setRightTextSize(14f)
            .setRightTextOnClickListener {
                val nickname = etName.text.toString()
                // Comparing with the value read in initWidget skips the request when the text is
                // unchanged; a null original never equals the field text, so that case always
                // saves.
                if (mNickName == nickname) {
                    finish()
                    return@setRightTextOnClickListener
                }
                updateUserInfo(nickname)
            }.build()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_nickname
    }

    override fun initWidget() {
        super.initWidget()
        mNickName = intent.getStringExtra("name")

        // Blank covers null and whitespace-only names, which leave the field empty and the save
        // view disabled.
        if (mNickName.isNullOrBlank()) {
            tvCount.visibility = View.GONE
            ivClose.visibility = View.GONE
            tvSave.isEnabled = false
        } else {
            etName.setText(mNickName)

            // Puts the cursor at the end of the text but no further than 20, so a 25-character
            // name places it at position 20.
            etName.setSelection(if ((mNickName?.length ?: 0) > 20) 20 else mNickName?.length ?: 0)
            tvSave.isEnabled = true
            tvCount.visibility = View.VISIBLE
            tvCount.text = (20 - etName.text.length).toString()
            ivClose.visibility = View.VISIBLE
        }

        // Registered after the prefill so setText above does not fire afterTextChanged; the
        // matching view state is set by hand in the branches above instead.
        etName.addTextChangedListener(this)

        AppUtils.openKeyboard(etName, this)

        viewCloseClickBg.setOnClickListener {
            etName.setText("")
        }
    }

    override fun hideSoftKb(ev: MotionEvent) {

    }

    override fun afterTextChanged(s: Editable?) {
        if (s.isNullOrBlank()) {
            tvSave.isEnabled = false
            ivClose.visibility = View.GONE
            tvCount.visibility = View.GONE
            tvCount.text = "20"
        } else {
            tvSave.isEnabled = true
            ivClose.visibility = View.VISIBLE
            tvCount.visibility = View.VISIBLE
            // The counter shows what remains of 20, so typing "abc" shows 17.
            tvCount.text = (20 - s.length).toString()
        }
    }
}
