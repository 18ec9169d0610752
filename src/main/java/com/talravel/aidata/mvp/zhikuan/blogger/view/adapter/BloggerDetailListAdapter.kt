package com.talravel.aidata.mvp.zhikuan.blogger.view.adapter

import androidx.fragment.app.Fragment
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.utils.AppUtils

/**
 * A blogger's posts as a three-column grid of square pictures.
 */
class BloggerDetailListAdapter(fragment: Fragment, layoutRes: Int) :
    BasePictureAdapter(fragment.requireActivity(), layoutRes) {

    override fun getPictureWidth(): Int {
        // Three columns with 5dp between them and 16dp margins: (screen - 32dp - 10dp) / 3.
        return (AppUtils.getScreenWidth() - AppUtils.dp2px(32f) - AppUtils.dp2px(10f)) / 3
    }
}
