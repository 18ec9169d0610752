/*
 * This is a no-op action for places that take a () -> Unit but need no behaviour.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.total

/**
 * 空操作
 */
internal object EmptyBasePictureAction: () -> Unit {
    override fun invoke() {

    }
}
