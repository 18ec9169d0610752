/*
 * Loads pages of recommended goods using cursor paging. After each non-empty page, the itemId of
 * the last item becomes the cursor. generatePagingParams adds that cursor to the next request. The
 * cursor is also cached in mFinalRequestParamsCached so that restoreStateFromFinalRequestParams
 * can bring it back later.
 */
package com.talravel.aidata.mvp.aidata.home.presenter

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.utils.NetworkUtils
import io.reactivex.Flowable

class HomeSelectedTaoBaoGoodsListPresenter : ZxhBaseListPresenter<HomeMainGoodsBean, ZxhBaseListContract.View<HomeMainGoodsBean>>() {
    /**
     * Holds the itemId of the last item on the latest non-empty page. It stays empty until such a
     * page arrives, so the first request carries no cursor.
     */
    private var lastItemId: String = ""

    /**
     * Posts the whole parameter map as JSON, so a cursor added by generatePagingParams reaches the
     * server unchanged.
     */
    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>> {
        val strJson = GsonUtil.mGson.toJson(map)
        val requestBody = NetworkUtils.buildJsonMediaType(strJson)
        return mRetrofit.getGoodsRecommmend(requestBody)
    }
    override fun onRequestSuccess(data: BaseResponse<BasePageResponse<HomeMainGoodsBean>>) {
        super.onRequestSuccess(data)
        // A missing or empty page leaves the old cursor in place, so the next request repeats it
        // instead of resetting it.
        if (data.result == null || data.result?.resultList.isNullOrEmpty()) return
        // For example, a page ending in itemId "A9" sets the cursor to "A9", and a null itemId on
        // that last item sets it to "".
        lastItemId = data.result?.resultList?.lastOrNull()?.itemId?:""
        // cache the paging cursor so the list state can be restored later
        mFinalRequestParamsCached = mutableMapOf<String, Any>().apply {
            // The cached map holds only the cursor and replaces any earlier cached map.
            put("lastItemId", lastItemId)
        }
    }
    override fun generatePagingParams(map: HashMap<String, Any>) {
        // When the cursor is blank, the key is left out entirely instead of being sent empty.
        if (lastItemId.isNotBlank())
            map["lastItemId"] = lastItemId
    }
    override fun restoreStateFromFinalRequestParams(params: Map<String, Any>, isSourceList: Boolean) {
        // Reads back the key written by onRequestSuccess and ignores isSourceList.
        lastItemId = params.getStringValue("lastItemId")
    }
}
