/*
 * Loads a paged live-stream rank list and the style options for it. getStyleData fills the shared
 * TiktokBaseManagerPresenter.mStyleList and notifies the view. changeDate and getLiveData build
 * one reused query map from the inherited category and date fields and send it. Refresh and
 * load-more share the mPageNo counter, and every request is tracked through addSubscribe.
 */
package com.talravel.aidata.mvp.tiktok.top.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.tiktok.monitor.presenter.TiktokBaseManagerPresenter
import com.talravel.aidata.mvp.tiktok.top.impl.TiktokTopLiveContract
import com.talravel.aidata.mvp.tiktok.top.model.DouyinRankCategoryCodec
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopLiveBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper

import java.util.ArrayList
import java.util.HashMap

import javax.inject.Inject

class TiktokTopLivePresenter @Inject constructor(
    private val mRetrofit: RetrofitHelper
) : BaseTitTokTopPresenter<TiktokTopLiveContract.View>(),
    TiktokTopLiveContract.Presenter<TiktokTopLiveContract.View> {

    /**
     * Reused for every request, so keys set earlier stay unless overwritten; getLiveData rewrites
     * each key it needs before each call.
     */
    var mMap = HashMap<String, Any?>()

    //页码
    private var mPageNo:Int = 1

    /**
     * When mRankCategoryFields is set, asks for the styles of its "newRootCategoryId" entry as
     * text (null if missing); otherwise asks by mRootCategoryId.
     */
    override fun getStyleData() {
        (mRankCategoryFields
            ?.let {
                //获取指定大盘下风格
                mRetrofit.getTiktokStyleListForNewRoot(it["newRootCategoryId"]?.toString())
            }?:
        mRetrofit.getTiktokStyleList(mRootCategoryId))
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<String>>>(mView, false) {
                override fun onSuccess(mData: BaseResponse<ArrayList<String>>) {
                    if (mData.success == true) {
                        val styleList = mData.result?.filter {
                            it != ""
                        }
                        // Cleared on every successful reply, even an empty one, so styles from an
                        // earlier category never linger; a failed reply leaves the shared list as
                        // it was.
                        TiktokBaseManagerPresenter.mStyleList.clear()
                        if (!styleList.isNullOrEmpty()) {
                            TiktokBaseManagerPresenter.mStyleList.addAll(styleList)
                        }

                        // The view gets its own copy of the list with empty names removed, or null
                        // when the result itself was null.
                        mView?.onStyleDataSuc(if (styleList != null) ArrayList(styleList) else null)
                    } else {
                        mView?.onStyleDataSuc(null)
                    }
                }
            })
            .apply {
                addSubscribe(this)
            }
    }

    override fun changeDate(startDate: String, endDate: String) {
        // An unchanged range returns early, so the current list and page stay as they are.
        if (mStartDate == startDate && mEndDate == endDate) {
            return
        }
        mStartDate = startDate
        mEndDate = endDate
        getLiveData(true)
    }

    override fun getLiveData(isShowLoading: Boolean?) {
        // True restarts at page 1; false or null moves to the next page, e.g. 1 → 2 → 3 over two
        // load-more calls.
        if (isShowLoading == true) {
            mPageNo = 1
        } else {
            mPageNo++
        }
        mMap["pageNo"] = mPageNo.toString()
        mMap["pageSize"] = "20"
        //直播榜单数量限制
        val douyinRankLimit by SpUserInfoUtils("douyin_rank_limit","500")
        mMap["limit"] = douyinRankLimit
        mMap["rootCategoryId"] = mRootCategoryId
        mMap["categoryId"] = mCategoryId
        mMap["startDate"] = mStartDate
        mMap["endDate"] = mEndDate
        mMap["type"] = "LiveRank"
        applyRankCategory(mMap)
        //记录访问路径
        saveAccessPath(mMap)
        // Captured now because mPageNo may change before the reply arrives; the view is told which
        // page this reply belongs to.
        val requestPageNo = mPageNo
        mRetrofit.findTiktokTopLive(DouyinRankCategoryCodec.query(mMap),configHeaders)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<TiktokTopLiveBean>>>(
                    mView,
                    isShowLoading
                ) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokTopLiveBean>>) {
                    // A refresh made since this request set mPageNo back, so this older page is dropped.
                    if (requestPageNo > mPageNo) return
                    if (mData.success == true) {
                        mView?.onLiveDataSuc(requestPageNo, mData.result?.resultList)
                    } else {
                        mView?.onLiveDataSuc(requestPageNo, null)
                    }
                }
            })
            .apply {
                addSubscribe(this)
            }
    }
}
