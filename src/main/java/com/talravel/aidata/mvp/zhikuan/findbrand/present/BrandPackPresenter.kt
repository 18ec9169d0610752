/*
 * Loads a brand-pack list and a paged brand list for a view, with each server reply routed to view
 * callbacks. getBrandPack fetches up to 50 packs and caches them. On success it then reloads the
 * first brand page, so that page can be filtered by those pack ids. getBrandList tracks paging
 * through mStart, which moves in steps of 20. Each request keeps its own start value, so the
 * result and error handlers know whether the reply was a fresh first page or an appended one.
 */
package com.talravel.aidata.mvp.zhikuan.findbrand.present

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandMainInfoBean
import com.talravel.aidata.mvp.zhikuan.findblogger.model.BloggerPackBean
import com.talravel.aidata.mvp.zhikuan.findbrand.impl.BrandPackContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.utils.ToastUtils

import javax.inject.Inject

class BrandPackPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<BrandPackContract.View>(), BrandPackContract.Presenter<BrandPackContract.View> {


    /**
     * Offset of the current page's first item, always a multiple of 20; the page number sent is
     * mStart / 20 + 1, e.g. 40 gives page 3.
     */
    var mStart = 0
    var mRankStatus = "5"
    var mSourceType = 1
    var mBrandPackId = ""

    /**
     * Packs from the last getBrandPack reply, used as the ids filter when mBrandPackId is empty.
     */
    private var mBrandPackList = ArrayList<BloggerPackBean>()

    override fun getBrandList(isRefreshPage: Boolean, isShowLoading: Boolean) {
        if (isRefreshPage) {
            mStart = 0
        } else {
            // The offset moves before the request is sent; onResultError moves it back if this
            // page fails.
            mStart += 20
        }

        // Captured so the callbacks judge the page this request asked for, even if a later call
        // has changed mStart since.
        val start = mStart

        val map = HashMap<String, Any>()
        map["packType"] = "2"
        //优先按当前品牌包过滤，否则按已加载的全部品牌包过滤
        if (mBrandPackId.isNotEmpty()) {
            map["ids"] = listOf(mBrandPackId)
        } else if (mBrandPackList.isNotEmpty()) {
            map["ids"] = mBrandPackList.map { it.id ?: "" }
        } else {
            map.remove("ids")
        }

        val data = GsonUtil.mGson.toJson(map)
        // The page size of 20 must match the step of 20 used for mStart.
        val subscribeWith = mRetrofit.getBrandPackBrandList(mStart / 20 + 1, 20, NetworkUtils.buildJsonMediaType(data))
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<BrandMainInfoBean>>>(mView, isShowLoading) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<BrandMainInfoBean>>) {
                    // A null success flag counts as a failure.
                    if (mData.success ?: false) {
                        onResultSuccess(mData, start)
                    } else {
                        onResultError(mData.errorDesc, start)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    onResultError(null, start)
                }

            })
        addSubscribe(subscribeWith)
    }

    override fun getBrandPack() {

        val map = HashMap<String, Any>()
        map["bloggerPackType"] = "2"
        map["status"] = "1"

        val subscribeWith = mRetrofit.getBloggerPack(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map)), 0, 50)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<BloggerPackBean>>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<BloggerPackBean>>) {
                        // Cleared before the success check, so a failed reply also drops the old
                        // packs and the next brand load stops filtering by them.
                        mBrandPackList.clear()    //获取品牌包通栏前先清空包列表数据
                        if (mData.success ?: false) {
                            mData.result?.resultList?.let {
                                mBrandPackList.addAll(it)
                            }
                            mView?.onGetBrandPackListSuc(mData.result?.resultList)
                            // The first brand page loads only after the packs are stored, so its
                            // ids filter includes them.
                            getBrandList(true, true)
                        } else {
                            mData.errorDesc?.let {
                                ToastUtils.showToast(it)
                            }
                            mView?.onGetBrandPackListSuc(null)
                        }

                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                })
        addSubscribe(subscribeWith)
    }

    private fun onResultSuccess(mData: BaseResponse<BasePageResponse<BrandMainInfoBean>>, start: Int) {
        val list = mData.result?.resultList
        // The end is reached only on an empty or missing page; a page shorter than 20 is not
        // treated as the end.
        val isEnd = list == null || list.isEmpty()
        if (start == 0) {
            mView?.onNewListResult(list, isEnd)
        } else {
            mView?.onAddListResult(list, isEnd)
        }
    }

    private fun onResultError(errMsg: String? = null, start: Int) {
        mView?.showError(errMsg)
        if (start == 0) {
            mView?.onListResultEmptyError()
        } else {
            mView?.onListResultNextError()
            // Roll back only if no later call moved mStart, e.g. a failed start of 40 resets it to
            // 20, so the next load-more asks for 40 again.
            if (mStart == start) mStart = start - 20
        }
    }
}
