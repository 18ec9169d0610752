/*
 * Carries a streamer's fan breakdown as lists of age, city, province, interest and sex buckets,
 * plus live and video scores held as nullable strings, with several fields typed only as Any.
 */
package com.talravel.aidata.mvp.tiktok.host.model

data class HostFansPortraitBean(
    var age: List<FansAgeBean>?,
    //达人直播分
    val authorLiveScore: String?,
    //达人视频分
    val authorVideoScore: String?,
    val city: List<FansCityBean>?,
    val industry: Any?,
    val interest: List<FansInterestBean>?,
    val liveAvgScore: String?,
    val liveMedianScore: String?,
    val profileType: Any?,
    val province: List<FansCityBean>?,
    val sex: List<Sex>?,
    val streamerId: Any?,
    val style: Any?,
    val videoAvgScore: String?,
    val videoMedianScore: String?
)
