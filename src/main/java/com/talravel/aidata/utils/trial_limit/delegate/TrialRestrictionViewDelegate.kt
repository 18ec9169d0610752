/*
 * Default delegate that attaches the limit view as the footer of the adapter taken from the
 * RecyclerView at construction.
 */
package com.talravel.aidata.utils.trial_limit.delegate

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.utils.trial_limit.TrialLimitManager

open class TrialRestrictionViewDelegate(
    context: Context,
    parent: RecyclerView,
    maxDataCount: Int = TrialLimitManager.MAX_COUNT
) : AbsTrialRestrictionViewDelegate(context, parent, maxDataCount) {

    /**
     * Read only once, here. If the adapter is set after the delegate is built, this stays null,
     * getCurrentDataSize returns -1 and no limit view is shown.
     */
    protected var mAdapter = (parent.adapter as? BaseQuickAdapter<*, *>)

    override fun onShowTrialLimitView(limitView: View) {
        // Uses the stored mTrialLimitView, which wrapTrialRestrictionView assigns just before
        // calling this.
        mAdapter?.setFooterView(mTrialLimitView)
    }

    override fun onDismissTrialLimitView(limitView: View) {
        if (mAdapter == null) {
            return
        }
        mAdapter?.apply { removeFooterView(mTrialLimitView) }
    }

    override fun getCurrentDataSize(): Int {
        return mAdapter?.data?.size ?: -1
    }

}
