/*
 * Loads the opt category list and reports it to the view, sending null whenever there is nothing
 * usable: an empty list, a failed response (with its error text), or a request error. On a
 * successful response it also records the list size in the shared companion field mOptSize.
 */
package com.talravel.aidata.mvp.aidata.worktab.presenter

import com.talravel.aidata.base.BaseResponse
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.mvp.aidata.opt.model.OptCategoryModelBean
import com.talravel.aidata.mvp.aidata.worktab.impl.WorkTabOptContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class WorkTabOptPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
        RxPresenter<WorkTabOptContract.View>(), WorkTabOptContract.Presenter<WorkTabOptContract.View> {
    override fun getOptCategoryModel() {
        addSubscribe(mRetrofit.getOptCategoryList()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<OptCategoryModelBean>>>(mView) {
                    // super.onError runs the base subscriber's own handling before the view is
                    // told the load ended with no list.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView?.onGetOptCategoryListEnd(null)
                    }

                    override fun onSuccess(mData: BaseResponse<ArrayList<OptCategoryModelBean>>) {
                        when {
                            mData.success == true -> {
                                // A null result sets mOptSize to 0. A failed response leaves the
                                // previous value in place.
                                mOptSize = mData.result?.size ?: 0
                                when {
                                    mData.result.isNullOrEmpty() -> mView?.onGetOptCategoryListEnd(null)
                                    else -> mView?.onGetOptCategoryListEnd(mData.result)
                                }
                            }
                            else -> mView?.onGetOptCategoryListEnd(null, mData.errorDesc)
                        }

                    }

                })
        )
    }

    /**
     * mOptSize is shared by all instances and can be read without a presenter. The latest
     * successful load overwrites it.
     */
    companion object {
        var mOptSize: Int = 0
    }
}
