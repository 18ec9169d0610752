/*
 * Pages through sample search results 20 at a time for the attached view. setKeyWords stores new
 * keywords and restarts at offset 0. getSampleInfo either restarts or advances mStart, posts the
 * keywords and rank status, and hands each page to the view with the offset it requested.
 */
package com.talravel.aidata.mvp.goodidea.search.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.goodidea.search.impl.InspirationSearchSampleContract
import com.talravel.aidata.mvp.zhikuan.inspiration.model.SamplePicInfoBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class InspirationSearchSamplePresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<InspirationSearchSampleContract.View>(),
    InspirationSearchSampleContract.Presenter<InspirationSearchSampleContract.View> {
    /**
     * Current search text, sent as likeName in every request.
     */
    private var mKeyWords: String = ""
    /**
     * Sent as rankStatus; nothing here changes it.
     */
    private var mRankStatus: String = "2"
    /**
     * Offset of the latest request, set before its reply arrives.
     */
    var mStart: Int = 0

    override fun setKeyWords(keyWords: String) {
        // Passing the same keywords again sends no request.
        if (mKeyWords == keyWords) return
        mKeyWords = keyWords
        getSampleInfo(true)
    }

    /**
     * 获取样衣信息
     * @param isShowLoading 是否显示loading
     */
    override fun getSampleInfo(isShowLoading: Boolean) {
        // The flag also picks the page: true restarts at 0 and false moves on by 20. For example,
        // a refresh followed by two load-more calls asks for offsets 0, 20 and 40, even if one of
        // those pages failed.
        if (isShowLoading) {
            mStart = 0
        } else {
            mStart += 20
        }
        val start = mStart
        val keyWords = mKeyWords

        val map: HashMap<String, String> = hashMapOf()
        map["likeName"] = mKeyWords
        map["rankStatus"] = mRankStatus

        // Only the keywords and rank status go in the JSON body; the offset and the page size are
        // passed separately.
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
        val flowable =
            mRetrofit.querySampleInfo(mStart, 20, body).compose(rxSchedulerHelper())
        val observer =
            object : BaseSubscriber<BaseResponse<BasePageResponse<SamplePicInfoBean>>>(
                mView,
                isShowLoading
            ) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<SamplePicInfoBean>>) {
                    // A reply for keywords replaced meanwhile is dropped; the new ones' first page
                    // follows.
                    if (keyWords != mKeyWords) return
                    if (mData.success == true) {
                        // start is captured when the request is made, so it holds the offset of
                        // this call.
                        mView?.onGetSampleSuc(start, mData.result?.resultList)
                    } else {
                        ToastUtils.showToast(mData.errorDesc ?: "")
                        // After the toast, a failure is still reported through onGetSampleSuc,
                        // with a null list.
                        mView?.onGetSampleSuc(start, null)
                    }
                }
            }

        addSubscribe(flowable.subscribeWith(observer))
    }

}
