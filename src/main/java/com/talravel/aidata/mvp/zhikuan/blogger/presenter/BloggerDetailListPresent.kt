/*
 * Assembles the filter map for a paged blogger picture list and sends it as JSON together with the
 * current start offset. init sets the blogger id and source type, the screen sets the public
 * fields, and getRequestFlow reads them each time a page is requested. The same mParam map is kept
 * across requests, so an optional key is removed when its filter is off rather than left over from
 * an earlier page.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.presenter

import com.talravel.aidata.base.BasePicturePresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.blogger.impl.BloggerDetailListContract
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import io.reactivex.Flowable
import javax.inject.Inject
import com.talravel.aidata.network.support.ApiConstants

class BloggerDetailListPresent @Inject constructor(private val mRetrofitHelper: RetrofitHelper) : BasePicturePresenter<BloggerDetailListContract.View>(mRetrofitHelper),
BloggerDetailListContract.Presenter<BloggerDetailListContract.View>{

    var mId:String? = null
    var mIsOnlyShowCloth = 0
    var mSouceType = 1
    var mGender:String = "不限"
    var mParam = HashMap<String,Any>()

    override fun getRequestFlow(): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {


        mParam.put("bloggerIdList",arrayListOf(mId))
        // Source type 1 picks PLATFORM_ID_INS, and any other value, not only a second one, picks
        // PLATFORM_ID_XHS.
        if(mSouceType == 1){
            mParam.put("platformId",ApiConstants.PLATFORM_ID_INS)
        }else{
            mParam.put("platformId",ApiConstants.PLATFORM_ID_XHS)
        }

        if(mGender == "不限"){
            mParam.remove("gender")
        }else{
            mParam.put("gender",mGender)
        }

        mParam.put("duplicateFilter",false)
        mParam.put("qualityFlag",0)
        mParam.put("sourceType",mSouceType)
        mParam.put("pageSize",30)

        if(mIsOnlyShowCloth == 1){
            mParam.put("onlyClothes",mIsOnlyShowCloth)
        }else{
            mParam.remove("onlyClothes")
        }

        // A null sortValues and an empty one both drop the key, so only a non-empty list is sent.
        if(mSortValues == null || mSortValues?.isEmpty() == true){
            mParam.remove("sortValues")
        }else{
            mParam.put("sortValues",mSortValues!!)
        }

        val s = GsonUtil.mGson.toJson(mParam)
        val body = NetworkUtils.buildJsonMediaType(s)
        return mRetrofitHelper.getBloggerDetailList(body,mStart)
    }

    override fun init(id: String?, type: Int) {
        mId = id
        mSouceType = type
    }

}
