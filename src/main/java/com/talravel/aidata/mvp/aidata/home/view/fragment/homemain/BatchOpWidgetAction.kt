/*
 * Opens the fragment's batch-operation widget by calling showBatchOpWidget with the argument 8.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

private class BatchOpWidgetAction(private val mFragment: HomeMainSelectedFragment) : Function0<Unit> {

    override fun invoke() {
        mFragment.apply {
            showBatchOpWidget(8)
        }
    }
}
