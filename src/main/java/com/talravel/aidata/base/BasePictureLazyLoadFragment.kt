/*
 * Picture fragment that skips eager loading and requests the first picture page on lazy load.
 */
package com.talravel.aidata.base

/**
 * 延迟加载fragment，懒加载时请求第一页图片列表
 */
abstract class BasePictureLazyLoadFragment<T: BasePicturePresenter<*>>: BasePictureFragment<T>() {

    override fun loadData() {

    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        mPresenter.getFirstPictureList(true)
    }
}
