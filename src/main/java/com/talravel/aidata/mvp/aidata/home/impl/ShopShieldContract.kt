/*
 * Declares the pair for shielding and unmasking a shop by id. checkShopStatus, requestShieldShop
 * and requestUnmaskShop each take the id. The view has success and failure callbacks for both
 * actions, plus one Boolean status result.
 */
package com.talravel.aidata.mvp.aidata.home.impl

import com.talravel.aidata.common.frame.base.BaseContract

interface ShopShieldContract {

    interface View : BaseContract.BaseView {
        fun onShieldSuccess()
        fun onShieldFailed()
        fun onUnmaskSuccess()
        fun onUnmaskFailed()
        fun onShopStatusSuccess(result: Boolean)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun checkShopStatus(id: String)
        fun requestShieldShop(id: String)
        fun requestUnmaskShop(id: String)

    }

}
