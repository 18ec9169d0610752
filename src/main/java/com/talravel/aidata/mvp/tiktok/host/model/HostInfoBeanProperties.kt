package com.talravel.aidata.mvp.tiktok.host.model

/*
 * Property forms of the HostInfoBean display helpers in HostInfoBean.kt, for callers that read
 * them as properties (bean.fansNumber, bean.area, ...).
 */

val HostInfoBean.tikTokAccount: String
    get() = getTikTokAccount()

val HostInfoBean.fansNumber: String
    get() = getFansNumber()

val HostInfoBean.fansGroupNumber: String
    get() = getFansGroupNumber()

val HostInfoBean.videoNumber: String
    get() = getVideoNumber()

val HostInfoBean.likeNumber: String
    get() = getLikeNumber()

val HostInfoBean.area: String
    get() = getArea()
