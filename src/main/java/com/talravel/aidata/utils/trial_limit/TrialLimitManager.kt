/*
 * Holds the trial-account helpers behind one eagerly created INSTANCE. It provides the row limits
 * that the restriction view delegates use as defaults, a check of the stored cooperation type, and
 * a request that marks the trial state as read. The subscription from that request stays in
 * mRxManager until destroy() disposes it.
 */
package com.talravel.aidata.utils.trial_limit

import com.talravel.aidata.App
import com.talravel.aidata.common.utils.RxManager
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.utils.rxSchedulerHelper

class TrialLimitManager private constructor() {

    companion object {
        const val MAX_COUNT = 50
        const val LEADER_BOARD_MAX_COUNT = 20

        val INSTANCE = TrialLimitManager()
    }

    private val mRxManager = RxManager()


    /**
     * 标记试用状态已读
     */
    fun trialSuccessRead() {
        val dispose = App.instance.mApiComponent.getRetrofitHelper().trialSuccessStateRead()
            .compose(rxSchedulerHelper())
            .subscribe({ result ->
            }) { throwable -> }
        mRxManager.add(dispose)
    }

    /**
     * 是否为试用账号
     */
    fun isTrialUser(): Boolean {
        // Reads the stored "cooperationType" value, which is empty when unset; only the exact
        // string "4" makes this return true.
        val teamType by SpUserInfoUtils("cooperationType", "")
        return teamType == "4"
    }

    fun destroy() {
        mRxManager.dispose()
    }

    /**
     * 是否启用测试账号
     */
    private fun enableTrialTest(): Boolean {
        return false
    }

}
