/*
 * Builds a popup window the first time it is shown and reuses it on later shows. The window is
 * made from the subclass's inflated layout, or from a subclass-supplied PopupWindow. Each show
 * refreshes the content, lets the subclass set the top offset, and shows the window at the top of
 * the parent. It is also registered with a hosting CommonActivity, whose config-change callback
 * dismisses it.
 */
package com.talravel.aidata.mvp.tiktok.gallery.view.widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import com.talravel.aidata.common.frame.base.CommonActivity

abstract class BasePopupManager(val context: Context): CommonActivity.ActivityConfigChangeCallback{

    //弹窗本体
    protected var mWindow: PopupWindow? = null

    //弹窗布局视图
    protected val mWindowContentView:View by lazy { LayoutInflater.from(context).inflate(getLayoutId(), null) }

    abstract fun getLayoutId(): Int

    open fun showPopupWindow(parent: View) {
        // Setup runs only while no window exists, so initView and configWindow run once and later
        // shows reuse the same window and content view.
        if (this.mWindow == null) {
            initView(mWindowContentView)
            // When createPopupWindow returns null, the fallback window wraps the content view at
            // MATCH_PARENT in both directions.
            this.mWindow = createPopupWindow() ?: PopupWindow(mWindowContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Any click on the content view that no child view consumes dismisses the window.
            mWindowContentView.setOnClickListener { this.mWindow!!.dismiss() }
            this.mWindow?.setOutsideTouchable(true)
            this.mWindow?.setFocusable(true)
            configWindow(this.mWindow!!)
        }
        // Unlike initView, updateView runs on every show, before the offset is set and the window
        // is shown.
        updateView(mWindowContentView)
        configTopOffset(parent)
        mWindow?.showAtLocation(parent, Gravity.TOP, 0, 0)
        (context as? CommonActivity)?.addDialogIntoList(this)
    }

    override fun onConfigChangeCallback() {
        mWindow?.dismiss()
    }

    protected open fun createPopupWindow():PopupWindow?{
        return null
    }

    protected open fun configWindow(window: PopupWindow){

    }

    abstract fun initView(contentView:View)

    protected open fun updateView(contentView:View){

    }

    abstract fun configTopOffset(parent: View)
}
