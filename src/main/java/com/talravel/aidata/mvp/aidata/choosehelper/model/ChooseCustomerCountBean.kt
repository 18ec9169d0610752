/*
 * Holds one nullable customer count, which is null when not supplied.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.model

data class ChooseCustomerCountBean(
    val customerCount: Int? = null
)
