/*
 * Supplies the shared list presenter with its network call. The map from the base class is
 * serialized to JSON unchanged and posted to the same inspiration detail-list endpoint the first
 * presenter uses, so paging and every other key come from the caller.
 */
package com.talravel.aidata.mvp.aidata.worktab.presenter

import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.utils.NetworkUtils
import io.reactivex.Flowable

class WorkTabSmartSortResultPresenterV2 : ZxhBaseListPresenter<BasePictureBean, ZxhBaseListContract.View<BasePictureBean>>(){

    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        val param = GsonUtil.mGson.toJson(map)
        val body = NetworkUtils.buildJsonMediaType(param)
        return mRetrofit.getInspirationDetailList(body)
    }
}
