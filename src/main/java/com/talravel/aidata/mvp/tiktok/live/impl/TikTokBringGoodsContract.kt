/*
 * MVP contract for a live's goods list. getGoodsList takes a live id, a rank type, reset and
 * load-more flags, and optional extra parameters. The view has callbacks for a refreshed list and
 * for an appended page with a no-more-data flag.
 */
package com.talravel.aidata.mvp.tiktok.live.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.tiktok.live.model.TiktokLiveGoodsBean

//带货分析
interface TikTokBringGoodsContract {

    interface View : BaseContract.BaseView {
        fun showMoreGoodsList(list: List<TiktokLiveGoodsBean>, noMoreData: Boolean)
        fun refreshGoodsDataSuccess(list: List<TiktokLiveGoodsBean>)
    }

    interface Presenter<V>:BaseContract.BasePresenter<V>{
        fun getGoodsList(liveId: String, rankType: String, isResetPage: Boolean, isLoadMore: Boolean, map: Map<String, Any>?)
    }

}
