/*
 * A function object that builds a new mutable list of three fixed label strings, always in the
 * same order, on each call.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.view.fragment

internal object BloggerNoteAnalyzeIndicatorList : () -> ArrayList<String>  {
    override fun invoke(): ArrayList<String> {
        return arrayListOf<String>().also {
            it.add("\u5168\u90e8")
            it.add("\u5546\u4e1a")
            it.add("\u975e\u5546\u4e1a")
        }
    }
}
