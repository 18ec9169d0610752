/*
 * A callback that, when invoked, shows the fragment's batch-operation widget through
 * showBatchOpWidgetV2.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment

internal class ShowBatchOpWidgetAction(private val fragment: FindPictureBrandSimpleListFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.showBatchOpWidgetV2()
    }
}
