/*
 * Defines the MVP contract for goods property analysis: the presenter's getPropertyAnalyze loads
 * the data, and the view receives the list through onShowGoodsDetailPropertyAnalyze.
 */
package com.talravel.aidata.mvp.zxh.goods.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zxh.goods.model.bean.ZxhGoodsDetailPropertyAnalyzeBean

interface ZxhGoodsDetailPropertyAnalyzeContract {

    interface View : BaseContract.BaseView {
        fun onShowGoodsDetailPropertyAnalyze(data: List<ZxhGoodsDetailPropertyAnalyzeBean>)
    }

    interface Presenter<View> : BaseContract.BasePresenter<View> {
        fun getPropertyAnalyze()
    }
}
