/*
 * A no-op callback object whose invoke does nothing and returns Unit.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.fragment

internal object PictureDetailTabSelectDialog : () -> Unit {
    override fun invoke() = Unit
}
