/*
 * Loads the full goods list. The request map is serialized as it stands into a JSON body and sent
 * with the configured headers. This presenter adds and removes no keys itself, and it overrides no
 * paging or param hooks.
 */
package com.talravel.aidata.mvp.aidata.lib.presenter

import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.utils.NetworkUtils
import io.reactivex.Flowable

class TaoBaoGoodsLibAllListPresenter :
    ZxhBaseListPresenter<HomeMainGoodsBean, ZxhBaseListContract.View<HomeMainGoodsBean>>() {

    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>> {
        val mStringContent = GsonUtil.mGson.toJson(map)
        val mRequestBody = NetworkUtils.buildJsonMediaType(mStringContent)
        return mRetrofit.getGoodsAll(mRequestBody, getConfigHeaders())
    }
}
