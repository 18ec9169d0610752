/*
 * Builds the filter map for a blogger's paged goods list, keeps a snapshot of it, and posts it as
 * JSON to getBlogTrendList. The screen sets the fields, and every getRequestFlow call reads them.
 * mParam is reused, so the gender and sortValues keys are removed when those filters are off.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.presenter

import com.talravel.aidata.base.BasePicturePresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.blogger.imp.BloggerInsGoodsContract
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import io.reactivex.Flowable
import javax.inject.Inject
import com.talravel.aidata.network.support.ApiConstants

class BloggerInsGoodsPresenter@Inject constructor(val mRetrofit: RetrofitHelper) : BasePicturePresenter<BloggerInsGoodsContract.View>(mRetrofit), BloggerInsGoodsContract.Presenter<BloggerInsGoodsContract.View> {

    var mId:String = ""

    var mSourceType:Int = 1

    /**
     * Defaults to PLATFORM_ID_INS_ITEM; unlike the detail list, the platform here is not derived
     * from the source type.
     */
    var mPlatformId:Int = ApiConstants.PLATFORM_ID_INS_ITEM

    var mGender:String = "不限"

    var mParam = HashMap<String,Any>()

    override fun getRequestFlow(): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {

        if(mGender == "不限"){
            mParam.remove("gender")
        }else{
            mParam.put("gender",mGender)
        }

        mParam.put("bloggerId",mId)
        mParam.put("sourceType",mSourceType)
        mParam.put("platformId",mPlatformId)
        mParam.put("rankStatus",1)
        mParam.put("sortOrderStatus",0)
        mParam.put("duplicateFilter",false)
        // Unlike the detail list, the offset travels inside the body rather than as a separate
        // argument.
        mParam.put("start",mStart)
        mParam.put("pageSize",20)

        if(mSortValues == null || mSortValues?.isEmpty() == true){
            mParam.remove("sortValues")
        }else{
            mParam.put("sortValues",mSortValues!!)
        }
        // The copy is taken after every key is set, so it matches the body sent for this page.
        mFinalRequestParamsCached = mParam.toMap()

        val s = GsonUtil.mGson.toJson(mParam)
        val body = NetworkUtils.buildJsonMediaType(s)
        return mRetrofit.getBlogTrendList(body)
    }
}
