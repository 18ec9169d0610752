/*
 * Picture adapter that sizes each item at half of the screen width minus 48dp. For example, at 3x
 * density a 1080px screen gives (1080 − 24 − 120) / 2 = 468px.
 */
package com.talravel.aidata.mvp.zhikuan.search.view.adapter

import androidx.fragment.app.Fragment
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.utils.AppUtils

class SearchPictureAdapter(fragment: Fragment, layoutRes: Int) : BasePictureAdapter(fragment.requireActivity(),layoutRes) {

    override fun getPictureWidth(): Int {
        return (AppUtils.getScreenWidth() - AppUtils.dp2px(8F) - AppUtils.dp2px(40F)) / 2
    }
}
