/*
 * Keeps a queue of pack announcements from the server and hands them out one at a time.
 * getUpdatePacks fills the queue for the current mPackType and mGender. reportPackClick tells the
 * server a pack was clicked and drops it from the queue, then either fetches again when the queue
 * is empty or tells mCallback to refresh so the view can read the new head through
 * getPendingShowPack.
 */
package com.talravel.aidata.mvp.aidata.home.presenter

import com.talravel.aidata.App
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.home.model.PackBean
import com.talravel.aidata.mvp.aidata.home.support.PackAnnounceDelegate
import com.talravel.aidata.utils.rxSchedulerHelper

class PackAnnouncePresenter : RxPresenter<BaseContract.BaseView>() {

    /**
     * Sent as packType by getUpdatePacks, so set it before the first fetch; the same holds for
     * mGender.
     */
    var mPackType = ""
    var mGender = ""
    var mCallback: PackAnnounceDelegate.OnResultCallback? = null
    /**
     * Null until the first successful getUpdatePacks, then a possibly empty list whose first
     * element is the pack to show.
     */
    private var mPendingShowPacks: MutableList<PackBean>? = null
    private val mRetrofit = App.getInstance().mApiComponent.getRetrofitHelper()

    fun reportPackClick(id: String) {
        val params = mutableMapOf<String, String>()
        params["packId"] = id
        mRetrofit.reportPackAnnounceClick(params)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView) {
                override fun onSuccess(mData: BaseResponse<Any>) {
                    // Drops every entry with the clicked id, so duplicates go too. If the queue is
                    // still null, the check below sees it as empty and fetches.
                    mPendingShowPacks?.removeAll { it.id == id }
                    if (mPendingShowPacks.isNullOrEmpty()) {
                        getUpdatePacks()
                    } else {
                        mCallback?.onPacksRefresh()
                    }
                }
            }).also {
                addSubscribe(it)
            }
    }

    fun getUpdatePacks() {
        val params = mutableMapOf<String, String>()
        params["packType"] = mPackType
        params["gender"] = mGender
        mRetrofit.getUpdatePacks(params)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseListResponse<PackBean>>(mView) {
                override fun onSuccess(mData: BaseListResponse<PackBean>) {
                    mPendingShowPacks = mData.result ?: mutableListOf()
                    mCallback?.onPacksRefresh()
                }
            }).also { addSubscribe(it) }
    }

    /**
     * Returns null both before the first fetch and once the queue is empty.
     */
    fun getPendingShowPack() = mPendingShowPacks?.firstOrNull()
}
