/*
 * Shows a popup menu at an anchor view with one back-to-home entry, which returns to the home
 * activity through the application instance. The popup manager is created on the first call and
 * reused afterwards, so its data and click handling are fixed at that first creation.
 */
package com.talravel.aidata.mvp.zxh.base.support

import android.content.Context
import android.view.View
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.mvp.tiktok.gallery.view.widget.SimpleMenuPopupManager

class ZxhRightMenuPopDelegate(val context: Context) {

    private var mSimpleMenuPopupManager: SimpleMenuPopupManager? = null

    fun showMenuPopWindow(anchorView: View) {

        if (mSimpleMenuPopupManager == null) {
            mSimpleMenuPopupManager =
                    SimpleMenuPopupManager(context, object : SimpleMenuPopupManager.OnMenuPopupCallback {

                        override fun onBindData(data: MutableList<String>) {

                            data.add(context.getString(R.string.back_to_home))
                        }

                        override fun onItemClickListener(item: String) {

                            when (item) {
                                // Clicks are matched by comparing the item text with the same
                                // string resource, so any other text does nothing.
                                context.getString(R.string.back_to_home) -> {

                                    App.getInstance().backToZxhHomeActivity(context)
                                }
                                else -> {
                                }
                            }
                        }
            })
        }
        mSimpleMenuPopupManager?.showPopupWindow(anchorView)
    }
}
