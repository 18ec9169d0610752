/*
 * Fetches pages of TikTok top goods for the shared ZxhBaseListPresenter list flow. request removes
 * "title" from the parameter map and copies map.toNotNullValueMap() into a fresh HashMap. It
 * passes that copy through DouyinRankCategoryCodec.query and sends the result to
 * findTiktokTopGoods with the headers from getConfigHeaders.
 */
package com.talravel.aidata.mvp.tiktok.top.presenter

import androidx.collection.ArrayMap
import com.talravel.aidata.common.ext.toNotNullValueMap
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.tiktok.top.model.DouyinRankCategoryCodec
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopGoodsBean
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import io.reactivex.Flowable
import javax.inject.Inject

class TikTokTopGoodsPresenterV2 @Inject constructor() :
    ZxhBaseListPresenter<TiktokTopGoodsBean, ZxhBaseListContract.View<TiktokTopGoodsBean>>() {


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
        // "title" is removed here and again in request, so it is absent whichever path the map
        // takes.
        map.remove("title")
    }

    override fun request(map: HashMap<String, Any>):
            Flowable<BaseResponse<BasePageResponse<TiktokTopGoodsBean>>> {
        map.remove("title")
        return mRetrofit.findTiktokTopGoods(
            DouyinRankCategoryCodec.query(HashMap<String, Any>().apply {
                this.putAll(map.toNotNullValueMap())
            }),
            getConfigHeaders()
        )
    }

}
