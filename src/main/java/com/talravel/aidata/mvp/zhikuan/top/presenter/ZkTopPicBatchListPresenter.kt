/*
 * Sends a batch-list page request with the caller's parameter map as a JSON body and a fixed page
 * size of 20.
 */
package com.talravel.aidata.mvp.zhikuan.top.presenter

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.utils.NetworkUtils
import io.reactivex.Flowable

class ZkTopPicBatchListPresenter :
    ZxhBaseListPresenter<BasePictureBean, ZxhBaseListContract.View<BasePictureBean>>() {
    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        // A missing or non-numeric start falls back to 0.
        val start = map.getStringValue("start").toIntOrNull() ?: 0
        // title and sortValues are removed from the caller's own map, so they never reach the JSON
        // body.
        map.remove("title")
        map.remove("sortValues")
        val toJson = GsonUtil.mGson.toJson(map)

        val jsonMediaType = NetworkUtils.buildJsonMediaType(toJson)

        return mRetrofit.getZkTopRankingListNew(jsonMediaType, start, 20, getConfigHeaders())
    }

    /**
     * Adds a trial_limit_max_num header of 20 to the headers the base presenter supplies.
     */
    override fun getConfigHeaders(): MutableMap<String, String> {
        return super.getConfigHeaders().let {
            it["trial_limit_max_num"] = "20"
            it
        }
    }
}
