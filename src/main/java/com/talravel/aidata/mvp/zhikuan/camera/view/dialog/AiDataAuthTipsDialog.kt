/*
 * Shows a fixed-size tip dialog whose text fills mType into both placeholders of the
 * no_zk_auth_dialog_tips string. Only one of its two buttons runs mOnConfirm.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils

class AiDataAuthTipsDialog(
    s: String,
    context: Context,
    onConfirm: () -> Unit
) : Dialog(context) {
    var mOnConfirm: () -> Unit = onConfirm
    var mType: String = s

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_category_limit)
        // The width is the screen width minus 100dp, and the height is a fixed 230dp.
        window?.attributes?.width = AppUtils.screenWidth - AppUtils.dp2px(100F)
        window?.attributes?.height = AppUtils.dp2px(230F)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        this@AiDataAuthTipsDialog.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            dismiss()
        }
        // The mTvCancel view invokes the callback and then dismisses, while tvConfirm above only
        // dismisses.
        this@AiDataAuthTipsDialog.findViewById<TextView>(R.id.mTvCancel).setOnClickListener {
            mOnConfirm.invoke()
            this@AiDataAuthTipsDialog.dismiss()
        }
        this@AiDataAuthTipsDialog.findViewById<TextView>(R.id.mTvTips).text =
                    String.format(AppUtils.getString(R.string.no_zk_auth_dialog_tips), mType, mType)
    }
}
