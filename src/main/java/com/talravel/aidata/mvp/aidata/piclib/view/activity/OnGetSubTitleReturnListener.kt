/*
 * Lets a host read a fragment's subtitle and trigger its first-load check.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.activity

/**
 * 获取到fragment的subTitle的接口
 */
interface OnGetSubTitleReturnListener {
    /**
     * 获取subTitle
     */
    fun getSubTitle():String;


    fun checkFirstLoad()
}
