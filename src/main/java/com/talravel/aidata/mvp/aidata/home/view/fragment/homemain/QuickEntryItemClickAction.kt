/*
 * Forwards a tapped quick-entry item's string to the fragment's processFunctionItemClick and adds
 * nothing of its own.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

/**
 * 快捷入口点击事件.
 */
private class QuickEntryItemClickAction(private val mFragment: HomeMainSelectedFragment)
    : Function1<String, Unit> {

    override fun invoke(it: String) {
        mFragment.apply {
            processFunctionItemClick(it)
        }
    }

}
