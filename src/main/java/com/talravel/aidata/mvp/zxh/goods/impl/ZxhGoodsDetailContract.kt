/*
 * Defines the MVP contract for the goods detail screen: the presenter's getGoodsDetail loads the
 * data, and the view receives it through onShowGoodsDetailInfo.
 */
package com.talravel.aidata.mvp.zxh.goods.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zxh.goods.model.bean.ZxhGoodsDetailInfoBean

interface ZxhGoodsDetailContract {

    interface View : BaseContract.BaseView {
        fun onShowGoodsDetailInfo(detailInfoBean: ZxhGoodsDetailInfoBean)
    }

    interface Presenter<View> : BaseContract.BasePresenter<View> {
        fun getGoodsDetail()
    }
}
