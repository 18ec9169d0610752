/*
 * MVP contract for a live's lucky-bag list. The presenter loads by live id, with reset and
 * load-more flags that default to false. The view has callbacks for a refreshed list and for an
 * appended page with a no-more-data flag.
 */
package com.talravel.aidata.mvp.tiktok.live.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.tiktok.live.model.LuckyBagsBean

//福袋分析
interface TikTokLiveLuckyBagAnalyzeContract {
    interface View : BaseContract.BaseView {
        fun showMoreLuckyBags(list: MutableList<LuckyBagsBean>, noMoreData: Boolean)
        fun refreshLuckyBagsSuccess(list: MutableList<LuckyBagsBean>)
    }

    interface Presenter<V> : BaseContract.BasePresenter<V> {
        fun getLuckyBagsAnalyze(liveId: String, isResetPage: Boolean = false, isLoadMore: Boolean = false)
    }
}
