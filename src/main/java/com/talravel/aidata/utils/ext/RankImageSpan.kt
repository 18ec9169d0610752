package com.talravel.aidata.utils.ext

import android.text.style.ImageSpan

/** The arrow of the change [ratio]; see Double.getRankImageSpan. */
fun getRankImageSpan(ratio: Double): ImageSpan? = ratio.getRankImageSpan()
