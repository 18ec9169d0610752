/*
 * Presenter that turns view actions on inspiration images into network calls through
 * RetrofitHelper: listing sample processes, marking a picture's review status, creating a sample
 * from a picture, and removing or moving a blog between inspirations. Most methods build a map,
 * serialize it with Gson into a JSON body, pass the request through rxSchedulerHelper, and hand
 * the subscription to addSubscribe. Results go back through the nullable mView callbacks, center
 * toasts, or an EventBus refresh event. Beyond mView and the retrofit helper, no state is kept
 * between calls, so the methods can be called in any order.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.present

import com.talravel.aidata.App
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.worktab.model.MovePicBean
import com.talravel.aidata.mvp.goodidea.sample.bean.SampleProcessBean
import com.talravel.aidata.mvp.zhikuan.inspiration.impl.BaseMeinianLongClickContract
import com.talravel.aidata.mvp.zhikuan.inspiration.model.SampleCreateResultBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.TipsToastUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import java.util.HashMap
import com.talravel.aidata.constants.Constants

class BaseMeinianLongLickPresenter : RxPresenter<BaseMeinianLongClickContract.View>(), BaseMeinianLongClickContract.Presenter<BaseMeinianLongClickContract.View> {

    /**
     * Fetched once from the app-wide component when the presenter is created, and used by every
     * request method.
     */
    var mRetrofitHelper: RetrofitHelper = App.getInstance().mApiComponent.getRetrofitHelper()


    override fun getSampleProcessList() {
        val map = HashMap<String, String>()
        // Sorts by lastChooseTime in descending order, so the processes chosen most recently come
        // first.
        map["sortField"] = "lastChooseTime"
        map["sortType"] = "desc"
        addSubscribe(mRetrofitHelper.getSampleProcessList(map)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseListResponse<SampleProcessBean>>(mView, true) {
                override fun onSuccess(mData: BaseListResponse<SampleProcessBean>) {
                    // A null result still reaches the view as an empty list, so
                    // showSampleProcessListSuccess is called on every successful response.
                    val list = arrayListOf<SampleProcessBean>()
                    mData.result?.let {
                        list.addAll(it)
                    }
                    mView?.showSampleProcessListSuccess(list)
                }

            })
        )
    }

    override fun markPic(inspirationId: String, imageGroupEntityId: String, markStatus: Int, markTimes: Int, isRecall: Boolean?) {
        val map = HashMap<String, Any>()
        map["markStatus"] = markStatus
        map["inspirationId"] = inspirationId
        map["entityId"] = imageGroupEntityId
        map["markTimes"] = markTimes
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
        addSubscribe(mRetrofitHelper.markPic(body)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<Any>) {
                    if (mData.success == true) {
                        // A recall overrides the status-based text. Otherwise markStatus picks the
                        // message: 1 approval, 2 rejection, and 3 a review step that uses
                        // markTimes. For example, status 3 with markTimes 2 yields "2审成功", while
                        // markTimes 0 gives the first-submission text. Any other status gets the
                        // reset text.
                        val tips = if (isRecall == true) {
                            "撤回成功"
                        } else
                            when (markStatus) {
                                1 -> "审核通过成功"
                                2 -> "拒回成功"
                                3 -> if (markTimes == 0) "提审成功" else "${markTimes}审成功"
                                else -> "重置成功"
                            }
                        ToastUtils.showCenterToast(TipsToastUtils.SUCCESS, tips, true)
                        // The view learns of the new status only after the server reports success,
                        // and failures leave it unchanged.
                        mView?.markPicSuc(imageGroupEntityId, markStatus, markTimes)
                    } else {

                        // Shows the server's errorDesc when there is one, otherwise a generic
                        // message. The last argument is true only when errorDesc is null or empty.
                        ToastUtils.showCenterToast(TipsToastUtils.FAIL, mData.errorDesc
                                ?: "操作失败", mData.errorDesc.isNullOrEmpty())
                    }
                }
            })
        )
    }

    override fun startDownload(urlList: ArrayList<String>) {
        AppUtils.downloadMainUrl(urlList)
    }

    override fun uploadSample(hashMap: HashMap<String, String>) {
        // The single map is wrapped in a one-element list because the request body is a JSON
        // array.
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(ArrayList<HashMap<String, String>>().apply { add(hashMap) }))
        addSubscribe(mRetrofitHelper.uploadSampleInfofromPic(body)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<SampleCreateResultBean>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<SampleCreateResultBean>) {
                        // The view is called on both success and failure. It receives the
                        // sampleCode of the first successList entry, or an empty string when that
                        // chain has a null.
                        mView?.onCreateSampleReturn(mData.result?.successList?.getOrNull(0)?.sampleCode ?: "", mData.success == true)
                        if (mData.success != true)
                            mData.errorDesc?.let {
                                ToastUtils.showToast(it)
                            }
                    }
                })
        )
    }

    /**
     * Inside apply, this is the HashMap itself, so the JSON at the body line is built from the two
     * entries put just before it.
     */
    override fun removeBlogfromInspiration(blogId: String?,inspirationId: String?, collectId: String) {
        HashMap<String, Any?>().apply {
            // A null blogId is sent as an empty string inside blogIdList.
            put("blogIdList", ArrayList<String>().apply { add(blogId?:"") })
            put("inspirationId", inspirationId)
            val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(this))
            addSubscribe(mRetrofitHelper.removeBlogfromInspiration(body)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Int>>(mView) {
                    override fun onSuccess(mData: BaseResponse<Int>) {
                        if (mData.success == true){
                            // Event 66 tells the inspiration pages to refresh
                            EventBus.getDefault().post(BaseEventBean(Constants.EVENT_REFRESH_INSPIRATION, "", inspirationId,
                                params = mapOf(Pair("is_delete", "1"), Pair("blogId",blogId?:""), Pair("collectId", collectId))))
                            mView?.onSucToDismiss()
                            return
                        }
                        // On failure the view only gets errorDesc, and no event is posted.
                        mView?.showError(mData.errorDesc)
                    }
                })
            )
        }
    }

    override fun editBlogFormSubInspiration(blogId: String, fromInspirationId: String, toInspirationId: String,collectId: String) {
        // Moving a blog to the inspiration it is already in returns early, with no request and no
        // callback.
        if (fromInspirationId == toInspirationId)return
        val map = HashMap<String, Any>()
        map["blogParamList"] = ArrayList<MovePicBean>().apply {
            // Each MovePicBean pairs the blog with its source inspiration. The list holds just
            // this one move.
            add(MovePicBean(blogId, fromInspirationId))
        }
        map["toInspirationId"] = toInspirationId
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
        addSubscribe(mRetrofitHelper.movePicIntoInspiration(body)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView) {
                    override fun onSuccess(mData: BaseResponse<Any>) {
                        if (mData.success==true){
                            ToastUtils.showCenterToast(TipsToastUtils.SUCCESS, "移动款式成功", true)
                            mView?.onSucToDismiss()
                            // parentId and targetId name the source and destination, and
                            // is_move_on marks the event as a move rather than a delete.
                            val dataMap = mapOf(Pair("parentId", fromInspirationId),Pair("targetId", toInspirationId),Pair("is_move_on", "1"), Pair("blogId", blogId), Pair("collectId", collectId))
                            EventBus.getDefault().post(BaseEventBean(Constants.EVENT_REFRESH_INSPIRATION, eventObjId = fromInspirationId
                                ,params =dataMap))
                            return
                        }
                        // On failure the dialog stays open, because onSucToDismiss is only reached
                        // on success.
                        ToastUtils.showCenterToast(TipsToastUtils.FAIL, mData.errorDesc
                                ?: "移动款式失败，请稍后再试", true)
                    }
                })
        )
    }
}
