/*
 * Holds an Int result, a success flag and an error description, all nullable and null by default.
 */
package com.talravel.aidata.mvp.aidata.opt.model

data class IntBooleanBean(
    val result: Int? = null,
    val success: Boolean? = null,
    val errorDesc: String? = null
)
