/*
 * Fills a dialog with contact texts and a service number. Tapping the number opens the dialer, and
 * a close view dismisses the dialog. Every view lookup uses a safe call, so an id missing from the
 * supplied layout is simply skipped.
 */
package com.talravel.aidata.mvp.aidata.login.view.dialog

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseDialog
import com.talravel.aidata.utils.ToastUtils

/**
 * 联系销售开通账号：展示客服电话，点击号码跳转拨号
 */
class CallPhoneDialog(context: Context, layout: Int) : BaseDialog(context, layout) {

    override fun initView(contextView: View) {
        contextView.findViewById<TextView>(R.id.tv_call_title)?.text = "联系我们"
        contextView.findViewById<TextView>(R.id.tv_call_tip)?.text = "账号暂未开通移动端权限，请联系销售开通"
        contextView.findViewById<TextView>(R.id.tv_phone_number_title)?.text = "客服电话"
        contextView.findViewById<TextView>(R.id.tv_phone_number_tip)?.let { phoneView ->
            phoneView.text = SERVICE_PHONE
            phoneView.setOnClickListener {
                // 跳转拨号
                try {
                    // ACTION_DIAL only opens the dialer with the number filled in and does not
                    // place the call.
                    context.startActivity(Intent(Intent.ACTION_DIAL).apply {
                        data = Uri.parse("tel:$SERVICE_PHONE")
                        // A non-Activity context has no task to start in, so startActivity needs
                        // FLAG_ACTIVITY_NEW_TASK.
                        if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    })
                } catch (e: ActivityNotFoundException) {
                    // Reached when no app on the device handles ACTION_DIAL.
                    ToastUtils.showToast("无法拨打电话")
                }
            }
        }
        contextView.findViewById<View>(R.id.tv_dialog_close)?.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        const val SERVICE_PHONE = "4000000000"
    }
}
