/*
 * Adapts the fragment's onChooseItemSelected to a map callback, passing each map unchanged.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment

internal class ChooseItemSelectedAction(private val fragment: CameraResultTiktokFragment) : (Map<String, Any>) -> Unit {
    override fun invoke(map: Map<String, Any>) {
        fragment.onChooseItemSelected(map)
    }
}
