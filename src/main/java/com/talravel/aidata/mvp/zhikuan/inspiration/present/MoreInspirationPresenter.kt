/*
 * Loads paged pictures recommended for one inspiration and filtered by platform; the base
 * presenter handles paging and delivery to the view. init stores the inspiration id and url.
 * initPlatformTitle sets the platform and starts a load, and that load calls getRequestFlow to
 * build the request body with the base class's current page number. mPlatformId stays 0 until
 * initPlatformTitle runs, so init should come first or the body carries an empty inspirationId.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.present

import com.talravel.aidata.base.BasePicturePresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.inspiration.impl.MoreInspirationContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import io.reactivex.Flowable
import javax.inject.Inject

class MoreInspirationPresenter @Inject constructor(
    private val mRetrofitHelper: RetrofitHelper
) : BasePicturePresenter<MoreInspirationContract.View>(mRetrofitHelper),
    MoreInspirationContract.Presenter<MoreInspirationContract.View> {

    var mId: String = ""
    var mUrl: String = ""
    
    private var mPlatformId:Int = 0

    /**
     * Builds a fresh body on each call from mId and mPlatformId, then sends it as JSON with the
     * page number kept in mPageNo.
     */
    override fun getRequestFlow(): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {

        val request = HashMap<String, String>()
        request["inspirationId"] = mId
        request["platformId"] = mPlatformId.toString()

        // toMap keeps a read-only snapshot of the body in the base class's cached params, replaced
        // on each request.
        mFinalRequestParamsCached = request.toMap()

        return mRetrofitHelper.getRecommendBlogByInspiration(
                NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(request)),
                mPageNo
        )
    }


    override fun init(id: String?, url: String?) {
        mId = id ?: ""
        mUrl = url ?: ""

    }

    override fun initPlatformTitle(id: Int) {
        mPlatformId = id
        // The platform id is stored before getFirstPictureList runs, so the request it triggers
        // already carries the new platformId.
        getFirstPictureList(true)
    }

}
