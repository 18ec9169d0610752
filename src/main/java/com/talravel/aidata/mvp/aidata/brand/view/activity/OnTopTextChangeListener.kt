/*
 * Declares one callback that tells an implementer whether a top state is on or off.
 */
package com.talravel.aidata.mvp.aidata.brand.view.activity

interface OnTopTextChangeListener {
    fun setTopView(isTop: Boolean)
}
