package com.talravel.aidata.widget.dropdown

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * Base of the drop-down menus that open under a tab or filter row: a popup window holding
 * [getContentViewId], shown below the anchor over the rest of the screen. The content is bound
 * once ([initContentView]); the callback may adjust the window when it is made.
 */
abstract class BaseDropDownPopupManager(
    protected val mContext: Context,
    protected val mCallback: OnBaseDropDownPopupCallback?
) {

    protected var mWindow: PopupWindow? = null
    protected lateinit var mContentView: View

    interface OnBaseDropDownPopupCallback {
        /**
         * The window was made; e.g. to set its dismiss listener.
         */
        fun configWindows(window: PopupWindow)
    }

    abstract fun getContentViewId(): Int

    /**
     * Binds the inflated content; called once, before the first show.
     */
    protected abstract fun initContentView(contentView: View)

    /**
     * Opens the menu under [anchor].
     */
    open fun showPopupWindow(anchor: View) {
        val window = mWindow ?: createWindow().also { mWindow = it }
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        // The menu fills the screen below the anchor; a tap on the free part closes it.
        window.height = anchor.rootView.height - location[1] - anchor.height
        window.showAsDropDown(anchor)
    }

    fun dismiss() {
        mWindow?.dismiss()
    }

    private fun createWindow(): PopupWindow {
        mContentView = LayoutInflater.from(mContext).inflate(getContentViewId(), null)
        initContentView(mContentView)
        val window = PopupWindow(mContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.isFocusable = true
        window.isOutsideTouchable = true
        window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#66000000")))
        mContentView.setOnClickListener { window.dismiss() }
        mCallback?.configWindows(window)
        return window
    }
}
