/*
 * Event holding one mutable list-search flag, which is false by default.
 */
package com.talravel.aidata.mvp.aidata.selection.model

data class SupportFunctionChangedEvent(
    var isEnableListSearch:Boolean = false
)
