/*
 * Holds a serializable package entry whose id may arrive in either of two fields.
 */
package com.talravel.aidata.mvp.aidata.findshop.model

import java.io.Serializable

data class FindShopPackageBean(
    val packageId: String? = null,
    val id: String? = null,
    val coverUrl: String? = null,
    val title: String? = null,
    val description: String? = null,
    val recentPublishFlag: Boolean? = null,
    val viewedByUser: Boolean? = null
) : Serializable {
    /**
     * Prefers packageId and falls back to id; it is null only when both are null.
     */
    val realPackageId: String?
        get() = packageId ?: id

    /**
     * A null flag counts as false.
     */
    val shouldShowNew: Boolean
        get() = recentPublishFlag == true
}
