/*
 * Holds a single nullable string in a property named RGB.
 */
package com.talravel.aidata.mvp.aidata.home.model

data class AverageHueBean(
    val RGB: String?
)
