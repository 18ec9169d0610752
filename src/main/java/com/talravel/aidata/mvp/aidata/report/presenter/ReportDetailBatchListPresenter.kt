/*
 * Supplies the request step for a paged list of report images. ZxhBaseListPresenter passes in its
 * parameter map, which is serialized to a JSON body for getReportImageList. The response is then
 * rewrapped into the paged response type that the base list presenter expects.
 */
package com.talravel.aidata.mvp.aidata.report.presenter

import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.report.model.ReportImageBean
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ext.toBaseResponseWithPageResponse
import io.reactivex.Flowable
import javax.inject.Inject

class ReportDetailBatchListPresenter @Inject constructor() : ZxhBaseListPresenter<ReportImageBean,ZxhBaseListContract.View<ReportImageBean>>(){
    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<ReportImageBean>>> {
        return mRetrofit.getReportImageList(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map)))
                .map { baseResp ->
                    baseResp.toBaseResponseWithPageResponse{
                        // The lambda returns the original response's result unchanged, for
                        // toBaseResponseWithPageResponse to wrap.
                        baseResp.result
                    }
                }
    }
}
