/*
 * A no-op action for places that require a Function0 callback.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.new_product

import kotlin.Unit

private object EmptyAction : Function0<Unit> {
    override fun invoke() {
    }

}
