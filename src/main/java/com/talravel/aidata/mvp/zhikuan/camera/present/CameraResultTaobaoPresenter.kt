/*
 * Builds paged requests for Taobao items that look like a picture, and passes the results to the
 * view. init, setBean and setRank store the main URL, the box and the sort code. getPictureList
 * then calls getRequestFlow, which turns that state plus mParam into a JSON body. Each response
 * goes to onResultSuccess or onResultError, along with the start value taken when the request was
 * sent. mPageNo, mStart and mSortValues are not declared here and are read or written as members
 * of BasePicturePresenter.
 */
package com.talravel.aidata.mvp.zhikuan.camera.present

import android.util.Log

import com.talravel.aidata.base.BasePicturePresenter
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.camera.impl.CameraResultTaobaoContract
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgBoxBean
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import io.reactivex.Flowable

import javax.inject.Inject

class CameraResultTaobaoPresenter @Inject constructor(private val mRetrofitHelper: RetrofitHelper) :
    BasePicturePresenter<CameraResultTaobaoContract.View>(mRetrofitHelper)
    , CameraResultTaobaoContract.Presenter<CameraResultTaobaoContract.View> {

    val mPlatformId: Int = ApiConstants.PLATFORM_ID_TAOBAO
    /**
     * Merged into the body after the rank, box and mainUrl keys, so its entries override them.
     * pageNo and pageSize are written after the merge, so entries with those keys here are
     * replaced.
     */
    var mParam = hashMapOf<String, Any?>()

    /**
     * 排序
     */
    var mRank = "0"
    // 参数
    var mBean: ImgBoxBean = ImgBoxBean()
    var mMainUrl: String = ""
    private var isLoading = false

    //综合排序
    var resortByComposite = false

    /**
     * A null rank falls back to "0", the same default as setRank.
     */
    override fun init(mainUrl: String, rank: String?) {
        mMainUrl = mainUrl
        mRank = rank ?: "0"
    }

    override fun setBean(bean: ImgBoxBean) {
        mBean = bean
        Log.d("PIC_RESULT_START", "0")
    }

    override fun setRank(rank: String?) {
        this.mRank = rank ?: "0"
    }

    override fun getRequestFlow(): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        val param = hashMapOf<String, Any?>(
            "platformIdList" to listOf(mPlatformId.toString()),
        )
        // Maps the sort code to a rankStatus and sortOrderStatus pair. For example, "5" gives 13
        // and 0, and "6" gives 13 and 1. A code outside "0" to "8" adds neither key, unless mParam
        // supplies them.
        when (mRank) {
            "0" -> {
                param["rankStatus"] = "0"
                param["sortOrderStatus"] = "0"
            }
            "1" -> {
                param["rankStatus"] = "11"
                param["sortOrderStatus"] = "0"
            }
            "2" -> {
                param["rankStatus"] = "9"
                param["sortOrderStatus"] = "0"
            }
            "3" -> {
                param["rankStatus"] = "10"
                param["sortOrderStatus"] = "0"
            }
            "4" -> {
                param["rankStatus"] = "12"
                param["sortOrderStatus"] = "0"
            }
            "5" -> {
                param["rankStatus"] = "13"
                param["sortOrderStatus"] = "0"
            }
            "6" -> {
                param["rankStatus"] = "13"
                param["sortOrderStatus"] = "1"
            }
            "7" -> {
                param["rankStatus"] = "1"
                param["sortOrderStatus"] = "0"
            }
            "8" -> {
                param["rankStatus"] = "1"
                param["sortOrderStatus"] = "1"
            }
        }
        param["box"] = mBean
        param["mainUrl"] = mMainUrl
        param.putAll(mParam)
        param["pageNo"] = mPageNo
        param["pageSize"] = 20
        // A searchType from mParam that is missing, null or only whitespace is dropped from the
        // body.
        if (param["searchType"] == null || param["searchType"].toString().isBlank()){
            param.remove("searchType")
        }
        // The flag counts only when it equals the String "1", which gives newest "0". Any other
        // value, or no value, gives newest "1". The flag key itself is then removed, so the body
        // carries only newest.
        if (param[ApiConstants.ONLY_OLD_PIC] == "1") {
            param["newest"] = "0"
        } else {
            param["newest"] = "1"
        }
        param.remove(ApiConstants.ONLY_OLD_PIC)
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(param))
        // The page number and the page size of 20 go both in the JSON body and as separate call
        // arguments.
        return mRetrofitHelper.getAlikeTaobaoItem(body,mPageNo,20,getConfigHeaders())
    }

    override fun onResultSuccess(
        data: BaseResponse<BasePageResponse<BasePictureBean>>,
        start: Int
    ) {
        val result = data.result?.resultList
        val isDataEmpty = result.isNullOrEmpty()
        // Filter params are passed on only for the first page when they are present. Later pages,
        // or a missing param, send null. A non-list param on the first page triggers no callback.
        if (data.result?.param != null && start == 0) {
            if (data.result?.param is List<*>) {
                mView?.onParamsReturn(data.result?.param as MutableList<String>)
            }
        } else {
            mView?.onParamsReturn(null)
        }
        // A start of 0 replaces the list and any other value appends to it. Both calls run even
        // when the result is empty.
        if (start == 0) {
            mView?.onNewListResult(result, isDataEmpty)
        } else {
            mView?.onAddListResult(result, isDataEmpty)
        }

        // Keeps the last item's sortValues, so an empty page leaves the previous value unchanged.
        if (!isDataEmpty) {
            // 设置 sortValues
            val pictureBean = result?.lastOrNull()
            mSortValues = pictureBean?.sortValues
        }
    }

    override fun onResultError(errMsg: String?, start: Int) {
        // Clears the filter params only when the first page fails, before the base handling runs.
        if (start == 0){
            mView?.onParamsReturn(null)
        }
        super.onResultError(errMsg, start)
    }

    override fun getPictureList(isShowLoading: Boolean) {
        // Taken before subscribing, so the callbacks report against the page this request was made
        // for, even if mStart changes meanwhile.
        val start = mStart
        val flow = getRequestFlow()
        if (isShowLoading) {
            mView?.showLoading()
        }
        flow?.compose(rxSchedulerHelper())?.subscribeWith(object :
            BaseSubscriber<BaseResponse<BasePageResponse<BasePictureBean>>>(mView) {
            override fun onSuccess(data: BaseResponse<BasePageResponse<BasePictureBean>>) {
                isLoading = false
                if (isShowLoading) {
                    mView?.hideLoading()
                }
                if (true == data.success) {
                    onResultSuccess(data, start)
                } else {
                    onResultError(data.errorDesc, start)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                if (isShowLoading) {
                    mView?.hideLoading()
                }
                isLoading = false
                onResultError(start = start)
            }
        })?.apply {
            // Registers the subscription with the base presenter for later cancellation.
            addSubscribeWithCancel(this)
        }
        if (isShowLoading) {
            mView?.showLoading()
        }
    }
}
