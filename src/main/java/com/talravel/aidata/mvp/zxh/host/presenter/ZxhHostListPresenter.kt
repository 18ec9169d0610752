/*
 * Posts the filter map as JSON to the host search endpoint and returns the same page response,
 * after possibly rewriting each bean's hostDataInfoList in place. The class is open so a subclass
 * can change the endpoint and labels while keeping this contract and view type.
 */
package com.talravel.aidata.mvp.zxh.host.presenter

import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.mvp.zxh.host.model.ZxhBaseHostBean
import com.talravel.aidata.utils.NetworkUtils

import io.reactivex.Flowable

import javax.inject.Inject

open class ZxhHostListPresenter @Inject constructor() : ZxhBaseListPresenter<ZxhBaseHostBean, ZxhBaseListContract.View<ZxhBaseHostBean>>(),
    ZxhBaseListContract.Presenter<ZxhBaseListContract.View<ZxhBaseHostBean>> {

    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<ZxhBaseHostBean>>> {
        return mRetrofit.searchZxhStreamerList(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))).map {
            // Labels are replaced only when sortField equals "aggFanNum" exactly. With any other
            // or missing sort field, beans keep the hostDataInfoList the response already carries.
            if (map["sortField"] == "aggFanNum") {//按涨粉数排序取不同的数据
                val list = listOf("涨粉数","本期笔记数","爆文率","本期互动量")
                it.result?.resultList?.forEach { bean ->
                    bean.hostDataInfoList = list
                }
            }
            // The object returned is the one received, with its beans mutated.
            return@map it
        }
    }
}
