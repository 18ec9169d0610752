package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import androidx.lifecycle.MutableLiveData

/**
 * Shared state of the mail-sample (寄样) prompt on the home INS tab: whether the user confirmed
 * the mail choice, whether the prompt was already used today, and the free uses left.
 */
object MailSampleDialogUtils {

    val hasConfirm = MutableLiveData(false)

    val hasShowToday = MutableLiveData(false)

    val freeCount = MutableLiveData(0)
}
