/*
 * Backs the template-management screen by loading templates, deleting one by id and fetching the
 * choose limit. Each call is registered with addSubscribe, scheduled through rxSchedulerHelper and
 * reports to the view through BaseSubscriber callbacks. Unlike ChooseTemplateSwitchPresenter, the
 * loaded list keeps templates marked disabled and drops only those on PLATFORM_ID_XHS. A delete
 * result goes to onDeleteTemplateSuccess together with a message. The limit goes into the shared
 * ChooseTemplateHelper.mMaxChooseTemplateCount rather than to the view.
 */
package com.talravel.aidata.mvp.aidata.choose_template.presenter

import androidx.collection.ArrayMap

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.choose_template.impl.ManagerChooseTemplateContract
import com.talravel.aidata.mvp.aidata.choose_template.model.ChooseTemplateBean
import com.talravel.aidata.mvp.aidata.choose_template.model.ChooseTemplateLimitBean
import com.talravel.aidata.mvp.aidata.choose_template.support.ChooseTemplateHelper
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject
import com.talravel.aidata.network.support.ApiConstants

class ManagerChooseTemplatePresenter @Inject constructor(val mRetrofit: RetrofitHelper) :

    RxPresenter<ManagerChooseTemplateContract.View>(),
    ManagerChooseTemplateContract.Presenter<ManagerChooseTemplateContract.View> {

    override fun loadTemplateList() {
        addSubscribe(mRetrofit.loadTemplateList()
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseListResponse<ChooseTemplateBean>>(
                mView,
                true
            ) {
                override fun onSuccess(mData: BaseListResponse<ChooseTemplateBean>) {
                    // An absent result yields an empty list passed to onShowTemplateListSuccess.
                    val list = ArrayList<ChooseTemplateBean>()
                    mData.result?.let {
                        ChooseTemplateHelper.preProcessPrice(it)
                        // For [A enabled, B marked disabled, C on PLATFORM_ID_XHS] this adds [A,
                        // B]; isEnable is not checked here.
                        list.addAll(
                            ChooseTemplateHelper.markDisableTemplate(it)
                                .filter { item -> item.platformId != ApiConstants.PLATFORM_ID_XHS })
                    }

                    mView?.onShowTemplateListSuccess(list)
                }
            }))
    }

    override fun requestDeleteTemplate(templateId: String) {
        // Gson serializes this map into a JSON body of the form {"templateId": id}, which becomes
        // the delete request body.
        val queryMap = ArrayMap<String, String>()
        queryMap["templateId"] = templateId
        addSubscribe(
            mRetrofit.requestDeleteTemplate(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(queryMap)))
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {

                    override fun onSuccess(mData: BaseResponse<Any>) {
                        if (mData.success == true) {
                            // Passes the id captured from the call, then shows the success text
                            // through showError, the same channel used for failures.
                            mView?.onDeleteTemplateSuccess(templateId)
                            mView?.showError("模板删除成功")
                        } else {
                            // Falls back to a fixed failure message when the server gives no
                            // errorDesc.
                            mView?.showError((mData.errorDesc ?: "模板删除失败"))
                        }
                    }
                })
        )
    }

    override fun requestMaxTemplateNum() {
        addSubscribe(
            mRetrofit.getChooseTemplateLimit()
                .compose(rxSchedulerHelper())
                .subscribeWith(object :
                    BaseSubscriber<BaseResponse<ChooseTemplateLimitBean>>(mView, false) {
                    // Passes false to BaseSubscriber where the switch presenter passes true; the
                    // response is otherwise handled the same way.
                    override fun onSuccess(mData: BaseResponse<ChooseTemplateLimitBean>) {
                        if (mData.success == true) {
                            mData.result?.let {
                                // Overwrites the shared limit that ChooseTemplateSwitchPresenter
                                // also sets; unsuccessful responses leave it unchanged.
                                ChooseTemplateHelper.mMaxChooseTemplateCount = it.limit
                            }
                        }
                    }
                })
        )
    }

}
