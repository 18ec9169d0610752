/*
 * Orders picture detail pages by ascending index using compareValues, which places a null value
 * before any non-null one.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.fragment

import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageBean

class PictureDetailPageIndexComparator : Comparator<PictureDetailPageBean> {
    override fun compare(
        o1: PictureDetailPageBean,
        o2: PictureDetailPageBean
    ): Int {
        return compareValues(
            o1.index,
            o2.index,
        )
    }
}
