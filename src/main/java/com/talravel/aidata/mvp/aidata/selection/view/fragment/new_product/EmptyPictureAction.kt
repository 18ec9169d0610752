/*
 * A shared, stateless picture action that does nothing.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.new_product

internal object EmptyPictureAction : Function0<Unit> {
    override fun invoke() {
    }
}
