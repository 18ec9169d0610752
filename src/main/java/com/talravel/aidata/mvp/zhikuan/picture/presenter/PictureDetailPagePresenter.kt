/*
 * Records a view-history entry for an entity on a platform by posting entityId and platformId as
 * JSON to addNewHistory. The outcome is only logged; no method on the view is called here, though
 * the subscriber is still given mView.
 */
package com.talravel.aidata.mvp.zhikuan.picture.presenter

import android.util.Log
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.goods.model.AddHistoryBean
import com.talravel.aidata.mvp.zhikuan.picture.impl.PictureDetailPageContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class PictureDetailPagePresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<PictureDetailPageContract.View>(),
    PictureDetailPageContract.Presenter<PictureDetailPageContract.View> {

    /**
     * Both ids are sent unchecked, so empty strings still produce a request.
     */
    override fun addNewHistory(entityId: String, platformId: String) {
        var param = HashMap<String, Any>()
        param["entityId"] = entityId
        param["platformId"] = platformId
        val strEntity = GsonUtil.mGson.toJson(param)

        val body = NetworkUtils.buildJsonMediaType(strEntity)
        addSubscribe(
            mRetrofit.addNewHistory(body)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<AddHistoryBean>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<AddHistoryBean>) {
                        // Logs on every completed response, whether or not success is true, and
                        // ignores the returned AddHistoryBean.
                        Log.e("addNewHistory", "Success")
                    }

                    override fun onError(e: Throwable) {
                        // Runs BaseSubscriber's error handling first, then logs the message, which
                        // prints "errnull" when the throwable has no message.
                        super.onError(e)
                        Log.e("addNewHistory", "err${e.message}")
                    }
                })
        )
    }
}
