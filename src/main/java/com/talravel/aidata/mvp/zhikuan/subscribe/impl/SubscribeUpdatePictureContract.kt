/*
 * Extends the picture contracts with a presenter that reads Bundle arguments and requests a blog
 * start time; the view adds nothing.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.impl

import android.os.Bundle

import com.talravel.aidata.base.BasePictureContract

interface SubscribeUpdatePictureContract{

    interface Presenter<T : BasePictureContract.View> : BasePictureContract.Presenter<T> {

        fun getBlogStartTime()

        fun initParams(arguments: Bundle?)
    }

    interface View : BasePictureContract.View {

    }

}
