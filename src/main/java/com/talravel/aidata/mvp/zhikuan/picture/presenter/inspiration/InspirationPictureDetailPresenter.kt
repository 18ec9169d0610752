/*
 * Presents one inspiration picture (style) detail screen: each method sends a request through the
 * injected RetrofitHelper, most wrapped in rxSchedulerHelper and registered with addSubscribe, and
 * reports the outcome to the nullable mView, toasts or EventBus. Loading the detail takes two
 * steps. getPictureDetail stores the flag and the item list, then always chains getItemSkuInfo,
 * and only that second request hands the list to the view. mCollectId is taken from the first
 * detail item and is later read by markPic and getBlogCommentCount, so those depend on a detail
 * response having arrived first.
 */
package com.talravel.aidata.mvp.zhikuan.picture.presenter.inspiration

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.worktab.model.MovePicBean
import com.talravel.aidata.mvp.goodidea.sample.bean.SampleProcessBean
import com.talravel.aidata.mvp.zhikuan.blogger.model.BloggerInfoBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.CheckUrlBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.SampleCreateResultBean
import com.talravel.aidata.mvp.zhikuan.picture.impl.inspiration.InspirationPictureDetailContract
import com.talravel.aidata.mvp.zhikuan.picture.model.BlogInspirationBean
import com.talravel.aidata.mvp.zhikuan.picture.model.CheckBlogCollectInfoBean
import com.talravel.aidata.mvp.zhikuan.picture.model.InspirationPicStyleBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.utils.TipsToastUtils
import com.talravel.aidata.utils.ToastUtils
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.constants.Constants

/**
 * 单个灵感的交互操作的Presenter
 */

class InspirationPictureDetailPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<InspirationPictureDetailContract.View>(),
    InspirationPictureDetailContract.Presenter<InspirationPictureDetailContract.View> {

    /**
     * Set by getPictureDetail and read only in getItemSkuInfo's callbacks to pick
     * onRefreshDetailSuccess or onGetDetailSuccess; a direct getItemSkuInfo call reuses whatever
     * value the last detail load left.
     */
    private var mIsReFresh = false
    /**
     * Stays "" until a successful detail response, is reset to "" when that response has no items,
     * and keeps its previous value when the response reports failure.
     */
    var mCollectId = ""
    /**
     * The same list object, not a copy, is passed to the view; it is cleared and refilled on every
     * detail onSuccess, including responses with success false, but is left untouched on onError.
     */
    internal val mPictureDetailBeanList = arrayListOf<PictureDetailBean>()

    /**
     * Requests the sample process list sorted by lastChooseTime descending; a null result becomes
     * an empty list, so the view always gets a non-null list.
     */
    override fun getSampleProcessList() {
        val hashMap = hashMapOf<String, String>()
        hashMap["sortField"] = "lastChooseTime"
        hashMap["sortType"] = "desc"
        addSubscribe(mRetrofit.getSampleProcessList(hashMap)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseListResponse<SampleProcessBean>>(mView, true) {
                    override fun onSuccess(mData: BaseListResponse<SampleProcessBean>) {
                        val result = arrayListOf<SampleProcessBean>()
                        mData.result?.let {
                            result.addAll(it)
                        }

                        mView?.showSampleProcessListSuccess(result)
                    }
                }))
    }

    /**
     * The single map is wrapped in a list, so the body is a JSON array with one object. The view
     * is told the first successList entry's sampleCode (or "") and the success flag in both
     * outcomes, and on failure errorDesc is also toasted when present.
     */
    override fun uploadSample(hashMap: HashMap<String, String>) {
        val jsonArray = arrayListOf<Any>()
        jsonArray.add(hashMap)
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(jsonArray))
        addSubscribe(mRetrofit.uploadSampleInfofromPic(body)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<SampleCreateResultBean>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<SampleCreateResultBean>) {
                        mView?.onCreateSampleReturn(mData.result?.successList?.getOrNull(0)?.sampleCode?:"", mData.success == true)

                        if (!(mData.success == true)) {
                            mData.errorDesc?.let { ToastUtils.showToast(it) }
                        }
                    }
                }))

    }

    /**
     * A null imageGroupEntityId is sent and echoed as "". The body has the form
     * {"blogIdList":[blogId],"inspirationId":id}. collectId is not sent; it is only passed back to
     * onChangeSuc with the "delete" action.
     */
    override fun removeBlogfromInspiration(imageGroupEntityId: String?, id: String, collectId: String) {
        val hashMap = hashMapOf<String, Any?>()
        hashMap["blogIdList"] = arrayListOf(imageGroupEntityId ?: "")
        hashMap["inspirationId"] = id
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(hashMap))
        addSubscribe(mRetrofit.removeBlogfromInspiration(body).compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Int>>(mView) {
                    override fun onSuccess(mData: BaseResponse<Int>) {
                        if(mData.success==true){
                            mView?.onChangeSuc(imageGroupEntityId ?: "", id,collectId,"delete")

                        }else{
                            mView?.showError(mData.errorDesc)
                        }
                    }
                }))
    }

    /**
     * Does nothing when both ids are equal, and that check also catches the case where both are
     * empty. Otherwise it requires both ids to be non-empty and sends
     * {"blogParamList":[MovePicBean(blogId, from)],"toInspirationId":to}.
     */
    override fun movePicIntoInspiration(blogId: String?, fromInspirationId: String, toInspirationId: String) {
        if(fromInspirationId==toInspirationId){
            return
        }
        if (toInspirationId == "" || fromInspirationId == "") return

        val hashMap = hashMapOf<String, Any>()
        val jsonArray = arrayListOf<Any>()
        jsonArray.add(MovePicBean(blogId ?: "", fromInspirationId))
        hashMap["blogParamList"] = jsonArray
        hashMap["toInspirationId"] = toInspirationId
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(hashMap))
        addSubscribe(mRetrofit.movePicIntoInspiration(body).compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView) {
                    override fun onSuccess(mData: BaseResponse<Any>) {
                        if(mData.success==true){
                            ToastUtils.showCenterToast(TipsToastUtils.SUCCESS,"移动款式成功",true)
                            // Reports the move with the target inspiration id and an empty
                            // collectId, so the view sees the picture's new owner.
                            mView?.onChangeSuc(blogId ?: "", toInspirationId,"","move")

                        }else{
                            // errorDesc is shown when non-null, otherwise the default text; the
                            // last flag is true when errorDesc is null or empty.
                            ToastUtils.showCenterToast(TipsToastUtils.FAIL,mData.errorDesc?: "移动款式失败，请稍后再试",mData.errorDesc.isNullOrEmpty())
                        }
                    }
                }))
    }

    /**
     * Hands the URLs straight to AppUtils; no request is made or tracked here.
     */
    override fun startDownload(urlList: ArrayList<String>) {
        AppUtils.downloadMainUrl(urlList)
    }

    /**
     * The "1" is passed through as the service's second argument. On success the view gets the
     * result list, which may be null.
     */
    override fun checkBlogCollectInfo(id: String) {
        addSubscribe(mRetrofit.checkBlogCollectInfo(id, "1").compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseListResponse<CheckBlogCollectInfoBean>>(mView) {
                    override fun onSuccess(mData: BaseListResponse<CheckBlogCollectInfoBean>) {
                        if (mData.success == true) {
                            mView?.oncheckBlogCollectInfoSuc(
                                mData.result
                            )
                        }else{
                            mView?.showError(mData.errorDesc)
                        }
                    }
                }))
    }

    /**
     * Null arguments are sent as empty strings. mIsReFresh is stored before the request so that
     * getItemSkuInfo's callbacks can later pick the right view method.
     */
    override fun getPictureDetail(unionId: String?, blogId: String?, inspirationId: String?, isRefresh: Boolean?, shareUrl: String?) {
        mIsReFresh= isRefresh?:false
        addSubscribe(mRetrofit.getPictureDetailV2(unionId ?: "", blogId ?: "", inspirationId ?: "", shareUrl ?: "")
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseListResponse<PictureDetailBean>>(mView, true) {
                    override fun onSuccess(mData: BaseListResponse<PictureDetailBean>) {
                        // The header request is issued whatever the success flag says; its
                        // callbacks read mPictureDetailBeanList when they fire rather than when
                        // this call is made.
                        getItemSkuInfo(inspirationId ?: "", blogId ?: "")
                        mPictureDetailBeanList.clear()
                        mData.result?.let { mPictureDetailBeanList.addAll(it) }

                        if (mData.success == true) {
                            // The collect id comes from the first item, e.g. result
                            // [{collectId:"c9"}, …] gives "c9"; an empty result gives "".
                            mCollectId = mData.result?.getOrNull(0)?.collectId ?: ""
                        } else {
                            // Two specific error codes route to onShowNoAuth, and only the second
                            // carries a message; any other code falls back to showError.
                            when (mData.errorCode) {
                                "INS0041" -> mView?.onShowNoAuth("")
                                "INSPIRATION_BLOG_ERROR_0007" -> mView?.onShowNoAuth("该款式已不存在")
                                else -> mView?.showError(mData.errorDesc)
                            }
                        }
                    }

                    // On a transport error the header request still runs, so the view still
                    // receives the list, which at that point holds whatever the previous load left
                    // in it.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        getItemSkuInfo(inspirationId ?: "", blogId ?: "")
                    }
                }))
    }


    /**
     * 获取顶部信息
     */
    override fun getItemSkuInfo(inspirationId: String, entityId: String) {
        // Note the argument order: entityId is passed before inspirationId.
        addSubscribe(mRetrofit.getItemSkuInfoV2(entityId, inspirationId)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<InspirationPicStyleBean>>(mView, false) {
                    override fun onSuccess(mData: BaseResponse<InspirationPicStyleBean>) {
                        // The detail list is delivered first, whatever this response's success
                        // flag, as a refresh or an initial load depending on mIsReFresh.
                        if(mIsReFresh){
                            mView?.onRefreshDetailSuccess(mPictureDetailBeanList)
                        }else{
                            mView?.onGetDetailSuccess(mPictureDetailBeanList)
                        }
                        // One response feeds three view sections: collectDynamicList,
                        // operationDynamicList (through the same callback that
                        // checkBlogCollectInfo uses) and the whole result.
                        if (mData.success == true) {
                            mView?.onGetBlogInspirationList(mData.result?.collectDynamicList)

                            mView?.oncheckBlogCollectInfoSuc(mData.result?.operationDynamicList)

                            mView?.onGetSKUDetailSuccess(mData.result)

                        } else {
                            // Only "INS0041" triggers the no-permission view here. All three
                            // sections then receive null so the view can clear them.
                            if(mData.errorCode=="INS0041"){
                                mView?.onShowNoAuth("")
                            }
                            mView?.onGetBlogInspirationList(null)
                            mView?.oncheckBlogCollectInfoSuc(null)
                            mView?.onGetSKUDetailSuccess(null)
                        }
                    }

                    // On error only the list is delivered; none of the header callbacks fire.
                    override fun onError() {
                        super.onError()
                        if(mIsReFresh){
                            mView?.onRefreshDetailSuccess(mPictureDetailBeanList)
                        }else{
                            mView?.onGetDetailSuccess(mPictureDetailBeanList)
                        }
                    }
                }))
    }


    /**
     * A null or blank id shows the system error string and makes no request; past this guard the
     * compiler treats blogId as non-null.
     */
    override fun getBlogInspirationList(blogId: String?) {
        if (blogId.isNullOrBlank()) {
            mView?.showError(AppUtils.getString(R.string.system_error))
            return
        }
        addSubscribe(mRetrofit.getBlogInspirationList(blogId)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseListResponse<BlogInspirationBean>>(mView, true) {
                    override fun onSuccess(mData: BaseListResponse<BlogInspirationBean>) {
                        // Success alone is not enough: a null result is also treated as failure
                        // and shown through showError.
                        if (mData.success == true && mData.result != null) {
                            mView?.onGetBlogInspirationList(mData.result!!)
                        } else {
                            mView?.showError(mData.errorDesc)
                        }
                    }
                }))
    }

    /**
     * The checked link is echoed back with the result so the view can match it; on failure only a
     * toast is shown.
     */
    override fun checkLink(link: String) {
        addSubscribe(mRetrofit.checkUrl(link)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<CheckUrlBean>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<CheckUrlBean>) {
                        if (mData.success == true) {
                            mView?.onCheckLinkResult(link, mData.result)
                        } else {
                            mData.errorDesc?.let { ToastUtils.showToast(it) }
                        }
                    }
                }))
    }

    /**
     * The tracking event is logged before the request, so it is recorded whether or not marking
     * succeeds.
     */
    override fun markPic(inspirationId: String, imageGroupEntityId: String, markStatus: Int, markTimes: Int, isRecall: Boolean?, isReStart: Boolean?) {
        BuriedPointUtil.buriedPoint(AppUtils.getAppContext(), "meinian_style_detail_icon","美念-款式详情页-功能按钮", mapOf("title" to "审核"))
        val hashMap = hashMapOf<String, Any>()
        hashMap["markStatus"] = markStatus
        hashMap["inspirationId"] = inspirationId
        hashMap["entityId"] = imageGroupEntityId
        hashMap["markTimes"] = markTimes
        addSubscribe(mRetrofit.markPic(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(hashMap))).compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<Any>) {
                        if (mData.success == true) {
                            // isRecall takes precedence over isReStart, which takes precedence
                            // over markStatus. For example, markStatus 3 with markTimes 0 gives
                            // "提审成功" and with markTimes 2 gives "2审成功"; any unlisted status uses
                            // the reset text.
                            val hint = if(isRecall==true) "撤回成功" else if(isReStart==true)"重置成功" else
                                when(markStatus){
                                    1->"审核通过成功"
                                    2->{
                                        "拒回成功"
                                    }
                                    3->"${if(markTimes==0)"提审成功" else "${markTimes}审成功"}"
                                    else -> "重置成功"
                                }
                            ToastUtils.showCenterToast(TipsToastUtils.SUCCESS, hint, true)
                            // The event carries the collect id from the last detail load, so it is
                            // "" if no detail has loaded yet.
                            val tips = hashMapOf<String, Any?>()
                            tips["blogId"] = imageGroupEntityId
                            tips["markStatus"] = markStatus
                            tips["markTimes"] = markTimes
                            tips["collectId"] = mCollectId
                            EventBus.getDefault().post(BaseEventBean(Constants.EVENT_PIC_MARK, eventObj = imageGroupEntityId, params = tips))
                        } else {
                            // takeUnless swaps both a null and an empty errorDesc for "操作失败".
                            ToastUtils.showCenterToast(TipsToastUtils.FAIL, mData.errorDesc.takeUnless { it.isNullOrEmpty() } ?: "操作失败", mData.errorDesc.isNullOrEmpty())
                        }
                    }
                }))
    }

    /**
     * 检查博主详情
     */
    override fun checkBloggerDetailInfo(bloggerId: String, platformId: Int) {

        // The blogger lookup uses getXhsBloggerInfo when platformId equals PLATFORM_ID_XHS and
        // getBloggerInfo otherwise; both return the same response type.
        addSubscribe((if(platformId == ApiConstants.PLATFORM_ID_XHS)
            mRetrofit.getXhsBloggerInfo(bloggerId)else mRetrofit.getBloggerInfo(bloggerId))
                .compose(rxSchedulerHelper()).subscribeWith(object : BaseSubscriber<BaseResponse<BloggerInfoBean>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<BloggerInfoBean>) {
                        // The view is always called back; on failure the status is null, and the
                        // blogger and platform ids are echoed back either way.
                        if (mData.success == true) {
                            mView?.onCheckBloggerDetailInfoReturn(bloggerId, mData.result?.status, platformId)
                        } else {
                            mView?.onCheckBloggerDetailInfoReturn(bloggerId, null,platformId)
                        }
                    }

                }))
    }

    /**
     * Queries by mCollectId, so it only targets the right item after getPictureDetail has stored
     * an id. A null result or a failure is reported as 0, and on failure errorDesc is also toasted
     * when present.
     */
    override fun getBlogCommentCount() {
        addSubscribe(mRetrofit.getBlogCommentNum(mCollectId)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Int>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<Int>) {
                        if(mData.success==true) {
                            mView?.onGetPicCommentNum(mData.result ?: 0)
                        }else{
                            mData.errorDesc?.let { ToastUtils.showToast(it) }
                            mView?.onGetPicCommentNum(0)
                        }
                    }
                }))
    }
}
