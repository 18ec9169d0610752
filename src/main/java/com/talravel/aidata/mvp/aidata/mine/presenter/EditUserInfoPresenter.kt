/*
 * Sends a name and/or intro update as a JSON body and reports the result to the view.
 * updateUserInfo fills a map, serializes it with GsonUtil, wraps it with
 * NetworkUtils.buildJsonMediaType and subscribes with a BaseSubscriber whose subscription goes to
 * addSubscribe.
 */
package com.talravel.aidata.mvp.aidata.mine.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.mine.impl.EditUserInfoContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import java.util.HashMap

import javax.inject.Inject

/**
 * @Description:    修改名字或简介的Presenter
 */
class EditUserInfoPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<EditUserInfoContract.View>(),
    EditUserInfoContract.Presenter<EditUserInfoContract.View> {

    override fun updateUserInfo(name: String?, comment: String?) {
        // These two values build the success message and the value passed back to the view.
        var type = ""
        var value = ""
        val map = HashMap<String, String>()
        if (name != null) {
            map["name"] = name
            type = "昵称"
            value = name
        }
        // When both arguments are given, both go into the map, but the intro label and text
        // overwrite the name ones, so the message mentions only the intro. With both null, an
        // empty JSON object is sent and type stays empty.
        if (comment != null) {
            map["intro"] = comment
            type = "简介"
            value = comment
        }
        mRetrofit.updateUserInfo(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map)))
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView) {

                override fun onSuccess(mData: BaseResponse<Any>) {
                    if (mData.success == true) {
                        mView?.onUpdateSuccess("更新${type}成功", value)
                    } else {
                        mView?.onUpdateError(mData.errorDesc)
                    }
                }

                // The base handling runs first, then the view's onUpdateError is called without a
                // message.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.onUpdateError()
                }

            }).also {
                addSubscribe(it)
            }
    }
}
