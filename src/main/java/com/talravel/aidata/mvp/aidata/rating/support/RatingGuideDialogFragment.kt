/*
 * Shows a full-screen rating prompt that can be closed only through its three controls: later,
 * rate now and a close icon. Each control reports to RatingGuideManager first and then dismisses
 * the dialog, so the manager always learns the choice before the dialog goes away.
 * initDialogConfig makes the window transparent, full-screen and undimmed. onCreate turns off
 * cancelling, so back presses and outside taps cannot close the prompt.
 */
package com.talravel.aidata.mvp.aidata.rating.support

import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFixDialogFragment
import com.talravel.aidata.common.widget.IconFontTextView

class RatingGuideDialogFragment : BaseFixDialogFragment() {

    override fun getContentViewId(): Int = R.layout.dialog_rating_guide

    override fun initDialogConfig(dialog: Dialog) {
        super.initDialogConfig(dialog)
        // Outside taps do not close the dialog; isCancelable = false in onCreate also blocks the
        // back button, so only the three controls remain.
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.CENTER
            params.dimAmount = 0f
            params.windowAnimations = -1
            window.attributes = params

            // On API 21 and up the bars are made transparent and the layout extends under them; on
            // API 19–20 a translucent status bar is used instead; below 19 nothing changes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.statusBarColor = Color.TRANSPARENT
                window.navigationBarColor = Color.TRANSPARENT
                window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    )
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.mTvLater).setOnClickListener {
            RatingGuideManager.onLaterClick()
            dismiss()
        }
        view.findViewById<TextView>(R.id.mTvRateNow).setOnClickListener {
            RatingGuideManager.onRateNowClick()
            dismiss()
        }
        view.findViewById<IconFontTextView>(R.id.mIvClose).setOnClickListener {
            RatingGuideManager.onCloseClick()
            dismiss()
        }
    }
}
