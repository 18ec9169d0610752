/*
 * Loads the list of hosts who cooperated with a brand. setOtherCommonParams adds a default
 * publish-time window to the shared request map after the base defaults. request then posts the
 * whole map as a JSON body and labels every returned host with the same three display labels.
 */
package com.talravel.aidata.mvp.zxh.shop.presenter

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.mvp.zxh.host.model.ZxhBaseHostBean
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NetworkUtils
import io.reactivex.Flowable
import javax.inject.Inject

/**
 *
 * @Description: 品牌详情-合作达人
 */
class ZxhShopDetailCoopHostListPresenter @Inject constructor() :
    ZxhBaseListPresenter<ZxhBaseHostBean, ZxhBaseListContract.View<ZxhBaseHostBean>>(),
    ZxhBaseListContract.Presenter<ZxhBaseListContract.View<ZxhBaseHostBean>> {

    override fun setOtherCommonParams(map: HashMap<String, Any>) {
        super.setOtherCommonParams(map)
        // The default applies only when the key is absent or blank, so a window the caller set is
        // kept; the negative argument is a day offset.
        if (map.getStringValue("minPublishTime").isEmpty()) {
            //近30天
            map["minPublishTime"] = DateUtils.getDate(-30)
        }
        if (map.getStringValue("maxPublishTime").isEmpty()) {
            //昨日
            map["maxPublishTime"] = DateUtils.getDate(-1)
        }
    }

    override fun request(map: HashMap<String, Any>): Flowable<BaseResponse<BasePageResponse<ZxhBaseHostBean>>> {
        return mRetrofit.getZxhShopDetailCoopHostList(
            NetworkUtils.buildJsonMediaType(
                GsonUtil.mGson.toJson(
                    map
                )
            )
        ).map {
            // The labels are fixed and not part of the response; a null result or list passes
            // through unchanged.
            val itemList = listOf("带货笔记数", "带货互动量", "带货点赞量")
            it.result?.resultList?.forEach { bean -> bean.hostDataInfoList = itemList }
            it
        }
    }

}
