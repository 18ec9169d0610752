/*
 * Returns a new mutable list of nine integer platform ids in a fixed order on each call, so
 * callers can edit it freely.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.fragment.inspiration

object InfoPlatformIdList:()-> ArrayList<Int> {
    override fun invoke(): ArrayList<Int> {
        return java.util.ArrayList<Int>().apply {
            add(8)
            add(18)
            add(19)
            add(11)
            add(37)
            add(38)
            add(50)
            add(49)
            add(60)
        }
    }

}
