/*
 * Mutable value slot for one key; null means no synchronized data.
 */
package com.talravel.aidata.utils.sync.model

data class SyncFilterItemValue(
    val key: String,
    var value: Any? = null
) {

    fun resetValue() {
        value = null
    }
}
