/*
 * Loads one page of radar goods for the view. initType and initShopId store the filters.
 * getGoodsData merges those filters with paging and the caller's parameters into one request map,
 * then runs the call through the scheduler helper. The view then receives either the page list or
 * an error, together with the start offset.
 */
package com.talravel.aidata.mvp.aidata.radar.present

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.radar.impl.RadarGoodsListContract
import com.talravel.aidata.mvp.aidata.radar.model.RadarGoodsBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class RadarGoodsListPresent @Inject
constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<RadarGoodsListContract.View>(), RadarGoodsListContract.Presenter<RadarGoodsListContract.View> {

    var mType: String = ""
    // This date is set once, when the presenter is built, and nothing in this class changes it
    // afterwards.
    var mDate = DateUtils.getTodayDate()
    var mShopId: String = ""

    override fun initType(type: String) {
        mType = type
    }

    override fun initShopId(id: String) {
        mShopId = id
    }

    override fun getGoodsData(start: Int, paramMap: Map<String, Any>, rankStatus: String) {
        // start is handed back in every callback so the view can match each result to the page it
        // requested.
        addSubscribe(mRetrofit.getRadarMainGoodsData(buildAndCheckParams(start, rankStatus, paramMap))!!
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<RadarGoodsBean>>>(mView) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<RadarGoodsBean>>) {
                        // A null success flag counts as failure.
                        if (mData.success == true) {
                            mView?.onGetGoodsListSuccess(start, mData.result?.resultList)
                        } else {
                            mView?.onGetGoodsListError(start, mData.errorDesc)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // Request failures report no error text, unlike the server-side failure
                        // branch above.
                        mView?.onGetGoodsListError(start)
                    }
                }))
    }

    private fun buildAndCheckParams(start: Int, rankStatus: String, paramMap: Map<String, Any>): HashMap<String, Any> {
        return HashMap<String, Any>().apply {
            // Only mType "新品" gives state "0". For example, mType "新品" with start 40 sends state
            // "0", start "40" and pageSize "20".
            put("state", if (mType == "新品") "0" else "1")
            put("start", start.toString())
            put("pageSize", "20")
            put("rankStatus",rankStatus)
            put("insertDate",mDate)
            // An empty shop id leaves the key out instead of sending an empty value.
            if (mShopId.isNotEmpty()) {
                put("shopId", mShopId)
            }
            // These entries are added last, so caller entries replace any same-named default such
            // as pageSize.
            putAll(paramMap)
        }
    }
}
