/*
 * Shows a tip that fills the category name into a string resource and offers two buttons, both of
 * which close the dialog. Only mTvCancel runs mOnConfirm before dismissing; tvConfirm just
 * dismisses.
 */
package com.talravel.aidata.mvp.aidata.search.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils

class CategoryLimitTipsDialog : Dialog {
    var mCategory: String = ""
    var mOnConfirm: () -> Unit = {}

    constructor(category: String, context: Context, onConfirm: () -> Unit) : super(context) {
        mCategory = category
        mOnConfirm = onConfirm
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_category_limit)

        // The width is the screen width less dp2px(100), and the height set below is dp2px(230).
        window?.attributes?.also {
            it.width = AppUtils.getScreenWidth() - AppUtils.dp2px(100f)
        }

        window?.attributes?.also {
            it.height = AppUtils.dp2px(230f)
        }
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        findViewById<TextView>(R.id.tvConfirm)
                .setOnClickListener {
                    dismiss()
                }

        findViewById<TextView>(R.id.mTvCancel)
                .setOnClickListener {
                    mOnConfirm()
                    dismiss()
                }

        // String.format ignores extra arguments, so mCategory appears only if the resource holds a
        // format placeholder.
        findViewById<TextView>(R.id.mTvTips)
                .text = String.format(AppUtils.getString(R.string.category_limit_tips), mCategory)
    }
}
