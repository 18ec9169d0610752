/*
 * A function object that returns a new mutable list of two fixed label strings, in order, on every
 * call.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.view.fragment

internal object BloggerNoteAnalyzeTrendList : () -> ArrayList<String> {
    override fun invoke(): ArrayList<String> {
        return arrayListOf<String>().also {
            it.add("\u589e\u91cf")
            it.add("\u603b\u91cf")
        }
    }
}
