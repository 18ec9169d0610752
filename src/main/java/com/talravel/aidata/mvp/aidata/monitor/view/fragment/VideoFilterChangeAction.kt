/*
 * Applies a changed video filter map, then refreshes the count and reloads the video list with
 * getVideoList(true).
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment

import com.talravel.aidata.utils.AppUtils

@Suppress("FunctionName")
// region Lambda: 筛选条件变化的回调
internal class VideoFilterChangeAction(
        private val fragment: MonitorTiktokVideoFragment
) : (HashMap<String, String>) -> Unit {
    override fun invoke(it: HashMap<String, String>) {
        // An unchanged map returns early and skips the reload.
        if (AppUtils.strMapIsEquals(fragment.mMap, it)) return
        fragment.processChooseMap(it)
        fragment.setFilterNum()
        fragment.mPresenter.mShouldSavePath = true
        fragment.mPresenter.getVideoList(true)
    }
}
// endregion
