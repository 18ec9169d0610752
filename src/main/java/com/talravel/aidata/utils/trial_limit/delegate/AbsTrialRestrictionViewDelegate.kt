/*
 * Decides whether a list has reached its trial row limit and, if so, builds a limit view and hands
 * it to the subclass to attach. Subclasses report the shown row count, or -1 when it is unknown,
 * and do the attaching and detaching; the base class compares that count with maxDataCount and
 * inflates the view. resetWrapper detaches the last view built.
 */
package com.talravel.aidata.utils.trial_limit.delegate

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.home.view.dialog.AuthCompareDialog
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.utils.trial_limit.TrialLimitManager

abstract class AbsTrialRestrictionViewDelegate(
    val context: Context,
    val parent: ViewGroup,
    val maxDataCount: Int = TrialLimitManager.MAX_COUNT
) {

    protected var mTrialLimitView: View? = null

    fun resetWrapper() {
        mTrialLimitView?.let { onDismissTrialLimitView(it) }
    }

    /**
     * Returns true only when a limit view was shown. For example, with maxDataCount 50, 49 rows
     * returns false, while 50 rows inflates and shows the view. Each passing call builds a new
     * view and replaces mTrialLimitView, so call resetWrapper first; otherwise the earlier view
     * can no longer be detached.
     */
    fun wrapTrialRestrictionView(): Boolean {
        val currentDataSize = getCurrentDataSize()
        if (currentDataSize == -1) {
            //当前展示的数据量未获取到
            return false
        }
        if (canShowMoreData(currentDataSize)) {
            //当前添加的数据未超限
            return false
        }
        mTrialLimitView = getTrialLimitView()
        onShowTrialLimitView(mTrialLimitView!!)
        return true
    }

    abstract fun getCurrentDataSize(): Int

    protected open fun canShowMoreData(currentDataSize: Int): Boolean {
        return currentDataSize < maxDataCount
    }

    protected open fun getTrialLimitView(): View {
        // The view is inflated against parent for its layout params but not attached to it; the
        // learn-more button opens the comparison dialog only when context is an Activity.
        return LayoutInflater.from(context).inflate(R.layout.layout_trial_user_limit, parent, false)
            .also { trialLimitView ->
                trialLimitView.findViewById<TextView>(R.id.mTvLearnMore).setOnClickListener {
                    if (context is Activity) {
                        AuthCompareDialog(context).show()
                    }
                }
                trialLimitView.findViewById<TextView>(R.id.mTvOpen).setOnClickListener {
                    ContractUsActivity.start(context, "")
                }
            }
    }

    abstract fun onShowTrialLimitView(limitView: View)

    abstract fun onDismissTrialLimitView(limitView: View)
}
