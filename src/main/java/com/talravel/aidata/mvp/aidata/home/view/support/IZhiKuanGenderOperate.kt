/*
 * Contract for listing the supported gender values of a view and for reading and setting the
 * current one.
 */
package com.talravel.aidata.mvp.aidata.home.view.support

interface IZhiKuanGenderOperate {
    fun getSupportGenderList(): List<String>
    fun getGender(): String?
    fun setGender(newGender: String)
}
