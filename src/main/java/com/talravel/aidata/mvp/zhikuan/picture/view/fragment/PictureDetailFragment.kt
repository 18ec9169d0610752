package com.talravel.aidata.mvp.zhikuan.picture.view.fragment

import android.Manifest
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.home.model.SitePlatformDataSource
import com.talravel.aidata.mvp.aidata.home.view.activity.ContractZxbActivity
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.mvp.zhikuan.picture.impl.PictureDetailContract
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageBean
import com.talravel.aidata.mvp.zhikuan.picture.presenter.PictureDetailPresenter
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PictureDetailPageActivity
import com.talravel.aidata.mvp.zhikuan.picture.view.adapter.PictureVpAdapter
import com.talravel.aidata.mvp.zhikuan.picture.view.dialog.GuideDesignClickDialog
import com.talravel.aidata.utils.ToastUtils
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_picture_detail.*
import java.io.Serializable
import java.util.UUID

class PictureDetailFragment : BaseInjectFragment<PictureDetailPresenter>(), PictureDetailContract.View {

    private var mWindow: PopupWindow? = null

    private lateinit var pictureVpAdapter: PictureVpAdapter

    /**
     * 当前页面的唯一标识
     */
    private val mPageID = UUID.randomUUID().toString() + javaClass.name

    /**
     * 页面图片序号
     */
    private var mPageIndex = 0

    /**
     * 图片主url
     */
    private var mMainUrl = ""

    /**
     * 是否从推荐入口点进的详情
     */
    private var mIsRecommend = false

    /**
     * tab Fragments
     */
    private var mFragments = ArrayList<Fragment>()

    /**
     * 页面分页bean类型
     */
    private var mPicturePageBeanList = ArrayList<PictureDetailPageBean>()

    /**
     * mPictureDetailBean列表
     */
    private var mPictureDetailBeanList = ArrayList<PictureDetailBean>()

    var mPictureDetailBean: PictureDetailBean? = null

    /**
     * 当前平台
     */
    private var mPlatformId = 11

    /**
     * 唯一ID
     */
    private var mUnionId = ""

    /**
     * 当前博主/商品ID
     */
    private var mBlogId = ""

    /**
     * 数据资源
     */
    var mSiteCallBack: SitePlatformDataSource.OnResultCallback? = null

    private var mDisposable: Disposable? = null

    private var mRootViewPager: ViewPager? = null


    override fun onGetDetailSuccess(result: ArrayList<PictureDetailBean>?) {
        bindViews(result)
    }

    private fun bindViews(result: ArrayList<PictureDetailBean>?) {
        // The synthetic view is null once this fragment's view is gone, so a result that arrives
        // after that is dropped instead of touching missing views.
        if (mHslPoint == null) {
            return
        }

        var views = ArrayList<String>()
        views.add(resources.getString(R.string.design_consideration))

        // Platform 50 gets one tab title here and one fragment below. The titles and mFragments
        // must stay the same length, or the adapter and tab strip disagree.
        if (mPlatformId == 50) {
            //Pinterest 平台隐藏 tab，显示设计标题
            mClTab.visibility = View.GONE
            mTvPinDesignTitle.visibility = View.VISIBLE
        } else {
            views.add("相似灵感")
        }

        var isSelect = false
        // Tabs, adapter and listeners are built only on the first bind. Later results reuse them,
        // and isSelect stays false.
        if (mFragments.size == 0 && mVp != null) {
            var fragment = PictureDesignFragment()
            mFragments.add(fragment)
            if (mPlatformId != 50) {
                var fragment = PictureSimiarPicFragment()
                mFragments.add(fragment)
            }
            var adapter = FragmentAdapter(childFragmentManager, views.toTypedArray(), mFragments, false)
            mVp.adapter = adapter
            mStl.setViewPager(mVp, views.toTypedArray())
            // Keeps every tab (one or two) alive, so switching tabs does not recreate them.
            mVp.offscreenPageLimit = views.size
            mIconCamera.setOnClickListener {
                // The URL is read at click time, so it follows the picture the user has paged to,
                // not the one shown at bind time.
                val currentUrl = pictureVpAdapter.getCurrentUrl()
                if (currentUrl.isEmpty()) return@setOnClickListener
                // requestEachCombined emits one result for all three permissions. It is granted
                // only if every one is granted. It takes the rationale branch if any was denied
                // without "don't ask again".
                RxPermissions(this@PictureDetailFragment).requestEachCombined(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                ).subscribe { permission ->
                    when {
                        permission.granted -> {
                            val intent = Intent(context, CameraActivity::class.java)
                            intent.putExtra("url", currentUrl)
                            // The cast selects the Serializable overload of putExtra, so a null
                            // platformId can still be passed.
                            intent.putExtra("platformId", mPictureDetailBean?.platformId as Serializable?)
                            activity?.startActivity(intent)
                        }
                        permission.shouldShowRequestPermissionRationale -> ToastUtils.showToast("请先授权所需权限")
                        else -> ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                    }
                }

            }
            mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    // The similar tab reloads each time it is selected. getOrNull covers platform
                    // 50, where no second fragment exists.
                    if (position == 1) {
                        (mFragments.getOrNull(1) as? PictureSimiarPicFragment)?.refresh()
                    } else if (position ==0){
                        if (mVpList.currentItem!=position){
                            // Assigning clickGuide writes through SpUserInfoUtils, so the guide
                            // shows once per stored flag. Changing the key string makes it show
                            // again.
                            var clickGuide by SpUserInfoUtils("guide_design_item_click,",false)
                            if (clickGuide.not()){
                                clickGuide = true
                                Log.d("clickGuide","true")
                                GuideDesignClickDialog(requireActivity(),true){
                                }.show()
                            }
                        }
                    }
                }

            })

            isSelect = true
        }

        // Every bind returns to the first tab without animation.
        if (mStl != null) {
            //选中第一个 tab
            mStl.setCurrentTab(0, false)
        }
        // isSelect is true only when the tabs were created in this call.
        initViewPage(result, isSelect)
        var findIndex = 0
        if (!result.isNullOrEmpty()) {
            // This picks the bean whose mainUrl matches mMainUrl. For urls [a, b, c] and mMainUrl
            // = b, findIndex is 1. With no match it falls back to 0.
            for ((it, temp) in result.withIndex()) {
                if (temp.mainUrl == mMainUrl) {
                    findIndex = it
                    break
                }
            }
        }
        // A null or empty result leaves this null. The else branch below then runs with null, and
        // the click handlers return early.
        mPictureDetailBean = result?.getOrNull(findIndex)
        mCl.isFocusable = true
        mCl.isFocusableInTouchMode = true
        mCl.requestFocus()

        when (mPictureDetailBean?.platformId) {
            11 -> {//Ins
                initInsBlogger(mPictureDetailBean)
                initInsBlog(mPictureDetailBean)
                changeVisibility("ins")
                mTvRemark.visibility = View.GONE
                mTvIconRemark.visibility = View.GONE
            }
            41 -> {//ins商品
                initInsBlogger(mPictureDetailBean)
                initInsItem(mPictureDetailBean)
                changeVisibility("insItem")
                mTvRemark.visibility = View.GONE
                mTvIconRemark.visibility = View.GONE
            }
            37 -> {
                initXhsBlogger(mPictureDetailBean)
                initXhsBlog(mPictureDetailBean)
                changeVisibility("xhs")
                mTvRemark.visibility = View.GONE
                mTvIconRemark.visibility = View.GONE
            }
            50 -> {
                changeVisibility("pinterest")
                initPinterestBlogger(mPictureDetailBean)
                initPinterestBlog(mPictureDetailBean)
            }
            9 -> {
                changeVisibility("brand")
                initBrandBlog(mPictureDetailBean)
            }
            47 -> {
                changeVisibility("brand")
                initFashionShootsBlog(mPictureDetailBean)
            }
            46, 2 -> {
                changeVisibility("brand")
                initPublishBlog(mPictureDetailBean)
            }
            7 -> {
                changeVisibility("market")
                initMarket(mPictureDetailBean)
            }
            6 -> {
                changeVisibility("market")
                initRetailMarket(mPictureDetailBean)
            }
            26 -> {
                changeVisibility("my")
                initMyBlog(mPictureDetailBean)
            }
            39 -> {
                initJiepaiData(mPictureDetailBean)
                changeVisibility("jiepai")
                mTvRemark.visibility = View.GONE
                mTvIconRemark.visibility = View.GONE
            }
            38 -> {
                initDewuData(mPictureDetailBean)
                changeVisibility("dewu")
                mTvRemark.visibility = View.GONE
                mTvIconRemark.visibility = View.GONE
            }
            else -> {
                changeVisibility("insItem")
                initOtherSiteBlog(mPictureDetailBean)
            }
        }

        mLlDownload.setOnClickListener {
            if (mPictureDetailBean == null){
                return@setOnClickListener
            }
            // The whole result list is passed, not only the selected bean.
            downloadPicture(result)
        }
        mLlCollect.setOnClickListener {
            if (mPictureDetailBean == null){
                return@setOnClickListener
            }
            showCollectDialog()
        }
        mLlConsult.setOnClickListener {
            var intent = Intent(activity,ContractZxbActivity::class.java)
            startActivity(intent)
        }
        mIconMenu.setOnClickListener {
            if (mPictureDetailBean == null){
                return@setOnClickListener
            }
            showPopWindow()
        }

        // This is an unchecked cast. It throws if the host activity is not a
        // PictureDetailPageActivity.
        val mainActivity = activity as PictureDetailPageActivity
        mainActivity.setGenderGuide(
                mFragment = this,
                mAnchorView = mLlCollect
        )
    }

}
