/*
 * Sends two inspiration-editing requests, removing one blog from an inspiration or moving one blog
 * between inspirations, and reports the result to the attached view. Both methods follow the same
 * path: build a map, serialize it with Gson, wrap it as a JSON body, call RetrofitHelper, apply
 * rxSchedulerHelper, subscribe with a BaseSubscriber bound to mView, and register the subscription
 * through addSubscribe. Both report success through onChangeSuc, tagged "delete" or "move", but
 * they report failure differently: removal passes the server text to showError, while a move shows
 * a centered toast.
 */
package com.talravel.aidata.mvp.zhikuan.picture.presenter.inspiration

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.worktab.model.MovePicBean
import com.talravel.aidata.mvp.zhikuan.picture.impl.inspiration.InspirationPictureDetailTotalContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.TipsToastUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class InspirationPictureDetailTotalPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<InspirationPictureDetailTotalContract.View>(),
    InspirationPictureDetailTotalContract.Presenter<InspirationPictureDetailTotalContract.View> {

    /**
     * Sends the body {"blogIdList":[imageGroupEntityId], "inspirationId": id}, with a null
     * imageGroupEntityId sent and echoed back as "". collectId is never sent and is only passed
     * back to the view.
     */
    override fun removeBlogfromInspiration(
        imageGroupEntityId: String?,
        id: String,
        collectId: String,
    ) {
        val paramal = HashMap<String, Any>()
        val blogIds = ArrayList<String>()
        blogIds.add(imageGroupEntityId ?: "")
        paramal["blogIdList"] = blogIds
        paramal["inspirationId"] = id
        val json = GsonUtil.mGson.toJson(paramal)
        mRetrofit.removeBlogfromInspiration(NetworkUtils.buildJsonMediaType(json))
            .compose(rxSchedulerHelper()).subscribeWith(object : BaseSubscriber<BaseResponse<Int>>(mView) {
                override fun onSuccess(mData: BaseResponse<Int>) {
                    // Comparing with true means any flag other than true is treated as failure.
                    if (mData.success == true) {
                        mView?.onChangeSuc(imageGroupEntityId ?: "", id, collectId, "delete")
                    } else {
                        mView?.showError(mData.errorDesc)
                    }
                }
            }).let { addSubscribe(it) }
    }

    override fun movePicIntoInspiration(
        blogId: String?,
        fromInspirationId: String,
        toInspirationId: String,
    ) {
        // Moving a blog into the inspiration it already belongs to returns silently. No request is
        // sent and the view gets no callback.
        if (fromInspirationId == toInspirationId) {
            return
        }

        // An empty id on either side also returns silently. For example, from "" to "A" passes the
        // previous check and stops here.
        if (toInspirationId == "" || fromInspirationId == "") {
            return
        }

        val paramal = HashMap<String, Any>()
        val blogParamList = ArrayList<MovePicBean>()
        // The list holds a single entry that pairs the blog id with its source inspiration, and
        // the target inspiration is sent separately under toInspirationId.
        blogParamList.add(MovePicBean(blogId ?: "", fromInspirationId))
        paramal["blogParamList"] = blogParamList
        paramal["toInspirationId"] = toInspirationId
        val json = GsonUtil.mGson.toJson(paramal)
        mRetrofit.movePicIntoInspiration(NetworkUtils.buildJsonMediaType(json))
            .compose(rxSchedulerHelper()).subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView) {
                override fun onSuccess(mData: BaseResponse<Any>) {
                    if (mData.success == true) {
                        ToastUtils.showCenterToast(
                            TipsToastUtils.SUCCESS,
                            "移动款式成功",
                            true
                        )
                        // The view receives the target inspiration id and an empty collectId.
                        mView?.onChangeSuc(blogId ?: "", toInspirationId, "", "move")
                    } else {
                        // The server's errorDesc is shown when it is non-empty, otherwise the
                        // fixed fallback text is used. The third argument is true only when the
                        // fallback is used. For example, errorDesc "" gives the fallback and true,
                        // while "x" gives "x" and false.
                        ToastUtils.showCenterToast(
                            TipsToastUtils.FAIL, mData.errorDesc.takeUnless { it.isNullOrEmpty() } ?: "移动款式失败，请稍后再试",
                            mData.errorDesc.isNullOrEmpty()
                        )
                    }
                }
            }).let { addSubscribe(it) }
    }
}
