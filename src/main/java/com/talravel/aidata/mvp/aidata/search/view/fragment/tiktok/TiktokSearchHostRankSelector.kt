/*
 * Passes only the first selected id to the fragment, or null when the list is empty.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok

internal class TiktokSearchHostRankSelector(
    private val fragment: TiktokSearchHostFragment
) : ((List<String>) -> Unit) {
    override fun invoke(ids: List<String>) { fragment.selectSearchCategory(ids.firstOrNull()) }
}
