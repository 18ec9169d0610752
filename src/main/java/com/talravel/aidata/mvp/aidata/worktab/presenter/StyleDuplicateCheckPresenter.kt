/*
 * Fetches a paged list of duplicate styles and passes it to the view as either a refresh result or
 * a load-more result. The paging state lives in three fields, and each call updates it before the
 * request: a refresh resets to the first page and a load-more moves one page forward. The offset
 * and page size are sent both inside a JSON body and as separate arguments. Results arrive through
 * a BaseSubscriber built with the view and the refresh flag. A response whose success flag is not
 * true goes to showError instead.
 */
package com.talravel.aidata.mvp.aidata.worktab.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.worktab.impl.StyleDuplicateCheckContract
import com.talravel.aidata.mvp.aidata.worktab.model.DuplicateStyleBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class StyleDuplicateCheckPresenter @Inject constructor(
    private val mRetrofit: RetrofitHelper
) : RxPresenter<StyleDuplicateCheckContract.View>(),
    StyleDuplicateCheckContract.Presenter<StyleDuplicateCheckContract.View> {

    /**
     * This is the zero-based item offset, derived from mPageNo and mPageSize.
     */
    var mStart: Int = 0
    var mPageNo: Int = 1
    var mPageSize: Int = 20

    override fun getDuplicateStyleList(isRefresh: Boolean) {
        if (isRefresh) {
            mStart = 0
            mPageNo = 1
        } else {
            // The page number is incremented first and then turned into an offset: from page 1
            // with size 20, mPageNo becomes 2 and mStart becomes (2 - 1) * 20 = 20.
            mStart = (++mPageNo - 1) * mPageSize
        }
        val map = mutableMapOf<String, String>()
        map["start"] = mStart.toString()
        map["pageSize"] = mPageSize.toString()
        addSubscribe(
            mRetrofit.getDuplicateStyleList(
                NetworkUtils.buildJsonMediaType(
                    GsonUtil.mGson.toJson(map)
                ), mStart, mPageSize
            ).compose(rxSchedulerHelper()).subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<DuplicateStyleBean>>>(
                    mView, isRefresh
                ) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<DuplicateStyleBean>>) {
                    val dataList = ArrayList<DuplicateStyleBean>()
                    // The flag is compared with true, so a null flag is treated as a failure.
                    if (mData.success == true) {
                        // A null result or null list leaves dataList empty, so the view receives
                        // true as the empty flag.
                        mData.result?.resultList?.let { dataList.addAll(it) }
                        if (isRefresh) {
                            mView?.onRefreshStyleListSuccess(dataList, dataList.isEmpty())
                        } else {
                            mView?.onLoadMoreStyleListSuccess(dataList, dataList.isEmpty())
                        }
                    } else {
                        mView?.showError(mData.errorDesc)
                    }
                }

            })
        )
    }
}
