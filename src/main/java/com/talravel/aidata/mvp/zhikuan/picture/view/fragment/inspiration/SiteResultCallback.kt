/*
 * When site platforms arrive, replaces the fragment's site list with them and then starts three
 * presenter requests: sample processes, blog inspirations and the picture detail.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.fragment.inspiration

import com.talravel.aidata.mvp.aidata.home.model.SitePlatformBean
import com.talravel.aidata.mvp.aidata.home.model.SitePlatformDataSource

class SiteResultCallback(private val fragment: InspirationPictureDetailFragment) : SitePlatformDataSource.OnResultCallback {
    override fun onGetData(sitePlatforms: List<SitePlatformBean>) {
        // Clearing before adding makes a repeated result replace the list rather than append to
        // it.
        fragment.mSiteList.clear()
        fragment.mSiteList.addAll(sitePlatforms)
        fragment.mPresenter.getSampleProcessList()
        fragment.mPresenter.getBlogInspirationList(fragment.mBlogId)
        // The fourth parameter keeps its default value
        fragment.mPresenter.getPictureDetail(fragment.arguments?.getString("unionId",""), fragment.mBlogId, fragment.mInspirationId, shareUrl = fragment.mShareUrl)
    }

}
