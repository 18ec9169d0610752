/*
 * Works out the toolbar title and badge from the request params by counting the selected ids.
 */
@file:JvmName("DouyinHomeCategoryToolbarBinderKt")

package com.talravel.aidata.mvp.tiktok.category.view

import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryRequestEncoder
import com.talravel.aidata.mvp.tiktok.category.model.DouyinHomeCategoryCodec

internal fun resolveDouyinHomeCategoryToolbarState(
    params: Map<String, *>,
): DouyinHomeCategoryToolbarState {
    val selectedCount = DouyinCategoryRequestEncoder.selectedIdsFrom(params).size
    // When more than one id is selected, the title is generic and the badge shows the count: three
    // ids give the title "品类" and badge 3. Zero or one id gives the codec's title and no badge.
    return DouyinHomeCategoryToolbarState(
        title = if (selectedCount > 1) "品类" else DouyinHomeCategoryCodec.title(params),
        badgeCount = selectedCount.takeIf { it > 1 },
    )
}
