/*
 * Declares a callback that receives the current search text each time it changes.
 */
package com.talravel.aidata.mvp.aidata.report.view.activity

interface OnSearchTextChangeListener {
    fun onTextChange(changedText: String)
}
