/*
 * Presenter of an inspiration's picture page. The base picture presenter pages the list through
 * getRequestFlow, which builds each body from the paging state (mStart, mSortValues) and from this
 * class's fields, so those fields must be set before a load. A non-empty mUrl switches both the
 * header and the list to the share-link endpoints. Each other call posts one request and reports
 * back to the view. setRank and a successful removal reload the list from the first page.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.present

import com.talravel.aidata.base.BasePicturePresenter
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.inspiration.impl.InspirationDetailPictureContract
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationDetailBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import io.reactivex.Flowable
import java.util.ArrayList
import javax.inject.Inject

/**
 * The inspiration page of the inspiration home: loads the inspiration (by id, or by the share link
 * mUrl for a visitor) and pages its pictures, filtered by mParam, marked-only by mIsMarked and
 * ordered by mRank.
 */
class InspirationDetailPicturePresent @Inject constructor(
    private val mRetrofit: RetrofitHelper
) : BasePicturePresenter<InspirationDetailPictureContract.View>(mRetrofit),
    InspirationDetailPictureContract.Presenter<InspirationDetailPictureContract.View> {

    /**
     * The header request uses this id only while mUrl is empty. getLink always uses it, and every
     * list body carries it.
     */
    var mId: String = ""

    /** The share link the page was opened with; used instead of the id when not empty. */
    var mUrl: String = ""

    /** 1 shows only the marked pictures, 0 all. */
    var mIsMarked: Int = 0

    /** "1" newest first, "2" earliest first. */
    var mRank: String = "1"

    /** The chosen filters. */
    var mParam: HashMap<String, Any> = HashMap()

    override fun getRequestFlow(): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        val map = HashMap<String, Any>()
        // Pages hold 20 items, and mStart is the offset kept by the base presenter.
        map["pageSize"] = 20
        map["start"] = mStart
        map["inspirationId"] = mId
        map["rankStatus"] = "1"
        // The server takes the reverse code: mRank "1" (newest first) sends sortOrderStatus "0",
        // and any other rank sends "1".
        map["sortOrderStatus"] = if (mRank == "1") "0" else "1"
        if (mIsMarked == 1) {
            map["markStatus"] = "1"
        }
        // The filters go in after the fixed keys, so a filter with the same key replaces the value
        // set above.
        map.putAll(mParam)
        // sortValues is sent only when the base presenter holds a non-null value.
        mSortValues?.let { map["sortValues"] = it }
        // The share link goes in the body and also chooses the endpoint below.
        if (mUrl.isNotEmpty()) {
            map["shareUrl"] = mUrl
        }
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
        return if (mUrl.isNotEmpty()) mRetrofit.getInspirationDetailListByUrl(body) else mRetrofit.getInspirationDetailList(body)
    }

    override fun setRank(rank: String) {
        mRank = rank
        // Changing the order reloads the list from the first page.
        getFirstPictureList(true)
    }

    override fun loadInspirationInfo() {
        // A page opened by link has only mUrl, so the header is looked up by the link.
        val request = if (mUrl.isNotEmpty()) mRetrofit.getInspirationDetailByUrl(mUrl) else mRetrofit.getInspirationDetail(mId)
        addSubscribe(request
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<InspirationDetailBean>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<InspirationDetailBean>) {
                    if (mData.success == true) {
                        mView?.initInsPirationInfo(mData.result)
                    } else {
                        // An unsuccessful header load shows the server's error text.
                        mView?.showError(mData.errorDesc)
                    }
                }
            }))
    }

    override fun loadCategoryList() {
        addSubscribe(mRetrofit.getFliterData()
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<FliterDataBean>>>(mView) {
                override fun onSuccess(mData: BaseResponse<ArrayList<FliterDataBean>>) {
                    if (mData.success == true) {
                        mView?.onListResultSuc(mData.result)
                    } else {
                        // An unsuccessful filter load still passes the result, possibly null, to
                        // the view.
                        mView?.onListResultError(mData.result)
                    }
                }
            }))
    }

    override fun getLink() {
        addSubscribe(mRetrofit.getShareLink(mId)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<String>>(mView, false) {
                override fun onSuccess(mData: BaseResponse<String>) {
                    if (mData.success == true) {
                        mView?.onLinkSuc(mData.result)
                    }
                }
            }))
    }

    override fun markPic(inspirationId: String, imageGroupEntityId: String, markStatus: Int) {
        val map = hashMapOf<String, Any>()
        map["markStatus"] = markStatus
        map["inspirationId"] = inspirationId
        map["entityId"] = imageGroupEntityId
        addSubscribe(mRetrofit.markPic(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map)))
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<Any>) {
                    if (mData.success == true) {
                        // The view gets back the same id and status it sent, so it can update that
                        // one picture without reloading.
                        mView?.onChangeMark(imageGroupEntityId, markStatus)
                    } else {
                        mView?.showError(mData.errorDesc)
                    }
                }
            }))
    }

    override fun removeBlogfromInspiration(imageGroupEntityId: String?, inspirationId: String) {
        val map = hashMapOf<String, Any?>()
        // A null id is sent as an empty string in a one-element blogIdList.
        map["blogIdList"] = arrayListOf(imageGroupEntityId ?: "")
        map["inspirationId"] = inspirationId
        addSubscribe(mRetrofit.removeBlogfromInspiration(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map)))
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Int>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<Int>) {
                    if (mData.success == true) {
                        // After a removal the whole list is reloaded from the first page instead
                        // of dropping the item locally.
                        getFirstPictureList(false)
                    } else {
                        mView?.showError(mData.errorDesc)
                    }
                }
            }))
    }
}
