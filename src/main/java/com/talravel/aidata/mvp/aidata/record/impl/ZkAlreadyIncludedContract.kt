/*
 * MVP contract for a target that is already recorded. The presenter loads host or blogger data,
 * toggles monitoring subscription and sends a record request. The view shows monitoring state,
 * subscription changes and the record outcome.
 */
package com.talravel.aidata.mvp.aidata.record.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.tiktok.record.model.RecordHostBean

interface ZkAlreadyIncludedContract {
    interface View : BaseContract.BaseView {

        fun showMonitorState(currentSubscribed: Int)
        fun onMonitorStateChangeSuccess(subscribe: Boolean)
        fun onIncludeFailed(error: String)
        fun onIncludeSuccess(platformId: Int)
    }


    /**
     * Unlike the other record contracts, this presenter is bound to this contract's View type
     * rather than a generic T.
     */
    interface Presenter : BaseContract.BasePresenter<View> {
        fun setActivateShop(shopId: String)
        fun loadHostData(hostId : String)
        fun loadBloggerData(bloggerId: String, platformId: Int)
        fun changSubscribeStatus(
            isSub: Boolean,
            bloggerId: String?,
            platformId: Int
        )
        /**
         * bean defaults to null, so callers that have no RecordHostBean may omit it.
         */
        fun includeBody(userInfo: String, platformId: Int, isNeedSub: Boolean, bean: RecordHostBean? = null)
    }
}
