/*
 * Binds the brand-detail contract to RxPresenter and receives a RetrofitHelper by injection. The
 * class declares no members of its own.
 */
package com.talravel.aidata.mvp.tiktok.brand.presenter

import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.mvp.tiktok.brand.impl.TikTokBrandDetailContract
import com.talravel.aidata.network.helper.RetrofitHelper

import javax.inject.Inject

class TikTokBrandDetailPresenter @Inject constructor(
    private val mRetrofit: RetrofitHelper
) : RxPresenter<TikTokBrandDetailContract.View>(), TikTokBrandDetailContract.Presenter<TikTokBrandDetailContract.View> {
}
