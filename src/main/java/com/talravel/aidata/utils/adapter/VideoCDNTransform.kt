package com.talravel.aidata.utils.adapter

import com.talravel.aidata.utils.CDNHostTransform

/**
 * Videos are stored on the same OSS buckets as pictures; they are played through the CDN host of
 * their bucket, like pictures.
 */
object VideoCDNTransform {

    fun transform(url: String): String {
        if (url.isBlank() || CDNHostTransform.isCDNUrl(url)) {
            return url
        }
        return CDNHostTransform.transform(url)
    }
}
