/*
 * When invoked, shows GoodsShieldDelegate's shield-or-unmask dialog in the fragment's child
 * fragment manager for the given item. It uses the item's id, or "" when absent, and its isShield
 * state.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment

internal class ItemLongClickShieldCallback(
    private val fragment: CameraResultTaobaoFragment,
    private val itemData: com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean.ItemDataDTO,
) : kotlin.jvm.functions.Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        com.talravel.aidata.mvp.aidata.home.view.support.GoodsShieldDelegate.showShieldOrUnmaskDialog(
            fragment.childFragmentManager,
            itemData.itemId.orEmpty(),
            itemData.isShield
        )
    }
}
