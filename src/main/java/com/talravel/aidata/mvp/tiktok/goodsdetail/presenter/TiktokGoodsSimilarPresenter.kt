/*
 * Pages through similar goods for a search map, 20 entries per page, and reports each page, or the
 * error text, to the view. A first call resets to page 1 and starts a new refresh round, and later
 * calls ask for the next page. Each request also carries the running count of entries received so
 * far. That count is updated only by replies from the current round. A reply can carry a param
 * list, which is passed to the view through onParamsReturn.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.tiktok.goodsdetail.impl.TiktokGoodsSimilarContract
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokSimilarGoodsBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class TiktokGoodsSimilarPresenter @Inject constructor(private val mRetrofit: RetrofitHelper)
    : RxPresenter<TiktokGoodsSimilarContract.View>(), TiktokGoodsSimilarContract.Presenter<TiktokGoodsSimilarContract.View> {

    var mPageNo = 1
    // Counts page-1 requests, so an answer sent before a newer one (a new box or image) is
    // dropped.
    private var mRefreshCount = 0
    /**
     * This holds the number of entries received in the current round. A page-1 reply resets it to
     * that page's size, and each later page adds its own size.
     */
    var mCurrentDataSize = 0

    override fun getDySimilarDataList(map: Map<String, Any>, isFirst: Boolean) {
        if (isFirst) {
            mPageNo = 1
            mRefreshCount++
        } else {
            mPageNo++
        }
        // These are copied into locals so the callback sees the page and round its own request
        // used, not later values. For example: a refresh sends page 1 in round 1, and a load-more
        // sends page 2. If another refresh then makes round 2 before page 2 answers, page 2's
        // reply finds 1 != 2 and is dropped.
        val pageNo = mPageNo
        val refreshCount = mRefreshCount
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))

        mRetrofit.getDySimilarDataList( mCurrentDataSize.toString(),body, pageNo, 20, getConfigHeaders())
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<TiktokSimilarGoodsBean>>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokSimilarGoodsBean>>) {
                        if (refreshCount != mRefreshCount) return
                        val list = mData.result?.resultList
                        if (mData.success == true) {
                            if (pageNo == 1) {
                                mCurrentDataSize = list?.size ?: 0
                            } else {
                                mCurrentDataSize += list?.size ?: 0
                            }
                            // A null list is replaced by an empty one, so on success the view
                            // always receives a list.
                            mView?.onGetGoodsListSuccess(pageNo, list ?: ArrayList(1))
                            // A null param makes the view receive null. A non-null param that is
                            // not a List leads to no onParamsReturn call at all.
                            if (mData.result?.param != null) {
                                if (mData.result?.param is List<*>) {
                                    mView?.onParamsReturn(mData.result?.param as? MutableList<String>)
                                }
                            } else {
                                mView?.onParamsReturn(null)
                            }
                        } else {
                            mView?.onGetGoodsListError(mData.errorDesc)
                        }
                    }
                }).apply { addSubscribe(this) }

    }

}
