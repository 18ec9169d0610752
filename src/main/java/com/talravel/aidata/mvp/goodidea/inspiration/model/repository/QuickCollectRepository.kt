/*
 * Wraps the Retrofit calls for quick-collecting a blog, adding blogs to an inspiration collection
 * and moving blogs between collections. getQuickInspiration flattens bean fields into string
 * arguments and composes rxSchedulerHelper. The other two calls serialize a map with Gson into a
 * JSON request body and return the Retrofit Flowable directly.
 */
package com.talravel.aidata.mvp.goodidea.inspiration.model.repository

import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.BlogParam
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationDetailBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import io.reactivex.Flowable
import okhttp3.RequestBody

class QuickCollectRepository (private val mRetrofit: RetrofitHelper) {

    /**
     * 快速收藏，开始调用
     */
    fun getQuickInspiration(blog: AddIntoInspirationBlogBean): Flowable<BaseResponse<InspirationDetailBean>> {
        // A null blogId or sitePlatformId is sent as an empty string rather than left out.
        val blogId = blog.blogId ?: ""
        val platformId = blog.platformId.toString()
        val sitePlatformId = blog.sitePlatformId?.toString() ?: ""
        return mRetrofit
                .getQuickInspiration(blogId, platformId, sitePlatformId)
                .compose(rxSchedulerHelper())
    }

    /**
     * 收藏到灵感辑
     */
    fun addToInspiration(blogId: List<AddIntoInspirationBlogBean>?, inspirationId: String?): Flowable<BaseResponse<InspirationDetailBean>> {
        // The map keys become the JSON field names. Null values stay in the map, and whether they
        // are written depends on how GsonUtil.mGson is configured.
        val map = HashMap<String, Any?>()
        map["blogList"] = blogId
        map["inspirationId"] = inspirationId
        val data: String = GsonUtil.mGson.toJson(map)
        val body: RequestBody = NetworkUtils.buildJsonMediaType(data)
        return mRetrofit.addIntoInspirationV2(body)
    }

    /**
     * 移动博文
     */
    fun moveBlogToInspiration(list: List<BlogParam>,
                              toInspirationId: String): Flowable<BaseResponse<String>> {
        // The map's value type does not allow null, so both fields always appear in the body, for
        // example {"toInspirationId":"x","blogParamList":[...]}.
        val map = HashMap<String, Any>()
        map["toInspirationId"] = toInspirationId
        map["blogParamList"] = list

        val data: String = GsonUtil.mGson.toJson(map)
        val body: RequestBody = NetworkUtils.buildJsonMediaType(data)
        return mRetrofit.moveBlogToInspiration(body)
    }
}
