package com.talravel.aidata.mvp.tiktok.brand.view.widget

import android.content.Context
import android.util.Log
import android.view.View

import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.utils.AppUtils

class ContextPopupManager(
    context: Context,
    callback: SimpleRankPopupManager.OnDropDownPopupCallback? = null,
    hasDimBackground: Boolean =  true
) : SimpleRankPopupManager(context,callback, hasDimBackground) {
    init {
        // Swaps in a rank adapter that uses the context-popup item layout.
        mRankAdapter = BaseRankAdapter(R.layout.adapter_context_popup_item)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_context_popup
    }

    override fun configTopOffset(parent: View) {
        super.configTopOffset(parent)
        val rv = mWindowContentView.findViewById<View>(R.id.mRv)
        Log.d("configTopOffset","paddingLeft:${rv.paddingLeft}/paddingTop:${rv.paddingTop}/paddingRight:${rv.paddingRight}/paddingBottom:${rv.paddingBottom}/")
        // Runs after the parent offset. Each call subtracts 11dp from the list's current top
        // padding, so repeated calls keep shrinking it.
        rv.setPadding(rv.paddingLeft, rv.paddingTop - AppUtils.dp2px(11f), rv.paddingRight, rv.paddingBottom)
    }
}
