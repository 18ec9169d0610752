/*
 * Pairs a filter id with the parameter names copied verbatim for it.
 */
package com.talravel.aidata.utils.sync.recover

class DirectCopyItem(val filterId: String, vararg paramsNames: String) {
    val paramsNameList = paramsNames.toList()
}
