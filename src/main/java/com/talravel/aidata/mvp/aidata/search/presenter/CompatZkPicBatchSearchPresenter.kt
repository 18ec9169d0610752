/*
 * Runs a picture search built from a request map. It reads "start" as the page offset, then
 * removes "start", "sortValues" and "pageSize" from the map. The remaining keys are sent as the
 * JSON body, and the page size is fixed at 20.
 */
package com.talravel.aidata.mvp.aidata.search.presenter

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.utils.NetworkUtils

import io.reactivex.Flowable

import javax.inject.Inject

class CompatZkPicBatchSearchPresenter @Inject constructor() : ZkSearchPicPresenter() {

    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        // A missing or non-numeric start, such as "abc", falls back to offset 0 in the call below.
        val resultList = map.getStringValue("start")
        map.remove("start")
        map.remove("sortValues")
        map.remove("pageSize")
        val body = map.let {
            NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(it))
        }
        return mRetrofit.searchPicture(
            body,
            resultList.toIntOrNull() ?: 0,
            20,
            getConfigHeaders()
        )
    }

}
