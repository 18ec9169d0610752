/*
 * A shared callback that does nothing when invoked.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
