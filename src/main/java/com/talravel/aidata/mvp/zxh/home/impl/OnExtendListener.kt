/*
 * Callback that lets another component force its empty-state view to be shown.
 */
package com.talravel.aidata.mvp.zxh.home.impl

interface   OnExtendListener {

    /**
     * 强制展示空白页提醒
     */
    fun forceShowEmptyView()
}
