package com.talravel.aidata.mvp.zhikuan.picture.view.fragment.inspiration

import android.Manifest
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog.PicDownloadBottomDialog
import com.talravel.aidata.mvp.zhikuan.picture.impl.inspiration.InspirationPictureDetailContract
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageBean
import com.talravel.aidata.mvp.zhikuan.picture.presenter.inspiration.InspirationPictureDetailPresenter
import com.talravel.aidata.mvp.zhikuan.picture.view.adapter.PictureVpAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils

import io.reactivex.disposables.Disposable

class InspirationPictureDetailFragment : BaseInjectFragment<InspirationPictureDetailPresenter>(), InspirationPictureDetailContract.View{
    private lateinit var pictureVpAdapter : PictureVpAdapter
    private var mPicturePageList: ArrayList<PictureDetailPageBean> = arrayListOf()
    private var mDisposable: Disposable? = null

    fun downloadPicture() {
        PicDownloadBottomDialog(requireActivity()) { isAll ->
            val rxPermissions = RxPermissions(this)
            // requestEachCombined emits one combined result for both permissions: granted only
            // when both are granted, and rationale is true when either was denied without "never
            // ask again".
            mDisposable = rxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe { permission ->
                    if (permission.granted) {
                        val urls = arrayListOf<String>()
                        // When "all" is chosen, entries with a null or empty url are skipped, so
                        // the list may be empty if no page has a url.
                        if(isAll){
                            pictureVpAdapter.mData.forEach {
                                if(!it.url.isNullOrEmpty()) {
                                    urls.add(it.url!!)
                                }
                            }
                        }else{
                            urls.add(pictureVpAdapter.currentUrl)
                        }

                        mPresenter.startDownload(urls)
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // Denied permission without ask never again
                        ToastUtils.showToast("请先授权所需权限")
                    } else {
                        // Denied permission with ask never again
                        // Need to go to the settings
                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                    }
                }
        }.show()
    }

    private fun getNewDataList(result: ArrayList<PictureDetailBean>?) {
        val datas = arrayListOf<PictureDetailPageBean>()
        val screenWidth = AppUtils.getScreenWidth()
        result?.forEach {
            // A missing dimension falls back to the screen width, so an entry with neither size
            // becomes a square page.
            val height = it.height?:screenWidth
            val width = it.width?:screenWidth
            var realHeight = AppUtils.calcPhotoHeight(width, height, screenWidth)
            // Guards against a zero or negative computed height by using a square page instead.
            if(realHeight <=0) {
                realHeight = screenWidth
            }

            datas.add(PictureDetailPageBean(realHeight, formatLabelList(it), it.mainUrl, screenWidth, it.imageGroupIndex, it.imageGroupEntityId, it.platformId, it.itemDataDTO, it.itemExpandInfo, it.inspirationId))
        }
        if (datas.size > 1) {
            // sortBy is stable, so pages with the same group index keep their incoming order.
            datas.sortBy { it.imageGroupIndex }
        }
        // Replaces the old pages rather than appending, and a null result leaves the list empty.
        mPicturePageList.clear()
        mPicturePageList.addAll(datas)
    }
}
