/*
 * Runnable that asks the owning listener's fragment adapter to refresh its design list for the
 * page index captured at construction.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view

class PageScrollStateRunnable constructor(
        private val owner: PictureDetailPageChangeListener, val currentItem: Int) :
        Runnable {
    override fun run() {
        owner.pictureFragment.pictureVpAdapter.notifyDesignList(currentItem)
    }
}
