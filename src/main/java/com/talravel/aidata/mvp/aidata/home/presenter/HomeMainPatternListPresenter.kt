/*
 * Supplies the pattern page request for the shared ZxhBaseListPresenter paging flow and sends the
 * parameter map as a JSON body.
 */
package com.talravel.aidata.mvp.aidata.home.presenter

import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.BasePatternBean
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.utils.NetworkUtils
import io.reactivex.Flowable
import okhttp3.RequestBody

class HomeMainPatternListPresenter : ZxhBaseListPresenter<BasePatternBean, ZxhBaseListContract.View<BasePatternBean>>() {

    override fun setOtherCommonParams(map: HashMap<String, Any>) {
        // An empty rankStatus is removed, so it is left out of the JSON rather than sent as an
        // empty string.
        if (map["rankStatus"] == "") {
            map.remove("rankStatus")
        }
        super.setOtherCommonParams(map)
    }

    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<BasePatternBean>>> {
        val sb = GsonUtil.mGson.toJson(map)
        // pageNo is also passed as its own argument. A value that is not an Int, such as a missing
        // key or 3L, becomes 0, while the body still carries the original value.
        val page: Int? = map["pageNo"] as? Int
        val body: RequestBody = NetworkUtils.buildJsonMediaType(sb)
        return mRetrofit.getPatternPageList(body, page ?: 0, 20, configHeaders)
    }
}
