/*
 * Sends "include" requests to the server for Instagram or Xiaohongshu bloggers, tiktok hosts and
 * Taobao shops, and reports each outcome to the bound view. Each public method builds a request
 * through RetrofitHelper and applies rxSchedulerHelper. It handles the BaseResponse in a
 * BaseSubscriber tied to mView, then registers the subscription with addSubscribe. parseIncludeUrl
 * may call the private includeZkBlogger, either directly or after the server has classified the
 * link. parseTiktokUrl only looks up a host; the view then passes a RecordHostBean to
 * includeTiktokHost to confirm.
 */
package com.talravel.aidata.mvp.aidata.record.presenter

import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.record.impl.IncludeInfoContract
import com.talravel.aidata.mvp.aidata.record.model.ZkIncludeResultBean
import com.talravel.aidata.mvp.aidata.search.model.AnalysisUrlResultBean
import com.talravel.aidata.mvp.aidata.shop.model.RecordShopBean
import com.talravel.aidata.mvp.tiktok.record.model.RecordHostBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject
import com.talravel.aidata.network.support.ApiConstants

/**
 * 添加链接——presenter
 */
class IncludeInfoPresenter @Inject constructor(
        private val  mRetrofit: RetrofitHelper
):
        RxPresenter<IncludeInfoContract.View>(),
        IncludeInfoContract.Presenter<IncludeInfoContract.View> {

    override fun parseIncludeUrl(url: String, platformId: Int) {
        if (platformId == ApiConstants.PLATFORM_ID_INS) {
            if (!url.startsWith("https")) {
                //ins 的非链接输入按用户名直接收录
                includeZkBlogger(url,true)
                // Returning here stops the input from also being sent to the link-analysis
                // request.
                return
            }
        }

        //解析链接
        val params = mapOf("matchingUrl" to url )
        // The body is the JSON object {"matchingUrl": url}.
        val mediaType = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(params))
        val subscribe = mRetrofit.analysisUrlType(mediaType)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<AnalysisUrlResultBean>>(mView) {
                    override fun onSuccess(mData: BaseResponse<AnalysisUrlResultBean>) {
                        if (mData.success == true){
                            //判断链接类型
                            val type = mData.result?.type
                            // The server's link type must match the chosen platform. For example,
                            // an Instagram blogger link submitted under the Xiaohongshu platform
                            // goes to the error branch. Instagram sends the nickname, while
                            // Xiaohongshu sends the blogger id.
                            if (type == AutoIdentifyLinkPresenter.TYPE_INS_BLOGGER && platformId == ApiConstants.PLATFORM_ID_INS){
                                includeZkBlogger(mData.result?.nickName ?: "",true)
                            }else if (
                                    type == AutoIdentifyLinkPresenter.TYPE_XHS_BLOGGER && platformId == ApiConstants.PLATFORM_ID_XHS){
                                includeZkBlogger(mData.result?.bloggerId ?: "",false)
                            }else{
                                // Xiaohongshu always shows its own string resource. Other
                                // platforms get a fixed "unsupported link type" message.
                                mView?.showError(if (platformId == ApiConstants.PLATFORM_ID_XHS) App.getInstance().getString(R.string.xhs_include_error) else "不支持的链接类型")
                            }
                        }else{
                            // On a failed response, Xiaohongshu again shows its string resource
                            // instead of the server's errorDesc.
                            mView?.showError(if (platformId == ApiConstants.PLATFORM_ID_XHS) App.getInstance().getString(R.string.xhs_include_error) else mData.errorDesc)

                        }
                    }

                    // Adds nothing beyond the base class's error handling.
                    override fun onError() {
                        super.onError()
                    }
                })
        // Every request in this class is registered through addSubscribe in the same way.
        addSubscribe(subscribe)
    }

    /**
     * 增链——连接
     * @param userInfo String ins 博主用户名或小红书博主 id
     */
    private fun includeZkBlogger(userInfo: String,isIns: Boolean){
        // Both endpoints return the same ZkIncludeResultBean response, so one subscriber handles
        // either platform.
        val subscribe =  (if (isIns) mRetrofit.applyBloggerInclude(userInfo) else mRetrofit.applyXhsBloggerInclude(userInfo))
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ZkIncludeResultBean>>(mView,true) {
                    override fun onSuccess(mData: BaseResponse<ZkIncludeResultBean>) {
                        if (mData.success == true){
                            val resultBean = mData.result
                            // If the response succeeds but has no result, no view callback is made
                            // at all.
                            if (resultBean != null){
                                // isBlack is true only when bloggerDTO exists and blackStatus
                                // equals 1.
                                val isBlack = resultBean.bloggerDTO?.blackStatus == 1
                                if ((resultBean.includedFlag == true) && !isBlack){
                                    // The view receives a map keyed by "id", "avatar", "username"
                                    // and "include_date". Missing fields become empty strings, and
                                    // includedTime is formatted by DateUtils.formatToYMD.
                                    mView?.onAlreadyInclude(hashMapOf(
                                        "id" to (resultBean.bloggerDTO?.bloggerId ?: ""),
                                        "avatar" to (resultBean.bloggerDTO?.headImg ?: ""),
                                        "username" to (resultBean.bloggerDTO?.nickName ?: ""),
                                        "include_date" to DateUtils.formatToYMD(resultBean.includedTime)
                                    ))
                                }else{
                                    // The order of checks matters. applyStatus 2 counts as success
                                    // only when the blogger is not black, while applyStatus 1
                                    // reports in-progress even when it is. For example, isBlack
                                    // true with applyStatus 2 fails both tests and ends in
                                    // onIncludeFailed.
                                    if (!isBlack && (resultBean.applyStatus == 2)){
                                        //连接发起成功
                                        mView?.onIncludeSuccess()
                                    }else if (resultBean.applyStatus == 1){
                                        // applyTime is passed on as a raw string, or empty if it
                                        // is null.
                                        mView?.onIncluding(resultBean.applyTime ?: "")
                                    }else{
                                        // The server's applyFailReason is preferred; the fixed
                                        // delisting message is shown only when it is null.
                                        mView?.onIncludeFailed(resultBean.applyFailReason ?: "该博主由于帖子质量不佳，已经在系统下架，如需收录请联系售后处理")

                                    }
                                }

                            }
                        }else{
                            // isIns only switches the message: Xiaohongshu shows its resource
                            // string, and Instagram shows errorDesc.
                            mView?.showError(if (!isIns) App.getInstance().getString(R.string.xhs_include_error) else mData.errorDesc)

                        }
                    }

                })
        addSubscribe(subscribe)
    }

    /**
     * 解析抖音链接
     * @param link String  链接
     */
    override fun parseTiktokUrl(link: String) {
        // "https" may appear anywhere, so shared text with words before the link is accepted.
        if (link.contains("https")){
            val url = link.split("https", limit = 2)
            val realLink = "https${url[1]}"
            // The request body is {"url": realLink}.
            val params = hashMapOf("url" to realLink)
            val mediaType = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(params))
            val subscribe = mRetrofit.addRecordHost(mediaType)
                    .compose(rxSchedulerHelper())
                    .subscribeWith(object : BaseSubscriber<BaseResponse<RecordHostBean>>(mView,true) {
                        override fun onSuccess(mData: BaseResponse<RecordHostBean>) {
                            if (mData.success == true){
                                val bean = mData.result
                                if (bean != null){
                                    // Status 1 means already included, status 0 opens the
                                    // confirmation view, and any other status shows a format
                                    // error. The same four-key map goes to both view callbacks.
                                    when(bean.status){
                                        1 -> { mView?.onAlreadyInclude(hashMapOf(
                                                "id" to (bean.streamerId ?: ""),
                                                "account" to (bean.shortId ?: ""),
                                                "avatar" to (bean.avatar ?: ""),
                                                "username" to (bean.username ?: "")
                                        )) }
                                        0 -> { mView?.showTikTokIncludeView(hashMapOf(
                                                "id" to (bean.streamerId ?: ""),
                                                "account" to (bean.shortId ?: ""),
                                                "avatar" to (bean.avatar ?: ""),
                                                "username" to (bean.username ?: "")
                                        )) }
                                        else -> { mView?.showError("填写链接格式有误，请填写正确的达人主页链接") }
                                    }
                                    // This return skips the errorDesc fallback below.
                                    return
                                }
                            }
                            // Reached when success is not true or the result is null.
                            mView?.showError(mData.errorDesc)
                        }

                    })
            addSubscribe(subscribe)
        }else{
            mView?.showError("填写链接格式有误，请填写正确的达人主页链接")
        }
    }

    /**
     * 确认增链抖音账号
     * @param bean RecordHostBean
     */
    override fun includeTiktokHost(bean: RecordHostBean) {
        // The RecordHostBean the caller passes in is serialized as the whole JSON body.
        val mediaType = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(bean))
        val subscribe = mRetrofit.confirmRecordHost(mediaType)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView,true) {
                    override fun onSuccess(mData: BaseResponse<Any>) {
                        if (mData.success == true){
                            mView?.onIncludeSuccess()
                        }else{
                            mView?.showError(mData.errorDesc)
                        }
                    }

                })
        addSubscribe(subscribe)
    }

    /**
     * 增链淘宝店铺
     * @param url String 链接
     */
    override fun includeTaobaoShop(url: String) {
        // The url is passed to addShopByUrl as is, not wrapped in a JSON body.
        val subscribe = mRetrofit.addShopByUrl(url)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<RecordShopBean>>(mView,true) {
                    override fun onSuccess(mData: BaseResponse<RecordShopBean>) {
                        if (mData.success == true){
                            // This overload of onIncludeSuccess receives the shop's displayDate,
                            // or an empty string when there is no result or date.
                            mView?.onIncludeSuccess(mData.result?.displayDate ?: "")
                        }else{
                            mView?.showError(mData.errorDesc)
                        }
                    }

                })
        addSubscribe(subscribe)
    }

}
