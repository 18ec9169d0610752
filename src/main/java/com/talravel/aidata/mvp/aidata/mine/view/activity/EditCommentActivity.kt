/*
 * Comment editing screen that fills an EditText from the "comment" intent extra and keeps a
 * counter of characters left out of 200 in step through afterTextChanged. On save, it closes
 * without changes when the text is unchanged; otherwise it passes the text to the inherited
 * updateUserInfo.
 */
package com.talravel.aidata.mvp.aidata.mine.view.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View

import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils

import kotlinx.android.synthetic.main.activity_edit_comment.*

class EditCommentActivity : EditUserInfoActivity(), TextWatcher {

    private var mComment: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_comment
    }

    override fun hideSoftKb(ev: MotionEvent) {
        //不让父类处理
    }

    override fun initWidget() {
        super.initWidget()
        tv_title.text = resources.getString(R.string.edit_comment)
        tv_title.visibility = View.VISIBLE
        mComment = intent.getStringExtra("comment")
        if (!mComment.isNullOrBlank()) {
            val num = mComment!!.length
            // The cursor goes to the end of the text, capped at 200. For example, a 150-character
            // comment shows 50 left and puts the cursor at 150.
            val index = if (num > 200) 200 else num
            tvCount.text = (200 - num).toString()
            etComment.setText(mComment)
            etComment.setSelection(index)
        }

        etComment.addTextChangedListener(this)

        //自动打开键盘
        AppUtils.openKeybord(etComment, this)

        tvSave.setOnClickListener {
            val text = etComment.text.toString()
            // A null extra never equals the text, so saving even an empty field then calls
            // updateUserInfo.
            if (text == mComment) {
                finish()
                return@setOnClickListener
            }
            updateUserInfo(comment = text)
        }


    }

    override fun afterTextChanged(s: Editable?) {
        // Text that is only whitespace also resets the counter to 200.
        if (s.isNullOrBlank()) {
            tvCount.text = "200"
        } else {
            tvCount.text = (200 - s.length).toString()
        }
    }
}
