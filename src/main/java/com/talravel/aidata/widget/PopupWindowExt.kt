/*
 * A PopupWindow that can route its dismiss listener through a proxy and gives subclasses a hook
 * that runs before each call to dismiss. When a proxy is present, the listener passed to
 * setOnDismissListener is stored as the proxy's host, and the proxy is registered in its place.
 */
package com.talravel.aidata.widget

import android.view.View
import android.widget.PopupWindow

open class PopupWindowExt(listener: OnProxyDismissListener?,
                          contentView: View,
                          width: Int,
                          height: Int): PopupWindow(contentView,width, height) {

    var mProxyDismissListener:OnProxyDismissListener? = listener

    override fun setOnDismissListener(onDismissListener: OnDismissListener?) {
        if (mProxyDismissListener == null) {
            super.setOnDismissListener(onDismissListener)
        }else{
            mProxyDismissListener?.host = onDismissListener
            super.setOnDismissListener(mProxyDismissListener)
        }
    }

    override fun dismiss() {
        onDismissInternal()
        super.dismiss()
    }

    protected open fun onDismissInternal() {

    }


/**
 * A subclass that overrides onDismiss must call super for the host listener to run.
 */
abstract class OnProxyDismissListener: PopupWindow.OnDismissListener {

    var host:OnDismissListener? = null

    override fun onDismiss() {
        host?.onDismiss()
    }
}


}
