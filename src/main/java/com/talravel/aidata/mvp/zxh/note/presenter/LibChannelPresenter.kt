/*
 * Loads the official query templates of one type and turns them into tab items for the view. The
 * response first passes through a map step that stores each template's request content as a JSON
 * string. It then goes through rxSchedulerHelper, and the subscriber converts the result list into
 * ZxhLibTabItem entries passed to onShowTabList.
 */
package com.talravel.aidata.mvp.zxh.note.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zxh.note.impl.LibChannelContract
import com.talravel.aidata.mvp.zxh.note.model.ZxhOfficialQueryTemplateBean
import com.talravel.aidata.mvp.zxh.note.view.adapter.ZxhLibTabItem
import com.talravel.aidata.mvp.zxh.note.view.fragment.base.ZxhOfficialQueryTemplateType
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class LibChannelPresenter @Inject constructor(val retrofit: RetrofitHelper) : RxPresenter<LibChannelContract.View>(),
    LibChannelContract.Presenter<LibChannelContract.View> {

    /**
     * Sends type.name as the request argument and hands the resulting subscription to
     * addSubscribe.
     */
    override fun getZxhOfficialQueryTemplateList(type: ZxhOfficialQueryTemplateType) {
        addSubscribe(
            retrofit.getZxhOfficialQueryTemplateList(type.name)
                .map {
                    it
                        .result?.forEach { template ->
                            var requestContent = template.requestContent.let {
                                // A null or empty requestContent becomes an empty LinkedHashMap,
                                // so Gson writes "{}" into requestContentJson rather than "null".
                                if (it.isNullOrEmpty()) {
                                    LinkedHashMap()
                                } else {
                                    it.toMutableMap()
                                }
                            }
                            template.requestContentJson = GsonUtil.mGson.toJson(requestContent)
                        }
                    // Returns the same response object, so the templates reach onSuccess with
                    // requestContentJson already filled.
                    it
                }
                .compose(rxSchedulerHelper()).subscribeWith(object :
                    BaseSubscriber<BaseListResponse<ZxhOfficialQueryTemplateBean>>(mView, true) {

                    override fun onSuccess(mData: BaseListResponse<ZxhOfficialQueryTemplateBean>) {
                        // A null result list gives the view an empty list instead of skipping the
                        // call.
                        mView?.onShowTabList(mData.result?.map {
                            // A missing title becomes an empty string, and only isHot equal to 1
                            // marks the tab hot; for example, isHot 0 or null gives false.
                            ZxhLibTabItem(it.title ?: "", it.isHot == 1, it)
                        } ?: emptyList())


                    }
                })
        )
    }


}
