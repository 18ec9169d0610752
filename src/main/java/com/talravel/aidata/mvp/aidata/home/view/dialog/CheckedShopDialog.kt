/*
 * Shows a fixed-size dialog with a confirm button and a close icon. The confirm button closes the
 * dialog and then runs onCommit. The close icon only closes it, so onCommit never runs from that
 * path.
 */
package com.talravel.aidata.mvp.aidata.home.view.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.widget.TextView

import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.IconFontTextView

class CheckedShopDialog(context: Activity, onCommit: () -> Unit) : Dialog(context) {
    var mActivity = context
    var mOnCommit = onCommit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_unchecked_shop)

        //设置宽度
        window?.attributes?.width = AppUtils.getScreenWidth() - AppUtils.dp2px(64F)
        //设置高度
        window?.attributes?.height = AppUtils.dp2px(280F)
        //设置dialog背景
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // dismiss runs before mOnCommit, so the dialog is already closing when the callback does
        // its work, such as opening another screen.
        findViewById<TextView>(R.id.mTvCheck).setOnClickListener {
            dismiss()
            mOnCommit()
        }
        findViewById<IconFontTextView>(R.id.mIconClose).setOnClickListener {
            dismiss()
        }
    }
}
