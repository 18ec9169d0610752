/*
 * Defines the MVP contract for a palette detail screen: the presenter loads one board by id, and
 * the view receives the resulting PinterestPaletteBean.
 */
package com.talravel.aidata.mvp.zhikuan.palette.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.palette.model.PinterestPaletteBean

interface PinterestPaletteDetailContact {

    interface View : BaseContract.BaseView {
        fun onGetDetailInfoSuccess(bean: PinterestPaletteBean)
    }

    interface Presenter<T : BaseContract.BaseView?> : BaseContract.BasePresenter<T> {
        fun getPaletteDetail(boardId: String)
    }
}
