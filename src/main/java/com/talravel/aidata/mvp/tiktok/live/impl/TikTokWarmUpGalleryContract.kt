/*
 * MVP contract for a live's warm-up video list. The presenter loads by live id, with reset and
 * load-more flags that default to false. The view has callbacks for a refreshed list, an appended
 * page with a no-more-data flag, and a failed load.
 */
package com.talravel.aidata.mvp.tiktok.live.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean

//预热视频
interface TikTokWarmUpGalleryContract {
    interface View : BaseContract.BaseView {
        fun showMoreWarmUpVideo(list: MutableList<TiktokBaseVideoBean>, noMoreData: Boolean)
        fun refreshWarmUpVideoSuccess(list: MutableList<TiktokBaseVideoBean>)
        fun onGetWarmUpVideoListFailed()
    }

    interface Presenter<V> : BaseContract.BasePresenter<V> {
        fun getWarmUpVideoList(liveId: String, isResetPage: Boolean = false, isLoadMore: Boolean = false)
    }
}
