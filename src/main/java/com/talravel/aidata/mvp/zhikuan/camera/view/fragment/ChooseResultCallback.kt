/*
 * Forwards a selection map to the fragment's onChooseItemSelected. It skips the map when it equals
 * mChooseResultParams entry by entry, even if it is a different instance.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment

internal class ChooseResultCallback(
    private val fragment: CameraResultTaobaoFragment,
) : kotlin.jvm.functions.Function1<Map<String, Any>, Unit> {
    override fun invoke(map: Map<String, Any>) {
        if (map == fragment.mChooseResultParams) return
        fragment.onChooseItemSelected(map)
    }
}
