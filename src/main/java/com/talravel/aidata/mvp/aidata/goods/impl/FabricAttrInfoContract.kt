/*
 * Pairs the presenter call getFabricAttrs, which takes no arguments, with one view callback,
 * onShowAttrs, which receives a non-null list of FabricAttrItem.
 */
package com.talravel.aidata.mvp.aidata.goods.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.goods.model.FabricAttrItem

interface FabricAttrInfoContract {

    interface View : BaseContract.BaseView {
        fun onShowAttrs(attrs: List<FabricAttrItem>)
    }

    interface Presenter<V> : BaseContract.BasePresenter<V> {
        fun getFabricAttrs()
    }
}
