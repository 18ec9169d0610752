/*
 * Contract through which a host hands the current search text onward.
 */
package com.talravel.aidata.mvp.zhikuan.search.view

interface OnSearchTextChangeListener {
    fun onTextChange(string: String)
}
