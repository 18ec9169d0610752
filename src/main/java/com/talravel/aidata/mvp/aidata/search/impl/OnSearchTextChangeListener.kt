/*
 * Callback that receives the search text each time it changes.
 */
package com.talravel.aidata.mvp.aidata.search.impl

interface OnSearchTextChangeListener {
    fun onTextChange(text: String)
}
