/*
 * Loads the template list, the pictures of one chosen template and the cap on how many templates
 * may be chosen. Each request goes through mRetrofit, is composed with rxSchedulerHelper, is
 * subscribed with a BaseSubscriber and is registered with addSubscribe. The list and picture loads
 * answer the view with an empty list on their failure paths. The picture load needs mTemplateId
 * set beforehand, while the limit request writes into ChooseTemplateHelper rather than the view.
 */
package com.talravel.aidata.mvp.aidata.home.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.choose_template.model.ChooseTemplateBean
import com.talravel.aidata.mvp.aidata.choose_template.model.ChooseTemplateLimitBean
import com.talravel.aidata.mvp.aidata.choose_template.support.ChooseTemplateHelper
import com.talravel.aidata.mvp.aidata.home.impl.HomeMainChooseTemplateContract
import com.talravel.aidata.mvp.aidata.home.model.ChooseTemplatePicBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.utils.ToastUtils
import okhttp3.RequestBody
import javax.inject.Inject
import com.talravel.aidata.network.support.ApiConstants

class HomeMainChooseTemplatePresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<HomeMainChooseTemplateContract.View>(),
    HomeMainChooseTemplateContract.Presenter<HomeMainChooseTemplateContract.View> {

    /**
     * Template whose pictures loadTemplatePicList fetches. The caller must set it first, because
     * with the empty default that load sends no request.
     */
    var mTemplateId: String = ""

    override fun loadTemplateList(isSwapping: Boolean?) {
        val disposable = mRetrofit.loadTemplateList()
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseListResponse<ChooseTemplateBean>>(mView, isSwapping != true) {
                override fun onSuccess(mData: BaseListResponse<ChooseTemplateBean>) {
                    val list = ArrayList<ChooseTemplateBean>()
                    mData.result?.let {
                        // Prices are pre-processed and disable marks applied before filtering, so
                        // the view only gets beans that went through both helpers.
                        ChooseTemplateHelper.preProcessPrice(it)
                        // templates of platform 37 are not offered here
                        ChooseTemplateHelper.markDisableTemplate(it)
                            .filter { bean ->
                                bean.platformId != ApiConstants.PLATFORM_ID_XHS
                            }
                            .run {
                                list.addAll(this)
                            }
                    }
                    // This is called even when result is null, and then the view gets an empty
                    // list.
                    mView?.showTemplateList(list)
                }

                // The error path also delivers an empty list, so the view still receives a
                // showTemplateList call.
                override fun onError() {
                    super.onError()
                    mView?.showTemplateList(ArrayList())
                }
            })
        addSubscribe(disposable)
    }

    override fun loadTemplatePicList(isShowLoading: Boolean, isSwapping: Boolean?) {
        // With no template id, no request is sent. The view gets an empty list and a fixed toast
        // instead.
        if (mTemplateId == "") {
            mView?.onGetTemplatePicListSuc(isShowLoading, arrayListOf())
            ToastUtils.showToast("系统异常")
            return
        }

        // The id is sent as a one-key JSON object body, for example {"templateId":"abc"}.
        val queryMap = HashMap<String, Any>()
        queryMap["templateId"] = this.mTemplateId
        val sb = GsonUtil.mGson.toJson(queryMap)
        val body: RequestBody = NetworkUtils.buildJsonMediaType(sb)

        val disposable = mRetrofit.loadTemplatePicList(body, 20)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<ChooseTemplatePicBean>>>(mView, isShowLoading && isSwapping != true) {
                override fun onSuccess(mData: BaseResponse<ArrayList<ChooseTemplatePicBean>>) {
                    // When success is not true, the response's errorDesc is shown if present, and
                    // the view still gets onGetTemplatePicListSuc with an empty list.
                    if (mData.success == true) {
                        mView?.onGetTemplatePicListSuc(isShowLoading, mData.result ?: arrayListOf())
                    } else {
                        mData.errorDesc?.let { ToastUtils.showToast(it) }
                        mView?.onGetTemplatePicListSuc(isShowLoading, arrayListOf())
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.onGetTemplatePicListSuc(isShowLoading, arrayListOf())
                }
            })
        addSubscribe(disposable)
    }

    /**
     * This has no view callback. A successful result only updates the shared
     * ChooseTemplateHelper.mMaxChooseTemplateCount, and on failure or a null result the previous
     * value stays.
     */
    override fun requestMaxTemplateNum() {
        mRetrofit.getChooseTemplateLimit()
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<ChooseTemplateLimitBean>>(mView, false) {
                override fun onSuccess(mData: BaseResponse<ChooseTemplateLimitBean>) {
                    if (mData.success == true) {
                        mData.result?.let {
                            ChooseTemplateHelper.mMaxChooseTemplateCount = it.limit
                        }
                    }
                }
            })
            .run {
                addSubscribe(this)
            }
    }
}
