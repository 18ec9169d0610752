/*
 * Serves the base list presenter from memory rather than the network. request ignores its map and
 * returns a single-item Flowable that wraps mCacheFabrics as a successful page response. Whatever
 * list is assigned before request runs is what the list receives.
 */
package com.talravel.aidata.mvp.aidata.goods.presenter

import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.goods.model.FabricBean
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.utils.ext.toArrayList
import io.reactivex.Flowable
import java.util.HashMap
import javax.inject.Inject

open class ProxyFabricListPresenter @Inject constructor() :
    ZxhBaseListPresenter<FabricBean, ZxhBaseListContract.View<FabricBean>>(), ZxhBaseListContract.Presenter<ZxhBaseListContract.View<FabricBean>> {
    /**
     * When this is null, the page's resultList is null as well.
     */
    var mCacheFabrics: List<FabricBean>? = null

    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<FabricBean>>> {
        // Flowable.just takes its value when request runs, so the cache is read then and not at
        // subscription. Only resultList is filled in, and the other page fields are null.
        val response = Flowable.just(
            BaseResponse<BasePageResponse<FabricBean>>(
                errorCode = "", errorDesc = "", success = true, result = BasePageResponse(null, null, null, null, null, null,
                    mCacheFabrics?.toArrayList(), null, null, null), code = -1
            )
        )
        return response
    }
}
