/*
 * Presenter for the brand host-analysis screen. It takes the retrofit helper by injection but
 * declares no members, so all its behaviour comes from RxPresenter.
 */
package com.talravel.aidata.mvp.tiktok.brand.presenter

import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.mvp.tiktok.brand.impl.TikTokBrandSubHostAnalyzeContract
import com.talravel.aidata.network.helper.RetrofitHelper

import javax.inject.Inject

class TikTokBrandSubHostAnalyzePresenter @Inject constructor(
        private val mRetrofit: RetrofitHelper) : RxPresenter<TikTokBrandSubHostAnalyzeContract.View>(), TikTokBrandSubHostAnalyzeContract.Presenter<TikTokBrandSubHostAnalyzeContract.View> {


}
