/*
 * Marks on the fragment that the category filter was confirmed, and ignores the selected values.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

internal class DouyinCategoryConfirmAction(
    private val fragment: HomeMainTiktokFragment
) : (List<String>) -> Unit {
    override fun invoke(selected: List<String>) {
        fragment.mDidConfirmDouyinCategoryInFilter = true
    }
}
