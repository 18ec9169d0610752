/*
 * Fetches one page of inspiration items, optionally filtered by a single tag, and passes them to
 * the view. Callers set mTag and mPageNo before calling getInspirationList. For accounts whose
 * stored cooperationType is "4", the first untagged response fills the shared mTestIds list with
 * up to six ids. Every item outside that list is then flagged to be hidden. Because mTestIds lives
 * in the companion object, it is shared by all presenter instances and later pages, so the same
 * items stay visible.
 */
package com.talravel.aidata.mvp.aidata.report.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.report.impl.FindInspirationContract
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class FindInspirationPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<FindInspirationContract.View>(), FindInspirationContract.Presenter<FindInspirationContract.View> {
    var mId: String = ""
    var mTag: String = ""
    /**
     * Page number, starting at 1, that is sent with each request.
     */
    var mPageNo = 1

    override fun getInspirationList(isShowLoading: Boolean?) {
        val map = HashMap<String, Any>()
        map["rankStatus"] = "0"
        val labelList = mutableListOf<String>()
        if (mTag.isNotEmpty()) {
            labelList.add(mTag)
        }
        // An empty mTag sends an empty tagIdList rather than leaving the key out.
        map["tagIdList"] = labelList

        // Page size is fixed at 20, and mPageNo selects the page.
        addSubscribe(mRetrofit.getInspirationList(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map)), mPageNo, 20)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<InspirationBean>>>(mView, isShowLoading) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<InspirationBean>>) {
                    if (mData.success == true) {
                        // cooperation type "4" marks a test account
                        val isTest by SpUserInfoUtils<String>("cooperationType", "")

                        if (isTest == "4") {
                            // The list is filled only while it is empty and no tag is set, so
                            // tagged pages never change which ids stay visible.
                            if (mTestIds.size == 0 && mTag.isEmpty()) {
                                mData.result?.resultList?.forEach() {
                                    // Example: with eight items returned, only the first six ids
                                    // are kept, and items with a null id are skipped without using
                                    // a slot.
                                    if (mTestIds.size < 6) {
                                        it.id?.let { it1 -> mTestIds.add(it1) }
                                    }
                                }
                            }

                            mData.result?.resultList?.forEach() {
                                // An item with a null id is compared as an empty string, so it is
                                // hidden unless an empty id was stored.
                                it.isNeedHide = !mTestIds.contains(it.id ?: "")
                            }
                        }

                        mView?.onInspirationSuc(mData.result?.resultList)
                    } else {
                        mView?.showError(mData.errorDesc)
                    }
                }
            })
        )
    }

    companion object {
        @JvmField
        var mTestIds = arrayListOf<String>()
    }
}
