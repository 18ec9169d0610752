/*
 * Builds a new mutable list of twenty integer platform ids in a fixed order on every call, so a
 * caller can change its copy safely.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.fragment.inspiration

object BloggerPlatformIdList : () -> ArrayList<Int> {
    override fun invoke(): ArrayList<Int> {
        return ArrayList<Int>().apply {
            add(8)
            add(18)
            add(19)
            add(11)
            add(41)
            add(37)
            add(2)
            add(26)
            add(9)
            add(38)
            add(39)
            add(7)
            add(6)
            add(48)
            add(42)
            add(43)
            add(50)
            add(44)
            add(51)
            add(47)
        }
    }

}
