/*
 * Pages through hot goods by turning the request params into a JSON body for getGoodsHot. An
 * optional mChildPresenter is kept in step with this presenter: building params, handling success
 * and restoring state each run on both.
 */
package com.talravel.aidata.mvp.aidata.home.presenter

import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.utils.NetworkUtils
import io.reactivex.Flowable
import javax.inject.Inject

class ProxyHomeTaoBaoGoodsBeanPresenter @Inject constructor() :
    ZxhBaseListPresenter<HomeMainGoodsBean, ZxhBaseListContract.View<HomeMainGoodsBean>>() {
    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<HomeMainGoodsBean>>> {
        val any = GsonUtil.mGson.toJson(map)
        return mRetrofit.getGoodsHot(NetworkUtils.buildJsonMediaType(any), configHeaders)
    }

    /**
     * Runs the base handling first, so the parent's cached params are set before the child's are
     * merged in.
     */
    override fun onRequestSuccess(data: BaseResponse<BasePageResponse<HomeMainGoodsBean>>) {
        super.onRequestSuccess(data)
        mChildPresenter?.onRequestSuccess(data)
        // Copies the parent cache and puts the child's cached params over it, so child keys win on
        // a clash. A null parent cache stays null.
        mFinalRequestParamsCached = mFinalRequestParamsCached?.toMutableMap()
            ?.apply { mChildPresenter?.mFinalRequestParamsCached?.let { putAll(it) } }
    }

    override fun generateFinalRequestParams(map: HashMap<String, Any>) {
        // The child adds its paging keys before the parent's pass, so the parent builds its final
        // params from a map that already holds them.
        mChildPresenter?.generatePagingParams(map)
        super.generateFinalRequestParams(map)
    }

    override fun restoreStateFromFinalRequestParams(
        params: Map<String, Any>,
        isSourceList: Boolean
    ) {
        super.restoreStateFromFinalRequestParams(params, isSourceList)
        mChildPresenter?.restoreStateFromFinalRequestParams(params, isSourceList)
    }
}
