/*
 * Holds one row of HostDataInfoAdapter: a label, a raw value string, chain-ratio text with its
 * label and percent or amount flags, an icon flag and an optional TikTokHostDetailJumpEvent.
 */
package com.talravel.aidata.mvp.tiktok.host.view.adapter

import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostDetailJumpEvent

data class HostDataInfoBean(
    var typeName: String = "",
    var value: String? = "",
    var chainRatio: String? = "",
    var showNextIcon: Boolean = false,
    var navigateEvent: TikTokHostDetailJumpEvent? = null,
    var chainRatioLabel: String? = null,
    var chainRatioIsPercent: Boolean = true,
    var chainRatioIsAmount: Boolean = false,
    var isShowTextValue: Boolean = false, //显示数据的文本值，不做数字格式化
)
