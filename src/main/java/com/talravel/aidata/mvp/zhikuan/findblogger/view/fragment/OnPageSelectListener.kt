/*
 * Implemented by pager pages that fetch their data when they are selected.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment

interface OnPageSelectListener {
    fun requestData()
}
