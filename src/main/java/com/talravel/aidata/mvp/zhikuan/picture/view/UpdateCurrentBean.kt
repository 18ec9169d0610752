/*
 * Holds a page id with an index; equality compares both fields.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view

data class UpdateCurrentBean(val pageId: String, val index: Int)
