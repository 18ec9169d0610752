/*
 * Loads the sites of a site pack by sending pack type "3" with a page-numbered request, then
 * converts the blogger-shaped response into site beans. The offset-based paging keys in the map
 * are turned into a page number and stripped before the rest is serialized as the JSON body.
 */
package com.talravel.aidata.mvp.aidata.lib.presenter

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.lib.model.BaseSiteBean
import com.talravel.aidata.mvp.zhikuan.search.model.CommonBloggerBean
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ext.generate
import io.reactivex.Flowable

class SitePackSitesPresenter :
    ZxhBaseListPresenter<BaseSiteBean, ZxhBaseListContract.View<BaseSiteBean>>() {
    override fun setOtherCommonParams(map: HashMap<String, Any>) {
        map.put("packType", "3")
    }

    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<BaseSiteBean>>> {
        // Converts the start offset into a 1-based page number
        val page = ((map.getStringValue("start").toIntOrNull() ?: 0) / 20) + 1
        // Example: start 40 gives page 40 / 20 + 1 = 3, and a missing or non-numeric start gives
        // page 1. These keys are removed so they do not also appear in the body.
        map.remove("start")
        map.remove("subscribeFlag")
        map.remove("pageSize")
        val mStringContent = GsonUtil.mGson.toJson(map)
        val mRequestBody = NetworkUtils.buildJsonMediaType(mStringContent)
        return mRetrofit.getBloggerPackBloggerList(page, 20, mRequestBody).map(::requestMapper)
    }

    private fun requestMapper(resp: BaseResponse<BasePageResponse<CommonBloggerBean>>): BaseResponse<BasePageResponse<BaseSiteBean>> {
        return resp.generate(SitePackSitesPresenterPageMapper)
    }
}
