/*
 * Orders PictureDetailPageBean items by ascending index; any compared element of another type
 * makes the cast throw ClassCastException.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view

import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageBean
import java.util.Comparator

class PageIndexComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as PictureDetailPageBean).index, (o2 as PictureDetailPageBean).index)
    }
}
