/*
 * Contract for a blogger's note analysis screen. Each presenter load method has a matching view
 * show method for basic data, data trend, like/collect ratio, best note and hot notes, and
 * finishLoadData signals the end of loading. Trend data can also be re-served from cache for a
 * given rank and data type.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.blogger.model.BloggerDataTrend
import com.talravel.aidata.mvp.zhikuan.blogger.model.XhsBestNote
import com.talravel.aidata.mvp.zhikuan.blogger.model.XhsLikeCollectRatioBean
import com.talravel.aidata.mvp.zhikuan.blogger.model.XhsNoteBasicDataBean
import com.talravel.aidata.mvp.zhikuan.blogger.model.XhsNoteHot
import java.util.ArrayList

interface BloggerNoteAnalyzeContract {
    interface View : BaseContract.BaseView {
        fun showNoteAnalyzeBasicData(bean: XhsNoteBasicDataBean)
        /**
         * Takes a concrete java.util.ArrayList, while the other list callbacks take read-only
         * List.
         */
        fun showNoteDataTrend(data: ArrayList<BloggerDataTrend>)
        fun showLikeCollectRatio(data: List<XhsLikeCollectRatioBean.RatioInfo>)
        fun showBestNote(data: XhsBestNote?)
        fun showHotNotes(data: List<XhsNoteHot.Result>)
        fun finishLoadData()
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        /**
         * Kotlin forbids overrides from redeclaring default values, so these interface defaults
         * apply to every implementation.
         */
        fun loadNoteAnalyzeBasicData(isShowLoading: Boolean = false)
        /**
         * Called with no arguments, it loads the increase ranking of the like trend without a
         * loading indicator.
         */
        fun loadNoteDataTrend(rankType: Int = BloggerDataTrend.RANK_INCREASE, dataType: Int = BloggerDataTrend.TYPE_LIKE, isShowLoading: Boolean = false)
        fun loadNoteLikeCollectRatio(isShowLoading: Boolean = false)
        fun loadBestNote(isShowLoading: Boolean = false)
        fun loadHotNotes(isShowLoading: Boolean = false)
        /**
         * Takes the same rank and data type pair as loadNoteDataTrend, but has no loading flag.
         */
        fun getDataTrendFromCache(rankType:Int,dataType: Int)
    }
}
