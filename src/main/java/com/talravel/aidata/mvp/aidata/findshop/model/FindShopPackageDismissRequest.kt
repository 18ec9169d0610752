/*
 * Wraps the List<Long> that dismissPackageView takes into a single dismissal request.
 */
package com.talravel.aidata.mvp.aidata.findshop.model

data class FindShopPackageDismissRequest(
    val packageIds: List<Long>
)
