/*
 * List presenter for pattern pages that serializes the request map to JSON and posts it to
 * getPatternPageList.
 */
package com.talravel.aidata.base.presenter

import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.BasePatternBean
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import io.reactivex.Flowable
import javax.inject.Inject

class ProxyPatternListPresenter @Inject constructor(val retrofitHelper: RetrofitHelper) :
    ZxhBaseListPresenter<BasePatternBean, ZxhBaseListContract.View<BasePatternBean>>() {


    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<BasePatternBean>>> {
        val strJson = GsonUtil.mGson.toJson(map)
        // Page 1 and size 20 are fixed arguments here, so any paging has to travel in the JSON
        // body built from map.
        return mRetrofit.getPatternPageList(
            NetworkUtils.buildJsonMediaType(strJson),
            1, 20
        )
    }

}
