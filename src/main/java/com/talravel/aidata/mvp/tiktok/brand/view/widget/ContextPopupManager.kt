/*
 * Reuses the single-level rank popup with its own window and item layouts. After the parent
 * positions the content, it pulls the list up by 11dp. It remembers the top padding it last set,
 * so a repeated offset pass does not subtract a second time.
 */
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
        mRankAdapter = BaseRankAdapter(R.layout.adapter_context_popup_item)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_context_popup
    }

    private var mAppliedTopPadding: Int? = null

    override fun configTopOffset(parent: View) {
        super.configTopOffset(parent)
        val rv = mWindowContentView.findViewById<View>(R.id.mRv)
        Log.d("configTopOffset","paddingLeft:${rv.paddingLeft}/paddingTop:${rv.paddingTop}/paddingRight:${rv.paddingRight}/paddingBottom:${rv.paddingBottom}/")
        // Runs after the parent offset. Subtracts 11dp from the list's top padding once,
        // measured from the padding before this adjustment, so repeated calls keep it stable.
        val offset = AppUtils.dp2px(11f)
        // With an offset of 33px and a starting paddingTop of 100, the first call sets 67. The
        // next call sees 67 equal to the stored value, rebuilds baseTop as 100 and sets 67 again.
        val baseTop = if (rv.paddingTop == mAppliedTopPadding) rv.paddingTop + offset else rv.paddingTop
        mAppliedTopPadding = baseTop - offset
        rv.setPadding(rv.paddingLeft, baseTop - offset, rv.paddingRight, rv.paddingBottom)
    }
}
