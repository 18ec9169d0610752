/*
 * Single-callback interface whose implementers are asked to load data.
 */
package com.talravel.aidata.mvp.zhikuan.findbrand.view.fragment

interface OnBrandPageSelectListener {
    fun requestData()
}
