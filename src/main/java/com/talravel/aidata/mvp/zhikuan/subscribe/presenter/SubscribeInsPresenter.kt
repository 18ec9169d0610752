/*
 * Builds and sends the requests for a paged picture feed, plus two lists shown next to it. The
 * base BasePicturePresenter pulls the feed through getRequestFlow, using the inherited mStart and
 * mSortValues together with this class's filter fields to build a JSON body. initParams and
 * setSubscribeTypeAndGroupId fill those fields from the screen arguments and the chosen group, so
 * they should run before the feed is fetched. getLastUpdateBlogger and getBloggerGroupList are
 * separate one-shot calls whose results go straight to the view, and all three requests use
 * mSourceType.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.presenter

import android.os.Bundle
import com.talravel.aidata.base.BasePageResponse
import com.talravel.aidata.base.BasePicturePresenter
import com.talravel.aidata.base.BaseResponse
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.subscribe.impl.SubscribeInsContract
import com.talravel.aidata.mvp.zhikuan.subscribe.model.BloggerGroupListBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.UpdateBloggerBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import io.reactivex.Flowable
import javax.inject.Inject
import com.talravel.aidata.network.support.ApiConstants

class SubscribeInsPresenter @Inject constructor(private val mRetrofit: RetrofitHelper):
    BasePicturePresenter<SubscribeInsContract.View>(mRetrofit),SubscribeInsContract.Presenter<SubscribeInsContract.View>{
    var mSubscribeType : Int = 0
    var mGroupId : Int = 0
    var mSourceType = 0
    /**
     * A single map is reused for every feed request, so keys that do not always apply must be
     * removed explicitly; otherwise values from the previous call would be sent again.
     */
    val map = HashMap<String,Any>()
    var mPlatformId = ApiConstants.PLATFORM_ID_INS

    override fun initParams(arguments: Bundle?) {
        // A null bundle gives 1, but a bundle without the key gives 0, because getInt applies its
        // 0 default before the elvis is reached.
        mSourceType = arguments?.getInt("sourceType", 0) ?: 1
        // The same pattern applies here: a null bundle falls back to PLATFORM_ID_INS, while a
        // bundle missing the key yields 0.
        mPlatformId = arguments?.getInt("platformId", 0) ?: ApiConstants.PLATFORM_ID_INS
    }

    override fun setSubscribeTypeAndGroupId(subscribeType: Int?,groupId: Int?) {
        // A null subscribeType keeps the previous value, but a null groupId resets the group to 0,
        // which drops the group filter from the next feed request.
        subscribeType?.let { mSubscribeType = it }
        mGroupId = groupId ?: 0
    }

    override fun getRequestFlow(): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {

        map["start"] = mStart
        map["pageSize"] = 20
        map["subscribeType"] = mSubscribeType
        map["rankStatus"] = 1
        map["sourceType"] = mSourceType
        map["platformId"] = mPlatformId
        map["onlyClothes"] = 0
        // With no sort value the key is deleted, so an earlier value does not carry over into this
        // request.
        mSortValues?.let { map["sortValues"] = it } ?: map.remove("sortValues")
        // Only positive ids filter by group, and they are sent as a string: 7 becomes "7", while 0
        // or less removes the key.
        if (mGroupId>0){
            map["bloggerGroupId"] = mGroupId.toString()
        }else{
            map.remove("bloggerGroupId")
        }
        // The map is serialized with the shared Gson instance and wrapped as a JSON request body.
        val toJson = GsonUtil.mGson.toJson(map)
        val requestBody = NetworkUtils.buildJsonMediaType(toJson)

        return mRetrofit.getBlogTrendList(requestBody)
    }

    override fun getLastUpdateBlogger() {
        // Every argument except mSourceType is fixed, so repeated calls send the same request.
        val flow =
            mRetrofit.getSubscribeLastUpdateBlogger(mSourceType, 1, 0, 10)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<UpdateBloggerBean>>>(mView) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<UpdateBloggerBean>>) {
                    if (mData.success == true) {
                        val resultList = mData.result?.resultList
                        // The list is passed on unchanged and may be null when the response has no
                        // result.
                        mView?.onGetUpdateListSuccess(resultList)
                    } else {
                        mView?.showError(mData.errorDesc)
                    }
                }
            })
        addSubscribe(flow)
    }

    override fun getBloggerGroupList() {
        val flow = mRetrofit.getBloggerGroupList(mSourceType)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :BaseSubscriber<BaseResponse<BloggerGroupListBean>>(mView,true){
                override fun onSuccess(mData: BaseResponse<BloggerGroupListBean>) {
                    if (mData.success == true) {
                        mView?.onBloggerGroupListSuc(mData.result)
                    } else {
                        // A failed response is reported only through onBloggerGroupListError;
                        // unlike the other request, errorDesc is not shown.
                        mView?.onBloggerGroupListError()
                    }
                }
            })
        addSubscribe(flow)
    }


}
