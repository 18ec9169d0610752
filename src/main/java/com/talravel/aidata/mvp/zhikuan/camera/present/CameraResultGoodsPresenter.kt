/*
 * Loads pages of similar pictures for one ImgBoxBean box through getAlikePic, 20 items per page.
 * init stores the main URL and rank but does not load anything. setBean stores the box, and
 * setRank stores a rank and reloads from the first page. getPictureList moves the offset, has
 * getRequestFlow build a JSON body from those fields plus mParam, and sends the reply to
 * onResultSuccess or onResultError along with the offset it asked for. onResultSuccess gives the
 * view the first page as a new list and later pages as additions.
 */
package com.talravel.aidata.mvp.zhikuan.camera.present

import android.util.Log
import com.talravel.aidata.base.BasePageResponse
import com.talravel.aidata.base.BasePicturePresenter
import com.talravel.aidata.base.BaseResponse
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.mvp.zhikuan.camera.impl.CameraResultGoodsContract
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgBoxBean
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import io.reactivex.Flowable
import javax.inject.Inject

class CameraResultGoodsPresenter @Inject constructor(
    private val mRetrofitHelper: RetrofitHelper
) : BasePicturePresenter<CameraResultGoodsContract.View>(mRetrofitHelper),
    CameraResultGoodsContract.Presenter<CameraResultGoodsContract.View> {
    private var isLoading = false
    /**
     * Caller-supplied request fields, merged last in getRequestFlow, so they override computed
     * entries such as rankStatus or start.
     */
    var mParam = HashMap<String, Any>()
    /**
     * Rank code that selects rankStatus and sortOrderStatus; a null rank falls back to "0".
     */
    private var mRank = "0"
    private var mBean = ImgBoxBean()
    var mMainUrl = ""
    override fun getRequestFlow(): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        val param = HashMap<String, Any>()
        param["platformId"] = 8
        // Ranks "0", "10", "11" and "13" pass through with sortOrderStatus "0", while "14" becomes
        // rankStatus "13" with sortOrderStatus "1"; any other rank adds neither key unless mParam
        // supplies them.
        when (mRank) {
            "0" -> {
                param["rankStatus"] = mRank
                param["sortOrderStatus"] = "0"
            }
            "10" -> {
                param["rankStatus"] = "10"
                param["sortOrderStatus"] = "0"
            }
            "11" -> {
                param["rankStatus"] = "11"
                param["sortOrderStatus"] = "0"
            }
            "13" -> {
                param["rankStatus"] = "13"
                param["sortOrderStatus"] = "0"
            }
            "14" -> {
                param["rankStatus"] = "13"
                param["sortOrderStatus"] = "1"
            }
        }
        param["box"] = mBean
        param["mainUrl"] = mMainUrl
        param["start"] = mStart
        param["pageSize"] = 20
        param.putAll(mParam)

        // searchType defaults to "2" only when mParam did not provide one.
        if(!param.containsKey("searchType")){
            param["searchType"] = "2"
        }
        val jsonStr: String = GsonUtil.mGson.toJson(param)
        val body = NetworkUtils.buildJsonMediaType(jsonStr)
        // The offset and the page size of 20 go both in the JSON body and as call arguments, so
        // change them together.
        return mRetrofitHelper.getAlikePic(mStart, 20, body!!)

    }

    override fun init(mainUrl: String, rank: String?) {
        this.mMainUrl = mainUrl
        if (rank != null) {
            this.mRank = rank
        }else {
            this.mRank = "0"
        }
    }

    override fun setBean(bean: ImgBoxBean) {
        mBean = bean
        Log.d("PIC_RESULT_START", "${0}")
    }

    override fun setRank(rank: String?) {
        if (rank != null) {
            this.mRank = rank
        }else {
            this.mRank = "0"
        }
        // Unlike init, a rank change reloads at once from offset 0 with the loading indicator.
        getFirstPictureList(true)
    }

    override fun onResultSuccess(
        data: BaseResponse<BasePageResponse<BasePictureBean>>,
        start: Int
    ) {
        val list = data.result?.resultList
        val empty = list.isNullOrEmpty()

        // Parameters reach the view only with the first page: a List is forwarded with an
        // unchecked cast to MutableList<String>, a null sends null, and any other type sends
        // nothing.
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
        // Keeps the last item's sortValues; an empty page leaves the previous value in place.
        if (!empty) {
            mSortValues = list?.lastOrNull()?.sortValues
        }
    }

    override fun getPictureList(isShowLoading: Boolean) {
        // A loading call restarts at offset 0, and any other call advances one page, e.g. 0 -> 20
        // -> 40.
        if (isShowLoading) {
            mStart = 0
        } else {
            mStart += 20
        }
        // Captured before the asynchronous request so the callbacks report the requested offset
        // even if mStart changes meanwhile.
        val current = mStart
        val flow = getRequestFlow()
        if (isShowLoading) {
            mView?.showLoading()
        }
        // The resulting subscription is handed to addSubscribeWithCancel.
        flow?.compose(rxSchedulerHelper())
            ?.subscribeWith(object :BaseSubscriber<BaseResponse<BasePageResponse<BasePictureBean>>>(
                mView
            ){
                override fun onSuccess(data: BaseResponse<BasePageResponse<BasePictureBean>>) {
                    isLoading = false
                    if (isShowLoading) {
                        mView?.hideLoading()
                    }
                    // A success flag that is false or null is handled as an error carrying the
                    // server's errorDesc.
                    if (data.success == true) {
                        onResultSuccess(data, current)
                    } else {
                        onResultError(data.errorDesc, current)
                    }
                }

                // Stream failures reach onResultError without a message, after the base
                // subscriber's own onError.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (isShowLoading) {
                        mView?.hideLoading()
                    }
                    isLoading = false
                    onResultError(start = current)
                }
            })?.apply {
                addSubscribeWithCancel(this)
            }
    }


}
