/*
 * Attaches the limit view as the footer of whatever BaseQuickAdapter the RecyclerView holds at
 * each call, and reads the row count from that adapter's data.
 */
package com.talravel.aidata.utils.trial_limit.delegate

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter

class MultiAdapterTrialRestrictionViewDelegate(context: Context, private val mParent: RecyclerView) : AbsTrialRestrictionViewDelegate(context, mParent) {


    /**
     * Every adapter seen at a dismiss call is kept here, so the footer is still removed from an
     * adapter after the RecyclerView has been given another one.
     */
    private val mAdapterCache = HashSet<BaseQuickAdapter<*, *>>()

    override fun onShowTrialLimitView(limitView: View) {
        (mParent.adapter as? BaseQuickAdapter<*, *>)?.setFooterView(limitView)
    }


    override fun onDismissTrialLimitView(limitView: View) {
        (mParent.adapter as? BaseQuickAdapter<*, *>)?.apply {
            mAdapterCache.add(this)
        }
        mAdapterCache.forEach {
            it.removeFooterView(limitView)
        }
    }

    /**
     * Returns -1 when the RecyclerView holds no BaseQuickAdapter, which makes
     * wrapTrialRestrictionView return false without showing anything.
     */
    override fun getCurrentDataSize(): Int {
        return (mParent.adapter as? BaseQuickAdapter<*, *>)?.run {
            data.size
        } ?: -1
    }

}
