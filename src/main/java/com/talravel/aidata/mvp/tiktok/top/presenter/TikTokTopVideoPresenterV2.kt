/*
 * Fetches pages of TikTok top videos for the shared ZxhBaseListPresenter list flow. request
 * removes "title" from the parameter map, copies map.toNotNullValueMap() into a fresh HashMap and
 * rewrites it with DouyinRankCategoryCodec.query. It then calls findTiktokGoodsVideo with
 * getConfigHeaders.
 */
package com.talravel.aidata.mvp.tiktok.top.presenter

import androidx.collection.ArrayMap
import com.talravel.aidata.common.ext.toNotNullValueMap
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.tiktok.top.model.DouyinRankCategoryCodec
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopVideoBean
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.utils.rxSchedulerHelper
import io.reactivex.Flowable
import javax.inject.Inject

class TikTokTopVideoPresenterV2 @Inject constructor() :
    ZxhBaseListPresenter<TiktokTopVideoBean, ZxhBaseListContract.View<TiktokTopVideoBean>>() {


    override fun getConfigHeaders(): MutableMap<String, String> {
        // With trial limiting on, two headers cap results at 20; otherwise an empty map is sent.
        return if (isTrialLimitEnable) {
            mutableMapOf("trial_limit" to "1", "trial_limit_max_num" to "20")
        } else {
            ArrayMap<String, String>(1)
        }
    }

    override fun setOtherCommonParams(map: HashMap<String, Any>) {
        super.setOtherCommonParams(map)
        // "title" is stripped here and again in request, so no path lets it reach the query.
        map.remove("title")
    }

    override fun request(map: HashMap<String, Any>):
            Flowable<BaseResponse<BasePageResponse<TiktokTopVideoBean>>> {
        map.remove("title")
        // Unlike the goods presenter, this request applies the rxSchedulerHelper transformer
        // itself.
        return mRetrofit.findTiktokGoodsVideo(
            DouyinRankCategoryCodec.query(HashMap<String, Any>().apply {
                this.putAll(map.toNotNullValueMap())
            }),
            getConfigHeaders()
        )
            .compose(rxSchedulerHelper())
    }

}
