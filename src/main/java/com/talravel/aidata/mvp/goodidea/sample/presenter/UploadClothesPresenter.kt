/*
 * Presenter for the sample-upload screen: it loads paged sample pictures, builds a filter category
 * list through a chain of requests, and fetches members, labels and process steps, passing each
 * result to the view. Every request runs through rxSchedulerHelper and a BaseSubscriber bound to
 * mView, and the subscription is registered with addSubscribe. Paging shares mStart and
 * mListVersion across calls, so a first-page request restarts the list and replies for the old
 * list are ignored. Category loading appends to mFilterDataList and then requests 女装, 鞋靴 and 童装
 * one after another, each request started from the previous one's success.
 */
package com.talravel.aidata.mvp.goodidea.sample.presenter

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.mvp.goodidea.sample.bean.SampleLabelBean
import com.talravel.aidata.mvp.goodidea.sample.bean.SampleProcessBean
import com.talravel.aidata.mvp.goodidea.sample.impl.UploadClothesContract
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.SamplePicInfoBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class UploadClothesPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
        RxPresenter<UploadClothesContract.View>(), UploadClothesContract.Presenter<UploadClothesContract.View> {


    /**
     * Offset of the last page that loaded successfully; the next page is requested at mStart + 20.
     */
    private var mStart: Int = 0
    // Raised by every first-page request, so a reply for an older list is dropped.
    private var mListVersion = 0
    /**
     * Read on every getSampleInfo call and sent as rankStatus, so a change takes effect on the
     * next request.
     */
    var mRankStatus: String = "2"//排行状态
    /**
     * Merged into the request map last, so any key here overrides blogId, rankStatus or
     * inspirationId.
     */
    var mParamMap = HashMap<String, Any>()
    /**
     * Filter groups collected by loadCategoryList and loadGenderList; the view receives this same
     * list object, not a copy.
     */
    private var mFilterDataList = arrayListOf<FliterDataBean>()


    /**
     * isShowLoading also marks a first-page request. For example, after pages at 0 and 20 have
     * loaded, a call with false asks for start 40, and a call with true asks for start 0.
     */
    override fun getSampleInfo(id: String, inspirationId: String, isShowLoading: Boolean) {
        val start = if (isShowLoading) {
            0
        } else {
            // mStart only moves forward on success, so if the page at 20 fails, the next call asks
            // for 20 again.
            mStart + 20
        }
        if (isShowLoading) {
            // A next page asked for before this one answers counts from the new list.
            mStart = 0
            mListVersion++
        }
        // Captured per request so that the callback can tell whether a newer first-page request
        // has started since.
        val version = mListVersion

        val map = HashMap<String, Any>()
        if (id.isNotEmpty()) {
            map["blogId"] = id
        }

        map["rankStatus"] = mRankStatus

        if (inspirationId.isNotEmpty()) {
            map["inspirationId"] = inspirationId
        }
        map.putAll(mParamMap)
        // The parameter map is sent as a JSON body, while the offset and the page size of 20 go as
        // separate arguments.
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
        mRetrofit.querySampleInfo(start, 20, body)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<SamplePicInfoBean>>>(mView, isShowLoading) {

                    override fun onSuccess(mData: BaseResponse<BasePageResponse<SamplePicInfoBean>>) {
                        // A stale reply skips the failure branch too, so the view never gets a
                        // null page for an old list.
                        if (version != mListVersion) return
                        if (mData.success == true) {
                            // The offset is committed only once its page has arrived.
                            mStart = start
                            mView?.onGetSample(start, mData.result?.resultList)
                            mView?.onShowSampleAmount(mData.result?.resultCount ?: 0)
                        } else {
                            // The start offset still goes with null so the view knows which page
                            // failed.
                            mView?.onGetSample(start, null)
                        }
                    }

                }).apply { addSubscribe(this) }
    }

    /**
     * Entry point of the category chain: it first appends the server's filter groups, then starts
     * the gender requests. On failure it only shows a toast, and no gender request is made.
     */
    override fun loadCategoryList() {
        mRetrofit.getFliterData()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<FliterDataBean>>>(mView) {
                    override fun onSuccess(mData: BaseResponse<ArrayList<FliterDataBean>>) {
                        if (mData.success == true) {
                            if (!mData.result.isNullOrEmpty()) {
                                mFilterDataList.addAll(mData.result!!)
                            }
                            loadGenderList("女装")
                        } else {
                            ToastUtils.showToast(mData.errorDesc ?: "")
                        }
                    }

                }).apply { addSubscribe(this) }
    }

    /**
     * Requests one gender's category tree and wraps it as a filter group. Order is fixed: 女装 leads
     * to 鞋靴, which leads to 童装, and only the 童装 step reports success to the view.
     */
    private fun loadGenderList(gender: String) {
        mRetrofit.getGenderCategoryList(gender)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ItemTreeValueBean>>(mView,true) {

                    override fun onSuccess(mData: BaseResponse<ItemTreeValueBean>) {
                        if (mData.success == true && mData.result != null) {
                            val bean: FliterDataBean
                            // The group title comes from a string resource for 鞋靴 and 女装; any
                            // other gender, here 童装, uses the gender text itself.
                            if (gender == "鞋靴") {
                                bean = FliterDataBean(null, null, null, AppUtils.getResource().getString(R.string.shoes_category),
                                        mData.result, null, null, null, null, null, null, null)
                            } else if (gender == "女装") {
                                bean = FliterDataBean(null, null, null, AppUtils.getResource().getString(R.string.goods_type),
                                        mData.result, null, null, null, null, null, null, null)
                            } else {
                                bean = FliterDataBean(null, null, null, gender,
                                        mData.result, null, null, null, null, null, null, null)
                            }
                            // 依次加载女装、鞋靴、童装，全部加载完后回调
                            if (gender == "女装") {
                                // Removes the first group already titled goods_type, so the 女装
                                // tree replaces that entry instead of adding a second one.
                                val index = mFilterDataList.filter { it.itemName==AppUtils.getResource().getString(R.string.goods_type) }
                                        .getOrNull(0)
                                if (index != null) {
                                    mFilterDataList.remove(index)
                                }
                                mFilterDataList.add(bean)
                                loadGenderList("鞋靴")
                            } else if (gender == "鞋靴") {
                                mFilterDataList.add(bean)
                                loadGenderList("童装")
                            } else {
                                mFilterDataList.add(bean)
                                mView?.onListResultSuc(mFilterDataList)
                            }
                        } else {
                            // A failure at any step hands back the groups gathered so far, and no
                            // later gender is requested.
                            mView?.onListResultError(mFilterDataList)
                            mView?.showError(mData.errorDesc)
                        }
                    }

                }).apply { addSubscribe(this) }
    }

    /**
     * Makes one request with fixed parameters and pageSize 200, with no further paging, so at most
     * one page of members is asked for.
     */
    override fun getMemberList() {
        val map = HashMap<String, String>()
        map["type"] = "2"
        map["pageSize"] = "200"
        map["queryType"] = "1"
        mRetrofit.getMemberList(map)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<MemberInfoBean>>>(mView) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<MemberInfoBean>>) {
                        if (mData.success == true) {
                            // The list may be null when the response carries no result.
                            mView?.onGetMemberSuccess(mData.result?.resultList)
                        } else {
                            mView?.onGetMemberSuccess(null)
                        }
                    }
                }).apply { addSubscribe(this) }
    }

    /**
     * 获取标签列表
     */
    override fun getSampleLabelList() {
        // A failed response is still reported through the success callback, with null.
        mRetrofit.getSampleLabelList()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<SampleLabelBean>>(mView) {
                    override fun onSuccess(mData: BaseResponse<SampleLabelBean>) {
                        if (mData.success == true) {
                            mView?.onGetSampleLabelSuc(mData.result)
                        } else {
                            mView?.onGetSampleLabelSuc(null)
                        }
                    }

                }).apply { addSubscribe(this) }
    }

    /**
     * 获取流程列表
     */
    override fun getSampleProcessList() {
        // Sends an empty parameter map and does not check the success flag: whatever result is
        // present is copied into a new list.
        mRetrofit.getSampleProcessList(HashMap())
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseListResponse<SampleProcessBean>>(mView, true) {
                    override fun onSuccess(mData: BaseListResponse<SampleProcessBean>) {
                        val list = arrayListOf<SampleProcessBean>()
                        if (mData.result != null) {
                            list.addAll(mData.result)
                        }
                        // The view always gets a non-null list, which is empty when the result is
                        // null.
                        mView?.onGetSampleProcessListSuccess(list)
                    }
                }).apply { addSubscribe(this) }
    }

}
