/*
 * Loads the search history in pages of mPageSize and deletes it, reporting each outcome to the
 * view. getHistory moves the offset mStart before every request and steps it back when a load-more
 * fails, so the next call asks for the same page again. Both requests go through rxSchedulerHelper
 * and are registered with addSubscribe.
 */
package com.talravel.aidata.mvp.zhikuan.camera.present

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.zhikuan.camera.impl.CameraHistoryContract
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgHistoryBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class CameraHistoryPresent @Inject constructor(private val mRetrofitHelper: RetrofitHelper) :
    RxPresenter<CameraHistoryContract.View>(), CameraHistoryContract.Presenter<CameraHistoryContract.View> {

    /**
     * Offset of the most recently requested page: a refresh sets it to 0, and each load-more adds
     * mPageSize.
     */
    var mStart = 0
    var mPageSize = 20

    override fun getHistory(isRefresh: Boolean) {
        // For example, a refresh followed by two load-mores requests offsets 0, 20 and then 40.
        if (isRefresh) {
            mStart = 0
        } else {
            mStart += mPageSize
        }
        val subscribe = mRetrofitHelper.getSearchHistoryList(mStart, mPageSize)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseListResponse<ImgHistoryBean>>(mView, isRefresh) {

                    override fun onSuccess(mData: BaseListResponse<ImgHistoryBean>) {
                        if (mData.success == true) {
                            // A null result gives an empty list rather than null.
                            val data = ArrayList<ImgHistoryBean>().apply {
                                mData.result?.let {
                                    this.addAll(it)
                                }
                            }
                            // The choice between replacing and appending reads mStart when the
                            // response arrives, not isRefresh.
                            if (mStart == 0) {
                                mView?.onRefreshHistorySuc(data)
                            } else {
                                mView?.onLoadMoreHistorySuc(data)
                            }
                        } else {
                            mView?.showError(mData.errorDesc)
                            mView?.onGetHistoryError(mData.result, isRefresh)
                            // Stepping the offset back means the failed page is requested again; a
                            // refresh needs no undo because it already reset to 0.
                            if (!isRefresh) {
                                mStart -= mPageSize
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        // The base subscriber handles the error first, then the view gets the
                        // error with a null result.
                        super.onError(e)
                        mView?.onGetHistoryError(null, isRefresh)
                        if (!isRefresh) {
                            mStart -= mPageSize
                        }
                    }
                })
        addSubscribe(subscribe)

    }

    override fun deleteHistory() {
        val subscribe = mRetrofitHelper.deleteSearchHistory()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Boolean>>(mView, true) {

                    override fun onSuccess(mData: BaseResponse<Boolean>) {
                        // When success is not true, only errorDesc is shown and onDeleteSuc is not
                        // called.
                        if (mData.success == true) {
                            mView?.onDeleteSuc()
                        } else {
                            mView?.showError(mData.errorDesc)
                        }
                    }
                })
        addSubscribe(subscribe)
    }
}
