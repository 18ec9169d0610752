/*
 * Declares a palette picture list: the view gets each batch together with an isLoadMore flag.
 */
package com.talravel.aidata.mvp.aidata.mine.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.palette.model.PinterestPaletteBean

interface SubscribePinterestPaletteContract {
    interface View : BaseContract.BaseView {
        fun onGetPaletteSuccess(list: MutableList<PinterestPaletteBean>, isLoadMore: Boolean)
    }

    /**
     * This Presenter takes no view type and does not extend BasePresenter, unlike the other
     * contracts here.
     */
    interface Presenter {
        /**
         * isRefresh defaults to true.
         */
        fun getPalettePicList(isRefresh: Boolean = true)
    }
}
