/*
 * An action whose invoke does nothing, for use wherever a () -> Unit is required.
 */
package com.talravel.aidata.mvp.aidata.mine.view.fragment

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
