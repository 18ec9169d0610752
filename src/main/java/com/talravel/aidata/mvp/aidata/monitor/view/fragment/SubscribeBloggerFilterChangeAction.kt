/*
 * Removes IS_SHOW_GENDER from the fragment's mParamMap, then passes the map to onChooseTypeResult,
 * with no check for an unchanged map.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment

@Suppress("FunctionName")
// region Lambda: 筛选条件变化
internal class SubscribeBloggerFilterChangeAction(
        private val fragment: SubscribeBloggerFragment
) : (HashMap<String, String>) -> Unit {
    override fun invoke(it: HashMap<String, String>) {
        fragment.mParamMap.remove("IS_SHOW_GENDER")
        fragment.onChooseTypeResult(it)
    }
}
// endregion
