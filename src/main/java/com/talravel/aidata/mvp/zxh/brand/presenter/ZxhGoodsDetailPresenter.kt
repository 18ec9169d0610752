/*
 * Loads the detail of one goods item. The caller sets mGoodsId, then getGoodsDetail posts it as
 * itemId in a JSON body. A non-null result is shown in the view and kept in mDetailBean for later
 * reads. The call goes through the shared scheduler transformer and is registered through
 * addSubscribe.
 */
package com.talravel.aidata.mvp.zxh.brand.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zxh.goods.impl.ZxhGoodsDetailContract
import com.talravel.aidata.mvp.zxh.goods.model.bean.ZxhGoodsDetailInfoBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class ZxhGoodsDetailPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<ZxhGoodsDetailContract.View>(),
    ZxhGoodsDetailContract.Presenter<ZxhGoodsDetailContract.View> {

    var mGoodsId = ""

    /**
     * This stays null until a successful response arrives. If a later request fails or returns a
     * null result, it keeps the earlier detail.
     */
    var mDetailBean: ZxhGoodsDetailInfoBean? = null

    override fun getGoodsDetail() {
        val map = mutableMapOf<String, Any>()
        map["itemId"] = mGoodsId
        val dispose = mRetrofit.getZxhGoodDetail(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map)))
            .compose(rxSchedulerHelper()).subscribeWith(
                object : BaseSubscriber<BaseResponse<ZxhGoodsDetailInfoBean>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<ZxhGoodsDetailInfoBean>) {
                        mData.result?.let {
                            mView?.onShowGoodsDetailInfo(it)
                            // This is stored after the view update, so code inside
                            // onShowGoodsDetailInfo still sees the previous value.
                            mDetailBean = it
                        }
                    }
                }
            )
        addSubscribe(dispose)
    }
}
