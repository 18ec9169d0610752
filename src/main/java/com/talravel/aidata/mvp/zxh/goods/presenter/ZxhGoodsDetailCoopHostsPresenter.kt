/*
 * Fetches a page of host records for a goods detail by posting the request map as a JSON body.
 * Before the response goes downstream, each returned host gets the same three fixed label strings.
 */
package com.talravel.aidata.mvp.zxh.goods.presenter

import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.mvp.zxh.host.model.ZxhBaseHostBean
import com.talravel.aidata.utils.NetworkUtils
import io.reactivex.Flowable
import java.util.HashMap
import javax.inject.Inject

open class ZxhGoodsDetailCoopHostsPresenter @Inject constructor() : ZxhBaseListPresenter<ZxhBaseHostBean, ZxhBaseListContract.View<ZxhBaseHostBean>>(), ZxhBaseListContract.Presenter<ZxhBaseListContract.View<ZxhBaseHostBean>> {
    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<ZxhBaseHostBean>>> {
        // Gson serializes the whole map, so its keys and values become the JSON body unchanged.
        return mRetrofit.getZxhGoodsDetailCoopHosts(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map)))
                .map {
                    val list = listOf("带货笔记数", "带货互动量", "带货点赞数")
                    // A null result or resultList skips the loop. Every host gets the one shared
                    // list instance.
                    it.result?.resultList?.forEach { bean ->
                        bean.hostDataInfoList = list
                    }
                    // Passes on the same response object after changing it, so the stream type
                    // stays unchanged.
                    it
                }
    }
}
