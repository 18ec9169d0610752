package com.talravel.aidata.mvp.aidata.opt.model

/**
 * Holds an upload token response: the remaining upload count plus nested credentials, with every
 * field nullable and defaulting to null.
 */
data class OssTokenBean(

    val leftUploadCount: Int? = null,

    val sign: Sign? = null
) {
    data class Sign(

        val AccessKeyId: String? = null,

        val AccessKeySecret: String? = null,

        val Expiration: String? = null,

        val SecurityToken: String? = null,

        val StatusCode: String? = null
    )
}
