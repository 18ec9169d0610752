/*
 * Loads a goods list that pages by cursor. After each non-empty page, the last item's itemId is
 * stored and sent as lastItemId on the next request. The local_goods_type value picks the
 * endpoint: "新品" goes to the all-goods call, and any other value goes to the hot-goods call with
 * an extra header. The cursor is also written into the cached final request params, so
 * restoreStateFromFinalRequestParams can bring it back.
 */
package com.talravel.aidata.mvp.aidata.lib.presenter

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.utils.NetworkUtils
import io.reactivex.Flowable

class TaoBaoGoodsLibOtherListPresenter :
    ZxhBaseListPresenter<HomeMainGoodsBean, ZxhBaseListContract.View<HomeMainGoodsBean>>() {
    /**
     * Empty until a non-empty page arrives; while it is blank, no cursor is sent.
     */
    private var lastItemId = ""
    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>> {
        val localGoodsType = map.getStringValue("local_goods_type")
        // Both keys are removed before serializing so neither reaches the body.
        map.remove("title")
        map.remove("local_goods_type")
        val mStringContent = GsonUtil.mGson.toJson(map)
        val mRequestBody = NetworkUtils.buildJsonMediaType(mStringContent)
        return if (localGoodsType == "新品") {
            mRetrofit.getGoodsAll(mRequestBody, getConfigHeaders())
        } else {
            val configHeaders = getConfigHeaders()
            // Only the hot-goods call gets key_adjust_date set to "1".
            configHeaders["key_adjust_date"] = "1"
            mRetrofit.getGoodsHot(mRequestBody, configHeaders)
        }
    }

    override fun onRequestSuccess(data: BaseResponse<BasePageResponse<HomeMainGoodsBean>>) {
        super.onRequestSuccess(data)
        // An empty or missing page leaves the previous cursor in place.
        if (data.result != null && data.result?.resultList.isNullOrEmpty().not()) {
            lastItemId = data.result?.resultList?.lastOrNull()?.itemId ?: ""
            // The cache is replaced with a map that holds only the cursor.
            mFinalRequestParamsCached = mutableMapOf("lastItemId" to lastItemId)
        }
    }

    override fun generatePagingParams(map: HashMap<String, Any>) {
        if (lastItemId.isNotBlank()) {
            map["lastItemId"] = lastItemId
        }
    }

    override fun restoreStateFromFinalRequestParams(
        params: Map<String, Any>,
        isSourceList: Boolean
    ) {
        lastItemId = params.getStringValue("lastItemId")
    }
}
