/*
 * Presenter for one inspiration's picture list. It gives the base picture presenter a paged detail
 * request, and it runs batch operations and one-by-one downloads on that list. Both server
 * requests turn a map into JSON with GsonUtil and send it as the request body, keyed by
 * mInspirationId. That id must be set before either request is built. Results go back through
 * mView callbacks or toasts.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.present

import com.talravel.aidata.R
import com.talravel.aidata.base.BasePageResponse
import com.talravel.aidata.base.BasePicturePresenter
import com.talravel.aidata.base.BaseResponse
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.inspiration.impl.InspirationBatchContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.PhotoUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import io.reactivex.Flowable

import javax.inject.Inject

class InspirationBatchPresenter @Inject constructor(private val mRetrofitHelper: RetrofitHelper)
    : BasePicturePresenter<InspirationBatchContract.View>(mRetrofitHelper), InspirationBatchContract.Presenter<InspirationBatchContract.View> {

    /**
     * Empty until a caller assigns it. Both request bodies read its current value, so changing it
     * affects later pages and batch operations.
     */
    var mInspirationId = ""

    /**
     * Builds the paging request that the base presenter subscribes to. The start offset is the
     * inherited mStart, and the page size is fixed at 20.
     */
    override fun getRequestFlow(): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {

        val map = HashMap<String?, Any>()
        map["pageSize"] = 20
        map["inspirationId"] = mInspirationId
        map["start"] = mStart
        map["rankStatus"] = "1"
        map["sortOrderStatus"] = "0"
        if (map["platformId"] == "0") {
            map.remove("platformId")
        }

        val s = GsonUtil.mGson.toJson(map)

        val mediaType = NetworkUtils.buildJsonMediaType(s)

        return mRetrofitHelper.getInspirationDetailList(mediaType)
    }

    override fun BatchImg(isSelectAll: Boolean, idList: ArrayList<String>, operateType: Int) {

        val map = HashMap<String, Any?>()
        map["operationTargetType"] = 1
        map["operationType"] = operateType
        map["inspirationId"] = mInspirationId
        map["targetInspirationId"] = mInspirationId
        if (operateType == 4) {
            map["targetMarkStatus"] = 1
        }
        // With isSelectAll true, idList is sent as exceptBlogIdList, so it lists the pictures to
        // leave out. Otherwise it is sent as blogIdList, and only those ids are targeted.
        if (isSelectAll) {
            map["exceptBlogIdList"] = idList
        } else {
            map["blogIdList"] = idList
        }
        val s = GsonUtil.mGson.toJson(map)

        val mediaType = NetworkUtils.buildJsonMediaType(s)

        addSubscribe(mRetrofitHelper.operateImg(mediaType)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<Any>) {
                        // A delivered response can still report failure. Only success == true
                        // reaches the view, with operateType passed back so the view can tell
                        // operations apart. Otherwise the server's errorDesc is toasted, or an
                        // empty string when it is null.
                        if (mData.success == true) {
                            mView?.onBatchImgSuc(mData.result, operateType)
                        } else {
                            ToastUtils.showToast(mData.errorDesc ?: "")
                        }
                    }
                }))

    }

    /**
     * Downloads urlList one picture at a time: each success callback starts the call for the next
     * index. An empty list or an out-of-range index throws at this lookup before anything is
     * subscribed.
     */
    override fun downloadSinglePic(urlList: ArrayList<String>, index: Int) {
        val picUrl = urlList[index]
        addSubscribe(Flowable.just(picUrl)
                .map { PhotoUtils.batchSave(it) }
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<Any>(mView) {
                    override fun onSuccess(mData: Any) {
                        AppUtils.startVibrate()
                        // Example: with three urls, a success at index 0 toasts 1/3 and fetches
                        // index 1. At index 2, lastIndex 2 is not greater than 2, so the success
                        // toast shows and downloadSuc fires.
                        if (urlList.lastIndex > index) {
                            ToastUtils.showCenterToast("正在下载：${(index + 1)}/${urlList.size}")
                            downloadSinglePic(urlList = urlList, index = index + 1)
                        } else {
                            ToastUtils.showCenterToast(AppUtils.getString(R.string.download_success))
                            mView?.downloadSuc()
                        }
                    }

                    // An error ends the chain: later urls are never tried and downloadSuc is not
                    // called.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        e.printStackTrace()
                        ToastUtils.showCenterToast(AppUtils.getString(R.string.download_error))
                    }

                }))
    }
}
