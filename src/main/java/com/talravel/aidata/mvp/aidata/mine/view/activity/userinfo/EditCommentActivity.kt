/*
 * Edits the user's signature text, with a 200-character counter. The old text arrives in the
 * "comment" extra and is shown with the caret at its end, capped at index 200. The counter is
 * updated on every edit. Save calls updateUserInfo with the new text unless it equals the old
 * text, in which case the screen just closes.
 */
package com.talravel.aidata.mvp.aidata.mine.view.activity.userinfo

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.titlebar.ZhiYiNormalTitleBarSupport

/**
 * 描述：修改签名
 */
class EditCommentActivity : EditUserInfoActivity(), TextWatcher {

    /**
     * The text received in the extra, compared against the field on save.
     */
    private var mComment: String? = null

    override fun getLayoutId() = R.layout.activity_edit_comment

    override fun createAndAttachTitleBar() {
        ZhiYiNormalTitleBarSupport
            .Builder(this)
            .titleViewBackgroundColor(Color.WHITE)
            .setTitle(resources.getString(R.string.edit_comment))
            .setRightText("保存")
            .setRightTextColor(ContextCompat.getColor(this, R.color.black_21))
            .setRightTextSize(14f)
            .setRightTextOnClickListener {
                //保存
                val comment = findViewById<EditText>(R.id.etComment).text.toString()
                // If no extra was sent, mComment is null, so even an empty field counts as changed
                // and is saved.
                if (comment == mComment) {
                    //内容未更改，直接返回即可
                    finish()
                    return@setRightTextOnClickListener
                }
                // The text is passed by the parameter name comment.
                updateUserInfo(comment = comment)
            }
            .build()
    }

    override fun initWidget() {
        super.initWidget()
        mComment = intent.getStringExtra("comment")
        //显示之前设置的属性
        if (!mComment.isNullOrBlank()) {
            // The full text is set in the field below, and only the caret index is capped.
            val length = mComment?.length ?: 0
            // A 250-character comment puts the caret at 200, and a 30-character one at 30.
            val selectionIndex = if (length > 200) {
                200
            } else {
                mComment?.length ?: 0
            }
            // Counts down from 200, so 30 characters show 170.
            findViewById<TextView>(R.id.tvCount).text = (200 - (mComment?.length ?: 0)).toString()
            findViewById<EditText>(R.id.etComment).setText(mComment)
            findViewById<EditText>(R.id.etComment).setSelection(selectionIndex)
        }
        // Attached after setText, so prefilling does not trigger afterTextChanged; the counter was
        // set by hand above.
        findViewById<EditText>(R.id.etComment).addTextChangedListener(this)
        AppUtils.openKeyboard(findViewById(R.id.etComment), this)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Blank text, spaces only included, shows the full 200. For example, "   " shows 200, not
        // 197.
        if (s.isNullOrBlank()) {
            findViewById<TextView>(R.id.tvCount).text = 200.toString()
        } else {
            findViewById<TextView>(R.id.tvCount).text = (200 - s.length).toString()
        }
    }

    /**
     * Overridden with an empty body, so this screen does nothing in this hook.
     */
    override fun hideSoftKb(ev: MotionEvent) {
    }
}
