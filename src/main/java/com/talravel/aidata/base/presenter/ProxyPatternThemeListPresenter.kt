/*
 * List presenter for pattern themes that serializes the parameter map to JSON and posts it to
 * getPatternThemePageList, with no separate page or size arguments.
 */
package com.talravel.aidata.base.presenter

import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.pattern.model.PatternThemeBean
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import io.reactivex.Flowable
import javax.inject.Inject

class ProxyPatternThemeListPresenter @Inject constructor(val retrofitHelper: RetrofitHelper) :
    ZxhBaseListPresenter<PatternThemeBean, ZxhBaseListContract.View<PatternThemeBean>>() {


    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<PatternThemeBean>>> {
        val strJson = GsonUtil.mGson.toJson(map)
        // No paging arguments are passed, so every paging and filter value must already be in map
        // when request runs.
        return mRetrofit.getPatternThemePageList(
            NetworkUtils.buildJsonMediaType(strJson)
        )
    }
}
