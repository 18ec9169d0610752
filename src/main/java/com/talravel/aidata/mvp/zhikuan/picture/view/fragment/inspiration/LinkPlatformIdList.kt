/*
 * Builds a new mutable list of fifteen integer platform ids in a fixed order per call, so each
 * caller gets its own copy.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.fragment.inspiration

object LinkPlatformIdList:()->ArrayList<Int> {
    override fun invoke()= ArrayList<Int>().apply {
        add(8)
        add(18)
        add(19)
        add(11)
        add(37)
        add(9)
        add(39)
        add(2)
        add(48)
        add(42)
        add(43)
        add(50)
        add(44)
        add(51)
        add(47)
    }

}
