/*
 * A no-argument callback that asks the detail activity's presenter to activate that activity's
 * current shop id.
 */
package com.talravel.aidata.mvp.aidata.shop.view.activity

internal class ShopDownRvCallback(
    private val activity: ShopDetailActivity,
) : Function0<Unit> {
    override fun invoke() {
        // mShopId is read when the callback runs, not when it is built.
        activity.mPresenter.setActivate(activity.mShopId)
    }
}
