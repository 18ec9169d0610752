/*
 * Orders audio-source pie chart entries by percentage from largest to smallest, because it
 * compares b against a.
 */
package com.talravel.aidata.mvp.tiktok.live.view.activity

import com.talravel.aidata.mvp.tiktok.live.model.AudioSourcePieChartBean

class AudioSourceDescComparator : Comparator<AudioSourcePieChartBean> {
    override fun compare(a: AudioSourcePieChartBean, b: AudioSourcePieChartBean): Int = b.percentage.compareTo(a.percentage)
}
