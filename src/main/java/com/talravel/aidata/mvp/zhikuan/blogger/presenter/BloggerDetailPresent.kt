/*
 * Loads one blogger's profile and toggles the user's subscription to that blogger. init must run
 * first, because loadBloggerData picks the endpoint from mType (11, 37 or 50), does nothing for
 * any other value, and sends a null mId as an empty string. Each request goes through
 * rxSchedulerHelper and is registered with addSubscribe. On a successful response the result is
 * cached in mBloggerInfoBean and handed to the view; otherwise the error description is shown.
 * Subscription changes are reported by an EventBus post rather than a direct view call, so other
 * listeners can react as well.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.mvp.zhikuan.blogger.impl.BloggerDetailContract
import com.talravel.aidata.mvp.zhikuan.blogger.model.BloggerInfoBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class BloggerDetailPresent @Inject constructor(private val mRetrofit: RetrofitHelper): RxPresenter<BloggerDetailContract.View>(), BloggerDetailContract.Presenter<BloggerDetailContract.View> {

    var mId:String? = null

    /**
     * Holds the last profile from a successful loadBloggerData; it stays null until then and can
     * also be set to a null result.
     */
    var mBloggerInfoBean:BloggerInfoBean? = null

    /**
     * Defaults to 11, so without init the first branch of loadBloggerData is used.
     */
    var mType:Int = 11

    override fun init(type: Int, id: String?) {
        mType = type
        mId = id
    }

    // Pinterest responses carry the id in userId; copy it to bloggerId
    private fun bloggerInfoWithId(bean: BaseResponse<BloggerInfoBean>): BaseResponse<BloggerInfoBean> {
        val result = bean.result
        // The copy happens only when a result exists; a response with a null result passes through
        // unchanged.
        if (result != null) {
            result.bloggerId = bean.result?.userId
        }
        return bean
    }

    override fun loadBloggerData() {

        if(mType == 11){
            val o = mRetrofit.getBloggerInfo(mId ?: "")
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BloggerInfoBean>>(mView, true) {

                    // success must be exactly true; a null success counts as failure and shows
                    // errorDesc.
                    override fun onSuccess(mData: BaseResponse<BloggerInfoBean>) {

                        if (mData.success == true) {
                            mBloggerInfoBean = mData.result
                            mView?.initBloggerInfo(mData.result)
                        } else {
                            mView?.showError(mData.errorDesc)
                        }
                    }

                    // Base handling runs first, then the error is logged; mBloggerInfoBean keeps
                    // its previous value.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        KhLog.e(e.toString())
                    }

                })

            addSubscribe(o)
        }else if(mType == 37){
            val o = mRetrofit.getXhsBloggerInfo(mId ?: "")
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BloggerInfoBean>>(mView, true) {

                    override fun onSuccess(mData: BaseResponse<BloggerInfoBean>) {

                        if (mData.success == true) {
                            mBloggerInfoBean = mData.result
                            mView?.initBloggerInfo(mData.result)
                        } else {
                            mView?.showError(mData.errorDesc)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        KhLog.e(e.toString())
                    }

                })

            addSubscribe(o)
        }else if(mType == 50){
            val o = mRetrofit.getPinterestBloggerInfo(mId ?: "")
                .map(::bloggerInfoWithId)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BloggerInfoBean>>(mView, true) {

                    override fun onSuccess(mData: BaseResponse<BloggerInfoBean>) {

                        if (mData.success == true) {
                            mBloggerInfoBean = mData.result
                            mView?.initBloggerInfo(mData.result)
                        } else {
                            mView?.showError(mData.errorDesc)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        KhLog.e(e.toString())
                    }

                })

            addSubscribe(o)
        }
    }

    /**
     * isSub is the current state, so true unsubscribes and false subscribes. The outcome is posted
     * as a SubscribeStatusChangeEventBean: the flipped state on success, the old one otherwise.
     */
    override fun changSubscribeStatus(isSub: Boolean, bloggerId: String?, sourceType: Int) {
        // A null bloggerId goes out as an empty string, but the posted event still carries the
        // original null.
        addSubscribe((if (isSub) mRetrofit.unSubscribeBlogger(bloggerId
                ?: "", sourceType) else mRetrofit.subscribeBlogger(bloggerId
                ?: "", sourceType))
                .compose(rxSchedulerHelper()).subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView) {
            override fun onSuccess(mData: BaseResponse<Any>) {
                if (mData.success == true) {
                    // For example, isSub true with a successful unsubscribe posts false, the new
                    // state.
                    refreshSubUiStatus(!isSub, sourceType, bloggerId)
                } else {
                    refreshSubUiStatus(isSub, sourceType, bloggerId)
                    mView?.showError(mData.errorDesc)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // A failed call also posts the unchanged state, so listeners get the old state
                // back, just as they do on an unsuccessful response.
                refreshSubUiStatus(isSub, sourceType, bloggerId)
            }
        })
        )
    }

    private fun refreshSubUiStatus(isSub: Boolean, sourceType: Int, bloggerId: String?) {
        // Each event carries the fixed string "BloggerDetail" along with the id, the state and the
        // source type.
        EventBus.getDefault().post(SubscribeStatusChangeEventBean(bloggerId, isSub, sourceType, "BloggerDetail"))
    }
}
