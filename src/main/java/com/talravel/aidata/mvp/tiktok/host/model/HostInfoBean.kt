package com.talravel.aidata.mvp.tiktok.host.model

import com.talravel.aidata.utils.NumberUtils

fun HostInfoBean.getTikTokAccount(): String {
    // A uniqueId of "0" or empty is treated as unset; shortId is shown instead, or "" if that is
    // null too.
    return if ("0" != douyinStreamerDO?.uniqueId && douyinStreamerDO?.uniqueId?.isNotEmpty() == true) {
        douyinStreamerDO?.uniqueId ?: ""
    } else {
        douyinStreamerDO?.shortId ?: ""
    }
}

/**
 * A null count is formatted as "0" rather than left empty.
 */
fun HostInfoBean.getFansNumber(): String {
    return NumberUtils.getNumber(fansNum ?: "0")
}

fun HostInfoBean.getFansGroupNumber(): String {
    return NumberUtils.getNumber(fansGroupNum ?: "0")
}

fun HostInfoBean.getVideoNumber(): String {
    return NumberUtils.getNumber(douyinStreamerDO?.productNum ?: "0")
}

fun HostInfoBean.getLikeNumber(): String {
    return NumberUtils.getNumber(douyinStreamerDO?.receiveLikeNum ?: "0")
}

/**
 * Parts are joined with no separator and blank ones are skipped. The result is "" when
 * douyinStreamerDO is null.
 */
fun HostInfoBean.getArea(): String {
    var str = ""
    douyinStreamerDO?.let {
        if (!it.country.isNullOrBlank()) {
            str += it.country
        }
        if (!it.province.isNullOrBlank()) {
            str += it.province
        }
        if (!it.city.isNullOrBlank()) {
            str += it.city
        }
    }
    return str
}
