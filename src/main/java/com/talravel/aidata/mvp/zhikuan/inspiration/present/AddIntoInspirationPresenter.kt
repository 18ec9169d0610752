/*
 * Sends the inspiration-related requests of the "add to inspiration" screen through RetrofitHelper
 * and passes each outcome back to the bound view. Every method follows the same path: build the
 * call (some wrap a Gson-serialised map as a JSON body), apply rxSchedulerHelper, subscribe with a
 * BaseSubscriber tied to mView, and hand the returned subscriber to RxPresenter's addSubscribe.
 * Each response is judged by success == true, so a null success flag takes the failure branch.
 * Nothing is stored between calls, so the methods can be called in any order.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.present

import com.talravel.aidata.base.BaseListResponse
import com.talravel.aidata.base.BasePageResponse
import com.talravel.aidata.base.BaseResponse
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.mvp.aidata.goods.model.GoodsDetailBean
import com.talravel.aidata.mvp.aidata.search.model.BaseSkuBean
import com.talravel.aidata.mvp.zhikuan.inspiration.impl.AddIntoInspirationContract
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationCollectUserBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhaleCategoryBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.mvp.zhikuan.mine.model.InspirationBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.utils.ToastUtils

import javax.inject.Inject

/**
 * 添加到灵感
 */
class AddIntoInspirationPresenter @Inject constructor(private val mRetrofit: RetrofitHelper)
    : RxPresenter<AddIntoInspirationContract.View>(), AddIntoInspirationContract.Presenter<AddIntoInspirationContract.View> {

    /**
     * A null blogId is sent as an empty string. The second BaseSubscriber argument is true only
     * when start is 0, so the first page is flagged differently from later pages.
     */
    override fun getInspirationList(blogId: String?, start: Int) {
        val o = mRetrofit.getInspirationList("3", "-3", blogId ?: "", start)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<InspirationBean>>>(mView, start == 0) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<InspirationBean>>) {
                        if (mData.success == true) {
                            // Empty is true when the result is null, its list is null, or the list
                            // has no items.
                            val showEmpty = mData.result?.resultList.isNullOrEmpty()
                            mView?.onAddInspirationListResult(mData.result?.resultList, showEmpty)
                        } else {
                            // On failure the error is shown first, and then the list callback
                            // still fires with whatever result came back. The view therefore gets
                            // onAddInspirationListResult on both branches.
                            mView?.showError(mData.errorDesc)
                            val showEmpty2 = mData.result?.resultList.isNullOrEmpty()
                            mView?.onAddInspirationListResult(mData.result?.resultList, showEmpty2)
                        }
                    }
                })
        // The subscriber is registered with RxPresenter rather than kept in a field.
        addSubscribe(o)
    }

    /**
     * The body is a JSON object with the keys blogIdList and inspirationId. A null isChooseHelper
     * is treated like false and sends the request to addIntoInspiration.
     */
    override fun addToInspiration(blogId: List<String>?, inspirationId: String?, isChooseHelper: Boolean?) {
        val map = HashMap<String, Any?>()
        map["blogIdList"] = blogId
        map["inspirationId"] = inspirationId

        val json = GsonUtil.mGson.toJson(map)
        val body = NetworkUtils.buildJsonMediaType(json)
        // Only the endpoint differs between the two branches; the scheduler and subscriber chain
        // after the if-expression applies to whichever call is chosen.
        val o = if (isChooseHelper == true) {
            mRetrofit.chooseHelperAddIntoInspiration(body)
        } else {
            mRetrofit.addIntoInspiration(body)
        }
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<Any>) {
                        if (mData.success == true) {
                            // A null inspirationId is reported to the view as an empty string. The
                            // second argument is always true here.
                            mView?.onChangeSuc(inspirationId ?: "", true)

                        } else {
                            mView?.showError(mData.errorDesc)
                        }
                    }
                })
        addSubscribe(o)
    }

    /**
     * This overload matches the one above, except that it also sends the WhalePickBean under
     * insPurchaseItemParam.
     */
    override fun addToInspiration(blogId: List<String>?, inspirationId: String?, bean: WhalePickBean?, isChooseHelper: Boolean?) {
        val map = HashMap<String, Any?>()
        map["blogIdList"] = blogId
        map["inspirationId"] = inspirationId
        map["insPurchaseItemParam"] = bean

        val json = GsonUtil.mGson.toJson(map)
        val body = NetworkUtils.buildJsonMediaType(json)
        val o = if (isChooseHelper == true) {
            mRetrofit.chooseHelperAddIntoInspiration(body)
        } else {
            mRetrofit.addIntoInspiration(body)
        }
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<Any>) {
                        if (mData.success == true) {
                            mView?.onChangeSuc(inspirationId ?: "", true)
                        } else {
                            mView?.showError(mData.errorDesc)
                        }
                    }
                })
        addSubscribe(o)
    }

    /**
     * operationTargetType is always 1, and the same inspirationId fills both the source and target
     * keys. Only operateType varies between calls.
     */
    override fun BatchImg(isSelectAll: Boolean, inspirationId: String, idList: ArrayList<String>, operateType: Int) {
        val map = HashMap<String, Any>()
        map["operationTargetType"] = 1
        map["operationType"] = operateType
        map["inspirationId"] = inspirationId
        map["targetInspirationId"] = inspirationId
        // When all items are selected, idList holds the items to leave out. For example, selecting
        // all and unticking "a" sends exceptBlogIdList ["a"], while ticking only "a" sends
        // blogIdList ["a"].
        if (isSelectAll) {
            map["exceptBlogIdList"] = idList
        } else {
            map["blogIdList"] = idList
        }
        val json = GsonUtil.mGson.toJson(map)
        val body = NetworkUtils.buildJsonMediaType(json)
        val o = mRetrofit.operateImg(body)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<Any>) {
                        if (mData.success == true) {
                            mView?.onChangeSuc(inspirationId ?: "", true)
                        } else {
                            // Unlike the add calls, a failure here shows a toast directly instead
                            // of going through the view's showError. A null errorDesc gives an
                            // empty toast text.
                            ToastUtils.showToast(mData.errorDesc ?: "")
                        }
                    }
                })
        addSubscribe(o)
    }

    override fun getSamePicInfo(itemId: String) {
        val o = mRetrofit.getSamePicInfo(itemId)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseListResponse<InspirationCollectUserBean>>(mView, true) {
                    override fun onSuccess(mData: BaseListResponse<InspirationCollectUserBean>) {
                        if (mData.success == true) {
                            // The result list is passed as is and may be null.
                            mView?.onGetUserSuc(mData.result)
                        } else {
                            ToastUtils.showToast(mData.errorDesc ?: "")
                        }
                    }
                })
        addSubscribe(o)
    }

    override fun getWhaleCategory() {
        val o = mRetrofit.getWhaleCategory()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseListResponse<WhaleCategoryBean>>(mView, true) {
                    override fun onSuccess(mData: BaseListResponse<WhaleCategoryBean>) {
                        if (mData.success == true) {
                            mView?.onGetWhaleSuc(mData.result)
                        } else {
                            // The failure callback carries no message, so errorDesc is dropped.
                            mView?.onGetWhaleError()
                        }
                    }
                })
        addSubscribe(o)
    }

    override fun getItemSku(itemId: String) {
        val o = mRetrofit.getItemSku(itemId)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BaseSkuBean>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<BaseSkuBean>) {
                        if (mData.success == true) {
                            mView?.onGetSkuSuc(mData.result)
                        } else {
                            // As with the category call, the error description is not forwarded to
                            // the view.
                            mView?.onGetSkuError()
                        }
                    }
                })
        addSubscribe(o)
    }

    override fun getGoodsInfo(itemId: String) {
        val o = mRetrofit.getGoodsInfo(itemId)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<GoodsDetailBean>>(mView) {
                    override fun onSuccess(mData: BaseResponse<GoodsDetailBean>) {
                        if (mData.success == true) {
                            mView?.onGetGoodsDetailSuccess(mData.result)
                        } else {
                            mView?.onGetGoodsDetailError(mData.errorDesc)
                        }
                    }

                    // super.onError runs first so the base subscriber's own error handling still
                    // happens. The view is then told through the no-argument error callback, so
                    // both request failures and unsuccessful responses reach
                    // onGetGoodsDetailError.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView?.onGetGoodsDetailError()
                    }
                })
        addSubscribe(o)
    }
}
