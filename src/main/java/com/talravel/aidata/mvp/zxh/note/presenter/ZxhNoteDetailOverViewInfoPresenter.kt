/*
 * Loads a note's overview metrics and its per-period trend series, and passes both to the view.
 * getOverViewInfo posts mNoteId and turns the aggregate result into five display items. Each item
 * pairs with a one-day figure from mNoteDetailBean, so that bean must be set before the call for
 * those figures to appear. getDataTrend stores each period's trend rows in mDateTrendMap. A later
 * request for the same period, even for another metric type, is answered from those rows without a
 * network call. Both requests send mNoteId, so it must be assigned first.
 */
package com.talravel.aidata.mvp.zxh.note.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.tiktok.host.view.adapter.HostDataInfoBean
import com.talravel.aidata.mvp.zxh.note.impl.ZxhNoteDetailOverViewContract
import com.talravel.aidata.mvp.zxh.note.model.ZxhNoteDetailInfoBean
import com.talravel.aidata.mvp.zxh.note.model.ZxhNoteDetailOverViewInfoBean
import com.talravel.aidata.mvp.zxh.note.model.ZxhNoteDetailTrendBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class ZxhNoteDetailOverViewInfoPresenter @Inject constructor(val mRetrofit: RetrofitHelper) : RxPresenter<ZxhNoteDetailOverViewContract.View>(),
    ZxhNoteDetailOverViewContract.Presenter<ZxhNoteDetailOverViewContract.View> {

    /**
     * Empty by default; both requests send it as "noteId" unchanged.
     */
    var mNoteId = ""
    /**
     * When null, every item's chainRatio is null and onShowOtherViewInfo is not called.
     */
    var mNoteDetailBean: ZxhNoteDetailInfoBean? = null
    /**
     * Keyed only by DateBean.desc, so the start and end dates are not part of the key; entries are
     * never removed.
     */
    private var mDateTrendMap = mutableMapOf<String, MutableList<ZxhNoteDetailTrendBean>>()

    override fun getOverViewInfo() {
        val params = mutableMapOf<String, Any?>()
        params["noteId"] = mNoteId
        val requestBody = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(params))

        val flowable = mRetrofit.getZxhNoteDetailOverViewInfo(requestBody)
            .compose(rxSchedulerHelper())
        val subscriber = object : BaseSubscriber<BaseResponse<ZxhNoteDetailOverViewInfoBean>>(mView, true) {
            override fun onSuccess(mData: BaseResponse<ZxhNoteDetailOverViewInfoBean>) {
                val overViewList = ArrayList<HostDataInfoBean>()
                // A null result still sends an empty list to the view.
                mData.result?.apply {
                    overViewList.apply {
                        add(HostDataInfoBean(typeName = "本期互动量", value = aggInteractionNum, chainRatio = mNoteDetailBean?.interactionNum1day, chainRatioLabel = "昨日新增"))
                        add(HostDataInfoBean(typeName = "本期点赞数", value = aggLikeNum, chainRatio = mNoteDetailBean?.likeNum1day, chainRatioLabel = "昨日新增"))
                        add(HostDataInfoBean(typeName = "本期收藏数", value = aggCollectNum, chainRatio = mNoteDetailBean?.collectNum1day, chainRatioLabel = "昨日新增"))
                        add(HostDataInfoBean(typeName = "本期评论数", value = aggCommentNum, chainRatio = mNoteDetailBean?.commentNum1day, chainRatioLabel = "昨日新增"))
                        add(HostDataInfoBean(typeName = "本期分享数", value = aggShareNum, chainRatio = mNoteDetailBean?.shareNum1day, chainRatioLabel = "昨日新增"))
                    }
                }

                mView?.onShowOverViewInfo(overViewList)
                // Shown only after the overview list, and only when a detail bean was supplied.
                mNoteDetailBean?.let {
                    mView?.onShowOtherViewInfo(it)
                }
            }
        }

        addSubscribe(flowable.subscribeWith(subscriber))
    }

    override fun getDataTrend(type: String, item: DateBean) {
        // A cache hit renders immediately and skips the request.
        if (getZxhNoteSaleTrendInternal(type, item)) return

        val params = mutableMapOf<String, Any?>()
        val requestBody =
            NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(params.apply {
                put("noteId", mNoteId)
                put("startDate", item.startDate)
                put("endDate", item.endDate)
            }))
        val flowable = mRetrofit.getZxhNoteDetailTrend(requestBody)
            .compose(rxSchedulerHelper())
        val subscriber = object : BaseSubscriber<BaseListResponse<ZxhNoteDetailTrendBean>>(mView, true) {
            override fun onSuccess(mData: BaseListResponse<ZxhNoteDetailTrendBean>) {
                val list = ArrayList<ZxhNoteDetailTrendBean>()
                mData.result?.let { list.addAll(it) }
                // Stored even when the result is null, as an empty list, so the period is cached
                // and later calls show it with a total of "0".
                mDateTrendMap[item.desc] = list
                getZxhNoteSaleTrendInternal(type, item)
            }
        }
        addSubscribe(flowable.subscribeWith(subscriber))
    }

    // Shows the cached trend for the given period; returns false when nothing is cached yet
    private fun getZxhNoteSaleTrendInternal(type: String, item: DateBean): Boolean {
        // Returning true tells getDataTrend the view was already updated; false means no rows are
        // stored for this desc yet.
        mDateTrendMap[item.desc]?.let { list ->
            var total = 0L
            list.forEach {
                // Any type not listed falls back to the interaction count.
                val currentValue = when (type) {
                    "互动量" -> it.interactionNum
                    "点赞数" -> it.likeNum
                    "收藏数" -> it.collectNum
                    "评论数" -> it.commentNum
                    "分享数" -> it.shareNum
                    else -> it.interactionNum
                }
                // Writes into the cached beans themselves, so each call overwrites the previous
                // type's values on the same objects.
                it.currentValue = currentValue
                it.currentType = type
                // Non-numeric or null values add 0. For example, values "12", "x" and null give a
                // total of 12.
                total += (currentValue?.toLongOrNull() ?: 0)
            }
            mView?.onShowTrendList(list, type, item.desc, total.toString())
            return true
        }
        return false
    }
}
