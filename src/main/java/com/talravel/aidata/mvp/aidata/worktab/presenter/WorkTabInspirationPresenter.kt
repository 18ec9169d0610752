/*
 * Loads the paged inspiration list for the work tab and hands picture uploads to a
 * WorkTabInspirationSubPresenter that reports to the same view. A first-page load resets the
 * offset and bumps a list version. Each next-page request captures that version and drops its
 * result if a newer first-page load has started since, so a stale page never appends onto a fresh
 * list. Changing type or sort stores the new filter and reloads from the first page. attachView
 * and detachView are passed to the uploader as well, because it holds its own view reference for
 * progress callbacks.
 */
package com.talravel.aidata.mvp.aidata.worktab.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.worktab.impl.WorkTabInspirationContract
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

/**
 * 美念灵感集列表：按归属（1 我拥有的、2 我协作的、3 全部）和排序
 * （-2 最近更新、-3 最近采集、-9 最近打开、-1 最近创建）分页加载
 */
class WorkTabInspirationPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<WorkTabInspirationContract.View>(),
    WorkTabInspirationContract.Presenter<WorkTabInspirationContract.View> {

    /** Uploads local pictures into an inspiration and reports the progress to this view. */
    private val mUploader = WorkTabInspirationSubPresenter(mRetrofit)

    /** Whether pictures are being uploaded. */
    val isUploading: Boolean
        get() = mUploader.isUploading

    override fun attachView(view: WorkTabInspirationContract.View) {
        super.attachView(view)
        mUploader.attachView(view)
    }

    override fun detachView() {
        super.detachView()
        mUploader.detachView()
    }

    /** Queues the pictures of list for the inspiration id and starts uploading if idle. */
    fun addUploadPicList(list: ArrayList<String>, id: String) {
        mUploader.addUploadPicList(list, id)
    }

    /** Uploads again from the picture that failed. */
    fun continueUpload(filePath: String, inspirationId: String, position: Int) {
        mUploader.continueUpload(filePath, inspirationId, position)
    }

    /** Stops the upload and drops the pictures still queued. */
    fun stopUpload() {
        mUploader.stopUpload()
    }

    /** The number of pictures in this upload, uploaded and queued. */
    fun getTotalPicNumber(): Int = mUploader.getTotalPicNumber()

    var mType: String = "3"
    var mSort: String = "-2"
    /**
     * Offset of the last page that loaded successfully. Only a successful next page advances it,
     * so a failed next page is retried at the same offset.
     */
    private var mStart = 0
    private val mPageSize = 20
    /**
     * Incremented by every first-page load. Next-page callbacks compare this against the value
     * they captured when they were sent.
     */
    private var mListVersion = 0

    override fun init(type: String) {
        mType = type
    }

    override fun getFirstPictureList(showLoading: Boolean) {
        mStart = 0
        mListVersion++
        addSubscribe(
            mRetrofit.getInspirationList(mType, mSort, "", mStart, mPageSize)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<InspirationBean>>>(mView, showLoading) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<InspirationBean>>) {
                        if (mData.success == true) {
                            // A missing result list becomes an empty mutable copy, so the view
                            // always receives a non-null list.
                            val list = ArrayList(mData.result?.resultList ?: emptyList())
                            // The total prefers the server's resultCount and falls back to the
                            // size of this page.
                            mView?.onGetInspirationAmountSuccess(mData.result?.resultCount ?: list.size)
                            // A page shorter than mPageSize means there are no more pages. Asking
                            // for 20 and getting 13 tells the view the list has ended, while
                            // exactly 20 leaves loading more enabled.
                            mView?.onNewListResult(list, list.size < mPageSize)
                        } else {
                            mView?.showError(mData.errorDesc)
                            mView?.onListResultEmptyError()
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView?.onListResultEmptyError()
                    }
                })
        )
    }

    override fun getNextPictureList() {
        // Derived from mStart but not stored yet. With mStart 40 this requests offset 60, and 60
        // is committed only on success.
        val start = mStart + mPageSize
        val version = mListVersion
        addSubscribe(
            mRetrofit.getInspirationList(mType, mSort, "", start, mPageSize)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<InspirationBean>>>(mView) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<InspirationBean>>) {
                        if (version != mListVersion) return
                        if (mData.success == true) {
                            mStart = start
                            val list = ArrayList(mData.result?.resultList ?: emptyList())
                            mView?.onAddListResult(list, list.size < mPageSize)
                        } else {
                            mView?.showError(mData.errorDesc)
                            mView?.onListResultNextError()
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // Errors from a superseded list are ignored too, so the fresh list is not
                        // marked as failed.
                        if (version == mListVersion) mView?.onListResultNextError()
                    }
                })
        )
    }

    override fun changeType(type: String) {
        mType = type
        // Reloads with loading shown. The version bump in getFirstPictureList discards any next
        // page still in flight.
        getFirstPictureList(true)
    }

    override fun changeStatus(sort: String) {
        mSort = sort
        getFirstPictureList(true)
    }
}
