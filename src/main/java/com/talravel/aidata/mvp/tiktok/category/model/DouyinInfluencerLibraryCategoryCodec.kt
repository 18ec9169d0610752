/*
 * Builds an influencer-library request from a copy of `source`. It first removes every known
 * category key and sets `categoryVersion` to "latest", then rebuilds the category fields from the
 * ids that `DouyinCategoryRequestEncoder` picks. When every selected id is either unknown or has a
 * one-node path, only `newRootCategoryIdList` is written. Otherwise the root ids of the found
 * paths are written along with the encoder's `categoryIds`.
 */
package com.talravel.aidata.mvp.tiktok.category.model

object DouyinInfluencerLibraryCategoryCodec {
    fun request(
        source: Map<String, Any?>,
        roots: List<DouyinCategoryNode> = DouyinCategoryStore.roots
    ): HashMap<String, Any?> {
        // Working on a copy leaves the caller's map unchanged.
        val output = HashMap(source)
        val selectedIds = DouyinCategoryRequestEncoder.selectedIdsFrom(source, roots)
        val paths = selectedIds.map { id -> id to DouyinCategoryTree.pathTo(roots, id) }
        // Clearing happens before anything is written, so stale category values in `source` never
        // reach the output, even when nothing is selected.
        listOf(
            "industry", "industryList", "shopMainIndustryIdList", "topicIndustry",
            "labelIndustry", "rootCategoryId", "categoryId", "categoryIdList",
            "newRootCategoryId", "newRootCategoryIdList", "newCategoryIdList",
            "newSecondCategoryIdList", "zy_douyin_category_info"
        ).forEach(output::remove)
        output["categoryVersion"] = "latest"
        // Example: id A with path [A] and id B with no path give [A, B]. An id that is not found
        // is kept as itself in this branch.
        val canRepresentAsRootList = paths.isNotEmpty() &&
            paths.all { (_, path) -> path == null || path.size == 1 }
        when {
            canRepresentAsRootList -> {
                output["newRootCategoryIdList"] = paths.map { (id, path) ->
                    path?.firstOrNull()?.id ?: id
                }.distinct()
            }
            selectedIds.isNotEmpty() -> {
                val plan = DouyinCategoryRequestEncoder.fields(roots, selectedIds)
                // Ids with no path are dropped here, unlike the root-list branch.
                val rootIds = paths.mapNotNull { (_, path) -> path?.firstOrNull()?.id }.distinct()
                if (rootIds.isNotEmpty()) output["newRootCategoryIdList"] = rootIds
                if (plan.categoryIds.isNotEmpty()) {
                    output["newCategoryIdList"] = plan.categoryIds
                }
            }
        }
        return output
    }
}
