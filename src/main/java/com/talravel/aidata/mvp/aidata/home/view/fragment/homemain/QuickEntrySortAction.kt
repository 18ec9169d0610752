/*
 * Opens the sort dialog through the fragment's mHomeFunctionDelegate and returns true for every
 * title, which it never reads.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

private class QuickEntrySortAction(private val mFragment: HomeMainSelectedFragment)
    : Function1<String, Boolean> {

    override fun invoke(title: String): Boolean {
        mFragment.apply {
            mHomeFunctionDelegate.showSortDialog()
        }
        return true
    }

}
