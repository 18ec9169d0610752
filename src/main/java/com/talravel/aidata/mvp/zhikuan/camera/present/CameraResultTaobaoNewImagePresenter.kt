/*
 * Builds paged similar-item search requests for one image-search platform and routes the replies
 * to the view. init, setBean, setRank and the mParam map hold the query state, which
 * getRequestFlow merges into a JSON body. getPictureList subscribes to that request and shows or
 * hides loading. It passes each reply, with the start value captured at call time, to
 * onResultSuccess or onResultError. First pages replace the list and report the server's param
 * list, later pages append, and the last item's sortValues is kept in mSortValues.
 */
package com.talravel.aidata.mvp.zhikuan.camera.present

import com.talravel.aidata.base.BasePicturePresenter
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.camera.impl.CameraResultTaobaoNewImageContract
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgBoxBean
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import io.reactivex.Flowable

import javax.inject.Inject
import com.talravel.aidata.mvp.zhikuan.camera.view.support.ImageSearchConstants

class CameraResultTaobaoNewImagePresenter @Inject constructor(private val mRetrofitHelper: RetrofitHelper) : BasePicturePresenter<CameraResultTaobaoNewImageContract.View>(mRetrofitHelper),
        CameraResultTaobaoNewImageContract.Presenter<CameraResultTaobaoNewImageContract.View> {
    val mPlatformId = ImageSearchConstants.PLATFORM_TAOBAO_NEW_IMAGE

    var mParam = HashMap<String, Any?>()
    /**
     * Only "0", "1" and "2" set the rank keys; any other value leaves both keys out unless mParam
     * supplies them.
     */
    var mRank = "0"
    var mBean = ImgBoxBean()
    var mMainUrl = ""

    override fun getRequestFlow(): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>>? {
        val map = hashMapOf<String, Any?>(
            "platformIdList" to listOf(mPlatformId.toString()),
            "newest" to "1",
            "useResort" to false,
        )
        // "0" gives rankStatus 0 and sortOrderStatus 0, "1" gives 1 and 0, and "2" gives 1 and 1.
        when(mRank) {
            "0"->{
                map["rankStatus"] = "0"
                map["sortOrderStatus"] = "0"
            }
            "1"->{
                map["rankStatus"] = "1"
                map["sortOrderStatus"] = "0"
            }
            "2"->{
                map["rankStatus"] = "1"
                map["sortOrderStatus"] = "1"
            }
        }
        map["box"] = mBean
        map["mainUrl"] = mMainUrl
        // mParam is merged after the fixed keys, so it can override box, mainUrl or the rank
        // flags. pageNo and pageSize are written afterwards, so they always win.
        map.putAll(mParam)

        map["pageNo"] = mPageNo
        map["pageSize"] = 20
        // Drop an empty search type so the server does not filter on it
        if(map["searchType"]==null || map["searchType"]?.toString()?.isBlank() == true) {
            map.remove("searchType")
        }


        return mRetrofitHelper.getAlikeTaobaoItem(
                NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map)),
                mPageNo,
                20,
                configHeaders)
    }

    /**
     * A null rank falls back to "0", the same as setRank.
     */
    override fun init(mainUrl: String, rank: String?) {
        this.mMainUrl = mainUrl
        this.mRank = rank ?: "0"
    }

    override fun setBean(bean: ImgBoxBean) {
        this.mBean = bean
    }

    override fun setRank(rank: String?) {
        this.mRank = rank ?: "0"
    }

    override fun onResultSuccess(
        data: BaseResponse<BasePageResponse<BasePictureBean>>,
        start: Int
    ) {
        val dataList = data.result?.resultList
        // The !! is reached only when resultList is non-null, so an empty or missing list both
        // mean no more pages.
        val noMore = data.result?.resultList == null || dataList!!.isEmpty()
        // The param list is forwarded only on the first page and only when it is a List; otherwise
        // the first page reports null.
        if (data.result?.param != null && start == 0 && (data.result?.param is List<*>)) {
            mView?.onParamsReturn(data.result?.param as List<String>)
        } else if (start == 0) {
            mView?.onParamsReturn(null)
        }
        if (start == 0) {
            mView?.onNewListResult(dataList, noMore)
        } else {
            mView?.onAddListResult(dataList, noMore)
        }
        // An empty page keeps the previous mSortValues rather than clearing it.
        if(!noMore) {
            mSortValues = dataList?.lastOrNull()?.sortValues
        }
    }

    override fun onResultError(errMsg: String?, start: Int) {
        // A failed first page also reports null params before the base error handling runs.
        if(start==0) {
            mView?.onParamsReturn(null)
        }
        super.onResultError(errMsg, start)
    }

    override fun getPictureList(isShowLoading:Boolean) {
        // start is read before the request, so the callbacks use the page position of this call
        // even if mStart changes before the reply arrives.
        val start = mStart
        val requestFlow = getRequestFlow()
        if(isShowLoading) {
            mView?.showLoading()
        }
        // The subscription is registered through addSubscribeWithCancel.
        requestFlow?.compose(rxSchedulerHelper())?.subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<BasePictureBean>>>(mView) {
            override fun onSuccess(mData: BaseResponse<BasePageResponse<BasePictureBean>>) {
                if(isShowLoading) {
                    this@CameraResultTaobaoNewImagePresenter.mView?.hideLoading()
                }
                // A success flag that is false or null takes the error path with the server's
                // errorDesc.
                if (mData.success == true) {
                    onResultSuccess(mData, start)
                } else {
                    onResultError(mData.errorDesc, start)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                if(isShowLoading) {
                    this@CameraResultTaobaoNewImagePresenter.mView?.hideLoading()
                }
                onResultError(start = start)
            }
        })?.let { addSubscribeWithCancel(it) }
    }
}
