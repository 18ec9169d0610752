/*
 * Bottom dialog that shows a title and a detail text.
 */
package com.talravel.aidata.mvp.aidata.lib.view.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseBottomDialog

class LibInfoDialog(context: Context) : BaseBottomDialog(context, R.layout.dialog_lib_info) {

    /**
     * Set only by initView; until then initInfo does nothing.
     */
    private var mRootView: View? = null

    override fun initView(rootView: View) {
        mRootView = rootView
    }

    fun initInfo(title: String, detail: String) {
        // The safe calls make this a no-op when the view or either TextView is missing.
        mRootView?.findViewById<TextView>(R.id.mTvTitle)?.text = title
        mRootView?.findViewById<TextView>(R.id.mTvDetail)?.text = detail
    }
}
