/*
 * Declares the four resource IDs that every chart color scheme must supply.
 */
package com.talravel.aidata.chart.strategy

interface IColorStrategy {

    val fillDrawable: Int
    val highLightColorRes: Int
    val lineColorRes: Int
    val selectIcon: Int
}
