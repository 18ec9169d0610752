package com.talravel.aidata.mvp.zxh.live.view.adapter

/**
 * @Package: com.talravel.aidata.mvp.zxh.live.view.adapter
 * @ClassName: ZxhLiveCoopListBean
 */
data class ZxhLiveCoopListBean(
    val name: String,
    val percentage: Double,
)
