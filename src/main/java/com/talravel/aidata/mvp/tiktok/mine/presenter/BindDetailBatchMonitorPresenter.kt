/*
 * Loads pages of a blogger's follow list and sends batch monitor requests, calling the Ins
 * endpoints when mSourceType is 1 and the Xhs endpoints for any other value. Both requests read
 * mBloggerId and mSourceType, which this class never assigns, so callers must set them first.
 * getBloggerFollowList keeps the current page in mPageNo and hands results to the view as either a
 * fresh list or an extra page. batchMonitor posts a JSON body and then either tells the view it
 * succeeded or shows a failure toast.
 */
package com.talravel.aidata.mvp.tiktok.mine.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.tiktok.mine.impl.BindDetailBatchMonitorContract
import com.talravel.aidata.mvp.tiktok.mine.model.BloggerFollowBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.TipsToastUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class BindDetailBatchMonitorPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<BindDetailBatchMonitorContract.View>(), BindDetailBatchMonitorContract.Presenter<BindDetailBatchMonitorContract.View> {

    var mBloggerId: String = ""
    /**
     * 1 selects the Ins endpoints and any other value the Xhs ones; 5 also triggers the
     * followId-to-bloggerId copy on loaded items.
     */
    var mSourceType: Int = 1
    var mPageSize = 20
    var mPageNo = 1

    override fun getBloggerFollowList(type: String, isLoadMore: Boolean) {
        // A fresh load restarts at page 1; load-more asks for the next page and keeps it once the
        // response succeeds.
        if (!isLoadMore) {
            mPageNo = 1
        }
        // Example: with page 3 loaded, load-more asks for page 4 but mPageNo stays 3 until
        // success, so a failed load-more requests page 4 again.
        val pageNo = if (isLoadMore) mPageNo + 1 else mPageNo
        // Type "0" filters on 0 and "2" on 1 and 2; any other type gives an empty array, so the
        // filter string sent is empty.
        val intArrayOf = when (type) {
            "0" -> intArrayOf(0)
            "2" -> intArrayOf(1, 2)
            else -> intArrayOf()
        }

        //把数组转换成逗号分隔的请求字符串
        var followTypeListJson = ""
        intArrayOf.forEach {
            followTypeListJson += "$it,"
        }
        // Example: [1, 2] builds "1,2," and is trimmed to "1,2"; an empty array leaves ""
        // untouched.
        if (followTypeListJson.endsWith(",")) {
            followTypeListJson =
                followTypeListJson.subSequence(0, followTypeListJson.length - 1).toString()
        }

        val flowable =
            if (mSourceType == 1) {
                mRetrofit.getBindInsBloggerFollowList(mBloggerId, followTypeListJson, mPageSize, pageNo)
            } else {
                mRetrofit.getBindXhsBloggerFollowList(mBloggerId, followTypeListJson, mPageSize, pageNo)
            }
        val subscribeWith = flowable.compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<BloggerFollowBean>>>(
                mView, !isLoadMore
            ) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<BloggerFollowBean>>) {
                    if (mData.success == true) {
                        // The page number is committed only here, after the server reports
                        // success.
                        mPageNo = pageNo
                        mData.result?.apply {
                            val dataList = ArrayList<BloggerFollowBean>()
                            resultList?.let { dataList.addAll(it) }
                            // For source type 5 each item's followId is copied into bloggerId, so
                            // the view reads the id from bloggerId for every source.
                            if (mSourceType == 5) {
                                dataList.forEach {
                                    it.bloggerId = it.followId
                                }
                            }
                            if (isLoadMore) {
                                // A missing resultCount is passed to the view as 0.
                                mView?.showMoreFollowBloggerList(resultCount ?: 0, dataList)
                            } else {
                                mView?.refreshFollowBloggerList(resultCount ?: 0, dataList)
                            }
                        }
                    }
                }

            })
        addSubscribe(subscribeWith)
    }

    override fun batchMonitor(bloggerLists: List<Map<String, Any>>, groupIdList: List<String>?) {
        val paramsMap = HashMap<String, Any?>(2)
        paramsMap["itemList"] = bloggerLists
        // A null groupIdList leaves the key out of the body, while an empty list is sent as an
        // empty array.
        groupIdList?.let { paramsMap["groupIdList"] = it }
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(paramsMap))
        val flowable =
            if (mSourceType == 1) {
                mRetrofit.insBatchMonitor(body)
            } else {
                mRetrofit.xhsBatchMonitor(body)
            }
        val subscribeWith = flowable.compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<Any>) {
                    if (mData.success == true) {
                        // The view gets true only when a non-empty group list was sent.
                        mView?.insBatchMonitorSuccess(!groupIdList.isNullOrEmpty())
                    } else {
                        // When the server sends no errorDesc the fixed fallback text is shown, and
                        // the third argument is true.
                        ToastUtils.showCenterToast(
                            TipsToastUtils.FAIL,
                            mData.errorDesc ?: "监控失败，请稍后再试",
                            mData.errorDesc.isNullOrEmpty()
                        )
                    }
                }
            })
        addSubscribe(subscribeWith)
    }
}
