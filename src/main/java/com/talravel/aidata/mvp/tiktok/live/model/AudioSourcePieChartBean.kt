/*
 * Named pie-chart slice whose percentage can change after construction.
 */
package com.talravel.aidata.mvp.tiktok.live.model

import android.graphics.Color

class AudioSourcePieChartBean(val name: String, var percentage: Double) {
    /**
     * Starts as red until a caller reassigns it.
     */
    var color = Color.RED
}
