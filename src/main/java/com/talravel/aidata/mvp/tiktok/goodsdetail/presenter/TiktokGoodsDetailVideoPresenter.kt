/*
 * Loads video summary data for one goods item over a named date range and hands it to the view
 * together with the range label. A label already found in mDateDataMap is answered from it at
 * once. Otherwise the dates are worked out from the label and requested.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.tiktok.goodsdetail.impl.TiktokGoodsDetailVideoContract
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsDetailVideoInfoBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class TiktokGoodsDetailVideoPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<TiktokGoodsDetailVideoContract.View>(),
    TiktokGoodsDetailVideoContract.Presenter<TiktokGoodsDetailVideoContract.View> {
    var mItemId = ""


    private var mDateDataMap = hashMapOf<String, TiktokGoodsDetailVideoInfoBean>()
    override fun setItemId(itemId: String) {
        mItemId = itemId
    }

    /**
     * range is both the cache key and the label echoed back to the view.
     */
    override fun getGoodsVideoInfo(range: String) {
        if (mDateDataMap.containsKey(range)) {
            mView?.onGetVideoInfoSuccess(mDateDataMap[range], range)
            return
        }

        var beginDate = DateUtils.getYesterdayDate()
        var endDate = DateUtils.getYesterdayDate()

        // "今日" sends DateUtils.getDate(0) as both dates. The other known labels move only the
        // begin date; for example, "近7天" sends getDate(-7) up to yesterday. Any other label sends
        // yesterday as both dates.
        when (range) {
            "今日" -> {
                beginDate = DateUtils.getDate(0)
                endDate = DateUtils.getDate(0)
            }
            "近7天" -> {
                beginDate = DateUtils.getDate(-7)
            }
            "近30天" -> {
                beginDate = DateUtils.getDate(-30)
            }
            "近90天" -> {
                beginDate = DateUtils.getDate(-90)
            }

        }


        addSubscribe(mRetrofit.getGoodVideoInfoBean(mItemId, beginDate, endDate)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<TiktokGoodsDetailVideoInfoBean>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<TiktokGoodsDetailVideoInfoBean>) {
                    val result = mData.result

                    // On failure or a null result, the view first gets showError with errorDesc
                    // and then a null result for the same range.
                    if (mData.success == true && result != null) {
                        mView?.onGetVideoInfoSuccess(result, range)
                    } else {
                        mView?.showError(mData.errorDesc)
                        mView?.onGetVideoInfoSuccess(null, range)
                    }
                }
            }))

    }

}
