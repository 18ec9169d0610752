/*
 * Loads similar pictures for one ImgBoxBean box from one or several platforms through getAlikePic,
 * 200 items per request. init stores the platform id, main URL and rank but does not load
 * anything. setBean stores the box, and setRank stores a rank and reloads from the first page.
 * getRequestFlow writes every request field into the long-lived mParam map, so its entries persist
 * between requests. Replies go to onResultSuccess, which sends parameters and a new or appended
 * list to the view, or to onResultError, which first clears the view's parameters.
 */
package com.talravel.aidata.mvp.zhikuan.camera.present

import android.util.Log
import com.talravel.aidata.base.BasePageResponse
import com.talravel.aidata.base.BasePicturePresenter
import com.talravel.aidata.base.BaseResponse
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.mvp.zhikuan.camera.impl.CameraResultContract
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgBoxBean
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import io.reactivex.Flowable
import javax.inject.Inject
import com.talravel.aidata.network.support.ApiConstants

class CameraResultPresent @Inject constructor(
    private val mRetrofitHelper: RetrofitHelper
) : BasePicturePresenter<CameraResultContract.View>(mRetrofitHelper),
    CameraResultContract.Presenter<CameraResultContract.View> {
    private var isLoading = false
    /**
     * Sent as "box"; null until setBean is called.
     */
    var mBean: ImgBoxBean? = null
    var mPlatformId = ApiConstants.PLATFORM_ID_INS
    /**
     * Request body kept across calls: getRequestFlow overwrites its own keys each time, and any
     * other key a caller adds stays for later requests.
     */
    var mParam = HashMap<String, Any?>()
    /**
     * Empty until init or setRank runs; an empty rank falls into the else branch of
     * getRequestFlow.
     */
    var mRank = ""
    var mMainUrl = ""
    override fun getRequestFlow(): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        // PLATFORM_ID_ALL sends a list of four platform ids in place of a single platformId.
        if (mPlatformId == ApiConstants.PLATFORM_ID_ALL) {
            val platformIdList = ArrayList<Int>()
            platformIdList.add(11)
            platformIdList.add(20)
            platformIdList.add(2)
            platformIdList.add(9)
            mParam["platformIdList"] = platformIdList
        } else {
            mParam["platformId"] = mPlatformId
        }
        mParam["box"] = mBean
        mParam["type"] = 1
        // Ranks "0" and "1" pass through with sortOrderStatus "0"; every other rank, e.g. "14" or
        // "", becomes rankStatus "1" with sortOrderStatus "1".
        when (mRank) {
            "0" -> {
                mParam["rankStatus"] = mRank
                mParam["sortOrderStatus"] = "0"
            }
            "1" -> {
                mParam["rankStatus"] = mRank
                mParam["sortOrderStatus"] = "0"
            }
            else -> {
                mParam["rankStatus"] = "1"
                mParam["sortOrderStatus"] = "1"
            }
        }
        mParam["mainUrl"] = mMainUrl
        mParam["start"] = mStart
        mParam["pageSize"] = 200
        // Because mParam persists, the default "2" is written only on the first request that lacks
        // searchType, and a value set by a caller is kept.
        if(!mParam.containsKey("searchType")){
            mParam["searchType"] = "2"
        }
        val jsonStr: String = GsonUtil.mGson.toJson(mParam)
        val body = NetworkUtils.buildJsonMediaType(jsonStr)
        // The offset and the page size of 200 appear both in the body and as call arguments, so
        // change them together.
        return mRetrofitHelper.getAlikePic(mStart, 200, body!!)
    }

    override fun init(platformId: Int, mainUrl: String, rank: String?) {
        this.mMainUrl = mainUrl
        mPlatformId = platformId
        if (rank != null) {
            this.mRank = rank
        }else {
            this.mRank = "0"
        }
    }

    override fun setBean(bean: ImgBoxBean) {
        mBean = bean
        Log.d("PIC_RESULT_START", "${3}")
    }

    override fun setRank(rank: String?) {
        if (rank != null) {
            this.mRank = rank
        }else {
            this.mRank = "0"
        }
        // Reloads from the first page with the loading indicator, which init does not do.
        getFirstPictureList(true)
    }

    override fun onResultSuccess(
        data: BaseResponse<BasePageResponse<BasePictureBean>>,
        start: Int
    ) {
        val list = data.result?.resultList
        val empty = list.isNullOrEmpty()

        // Parameters are reported only with the first page: a List is forwarded, a null sends
        // null, and any other type sends nothing.
        if (data.result?.param != null && start == 0) {
            if (data.result?.param is List<*>) {
                mView?.onParamsReturn(data.result!!.param as MutableList<String>)
            }
        }else if (start == 0) {
            mView?.onParamsReturn(null)
        }

        if (start == 0) {
            mView?.onNewListResult(list, empty)
        } else {
            mView?.onAddListResult(list, empty)
        }
        // An empty page keeps the previous mSortValues.
        if (!empty) {
            mSortValues = list?.lastOrNull()?.sortValues
        }
    }

    override fun getPictureList(isShowLoading: Boolean) {
        // Uses mStart as it stands, captured so the callbacks see the offset this request used.
        val current = mStart
        val flow = getRequestFlow()
        if (isShowLoading) {
            mView?.showLoading()
        }
        flow?.compose(rxSchedulerHelper())
            ?.subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<BasePictureBean>>>(
                mView
            ) {
                override fun onSuccess(data: BaseResponse<BasePageResponse<BasePictureBean>>) {
                    if (isShowLoading) {
                        mView?.hideLoading()
                    }
                    // A success flag that is false or null goes to onResultError with the server's
                    // errorDesc.
                    if (data.success == true) {
                        onResultSuccess(data, current)
                    } else {
                        onResultError(data.errorDesc, current)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    isLoading = false
                    if (isShowLoading) {
                        mView?.hideLoading()
                    }
                    onResultError(start = current)
                }
            })?.apply {
                addSubscribeWithCancel(this)
            }
    }

    /**
     * Clears the view's parameters on every error, including errors on later pages, before the
     * base error handling runs.
     */
    override fun onResultError(errMsg: String?, start: Int) {
        mView?.onParamsReturn(null)
        super.onResultError(errMsg, start)
    }

}
