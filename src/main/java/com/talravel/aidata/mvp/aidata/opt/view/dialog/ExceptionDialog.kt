package com.talravel.aidata.mvp.aidata.opt.view.dialog

import android.content.Context

/**
 * The notice shown when an opt template cannot be opened on the phone: the error notice with this
 * fixed message and a confirm button that closes it.
 */
fun ExceptionDialog(context: Context) = ErrorMsgDialog(context, "该模板暂不支持在手机端打开，请前往电脑端查看")
