/*
 * Discards a box label result; a no-op handler for places that need a (BoxLabelRet) -> Unit
 * function.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.fragment.inspiration

import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean

object BoxLabelRetIgnoreCallback : (PictureDetailBean.BoxLabelRet) -> Unit {
    override fun invoke(boxLabelRet: PictureDetailBean.BoxLabelRet) {
    }

}
