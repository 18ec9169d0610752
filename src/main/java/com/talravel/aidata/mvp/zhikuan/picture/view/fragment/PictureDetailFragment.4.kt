package com.talravel.aidata.mvp.zhikuan.picture.view.fragment

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.widget.FolderTextView
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.zhikuan.brand.view.activity.BrandMainDetailActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog.PicDownloadBottomDialog
import com.talravel.aidata.mvp.zhikuan.picture.impl.PictureDetailContract
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.picture.presenter.PictureDetailPresenter
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PictureDetailPageActivity
import com.talravel.aidata.mvp.zhikuan.picture.view.adapter.PictureVpAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.TrackLogManager

import io.reactivex.disposables.Disposable

class PictureDetailFragment : BaseInjectFragment<PictureDetailPresenter>(), PictureDetailContract.View {
    var mPictureDetailBean: PictureDetailBean? = null
    private var mDisposable: Disposable?=null
    private lateinit var pictureVpAdapter: PictureVpAdapter
    private var mIsRecommend = false
    var mBlogId: String = ""

    /**
     * Opens the original post on its source platform.
     */
    private fun jumpToSourceDetail() {
        if (mPictureDetailBean == null) {
            return
        }
        // Platform ids other than these four fall through and open nothing.
        when (mPictureDetailBean?.platformId) {
            11 -> {
                AppUtils.startJumpToInsDetail(requireActivity(), mPictureDetailBean?.insDataDTO?.blogUrl ?: "")
            }
            41 -> {
                AppUtils.startJumpToInsDetail(requireActivity(), mPictureDetailBean?.insItemDataDTO?.productUrl ?: "")
            }
            37 -> {
                // Xiaohongshu is opened by blog id rather than a url. A missing noteType is sent
                // as "video".
                AppUtils.startJumpToXhsDetail(requireActivity(), mBlogId, mPictureDetailBean?.xhsDataDTO?.noteType ?: "video")
            }
            50 -> {
                AppUtils.jumpToPinterest(supportActivity, mPictureDetailBean?.pinterestDataDTO?.pinUrl ?: "")
            }
        }
    }

    private fun downloadPicture(result: ArrayList<PictureDetailBean>) {
        if (mIsRecommend) {
            // The label is "INS" only for platform 11. A null bean and every other platform are
            // logged as "小红书".
            TrackLogManager.sendZhiyiTrackLog(
                5300004,
                if (mPictureDetailBean == null) "小红书" else if (mPictureDetailBean?.platformId == 11) "INS" else "小红书",
                mPictureDetailBean?.imageGroupEntityId,
                "imageDetail"
            )
        }
        // Storage permission is requested only after the user picks single or all in the dialog.
        // Cancelling the dialog never triggers a request.
        PicDownloadBottomDialog(requireActivity()) { isAll ->
            mDisposable = RxPermissions(this)
                .requestEachCombined(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .subscribe {
                    // requestEachCombined emits one result for both permissions. It is granted
                    // only if every one was granted.
                    if (it.granted) {
                        val mPictureUrlList = arrayListOf<String?>()
                        if (isAll) {
                            // Entries with a null or empty url are skipped, so "all" may pass
                            // fewer urls than there are pages, or none.
                            pictureVpAdapter.mData.forEachIndexed { _, pictureDetailBean ->
                                if (!pictureDetailBean.url.isNullOrEmpty()) {
                                    mPictureUrlList.add(pictureDetailBean.url)
                                }
                            }
                        } else {
                            // Single mode downloads only the page the adapter reports as current.
                            mPictureUrlList.add(pictureVpAdapter.currentUrl)
                        }
                        mPresenter.startDownload(mPictureUrlList)
                    } else if (it.shouldShowRequestPermissionRationale) {
                        ToastUtils.showToast("请先授权所需权限")
                    } else {
                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                    }
                }
        }.show()
    }

    private fun showCollectDialog() {
        // Returning here on rapid taps skips the tracking log, the collect request and the buried
        // point together.
        if (AppUtils.isFastClick()) {
            return
        }
        if (mIsRecommend) {
            TrackLogManager.sendZhiyiTrackLog(
                5300005,
                if (mPictureDetailBean == null) "小红书" else if (mPictureDetailBean?.platformId == 11) "INS" else "小红书",
                mPictureDetailBean?.imageGroupEntityId,
                "imageDetail"
            )
        }
        val result = ArrayList<AddIntoInspirationBlogBean>()
        // A missing platformId is treated as 11 here, so the standalone check compares against
        // "11". The analytics name lookup further down uses 999 for the same missing id.
        val targetType = mPictureDetailBean?.platformId?:11
        // Standalone site platforms are collected under -999, with the real platform id passed separately
        val isStandalone = (activity as? PictureDetailPageActivity)?.standaloneSitePlatforms
            ?.any { item -> item.platformId == "$targetType" } ?: false
        val addWhere = if (isStandalone) mPictureDetailBean?.platformId else null
        // Only the id sent as the target type is swapped to -999. addWhere holds the real id, and
        // it stays null for non-standalone platforms.
        val targetType0=if (isStandalone) -999 else targetType
        result.add(
            AddIntoInspirationBlogBean(
                mPictureDetailBean?.imageGroupEntityId ?: "",
                targetType0,
                addWhere=addWhere
            )
        )
        mQuickCollectManager.run {
            // Registered before quickCollect runs, so the callback is in place when a manual
            // collect finishes. It only flips isCollected on the current bean.
            registerOnCollectByManualCallback {
                mPictureDetailBean?.isCollected = true
            }
            quickCollect(result)
        }
        val map = HashMap<String, String>()
        map["dataSource"] = AppUtils.transPlatformIdIntoName(mPictureDetailBean?.platformId?:999, true)
        map["source"] = "详情页底栏"
        BuriedPointUtil.INSTANCE.buriedPoint(context, "collect_click", "采集点击", map)
    }

    private fun initDewuData(pictureDetailBean: PictureDetailBean?) {
        // For this data the description and blogger avatar are hidden, and the blogger row shows
        // the brand instead.
        requireView().findViewById<FolderTextView>(R.id.mTvDes).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.mTvDate).text = pictureDetailBean?.dewuDataDTO?.sellDate ?: ""
        requireView().findViewById<TextView>(R.id.mTvTitle).text = pictureDetailBean?.dewuDataDTO?.itemTitle
        requireView().findViewById<ImageView>(R.id.mIvBlogger).visibility = View.GONE
        requireView().findViewById<View>(R.id.mViewBlogger).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.mTvName).text = pictureDetailBean?.dewuDataDTO?.brand ?: ""
        requireView().findViewById<TextView>(R.id.mTvType).text = "时尚品牌"
        requireView().findViewById<ConstraintLayout>(R.id.mClBlogger).setOnClickListener {
            if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected")) {
                // With permission but no brand, the tap is ignored instead of opening an empty
                // brand page.
                if (pictureDetailBean?.dewuDataDTO?.brand.isNullOrEmpty()) {
                    return@setOnClickListener
                }
                val intent = Intent(mActivity, BrandMainDetailActivity::class.java)
                intent.putExtra("platformId", pictureDetailBean?.platformId)
                intent.putExtra("brand", pictureDetailBean?.dewuDataDTO?.brand)
                mActivity?.startActivity(intent)
            } else {
                // Without brand permission, lead the user to the contact page
                val intent = Intent(requireActivity(), ContractUsActivity::class.java)
                intent.putExtra("type", "知款")
                startActivity(intent)
            }
        }
        requireView().findViewById<TextView>(R.id.mTvCommentNum).text =
            NumberUtils.getNumber(pictureDetailBean?.dewuDataDTO?.comment, "万")
        requireView().findViewById<TextView>(R.id.mTvSaleNum).text =
            NumberUtils.getNumber(pictureDetailBean?.dewuDataDTO?.saleVolume, "万")
        requireView().findViewById<TextView>(R.id.mTvJumpPage).text = "品牌主页"
    }

}
