/*
 * Declares show, hide and dismiss. show takes a list of strings and a nullable map of string
 * parameters.
 */
package com.talravel.aidata.mvp.aidata.home.impl

interface ShopTagManagerImpl {
    fun show(list: List<String>, paramsMap: HashMap<String, String>?)
    fun hide()
    fun dismiss()

}
