/*
 * Supplies the request step for a picture list built on ProxyPicListPresenter. The whole parameter
 * map is serialized to JSON and sent to getBlogTrendList along with the config headers, and the
 * Flowable comes back unchanged.
 */
package com.talravel.aidata.mvp.aidata.search.presenter

import com.talravel.aidata.base.presenter.ProxyPicListPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.utils.NetworkUtils
import io.reactivex.Flowable
import java.util.HashMap

class  ZkSearchPicPinterestPresenter : ProxyPicListPresenter() {

    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        val mJsonStr = GsonUtil.mGson.toJson(map)
        val mRequestBody = NetworkUtils.buildJsonMediaType(mJsonStr)
        // Unlike the blogger presenter, no start offset or page size is passed separately, so
        // whatever paging the map holds travels inside the JSON body.
        return mRetrofit.getBlogTrendList(mRequestBody,getConfigHeaders())
    }



}
