package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.app.AlertDialog
import android.content.Context
import androidx.fragment.app.Fragment

/**
 * Asks whether to apply for mailed samples (寄样) or to use one of the [freeCount] free uses.
 * [onChoose] receives this dialog and true for the mail choice, false for the free use.
 */
class MailSampleDialog(
    private val context: Context,
    private val freeCount: Int,
    private val onChoose: (MailSampleDialog, Boolean) -> Unit
) {

    /** Shows the prompt while [fragment] is still added to its activity. */
    fun show(fragment: Fragment) {
        if (!fragment.isAdded) return
        AlertDialog.Builder(context)
            .setTitle("寄样服务")
            .setMessage("您还有${freeCount}次免费使用机会")
            .setPositiveButton("申请寄样") { dialog, _ ->
                dialog.dismiss()
                onChoose(this, true)
            }
            .setNegativeButton("免费使用") { dialog, _ ->
                dialog.dismiss()
                onChoose(this, false)
            }
            .show()
    }
}
