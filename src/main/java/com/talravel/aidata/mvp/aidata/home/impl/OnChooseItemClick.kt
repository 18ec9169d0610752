/*
 * Callback that hands a listener a chosen item's display name and its value.
 */
package com.talravel.aidata.mvp.aidata.home.impl

interface OnChooseItemClick {
    fun onClick(chooseName: String, chooseValue: String)
}
