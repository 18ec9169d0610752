/*
 * Toggles the picture's recommendation mark by passing the fragment's mId, the picture id (empty
 * if null) and the new status to the presenter's markPic.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment

import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean

class LongClickMark(
    private val listener: LongClickAction,
    private val pic: BasePictureBean
) : () -> Unit {
    override fun invoke() {
        // Null counts as 0. So status 0 or null sends 1, and any other value, such as 1 or 2,
        // sends 0.
        if (pic.markStatus ?: 0 == 0) {
            //未推荐
            listener.fragment.mPresenter.markPic(
                listener.fragment.mId,
                pic.imageGroupEntityId ?: "",
                1
            )
        } else {
            //已推荐
            listener.fragment.mPresenter.markPic(
                listener.fragment.mId,
                pic.imageGroupEntityId ?: "",
                0
            )
        }
    }
}
