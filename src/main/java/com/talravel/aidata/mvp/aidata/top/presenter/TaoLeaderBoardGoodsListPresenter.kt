/*
 * Builds the top-goods list request for the shared list presenter. The query map becomes the JSON
 * body, and an optional header map carried inside it under local_HEADERS is merged over the
 * configured headers for this call.
 */
package com.talravel.aidata.mvp.aidata.top.presenter

import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.top.model.TopGoodsModel
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.utils.NetworkUtils
import io.reactivex.Flowable
import javax.inject.Inject

class TaoLeaderBoardGoodsListPresenter @Inject constructor() : ZxhBaseListPresenter<TopGoodsModel, ZxhBaseListContract.View<TopGoodsModel>>() {
    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<TopGoodsModel>>> {
        val headers = map["local_HEADERS"] as? Map<String, String>
        // The key is removed from the caller's map before serialization, so the headers never end
        // up in the JSON body; a value that is not a Map is dropped without being used.
        map.remove("local_HEADERS")
        val json = GsonUtil.mGson.toJson(map)
        // toMutableMap copies configHeaders, so entries from local_HEADERS override same-named
        // keys only for this request.
        return mRetrofit.findTopGoods(NetworkUtils.buildJsonMediaType(json), configHeaders.toMutableMap().apply {
            if (headers?.isNotEmpty() == true)
                putAll(headers)
        })
    }
}
