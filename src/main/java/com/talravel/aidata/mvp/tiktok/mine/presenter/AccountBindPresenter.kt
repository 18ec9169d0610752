/*
 * Looks up a blogger by nickname and keeps the result, then binds that blogger to the current
 * user; it can also bind another account from a URL. Each request goes through rxSchedulerHelper,
 * is registered with addSubscribe, and reports back to the view from BaseSubscriber's onSuccess.
 * The lookup in getBindingBloggerInfo must succeed before requestBindInsBlogger does anything,
 * because the bind reads the stored mBloggerInfo. Each successful bind writes a true flag through
 * SpUserInfoUtils.
 */
package com.talravel.aidata.mvp.tiktok.mine.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.tiktok.mine.impl.AccountBindContract
import com.talravel.aidata.mvp.tiktok.mine.model.BindingBloggerInfoBean
import com.talravel.aidata.mvp.tiktok.mine.model.InsBindResultBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import io.reactivex.Flowable
import javax.inject.Inject

class AccountBindPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<AccountBindContract.View>(), AccountBindContract.Presenter<AccountBindContract.View> {

    /**
     * Set only by a successful lookup and never cleared here, so a later failed lookup leaves the
     * earlier blogger in place for binding.
     */
    var mBloggerInfo: BindingBloggerInfoBean.BloggerInfo? = null
    var mSourceType = 1

    override fun getBindingBloggerInfo(nickName: String) {
        val bindingBloggerInfo = mRetrofit.getBindingBloggerInfo(nickName)
        addSubscribe(
            bindingBloggerInfo.compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BindingBloggerInfoBean>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<BindingBloggerInfoBean>) {
                        // The return inside let leaves onSuccess, so the failure callback runs
                        // when success isn't true or when result or blogger_info is null. For
                        // example, success true with no blogger_info still reports a failure, with
                        // empty strings if the error fields are null.
                        if (mData.success==true)
                            mData.result?.blogger_info?.let {
                                mView?.showBloggerInfo(it)
                                mBloggerInfo = it
                                return
                            }

                        mView?.showBloggerInfoFailed(mData.errorDesc ?: "", mData.errorCode ?: "")
                    }
                })
        )
    }

    override fun requestBindInsBlogger(isAutoMonitor: Boolean) {
        // Nothing is sent and the view gets no callback until a lookup has stored a blogger.
        if (mBloggerInfo == null) {
            return
        }
        val param: MutableMap<String, Any?> = HashMap()
        // The flag is sent as the string "1" or "0", not as a boolean.
        param["autoSubscribe"] = if (isAutoMonitor) "1" else "0"
        param["bloggerId"] = mBloggerInfo?.blogger_id
        param["blogNum"] = mBloggerInfo?.blog_num
        param["fullName"] = mBloggerInfo?.full_name
        param["nickName"] = mBloggerInfo?.account
        param["followNum"] = mBloggerInfo?.follow_num
        param["fansNum"] = mBloggerInfo?.followed_num
        param["headImg"] = mBloggerInfo?.pic_oss_url
        // Read through the delegate; the value defaults to 0 when no user id is stored.
        val userId: Int by SpUserInfoUtils("userId", 0)
        param["userId"] = userId
        val json = GsonUtil.mGson.toJson(param)
        val jsonMediaType = NetworkUtils.buildJsonMediaType(json)
        val observable: Flowable<BaseResponse<InsBindResultBean>> =
            mRetrofit.requestBindInsBlogger(jsonMediaType)
        addSubscribe(
            observable.compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<InsBindResultBean>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<InsBindResultBean>) {
                        // There are two levels of success here: the response flag, then
                        // result.isSuccess equal to "1". A successful response with a null result
                        // calls nothing on the view.
                        if (mData.success==true) {
                            mData.result?.let {
                                if (it.isSuccess == "1") {
                                    // Assigning to the delegated local writes true to storage; the
                                    // variable is not read again.
                                    var isBindState by SpUserInfoUtils("ins_bind", false)
                                    isBindState = true
                                    mView?.onInsBloggerBindSuccess()
                                } else
                                    mView?.showBloggerInfoFailed(it.desc ?: "", it.code ?: "")
                            }
                        } else {
                            mView?.showBloggerInfoFailed(mData.errorDesc ?: "", mData.errorCode ?: "")
                        }
                    }
                })
        )
    }

    override fun requestBindXhsBlogger(url: String) {
        // No prior lookup is needed; the URL is the only field in the body.
        val param: MutableMap<String, Any> = HashMap()
        param["url"] = url
        val json = GsonUtil.mGson.toJson(param)
        val jsonMediaType = NetworkUtils.buildJsonMediaType(json)
        val observable: Flowable<BaseResponse<Any>> =
            mRetrofit.requestBindXhsBlogger(jsonMediaType)
        addSubscribe(
            observable.compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<Any>) {
                        if (mData.success==true) {
                            var isBindState by SpUserInfoUtils("xhs_bind", false)
                            isBindState = true
                            mView?.bindXhsBloggerSuccess()
                        } else {
                            // Only errorDesc is passed on, unlike the other failures, which also
                            // pass a code.
                            mView?.bindXhsBloggerFailed(mData.errorDesc ?: "")
                        }
                    }
                })
        )
    }
}
