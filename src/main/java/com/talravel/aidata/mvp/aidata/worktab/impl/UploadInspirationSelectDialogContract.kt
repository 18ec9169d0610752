/*
 * Contract for a dialog that picks an inspiration for upload. The presenter loads inspiration
 * lists by keyword or by blog ids, a sample inspiration tree, recent sample inspirations, the
 * sub-inspirations of one id, and a blog count. Most results reach the view through a callback of
 * their own.
 */
package com.talravel.aidata.mvp.aidata.worktab.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.mvp.aidata.worktab.model.InspirationTreeNodeBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.SubInspirationBean
import com.talravel.aidata.utils.adapter.AdapterItem

import io.reactivex.Flowable

interface UploadInspirationSelectDialogContract {

    interface View : BaseContract.BaseView {
        fun onAddInspirationListResult(list: List<InspirationBean>?, noMore: Boolean)
        /**
         * The flag tells the view whether a refresh or a load-more failed.
         */
        fun onGetSampleInspirationFailed(refresh: Boolean)
        fun onLoadMoreSampleInspirationSuccess(list: List<AdapterItem<InspirationTreeNodeBean>>)
        /**
         * isFromSearch defaults to false and lets a refresh caused by a search be told apart.
         */
        fun onRefreshSampleInspirationSuccess(list: List<AdapterItem<InspirationTreeNodeBean>>, isFromSearch: Boolean = false)
        fun onSubInspirationList(inspirationId: String, list: ArrayList<SubInspirationBean>?)
        fun showRecentSampleInspirationSuccess(mutableList:MutableList<InspirationTreeNodeBean>)

        fun showInspirationBlogNum(blogNum: Int)
    }
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getInspirationBlogNum(rootInspirationId: String)
        fun getInspirationList(keyword: String, start: Int)
        fun getInspirationList(blogIds: Map<String, String>, isRefresh: Boolean = true)
        /**
         * Unlike the other presenter calls, this one returns a Flowable that the caller subscribes
         * to, not Unit.
         */
        fun getRecentSampleInspiration(blogIds: Map<String, String>): Flowable<BaseListResponse<InspirationTreeNodeBean>>
        /**
         * keyword defaults to empty and isRefresh to true.
         */
        fun getSampleInspirationTree(blogIds: Map<String, String>, isRefresh: Boolean = true, keyword: String = "")
        fun getSubInspiration(inspirationId: String)
    }
}
