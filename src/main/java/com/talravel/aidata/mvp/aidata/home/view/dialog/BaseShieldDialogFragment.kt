/*
 * Base class for full-screen message dialogs with confirm and cancel buttons. The texts come from
 * mTitle and mMessage, which subclasses set before initView runs. initView routes confirm to the
 * abstract onConfirmClick and routes cancel and root-frame taps to dismiss. initDialogConfig makes
 * the window full-screen, centered and dimmed, then setContentViewSize gives the content card full
 * width with 30dp side margins, and onConfigurationChanged reapplies that sizing. Subclasses can
 * report outcomes through the OnResultCallback set with setCallback.
 */
package com.talravel.aidata.mvp.aidata.home.view.dialog

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFixDialogFragment
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.utils.AppUtils

abstract class BaseShieldDialogFragment<V : BaseContract.BaseView, P : BaseContract.BasePresenter<V>> :
    BaseInjectFixDialogFragment<V, P>() {
    /**
     * A blank value, including whitespace only, hides the message view.
     */
    protected var mMessage = ""
    /**
     * Read only once in initView, so later changes are not shown.
     */
    protected var mTitle = ""

    /**
     * Never called in this class; subclasses decide when to invoke onSuccess or onFailed.
     */
    protected var mCallback: OnResultCallback? = null

    override fun getContentViewId(): Int {
        return R.layout.fragment_message
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.mTvConfirm).setOnClickListener {
            onConfirmClick()
        }

        getView()!!.findViewById<TextView>(R.id.mTvCancel).setOnClickListener {
            dismiss()
        }

        getView()!!.findViewById<TextView>(R.id.mTvMessage).text = mMessage
        getView()!!.findViewById<TextView>(R.id.mTvMessage).visibility =
            if (mMessage.isBlank()) View.GONE else View.VISIBLE
        view.findViewById<TextView>(R.id.mTvTitle).text = mTitle

        // Because the window matches the parent, taps on the root frame outside clickable children
        // act as an outside-tap dismiss.
        getView()!!.findViewById<FrameLayout>(R.id.mRootView).setOnClickListener {
            dismiss()
        }
    }

    override fun initDialogConfig(dialog: Dialog) {
        super.initDialogConfig(dialog)
        dialog.window?.attributes?.apply {
            // 居中对齐
            gravity = Gravity.CENTER
            // 灰色背景层透明度
            dimAmount = 0.54f

            width = WindowManager.LayoutParams.MATCH_PARENT

            height = WindowManager.LayoutParams.MATCH_PARENT
            windowAnimations = -1
        }
        dialog.setCanceledOnTouchOutside(true)

        // If the fragment's view does not exist yet, getView() is null and nothing is resized
        // here.
        setContentViewSize()
    }

    private fun setContentViewSize() {
        getView()?.apply {
            val lp = findViewById<ConstraintLayout>(R.id.mDialogContentView).layoutParams
            lp.width = LinearLayout.LayoutParams.MATCH_PARENT
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT

            (findViewById<ConstraintLayout>(R.id.mDialogContentView).layoutParams
                    as? ViewGroup.MarginLayoutParams)?.apply {
                // For example, at 3x density dp2px(30f) gives 90 px of margin on each side.
                leftMargin = AppUtils.dp2px(30f)
                rightMargin = AppUtils.dp2px(30f)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setContentViewSize()
        // The margins are changed in place on the existing params, so requestLayout is needed to
        // apply them.
        view?.findViewById<ConstraintLayout>(R.id.mDialogContentView)?.requestLayout()
    }


    /**
     * Returns this so a call like setCallback(cb) can be chained before showing the dialog.
     */
    fun setCallback(callback: OnResultCallback): BaseShieldDialogFragment<V, P> {
        mCallback = callback
        return this
    }

    abstract fun onConfirmClick()

    interface OnResultCallback {

        fun onSuccess()

        fun onFailed()
    }
}
