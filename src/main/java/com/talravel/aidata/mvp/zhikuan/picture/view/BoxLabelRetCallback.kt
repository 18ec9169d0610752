/*
 * Singleton function object of type (BoxLabelRet) -> Unit, usable wherever such a callback is
 * expected.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view

import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean

object BoxLabelRetCallback : (PictureDetailBean.BoxLabelRet) -> Unit {

    override fun invoke(ret: PictureDetailBean.BoxLabelRet) {

    }
}
