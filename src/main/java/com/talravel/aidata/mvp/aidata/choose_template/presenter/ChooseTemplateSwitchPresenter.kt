/*
 * Loads the template list for the switch screen and fetches the maximum number of templates a user
 * may choose. Each request is registered with addSubscribe, scheduled through rxSchedulerHelper
 * and answered through a BaseSubscriber bound to the view. The list is price-preprocessed, marked,
 * then narrowed to enabled templates outside PLATFORM_ID_XHS before it reaches showTemplateList.
 * The limit is not passed to the view; it is written into the shared
 * ChooseTemplateHelper.mMaxChooseTemplateCount instead.
 */
package com.talravel.aidata.mvp.aidata.choose_template.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.choose_template.impl.ChooseTemplateSwitchContract
import com.talravel.aidata.mvp.aidata.choose_template.model.ChooseTemplateBean
import com.talravel.aidata.mvp.aidata.choose_template.model.ChooseTemplateLimitBean
import com.talravel.aidata.mvp.aidata.choose_template.support.ChooseTemplateHelper
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject
import com.talravel.aidata.network.support.ApiConstants

class ChooseTemplateSwitchPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :

    RxPresenter<ChooseTemplateSwitchContract.View>(), ChooseTemplateSwitchContract.Presenter {

    override fun loadTemplateList() {
        addSubscribe(mRetrofit.loadTemplateList()
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseListResponse<ChooseTemplateBean>>(
                mView, true
            ) {
                override fun onSuccess(mData: BaseListResponse<ChooseTemplateBean>) {
                    // Starts empty so that a null result still reaches the view as an empty list.
                    val list = ArrayList<ChooseTemplateBean>()
                    mData.result?.let {
                        // Runs on the raw list before filtering; its return value is unused, so
                        // any effect it has is on the list or the helper.
                        ChooseTemplateHelper.preProcessPrice(it)
                        list.addAll(filterDisableTemplate(it))
                    }

                    mView?.showTemplateList(list)
                }
            }))
    }

    /**
     * For input [A enabled, B marked disabled, C on PLATFORM_ID_XHS] this returns only [A], as a
     * new list rather than the argument.
     */
    private fun filterDisableTemplate(list: ArrayList<ChooseTemplateBean>): List<ChooseTemplateBean> {
        return ChooseTemplateHelper.markDisableTemplate(list).filter { it.isEnable && it.platformId != ApiConstants.PLATFORM_ID_XHS }
    }

    override fun requestMaxTemplateNum() {
        addSubscribe(mRetrofit.getChooseTemplateLimit()
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<ChooseTemplateLimitBean>>(
                mView,
                true
            ) {
                override fun onSuccess(mData: BaseResponse<ChooseTemplateLimitBean>) {
                    // A non-success response or a null result leaves the previous limit in place.
                    if (mData.success == true) {
                        mData.result?.let {
                            // ManagerChooseTemplatePresenter writes this same field, so whichever
                            // response arrives last sets the limit.
                            ChooseTemplateHelper.mMaxChooseTemplateCount = it.limit
                        }
                    }
                }
            }))
    }

}
