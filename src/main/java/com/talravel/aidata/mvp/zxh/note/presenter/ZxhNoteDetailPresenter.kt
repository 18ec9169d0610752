/*
 * Fetches a note's detail record and logs a view-history entry for it. getDetailInfo loads the
 * record by mNoteId, keeps it in mDetailInfoBean and passes it to the view when present.
 * addNewHistory posts the note id together with the platform constant, and only logs the outcome.
 * Both calls read mNoteId, so it must be set before either is made.
 */
package com.talravel.aidata.mvp.zxh.note.presenter

import android.util.Log

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.goods.model.AddHistoryBean
import com.talravel.aidata.mvp.zxh.note.impl.ZxhNoteDetailContract
import com.talravel.aidata.mvp.zxh.note.model.ZxhNoteDetailInfoBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject
import com.talravel.aidata.network.support.ApiConstants

class ZxhNoteDetailPresenter @Inject constructor(val mRetrofit: RetrofitHelper) : RxPresenter<ZxhNoteDetailContract.View>(),
    ZxhNoteDetailContract.Presenter<ZxhNoteDetailContract.View> {

    var mNoteId = ""
    var mDetailInfoBean: ZxhNoteDetailInfoBean? = null

    override fun getDetailInfo() {

        val flowable = mRetrofit.getZxhNoteDetailInfo(mNoteId)
            .compose(rxSchedulerHelper())
        val subscriber = object : BaseSubscriber<BaseResponse<ZxhNoteDetailInfoBean>>(mView, true) {
            override fun onSuccess(mData: BaseResponse<ZxhNoteDetailInfoBean>) {
                // Assigned before the null check, so a null result also clears any earlier bean.
                mDetailInfoBean = mData.result
                mData.result?.let {
                    mView?.onShowDetailInfo(it)
                }
            }
        }

        addSubscribe(flowable.subscribeWith(subscriber))
    }

    override fun addNewHistory() {
        val params = HashMap<String, Any?>()
        val requestBody =
            NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(params.apply {
                put("entityId", mNoteId)
                put("platformId", ApiConstants.PLATFORM_ID_ZXH)
            }))
        val flowable = mRetrofit.addNewHistory(requestBody)
            .compose(rxSchedulerHelper())
        val subscriber = object : BaseSubscriber<BaseResponse<AddHistoryBean>>(mView, true) {
            override fun onSuccess(mData: BaseResponse<AddHistoryBean>) {
                // The response body is ignored; success is only logged.
                Log.e("addNewHistory", "Success")
            }

            override fun onError(e: Throwable) {
                // The base handling runs first, and the message is logged after it.
                super.onError(e)
                Log.e("addNewHistory", "err" + e.message)
            }
        }
        addSubscribe(flowable.subscribeWith(subscriber))
    }
}
