/*
 * Orders detail page beans by ascending index; compareValues puts a null index first if the index
 * is nullable.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.fragment.inspiration

import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageBean

class PictureDetailPageIndexComparator : Comparator<PictureDetailPageBean> {
    override fun compare(o1: PictureDetailPageBean, o2: PictureDetailPageBean): Int {
        return compareValues(o1.index, o2.index)
    }

}
