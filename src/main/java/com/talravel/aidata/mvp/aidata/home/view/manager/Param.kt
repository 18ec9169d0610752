package com.talravel.aidata.mvp.aidata.home.view.manager

/**
 * Filter state shared by the goods filter panels of this package.
 */
object Param {
    /** Whether a filter is in force; closing the panel clears it. */
    @JvmField
    var HAS_FILTER = false
}
