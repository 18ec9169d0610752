/*
 * Receives the expand and shrink requests that BottomSheetStatusHelper dispatches.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.support

interface OnBottomSheetStatusCallback {
    fun expand()
    fun shrink()
}
