/*
 * Rewrites storage hostnames in a URL to the matching CDN hostnames, and reports whether a URL
 * already points at one of the CDN hosts.
 */
package com.talravel.aidata.utils

import com.talravel.aidata.common.utils.KhLog

/**
 * 把OSS地址的域名替换为对应的CDN域名
 * NEW_OSS -> NEW_CDN
 * OLD_OSS -> OLD_CDN
 */
object CDNHostTransform {
    val OLD_OSS = "pages-store.example"
    val OLD_CDN = "pages-edge.example"
    val NEW_OSS = "pictures-store.example"
    val NEW_CDN = "pictures-edge.example"


    fun isCDNUrl(url: String): Boolean {
        return url.contains(NEW_CDN) || url.contains(OLD_CDN)
    }

    fun transform(url: String): String {
        var fixUrl = url
        if (fixUrl.contains(NEW_OSS)) {
            fixUrl = fixUrl.replace(NEW_OSS, NEW_CDN)
        } else if (fixUrl.contains(OLD_OSS)) {
            fixUrl = fixUrl.replace(OLD_OSS, OLD_CDN)
        }
        KhLog.e("url $url")
        return fixUrl
    }

}
