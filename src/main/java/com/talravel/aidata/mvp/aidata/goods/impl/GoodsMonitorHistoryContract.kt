/*
 * Both presenter calls take a prebuilt OkHttp RequestBody, so the caller builds and encodes the
 * request itself. The view receives a nullable list of GoodItemInfoChangeBean in one callback and
 * a non-null GoodsMonitorBean in the other.
 */
package com.talravel.aidata.mvp.aidata.goods.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.goods.model.GoodItemInfoChangeBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsMonitorBean
import okhttp3.RequestBody

interface GoodsMonitorHistoryContract {

    interface View : BaseContract.BaseView {
        fun onGetGoodsChangeInfoListSuccess(result: ArrayList<GoodItemInfoChangeBean>?)
        fun onGetGoodsChangeInfoSuccess(result: GoodsMonitorBean)
    }

    interface Presenter<V> : BaseContract.BasePresenter<V> {
        fun getItemChangeInfoList(body: RequestBody)

        fun getItemChangeInfo(body: RequestBody)
    }
}
