/*
 * Copies text to the system clipboard, then shows a toast confirming the copy.
 */
package com.talravel.aidata.mvp.aidata.trial.manager

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import com.talravel.aidata.App
import com.talravel.aidata.utils.ToastUtils

object TrialClipBoardManager {

    fun clipTextAndContactService(text: String = "10000000000") {
        (App.getInstance().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.run {
            setPrimaryClip(
                ClipData.newPlainText("url", text)
            )
        }
        ToastUtils.showClickToast("复制成功，请前往微信添加好友", "", "复制")
    }

}
