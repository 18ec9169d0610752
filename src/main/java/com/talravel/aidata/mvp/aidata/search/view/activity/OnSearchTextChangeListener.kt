/*
 * Callback interface with a single method that receives a search text string.
 */
package com.talravel.aidata.mvp.aidata.search.view.activity

interface OnSearchTextChangeListener {
    fun onTextChange(string: String)
}
