/*
 * Loads a recommended picture feed for one category through the shared picture presenter and lets
 * the user unlike an image group. The base class calls getRequestFlow to build each page request.
 * init sets the category that request uses, so it must run before the first load to take effect.
 * unlikePic posts the same category and platform together with the entity id and, on success,
 * reports that id back to the view.
 */
package com.talravel.aidata.mvp.zhikuan.trend.present

import com.talravel.aidata.base.BasePageResponse
import com.talravel.aidata.base.BasePicturePresenter
import com.talravel.aidata.base.BaseResponse
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.trend.impl.BloggerTrendListContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import io.reactivex.Flowable

import javax.inject.Inject

class BloggerTrendListPresent @Inject constructor(private val mRetrofitHelper: RetrofitHelper) :
    BasePicturePresenter<BloggerTrendListContract.View>(mRetrofitHelper),
    BloggerTrendListContract.Presenter<BloggerTrendListContract.View> {

    /**
     * Reused across requests; each call overwrites both keys, so no stale values survive.
     */
    private var mParam = HashMap<String, Any>()
    private var mCategoryName = "女装"

    override fun getRequestFlow(): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        mParam["platformId"] = 20
        mParam["gender"] = mCategoryName
        val param = GsonUtil.mGson.toJson(mParam)
        // mStart is the paging offset kept by the base presenter and is passed as a separate
        // argument, not in the JSON body.
        return mRetrofitHelper.getRecommendList(NetworkUtils.buildJsonMediaType(param), mStart)
    }

    override fun init(selectedCategoryName: String) {
        mCategoryName = selectedCategoryName
    }

    override fun unlikePic(imageGroupEntityId: String) {
        val param = GsonUtil.mGson.toJson(
            hashMapOf<String, Any>(
                "entityId" to imageGroupEntityId,
                "gender" to mCategoryName,
                "platformId" to 20
            )
        )
        mRetrofitHelper.unlikePic(NetworkUtils.buildJsonMediaType(param))
            .compose(rxSchedulerHelper())
            .subscribeWith(
                object :
                    BaseSubscriber<BaseResponse<Any>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<Any>) {
                        if (mData.success == true) {
                            // Echoes the id that was sent, so the view knows which item to drop.
                            mView?.onUnLikeSuc(imageGroupEntityId)
                        } else {
                            ToastUtils.showToast(mData.errorDesc ?: "")
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                }).let { addSubscribe(it) }
    }
}
