/*
 * Builds the two sort option labels as a new list on each call, so a caller may change its copy.
 */
package com.talravel.aidata.mvp.aidata.mine.view.fragment

internal object SortOptionsProvider : () -> ArrayList<String> {
    override fun invoke(): ArrayList<String> =
        ArrayList<String>().apply {
            add("最近更新")
            add("最近加入")
        }
}
