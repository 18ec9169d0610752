/*
 * Defines the MVP contract for a note's comment analysis. The presenter fetches comment
 * dimensions, keyword distributions, a monitor limit and pages of comments, and the view has one
 * callback for each result.
 */
package com.talravel.aidata.mvp.zxh.note.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zxh.note.model.ZxhWordsDistributionBean
import com.talravel.aidata.mvp.zxh.note.view.adapter.Message

interface ZxhNoteDetailCommentAnalyzeContract{

    interface View : BaseContract.BaseView {

        fun onShowCommentDimList(list: MutableList<String>)

        fun onShowWordsDistributionList(list: MutableList<ZxhWordsDistributionBean>)

        fun onShowCommentWordContainList(list: List<String>)

        fun onShowMonitorLimit(limit: Int)

        fun onRefreshCommentList(list: MutableList<Message>, noMoreData: Boolean)

        fun onLoadMoreCommentList(list: MutableList<Message>, noMoreData: Boolean)

        fun onLoadMoreCommentListFailed()

        fun onRefreshCommentListFailed()

        fun onLoadDataComplete()
    }

    interface Presenter<in T>:BaseContract.BasePresenter<T>{

        fun getCommentDimList()

        fun getZxhHighFrequencyKeywordList(keywordClass:String="")

        fun getMonitorNum()

        /**
         * Defaults to a refresh. The view is answered through the refresh or load-more callbacks,
         * each with its own failure callback, and noMoreData tells it whether paging has ended.
         */
        fun getCommentList(isRefresh: Boolean = true)
    }

}
