/*
 * Holds a titled numeric range whose lower and upper bounds are optional and can be changed.
 */
package com.talravel.filter_ease.core.model

data class InputNumberBean(
    val title:String,
    var minNumber:Long? = null,
    var maxNumber:Long? = null
)
