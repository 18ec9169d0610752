/*
 * Shows one pattern image group in a swipeable pager with labels, source-specific text, blogger
 * info and download actions. setData stores the group id, source type and initial image URL, and
 * lazyLoadData then asks the presenter for the details. The result comes back in
 * onGetDetailSuccess, which sorts the items, picks the current one and calls bindViews to fill the
 * screen and build the pager. After each swipe settles, mCurrentDetailInfo follows the pager
 * position and the label list is rebuilt. An UpdateCurrentBean event carrying this instance's page
 * id moves the pager to the given image.
 */
package com.talravel.aidata.mvp.zhikuan.pattern.view.fragment

import android.Manifest
import android.app.ActivityOptions
import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.adapter.SystemMenuAdapter
import com.talravel.aidata.base.BaseInjectLazyLoadFragment
import com.talravel.aidata.base.BasePatternLongClickDialog
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.databinding.FragPatternDetailBinding
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.zhikuan.blogger.view.activity.BloggerDetailActivity
import com.talravel.aidata.mvp.zhikuan.pattern.impl.PatternDetailContract
import com.talravel.aidata.mvp.zhikuan.pattern.model.PatternDetailBean
import com.talravel.aidata.mvp.zhikuan.pattern.model.PatternDetailFeatureBean
import com.talravel.aidata.mvp.zhikuan.pattern.presenter.PatternDetailPresenter
import com.talravel.aidata.mvp.zhikuan.pattern.view.adapter.PatternDetailLabelDesignAdapter
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageBean
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PreviewPictureActivity
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.UpdateCurrentBean
import com.talravel.aidata.mvp.zhikuan.picture.view.adapter.PictureVpAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.PatternDownloadUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.changeVisibleState
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.UUID
import com.talravel.aidata.network.support.ApiConstants

/**
 * Acts as the contract's view: the presenter is injected in initInject and bound to this fragment
 * in initPresenter, and it reports results through onGetDetailSuccess.
 */
class PatternDetailFragment : BaseInjectLazyLoadFragment<PatternDetailPresenter>(), PatternDetailContract.View {

    private lateinit var mBinding: FragPatternDetailBinding

    /**
     * Holds the latest permission subscription; each download choice replaces it, and
     * onDestroyView disposes only the one held last.
     */
    private var mDisposable: Disposable? = null

    private var mRootViewPager: ViewPager? = null

    private var mPageIndex = 0

    /**
     * 一个大图
     */
    private var mCurrentDetailInfo: PatternDetailBean? = null

    /**
     * Detail items sorted by imageGroupIndex; pager positions index into this list, which works
     * because mPicturePageBeanList is sorted by the same key.
     */
    private val mData = ArrayList<PatternDetailBean>()

    /**
     * 菜单弹窗
     */
    private var mWindow: PopupWindow? = null

    /**
     * A random UUID plus the class name, so each fragment instance has its own id; it is sent to
     * the preview screen and compared in onEventPost so that only the instance that opened the
     * preview reacts.
     */
    private val mPageID = UUID.randomUUID().toString() + javaClass.name


    override fun getLayoutId(): Int = R.layout.frag_pattern_detail

    //初始定位的图片地址
    private var mMainUrl = ""

    /**
     * Values expected in mSourceType; bindViews treats any other value the same as brand.
     */
    companion object {

        const val SOURCE_TYPE_BRAND = "brand"

        const val SOURCE_TYPE_CORSS_BOARD = "abroad"

        const val SOURCE_TYPE_PIN = "popular"
    }

    /**
     * mBinding is lateinit, so every method that touches views depends on this having run first.
     */
    override fun createViewByViewBinding() {
        val binding by viewBinding(FragPatternDetailBinding::bind)
        mBinding = binding
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    /**
     * The item whose mainUrl equals mMainUrl becomes the current detail, else the first item. A null
     * result is treated as an empty list, which leaves mCurrentDetailInfo null.
     */
    override fun onGetDetailSuccess(result: List<PatternDetailBean>?) {
        mData.clear()
        result?.let { mData.addAll(it) }
        if (mData.size > 1)
            // Sorting by imageGroupIndex keeps positions in mData aligned with the pager pages,
            // which getNewDataList sorts by the same index.
            mData.sortBy { it.imageGroupIndex }
        // If the item at sorted position 2 has mainUrl equal to mMainUrl, it becomes current; with
        // no match indexOfFirst gives -1, takeIf turns that into null and position 0 is used; an
        // empty list makes getOrNull(0) return null.
        mCurrentDetailInfo = mData.getOrNull(mData.indexOfFirst { it.mainUrl == mMainUrl }.takeIf { it >= 0 } ?: 0)
        // The unsorted result is passed on; getNewDataList sorts its own copy of the pages.
        bindViews(result ?: emptyList())
    }

    /**
     * The popup is built once and reused on later taps; it fills the screen, and a tap on the mCl
     * background dismisses it.
     */
    private fun showPopWindow() {
        if (mWindow == null) {
            val view = layoutInflater.inflate(R.layout.system_menu_list, null)
            initSystemAdapter(view)

            mWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            mWindow?.setOnDismissListener {}
            view.findViewById<ConstraintLayout>(R.id.mCl).setOnClickListener {
                mWindow!!.dismiss()
            }

            mWindow?.isOutsideTouchable = true
            mWindow?.isFocusable = true

            val layoutParams = mBinding.mIconMenu.layoutParams as ConstraintLayout.LayoutParams
            val clBg = view.findViewById<View>(R.id.svUp)
            val params = clBg.layoutParams as ConstraintLayout.LayoutParams
            // Puts the menu panel just below the menu icon: the icon's layout height plus 10dp as
            // top margin.
            params.topMargin = layoutParams.height + AppUtils.dp2px(10f)
        }
        mWindow?.showAtLocation(mBinding.mIconMenu, Gravity.TOP, 0, 0)
    }

    /**
     * Fills the menu with a single entry; the click handler matches on the entry's text rather
     * than its position, and any click closes the popup.
     */
    private fun initSystemAdapter(view: View) {
        val mAdapter = SystemMenuAdapter()
        view.findViewById<RecyclerView>(R.id.mRvList).layoutManager = LinearLayoutManager(requireActivity())
        view.findViewById<RecyclerView>(R.id.mRvList).adapter = mAdapter
        val list: MutableList<String?> = ArrayList()

        list.add("返回首页")
        val layoutParams = view.findViewById<LinearLayout>(R.id.mLlContent).layoutParams as ConstraintLayout.LayoutParams
        // The content area gets a fixed 65dp height whatever the number of entries.
        layoutParams.height = AppUtils.dp2px(65f)
        mAdapter.setOnItemClickListener { _, _, position ->
            if (list[position] == "返回首页") {
                App.getInstance().backToFirstActivity()
            }
            mWindow?.dismiss()
        }

        mAdapter.setNewData(list)
    }

    /**
     * Offers three download choices, plus a fourth for all images only when the group has more
     * than one page; picking one requests both storage permissions, and requestEachCombined
     * delivers a single combined result to act on.
     */
    private fun downloadPicture() {
        val context = requireContext()
        val items = arrayListOf("下载原图", "下载高清图", "下载矢量图")
        if (mPicturePageBeanList.size > 1) {
            items.add("下载全部")
        }
        BasePatternLongClickDialog(context, items) { item ->
            val rxPermissions = RxPermissions(this)
            mDisposable = rxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe { permission ->
                        if (permission.granted) {
                            when (item) {
                                "下载矢量图" -> {
                                    // The callback receives a local file or null; a file is shared
                                    // through FileProvider with a read grant and the SVG MIME type
                                    // via a chooser, and null shows a toast.
                                    PatternDownloadUtils.getPatternVectorizationUrl(mCurrentDetailInfo?.unionId, mCurrentDetailInfo?.mainUrl) {
                                        it?.let {
                                            val uri =
                                                FileProvider.getUriForFile(requireContext(), "com.talravel.aidata.provider", it)
                                            val shareIntent = Intent()
                                            shareIntent.action = Intent.ACTION_SEND
                                            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                            shareIntent.type = "image/svg+xml"
                                            try {
                                                startActivity(Intent.createChooser(shareIntent, "文件分享"))
                                            } catch (e: ActivityNotFoundException) {
                                                ToastUtils.showToast("没有可用的分享应用")
                                            }
                                        } ?: ToastUtils.showToast("文件不存在")
                                    }
                                }

                                "下载高清图" -> {
                                    // Passes the current item's union id and main URL; the utility
                                    // handles the result.
                                    PatternDownloadUtils.getPatternCrispUpScaleUrl(
                                        mCurrentDetailInfo?.unionId,
                                        mCurrentDetailInfo?.mainUrl
                                    )
                                }

                                "下载全部" -> {
                                    // Takes every page's URL in pager order and drops null URLs
                                    // before downloading.
                                    val imageUrlList = mPicturePageBeanList.map { it.url }
                                    AppUtils.downloadMainUrl(imageUrlList.filterNotNull())
                                }

                                "下载原图" -> {
                                    // A null main URL returns from the subscribe lambda, so
                                    // nothing is downloaded.
                                    AppUtils.downloadMainUrl(listOf(mCurrentDetailInfo?.mainUrl ?: return@subscribe))
                                }

                                else -> {
                                    ToastUtils.showToast("暂未支持该操作")
                                }
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtils.showToast("请先授权所需权限")
                        } else {
                            ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                        }
                    }
        }.show()
    }

    /**
     * Fills the blog description, title, like and collect counts and the blogger block from the
     * current item; a blank text field hides its view, and a missing blogger object hides the
     * whole blogger block.
     */
    private fun initPin() {
        val data = mCurrentDetailInfo?.patternData
        if (data?.blogContent.isNullOrBlank()) {
            mBinding.mTvDes.visibility = View.GONE
        } else {
            mBinding.mTvDes.visibility = View.VISIBLE
            mBinding.mTvDes.text = data?.blogContent
        }

        if (data?.blogTitle.isNullOrBlank()) {
            mBinding.mTvTitle.visibility = View.GONE
        } else {
            mBinding.mTvTitle.visibility = View.VISIBLE
            mBinding.mTvTitle.text = data?.blogTitle
        }
        mBinding.mTvLike.text = AppUtils.formatBloggerTotalNumber(data?.blogLikeNum)
        mBinding.mTvCollectNum.text = AppUtils.formatBloggerTotalNumber(data?.blogCollectNum)
        //变更博主相关UI
        if (mCurrentDetailInfo?.pinterestBloggerDTO == null) {
            mBinding.mClBlogger.visibility = View.GONE
        } else {
            mCurrentDetailInfo?.pinterestBloggerDTO?.apply {
                // For includeStatus other than 1 the button links out; note that && binds tighter
                // than ||, so it shows when userUrl is set, or account is set, or both the app is
                // installed and userId is set.
                if (this.includeStatus != 1) {

                    mBinding.mTvJumpPage.text = "原站主页"
                    changeVisibleState(
                        mBinding.mTvJumpPage, (userUrl.isNullOrEmpty().not() ||
                                account.isNullOrBlank().not() ||
                                AppUtils.isPkgInstalled(supportActivity, "com.pinterest") && userId.isNullOrBlank().not())
                    )
                    // The click tries userUrl first, then a profile URL built from account, then
                    // the user id.
                    mBinding.mTvJumpPage.setOnClickListener {
                        if (!userUrl.isNullOrEmpty()) {
                            AppUtils.jumpToPinterest(supportActivity, userUrl ?: "")
                        } else if (!account.isNullOrEmpty()) {
                            AppUtils.jumpToPinterest(supportActivity, "https://www.pinterest.com/${account}/")
                        } else {
                            AppUtils.jumpToPinterestById(supportActivity, userId.orEmpty())
                        }

                    }
                } else {
                    // With includeStatus 1 the button always shows; users without the platform
                    // permission go to the contact screen, others to the blogger detail screen
                    // with type 50 and the blogger id.
                    changeVisibleState(mBinding.mTvJumpPage, true)
                    mBinding.mTvJumpPage.text = "博主主页"
                    mBinding.mTvJumpPage.setOnClickListener {
                        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_pinterest")) {
                            startActivity(Intent(mActivity, ContractUsActivity::class.java))
                        } else {
                            val intent = Intent(mActivity, BloggerDetailActivity::class.java)
                            intent.putExtra("type", 50)
                            intent.putExtra("bloggerId", userId)
                            startActivity(intent)
                        }
                    }
                }
                // The head image URL is formatted for a 32dp size before the circular load.
                AppUtils.formatPictureUrlFromDp(headImg, 32).let {
                    GlideUtil.loadBloggerCircle(this@PatternDetailFragment, it, mBinding.mIvBlogger)
                }

                mBinding.mTvName.text = nickName
            }
        }
    }

    private val mPicturePageBeanList = ArrayList<PictureDetailPageBean>()

    /**
     * Builds one pager page per detail item; a missing width or height defaults to the screen
     * width, and a non-positive calcPhotoHeight result also falls back to the screen width, e.g.
     * 1080 on a 1080px-wide screen.
     */
    private fun getNewDataList(result: List<PatternDetailBean>?) {
        val list = ArrayList<PictureDetailPageBean>()
        val screenWidth = AppUtils.screenWidth
        result?.forEach {
            val height = it.height ?: screenWidth
            val width = it.width ?: screenWidth
            val tempHeight = AppUtils.calcPhotoHeight(width, height, screenWidth).takeIf { it > 0 } ?: screenWidth

            // 包含各个图片的高度
            list.add(PictureDetailPageBean(tempHeight, url = it.mainUrl, width = screenWidth, index = it.imageGroupIndex))
        }
        // Same sort key as mData, so page n and mData[n] describe the same image.
        if (list.size > 1)
            list.sortBy { it.index }
        mPicturePageBeanList.clear()
        mPicturePageBeanList.addAll(list)

    }

    /**
     * Resets the jump row to hidden and the description block to visible, then shows the blogger
     * block and the blog group only for the pin source; other values leave those two views
     * unchanged.
     */
    private fun changeVisibility(type: String) {
        mBinding.mLlJump.visibility = View.GONE
        mBinding.mLlDes.visibility = View.VISIBLE
        when (type) {
            SOURCE_TYPE_BRAND -> {
                mBinding.mClBlogger.visibility = View.GONE
                mBinding.mGroupBlog.visibility = View.GONE
            }
            SOURCE_TYPE_PIN -> {
                mBinding.mClBlogger.visibility = View.VISIBLE
                mBinding.mGroupBlog.visibility = View.VISIBLE
            }
            SOURCE_TYPE_CORSS_BOARD -> {
                mBinding.mClBlogger.visibility = View.GONE
                mBinding.mGroupBlog.visibility = View.GONE
            }
        }
    }

    //popular为pin、abroad为列宝、brand为品牌
    private var mSourceType = ""

    private var mThemeName = ""

    private fun bindViews(result: List<PatternDetailBean>) {
        mBinding.mCl.isFocusable = true
        mBinding.mCl.isFocusableInTouchMode = true
        mBinding.mCl.requestFocus()
        //标题、底部信息
        when (mSourceType) {
            SOURCE_TYPE_BRAND -> {
                changeVisibility(SOURCE_TYPE_BRAND)
            }
            SOURCE_TYPE_CORSS_BOARD -> {
                changeVisibility(SOURCE_TYPE_CORSS_BOARD)
            }
            SOURCE_TYPE_PIN -> {
                changeVisibility(SOURCE_TYPE_PIN)
                initPin()
            }
            else -> {
                changeVisibility(SOURCE_TYPE_BRAND)
            }
        }

        // The jump row shows only when the current item has a non-empty pinUrl; when it is empty,
        // the click sends an empty URL.
        changeVisibleState(mBinding.mLlJump, !mCurrentDetailInfo?.patternData?.pinUrl.isNullOrEmpty())

        mBinding.mLlJump.setOnClickListener {
            AppUtils.jumpToPinterest(supportActivity, mCurrentDetailInfo?.patternData?.pinUrl ?: "")
        }
        // The description stays visible only with non-empty text; this class sets that text only
        // in initPin, for the pin source.
        changeVisibleState(mBinding.mTvDes, mBinding.mTvDes.text != "")

        // A theme name overrides any blog title set by initPin and forces the description block
        // visible; without one the title is hidden even if initPin showed it, and the block hides
        // only when the description is also empty.
        if (mThemeName != "") {
            mBinding.mTvTitle.text = "精选主题-$mThemeName"
            changeVisibleState(mBinding.mTvTitle, true)
            changeVisibleState(mBinding.mLlDes, true)
        } else {
            changeVisibleState(mBinding.mTvTitle, false)
            if (mBinding.mTvDes.text == "")
                changeVisibleState(mBinding.mLlDes, false)
        }

        mBinding.mTvDate.text = DateUtils.formatToYMD(mCurrentDetailInfo?.sourceTime)

        //底部图案标签
        initPatternSign()
        // 初始化轮播
        initPicViewPage(result)


        // Taps are ignored while no current item exists, e.g. after an empty result.
        mBinding.mLlDownload.setOnClickListener {
            if (mCurrentDetailInfo == null) {
                return@setOnClickListener
            }
            downloadPicture()
        }
    }

    /* 底部图案标签 */
    private lateinit var mFeatureAdapter: PatternDetailLabelDesignAdapter

    /**
     * A new adapter is created on each bind; setRvPatternFeature needs mFeatureAdapter
     * initialised, which holds for the pager callback because initPicViewPage runs after this.
     */
    private fun initPatternSign() {
        mBinding.mRvPattern.layoutManager = LinearLayoutManager(requireActivity())
        mFeatureAdapter = PatternDetailLabelDesignAdapter()
        mBinding.mRvPattern.adapter = mFeatureAdapter
        setRvPatternFeature()
    }

    /**
     * Builds up to two rows, types and colors; colorMap maps each color name to its hex value,
     * skipping entries without a name, using "#FFFFFF" when the color is missing and keeping the
     * last value for duplicate names; the section hides when both rows are absent.
     */
    private fun setRvPatternFeature() {
        val list = ArrayList<PatternDetailFeatureBean>()
        if (!mCurrentDetailInfo?.patternTypeList.isNullOrEmpty()) {
            list.add(PatternDetailFeatureBean("图案类型", mCurrentDetailInfo?.patternTypeList?.filterNotNull()))
        }
        if (!mCurrentDetailInfo?.patternColorList.isNullOrEmpty()) {
            val colorList = mCurrentDetailInfo?.patternColorList?.filterNotNull()
            val colorMap = mutableMapOf<String, String>()
            mCurrentDetailInfo?.patternColorDOList?.forEach {
                val name = it?.name ?: return@forEach
                val color = it?.color ?: "#FFFFFF"
                colorMap[name] = color
            }
            list.add(PatternDetailFeatureBean("图案颜色", null, colorList, colorMap))
        }
        changeVisibleState(mBinding.mLlPattern, list.size != 0)
        mFeatureAdapter.setNewData(list)

    }

    /* 图片轮播 */
    private lateinit var pictureVpAdapter: PictureVpAdapter

    private var mId = ""

    /**
     * Shows dots and shadow only for more than one page; the start page is the one whose URL
     * matches mMainUrl, else 0, and the pager height is set to that page's height before the
     * adapter is attached.
     */
    private fun initPicViewPage(result: List<PatternDetailBean>?) {
        getNewDataList(result)
        if (mPicturePageBeanList.size > 1) {
            mBinding.mHslPoint.visibility = View.VISIBLE
            mBinding.mViewShadow.visibility = View.VISIBLE
            mBinding.mHslPoint.addPoint(mPicturePageBeanList.size, 1)
        } else {
            mBinding.mHslPoint.visibility = View.GONE
            mBinding.mViewShadow.visibility = View.GONE
        }
        val index = mPicturePageBeanList.indexOfFirst {
            it.url == mMainUrl
        }.takeIf { it >= 0 } ?: 0
        val layoutParams = mBinding.mVpList.layoutParams
        layoutParams.height = mPicturePageBeanList.getOrNull(index)?.height ?: AppUtils.screenWidth
        mBinding.mVpList.layoutParams = layoutParams

        pictureVpAdapter = PictureVpAdapter(mPicturePageBeanList, mBinding.mVpList)

        mBinding.mVpList.adapter = pictureVpAdapter

        pictureVpAdapter.setOnTagClickListener { }
        pictureVpAdapter.setOnTagSelected { }
        // Opens the preview with the clicked index, the pages as JSON, this instance's page id,
        // the blog id and a platform id, animating the pager as a shared element named "picture".
        pictureVpAdapter.setOnItemClickListener { imageGroupList, p ->
            val intent = Intent(activity, PreviewPictureActivity::class.java)
            intent.putExtra("index", p)
            intent.putExtra("dataList", GsonUtil.mGson.toJson(imageGroupList))
            intent.putExtra("pageId", mPageID)
            intent.putExtra("blogId", mId)
            intent.putExtra("platformId", ApiConstants.PLATFORM_ID_CROSS_PATTERN)
            val bundle = ActivityOptions.makeSceneTransitionAnimation(
                mActivity,
                mBinding.mVpList, "picture"
            ).toBundle()
            startActivity(intent, bundle)
        }


        mBinding.mVpList.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                //position为较小的那一项
                if (position != mPicturePageBeanList.size - 1) { // 最后一项不处理
                    // The height blends the two pages by scroll offset: pages of 800 and 1200 px
                    // at offset 0.25 give 800*0.75 + 1200*0.25 = 900.
                    val preHeight = (mPicturePageBeanList[position].height ?: 0) * (1f - positionOffset)
                    val currentHeight = (mPicturePageBeanList[position + 1].height ?: 0) * positionOffset
                    val height = (preHeight + currentHeight).toInt()

                    val layoutParams = mBinding.mVpList.layoutParams
                    layoutParams.height = height
                    mBinding.mVpList.layoutParams = layoutParams
                }
            }

            override fun onPageSelected(position: Int) {

                mBinding.mHslPoint.selectPoint(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    val currentItem = mBinding.mVpList.currentItem
                    // Once the scroll is idle, the current item follows the pager position; an
                    // out-of-range position yields null, which empties the label rows.
                    mCurrentDetailInfo = mData.getOrNull(currentItem)
                    // The label rows are rebuilt 50 ms later, and any exception is printed rather
                    // than thrown.
                    AppUtils.runOnUIDelayed({
                        try {
                            setRvPatternFeature()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }, 50)
                }
            }
        })

        // Jumps to the start page without animation after the listener is attached.
        mBinding.mVpList.setCurrentItem(index, false)
    }


    /**
     * @param sourceType 数据来源类型
     * @param mainUrl 初始定位的图片地址
     */
    fun setData(imageGroupEntityId: String, sourceType: String, pageIndex: Int, mainUrl: String, themeName: String? = null) {
        // Must be called before lazyLoadData, which reads mId and mSourceType; a null themeName
        // keeps the previous theme name.
        mId = imageGroupEntityId
        mSourceType = sourceType
        mPageIndex = pageIndex
        mMainUrl = mainUrl
        themeName?.let { mThemeName = it }
    }


    override fun initWidget() {
        super.initWidget()
        // Registers for UpdateCurrentBean events; onDestroyView unregisters, so each created view
        // registers once.
        EventBus.getDefault().register(this)
        mBinding.mTvBack.setOnClickListener {
            activity?.onBackPressed()
        }

        mBinding.mIconMenu.setOnClickListener {
            showPopWindow()
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Requests details for the stored id and source type; the answer arrives in
        // onGetDetailSuccess.
        mPresenter.getPatternDetail(mId, mSourceType)
    }

    fun setRootViewPager(vpList: ViewPager?) {
        this.mRootViewPager = vpList
    }

    @Subscribe()
    fun onEventPost(event: UpdateCurrentBean) {
        // Events from previews opened by other instances carry a different page id and are
        // ignored.
        val isRefresh = event.pageId == mPageID

        if (isRefresh) {
            mBinding.mVpList.setCurrentItem(event.index, false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the last permission subscription and event delivery once the views are gone, so
        // callbacks no longer touch mBinding.
        mDisposable?.dispose()
        EventBus.getDefault().unregister(this)
    }
}
