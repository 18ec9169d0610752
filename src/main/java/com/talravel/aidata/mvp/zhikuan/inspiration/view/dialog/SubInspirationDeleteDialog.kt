/*
 * Confirm dialog that asks about deleting the item named by mName and offers a tappable checkbox
 * whose state is handed to mOnConfirm on confirm. initView sizes the root and makes the window
 * background transparent. onCreate fills the texts and wires the toggle, confirm and cancel taps.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talravel.aidata.R
import androidx.viewbinding.ViewBinding
import com.talravel.aidata.common.frame.base.BaseDialogV2
import com.talravel.aidata.utils.AppUtils

class SubInspirationDeleteDialog(context: Context, private val mName: String,
                                 private val mOnConfirm: (Boolean) -> Unit) : BaseDialogV2<ViewBinding>(context, R.layout.dialog_sub_inspiration_delete) {

    /**
     * Checkbox state; it starts unchecked for each new dialog instance and is reported as false if
     * the user never taps it.
     */
    private var mIsSelect = false

    override fun initView(rootView: View) {
        // Width is the screen width less dp2px(40f), and height is fixed at dp2px(300f); if
        // layoutParams is null, both assignments are skipped.
        rootView.layoutParams?.width = AppUtils.getScreenWidth() - AppUtils.dp2px(40f)
        rootView.layoutParams?.height = AppUtils.dp2px(300f)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.mTvTitle).text = context.getText(R.string.tips)
        findViewById<View>(R.id.mViewSelected).setOnClickListener {
            // Each tap flips mIsSelect and swaps the icon to match, so the reported value always
            // equals what the user last saw.
            if (mIsSelect.not()) {
                mIsSelect = true
                findViewById<ImageView>(R.id.mIvSelected).setImageResource(R.drawable.icon_selected)
            } else {
                mIsSelect = false
                findViewById<ImageView>(R.id.mIvSelected).setImageResource(R.drawable.icon_unselected_all)
            }
        }
        val name = mName
        // mName fills the placeholder in the formatted message string.
        findViewById<TextView>(R.id.mTvDetail).text = String.format(AppUtils.getString(R.string.sub_inspiration_delete_title), name)
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            // Only the confirm tap reports the checkbox state; cancel dismisses without calling
            // mOnConfirm.
            mOnConfirm.invoke(mIsSelect)
            dismiss()
        }
        findViewById<TextView>(R.id.mTvCancel).setOnClickListener { dismiss() }
    }
}
