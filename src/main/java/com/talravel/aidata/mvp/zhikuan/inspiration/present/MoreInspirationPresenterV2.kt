/*
 * Sends whatever parameter map the base list presenter builds as a JSON body to the
 * recommend-by-inspiration endpoint, along with the base class's mPageNo; paging and delivery to
 * the view are left to ZxhBaseListPresenter.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.present

import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.utils.NetworkUtils
import io.reactivex.Flowable

class MoreInspirationPresenterV2 : ZxhBaseListPresenter<BasePictureBean, ZxhBaseListContract.View<BasePictureBean>>() {
    /**
     * The map is serialized as given, so every key the caller puts in, of any value type, reaches
     * the server.
     */
    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        return mRetrofit.getRecommendBlogByInspiration(
            NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map)),
            mPageNo
        )
    }
}
