/*
 * Single-method callback that passes a non-null String-to-Any map to the listener through
 * onGetData.
 */
package com.talravel.aidata.mvp.zxh.home.impl

interface OnZxhFilterParentListener {
    fun onGetData(map: Map<String, Any>)
}
