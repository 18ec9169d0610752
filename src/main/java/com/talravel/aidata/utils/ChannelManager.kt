/*
 * Reads the app's distribution channel through ChannelReaderUtil, falling back to a fixed name,
 * and decides whether in-app rating applies to that channel. A non-blank value stored under
 * "ratingTestChannel" replaces the real channel, but only for the rating checks.
 */
package com.talravel.aidata.utils

import android.util.Log
import com.tencent.vasdolly.helper.ChannelReaderUtil
import com.talravel.aidata.App
import com.talravel.aidata.common.utils.SpUtils

object ChannelManager {
    const val CHANNEL_OPPO = "oppo"
    const val CHANNEL_VIVO = "vivo"
    const val CHANNEL_XIAOMI = "xiaomi"
    const val CHANNEL_HUAWEI = "huawei"
    const val CHANNEL_APP = "app"

    /** The channel, in property form. */
    @get:JvmName("channelValue")
    val channel: String
        get() = getChannel()

    fun getChannel(): String {
        var res = ChannelReaderUtil.getChannel(App.instance)
        // A null or blank reading falls back to "zhiyi", so callers always get a non-empty string.
        if (res.isNullOrBlank()) {
            res = "zhiyi"
        }
        Log.d("ChannelLog", res.toString())
        return res
    }

    fun getRatingChannel(): String {
        // The SpUtils delegate defaults to an empty string, and a blank stored value defers to
        // getChannel.
        val testChannel by SpUtils("ratingTestChannel", "")
        return testChannel.ifBlank {
            getChannel()
        }
    }

    /**
     * The match is exact and case-sensitive, so the "zhiyi" fallback returns false.
     */
    fun isRatingSupportedChannel(channel: String = getRatingChannel()): Boolean {
        return getRatingSupportedChannels().contains(channel)
    }

    fun getRatingSupportedChannels() = listOf(
        CHANNEL_APP,
        CHANNEL_VIVO,
        CHANNEL_HUAWEI,
        CHANNEL_XIAOMI,
        CHANNEL_OPPO
    )
}
