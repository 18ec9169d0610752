/*
 * Shows the detail page of one picture group. loadData asks PictureDetailPresenter for the detail
 * list using the ids given to setData, and onGetDetailSuccess hands the result to bindViews.
 * bindViews builds the design and similar-picture tab pager once, and lays out the picture pager
 * through initViewPage. It then picks the bean whose mainUrl matches the entry URL and fills the
 * header through changeVisibility plus one init method chosen by that bean's platformId. Label
 * boxes tapped or selected in the picture pager are grouped by formatLabelList and sortLabel and
 * pushed into the two tabs, so setData must run before loadData, and bindViews before any header
 * or tag interaction.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.fragment

import com.talravel.aidata.base.BaseWebViewActivity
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
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.App
import com.talravel.aidata.adapter.SystemMenuAdapter
import com.talravel.aidata.common.widget.FolderTextView
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.zhikuan.blogger.view.activity.BloggerDetailActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import com.bumptech.glide.Glide
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.zhikuan.brand.view.activity.BrandMainDetailActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog.PicDownloadBottomDialog
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.TrackLogManager
import android.annotation.SuppressLint
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.talravel.aidata.mvp.zhikuan.site.view.activity.ZkSiteDetailActivity
import com.talravel.aidata.widget.changeVisibleState
import com.talravel.aidata.mvp.zhikuan.brand.view.activity.BrandDetailActivity
import com.talravel.aidata.mvp.zhikuan.fashion_shoots.view.FashionShootsDetailActivity
import com.talravel.aidata.mvp.zhikuan.magazine.view.activity.MagazineDetailActivity
import com.talravel.aidata.mvp.aidata.findshop.view.adapter.FindShopTagsAdapter
import com.talravel.aidata.mvp.zhikuan.picture.model.BigPictureLinkType
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.BigViewActivity
import com.talravel.aidata.mvp.zhikuan.publish.view.PublishDetailActivity
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.picture.view.dialog.BloggerIncludeDialog
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.android.material.appbar.AppBarLayout
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.widget.ControlScrollViewPager
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PreviewPictureActivity
import com.talravel.aidata.widget.NoDispatchCoordinateLayout
import com.talravel.aidata.widget.PictureDetailControlScrollView
import com.talravel.aidata.widget.PictureDetailScrollView
import android.content.res.Configuration
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.UpdateCurrentBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.network.support.ApiConstants

/**
 * MVP view of the picture detail screen. The base class injects the presenter through initInject
 * and the fragment attaches itself in initPresenter. Results come back through
 * PictureDetailContract.View callbacks such as onGetDetailSuccess.
 */
class PictureDetailFragment : BaseInjectFragment<PictureDetailPresenter>(), PictureDetailContract.View {

    /**
     * The overflow menu popup. showPopWindow builds it on the first tap and reuses the same
     * instance on later taps, so the content view and its adapter are created only once.
     */
    private var mWindow: PopupWindow? = null

    /**
     * Assigned on every initViewPage call. The camera button, the download dialog and the tag
     * listeners read the current URL from it, so they only work after bindViews has run at least
     * once.
     */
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

    /**
     * The bean shown in the header, chosen in bindViews. It is null until the first result
     * arrives, or when the result is empty; the bottom-bar clicks return early in that case. It is
     * not private because the companion click helpers read it through the fragment.
     */
    var mPictureDetailBean: PictureDetailBean? = null

    /**
     * 当前平台
     */
    private var mPlatformId = ApiConstants.PLATFORM_ID_INS

    /**
     * 唯一ID
     */
    private var mUnionId = ""

    /**
     * 当前博主/商品ID
     */
    internal var mBlogId = ""

    /**
     * 数据资源
     */
    private lateinit var mSiteCallBack: SitePlatformDataSource.OnResultCallback

    /**
     * Holds the last storage-permission subscription started by the download dialog. Each download
     * replaces it, and onDestroyView disposes whichever one is current.
     */
    private var mDisposable: Disposable? = null

    private var mRootViewPager: ViewPager? = null


    /**
     * The presenter callback for a loaded detail list. All view work happens in bindViews.
     */
    override fun onGetDetailSuccess(result: ArrayList<PictureDetailBean>?) {
        bindViews(result)
    }

    /**
     * Fills the whole screen from one detail result. The tab pager and its listeners are created
     * only on the first call, while the picture pager, the header and the bottom-bar listeners are
     * rebuilt on every call.
     */
    private fun bindViews(result: ArrayList<PictureDetailBean>?) {
        // The synthetic lookup returns null when the fragment has no view, for example when the
        // result arrives after onDestroyView. Returning here keeps the rest of the method from
        // touching views that are gone.
        if (mHslPoint == null) {
            return
        }

        // Tab titles. The design tab is always first; a second "similar" title is added for every
        // platform except Pinterest. The array size later sets offscreenPageLimit, so it must stay
        // in step with the number of fragments.
        var views = ArrayList<String>()
        views.add(resources.getString(R.string.design_consideration))

        if (mPlatformId == ApiConstants.PLATFORM_ID_PINTEREST) {
            //Pinterest 平台隐藏 tab，显示设计标题
            mClTab.visibility = View.GONE
            mTvPinDesignTitle.visibility = View.VISIBLE
        } else {
            views.add("相似灵感")
        }

        // Becomes true only on the call that builds the tabs. initViewPage then adds its
        // page-change listener just that once, so repeated results do not stack duplicate
        // listeners on mVpList.
        var isSelect = false
        // An empty mFragments marks the first call. Later calls keep the existing tab fragments
        // and only refresh the data they show.
        if (mFragments.size == 0 && mVp != null) {
            var fragment = PictureDesignFragment()
            mFragments.add(fragment)
            if (mPlatformId != ApiConstants.PLATFORM_ID_PINTEREST) {
                var fragment = PictureSimiarPicFragment()
                mFragments.add(fragment)
            }
            // Uses childFragmentManager so the tab fragments belong to this fragment and follow
            // its lifecycle rather than the activity's.
            var adapter = FragmentAdapter(childFragmentManager, views.toTypedArray(), mFragments, false)
            mVp.adapter = adapter
            mStl.setViewPager(mVp, views.toTypedArray())
            // Set to the tab count (1 or 2) so every tab fragment stays alive while the user
            // swipes. This lets setMap and initDesignData reach fragments that are not on screen.
            mVp.offscreenPageLimit = views.size
            // The URL is read when the button is tapped, so the camera gets whichever picture is
            // showing then. An empty URL means there is no current picture, and nothing happens.
            mIconCamera.setOnClickListener {
                val currentUrl = pictureVpAdapter.getCurrentUrl()
                if (currentUrl.isEmpty()) return@setOnClickListener
                // requestEachCombined emits one combined result for the three permissions. granted
                // is true only when all three are granted, and CameraActivity is started only in
                // that case.
                RxPermissions(this@PictureDetailFragment).requestEachCombined(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                ).subscribe { permission ->
                    when {
                        permission.granted -> {
                            val intent = Intent(context, CameraActivity::class.java)
                            intent.putExtra("url", currentUrl)
                            // The cast makes the call resolve to the Serializable overload of
                            // putExtra, so a nullable Int platform id can be passed as it is.
                            intent.putExtra("platformId", mPictureDetailBean?.platformId as Serializable?)
                            activity?.startActivity(intent)
                        }
                        // Set when at least one permission was denied but the system may still ask
                        // again. The else branch covers a permanent denial, where the user is sent
                        // to the system settings.
                        permission.shouldShowRequestPermissionRationale -> ToastUtils.showToast("请先授权所需权限")
                        else -> ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                    }
                }

            }
            // Listener on the design and similar tab pager, which is separate from the picture
            // pager mVpList.
            mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                // Selecting the similar tab asks that fragment to refresh. Selecting the design
                // tab while the picture pager is not on its first image shows the design-click
                // guide, once.
                override fun onPageSelected(position: Int) {
                    if (position == 1) {
                        (mFragments.getOrNull(1) as? PictureSimiarPicFragment)?.refresh()
                    } else if (position ==0){
                        if (mVpList.currentItem!=position){
                            // The guide flag is read and written through the SpUserInfoUtils
                            // delegate under the key "guide_design_item_click,". The same key,
                            // trailing comma included, is used in initViewPage, so all three
                            // places share one flag and the dialog appears at most once across
                            // them.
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

            // Tells initViewPage to add the picture pager listener, because this is the first
            // build.
            isSelect = true
        }

        // Runs on every result, so the design tab is selected again even when the tabs already
        // existed.
        if (mStl != null) {
            //选中第一个 tab
            mStl.setCurrentTab(0, false)
        }
        // initViewPage must run before the bean is chosen below. It fills mPicturePageBeanList and
        // creates pictureVpAdapter, which the camera and download handlers use.
        initViewPage(result, isSelect)
        // Finds the first bean whose mainUrl equals mMainUrl. For example, with three beans where
        // only the third matches, findIndex is 2. With no match it stays 0. With an empty or null
        // result, getOrNull leaves mPictureDetailBean null.
        var findIndex = 0
        if (!result.isNullOrEmpty()) {
            for ((it, temp) in result.withIndex()) {
                if (temp.mainUrl == mMainUrl) {
                    findIndex = it
                    break
                }
            }
        }
        // This search runs on the unsorted result, while initViewPage searches the list sorted by
        // image index, so the two indexes can differ for the same picture.
        mPictureDetailBean = result?.getOrNull(findIndex)
        mCl.isFocusable = true
        mCl.isFocusableInTouchMode = true
        mCl.requestFocus()

        // The branch is chosen by the loaded bean's platformId, not by mPlatformId. Some branches
        // call changeVisibility before their init method and some after. When both touch the same
        // view, the later call wins, so reordering these calls changes what the user sees.
        when (mPictureDetailBean?.platformId) {
            ApiConstants.PLATFORM_ID_INS -> {//Ins
                initInsBlogger(mPictureDetailBean)
                initInsBlog(mPictureDetailBean)
                changeVisibility("ins")
                // changeVisibility("ins") and ("xhs") make the remark views visible. They are
                // hidden again here because those branches run changeVisibility first.
                mTvRemark.visibility = View.GONE
                mTvIconRemark.visibility = View.GONE
            }
            ApiConstants.PLATFORM_ID_INS_ITEM -> {//ins商品
                initInsBlogger(mPictureDetailBean)
                initInsItem(mPictureDetailBean)
                changeVisibility("insItem")
                mTvRemark.visibility = View.GONE
                mTvIconRemark.visibility = View.GONE
            }
            ApiConstants.PLATFORM_ID_XHS -> {
                initXhsBlogger(mPictureDetailBean)
                initXhsBlog(mPictureDetailBean)
                changeVisibility("xhs")
                mTvRemark.visibility = View.GONE
                mTvIconRemark.visibility = View.GONE
            }
            ApiConstants.PLATFORM_ID_PINTEREST -> {
                changeVisibility("pinterest")
                initPinterestBlogger(mPictureDetailBean)
                initPinterestBlog(mPictureDetailBean)
            }
            ApiConstants.PLATFORM_ID_BRAND -> {
                changeVisibility("brand")
                initBrandBlog(mPictureDetailBean)
            }
            ApiConstants.PLATFORM_ID_FASHION_SHOOTS -> {
                changeVisibility("brand")
                initFashionShootsBlog(mPictureDetailBean)
            }
            ApiConstants.PLATFORM_ID_PUBLISHED_DETAIL, ApiConstants.PLATFORM_ID_PUBLISHED -> {
                changeVisibility("brand")
                initPublishBlog(mPictureDetailBean)
            }
            ApiConstants.PLATFORM_ID_MARKET -> {
                changeVisibility("market")
                initMarket(mPictureDetailBean)
            }
            ApiConstants.PLATFORM_ID_RETAIL -> {
                changeVisibility("market")
                initRetailMarket(mPictureDetailBean)
            }
            ApiConstants.PLATFORM_ID_USER_UPLOAD -> {
                changeVisibility("my")
                initMyBlog(mPictureDetailBean)
            }
            ApiConstants.PLATFORM_ID_JIEPAI -> {
                initJiepaiData(mPictureDetailBean)
                changeVisibility("jiepai")
                mTvRemark.visibility = View.GONE
                mTvIconRemark.visibility = View.GONE
            }
            ApiConstants.PLATFORM_ID_DEWU -> {
                initDewuData(mPictureDetailBean)
                changeVisibility("dewu")
                mTvRemark.visibility = View.GONE
                mTvIconRemark.visibility = View.GONE
            }
            else -> {
                // Any other platform is treated as a standalone site. It uses the "insItem"
                // layout; the jump link is hidden later because the bean's platformId matches none
                // of the jump cases.
                changeVisibility("insItem")
                initOtherSiteBlog(mPictureDetailBean)
            }
        }

        // setOnClickListener replaces any earlier handler, so each bindViews call leaves exactly
        // one handler per button. That handler captures this call's result list.
        mLlDownload.setOnClickListener {
            if (mPictureDetailBean == null){
                return@setOnClickListener
            }
            downloadPicture(result)
        }
        mLlCollect.setOnClickListener {
            if (mPictureDetailBean == null){
                return@setOnClickListener
            }
            showCollectDialog()
        }
        // The only bottom-bar action that works before a bean is loaded.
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

        // This is an unchecked cast, so the fragment must be hosted by PictureDetailPageActivity
        // or bindViews throws ClassCastException. The collect button is passed as the view the
        // activity's guide points at.
        val mainActivity = activity as PictureDetailPageActivity
        mainActivity.setGenderGuide(
                fragment = this,
                view = mLlCollect
        )
    }

    /**
     * Fills the description, date, counts, video label and title for the Pinterest platform. It
     * uses view!! lookups, so it must run while the fragment's view exists.
     */
    private fun initPinterestBlog(mPictureDetailBean: PictureDetailBean?) {
        // Content is trimmed before the blank check, so whitespace-only content hides the
        // description instead of showing empty space.
        if (mPictureDetailBean?.pinterestDataDTO?.content?.trim().isNullOrBlank()){
            view!!.findViewById<FolderTextView>(R.id.mTvDes).visibility = View.GONE
        }else{
            view!!.findViewById<FolderTextView>(R.id.mTvDes).visibility = View.VISIBLE
            view!!.findViewById<FolderTextView>(R.id.mTvDes).text = mPictureDetailBean?.pinterestDataDTO?.content?.trim()
            view!!.findViewById<FolderTextView>(R.id.mTvDes).setCanFoldAgain(true)
        }

        // sourceTime is formatted as year-month-day by DateUtils.formatToYMD.
        view!!.findViewById<TextView>(R.id.mTvDate).text = DateUtils.formatToYMD(mPictureDetailBean?.sourceTime)
        view!!.findViewById<TextView>(R.id.mTvXhsLike).text = AppUtils.formatBloggerTotalNumber(mPictureDetailBean?.pinterestDataDTO?.likeNum.toString())
        view!!.findViewById<TextView>(R.id.mTvCollectNum).text = AppUtils.formatBloggerTotalNumber(mPictureDetailBean?.pinterestDataDTO?.collectNum.toString())
        // Only blogType 2 shows the jump area with the video label. Every other value hides it.
        if (mPictureDetailBean?.pinterestDataDTO?.blogType == 2) {
            view!!.findViewById<ConstraintLayout>(R.id.mClXhsJump).visibility = View.VISIBLE
            view!!.findViewById<ConstraintLayout>(R.id.mClXhsJump).findViewById<TextView>(R.id.mTvVideo).text = "视频帖子"
        } else {
            view!!.findViewById<ConstraintLayout>(R.id.mClXhsJump).visibility = View.GONE
        }

        // The title is trimmed and shown only when something is left. A null title becomes an
        // empty text and is hidden.
        view!!.findViewById<TextView>(R.id.mTvTitle).text = mPictureDetailBean?.pinterestDataDTO?.title?.trim() ?:""
        if (mPictureDetailBean?.pinterestDataDTO?.title?.trim().isNullOrBlank()){
            view!!.findViewById<TextView>(R.id.mTvTitle).visibility = View.GONE
        }else{
            view!!.findViewById<TextView>(R.id.mTvTitle).visibility = View.VISIBLE
        }
    }

    /**
     * Loads the blogger avatar at 32 dp, shows the nickname and fans count, and makes the blogger
     * row open the blogger page. Without the Pinterest platform permission, the row opens the
     * contact page instead.
     */
    private fun initPinterestBlogger(mPictureDetailBean: PictureDetailBean?) {
        GlideUtil.loadBloggerCircle(this, AppUtils.formatPictureUrlFromDp(mPictureDetailBean?.pinterestDataDTO?.bloggerObj?.headImg, 32), view!!.findViewById(R.id.mIvBlogger))
        view!!.findViewById<TextView>(R.id.mTvName).text= mPictureDetailBean?.pinterestDataDTO?.bloggerObj?.nickName
        view!!.findViewById<ConstraintLayout>(R.id.mClBlogger).setOnClickListener {

            if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_pinterest")){
                val intent = Intent(activity, BloggerDetailActivity::class.java)
                // Opens the blogger page with type 50 and the blogger's userId. The page reads
                // them from these extra keys.
                intent.putExtra("type", 50)
                intent.putExtra("bloggerId", mPictureDetailBean?.pinterestDataDTO?.bloggerObj?.userId)
                activity?.startActivity(intent)
            }else{
                val intent = Intent(requireActivity(), ContractUsActivity::class.java)
                intent.putExtra("type","知款")
                startActivity(intent)
            }

        }
        view!!.findViewById<TextView>(R.id.mTvJumpPage).text = "博主主页"
        view!!.findViewById<TextView>(R.id.mTvType).text = "粉丝数 ${AppUtils.formatBloggerTotalNumber(mPictureDetailBean?.pinterestDataDTO?.bloggerObj?.fansNum)}"
    }

    /**
     * The popup fills the screen. Tapping the backdrop (mCl) or any menu item dismisses it, and
     * outside touches and focus are enabled so back and outside taps also close it.
     */
    private fun showPopWindow() {
        if (mWindow == null) {
            val windowContentView = layoutInflater.inflate(R.layout.system_menu_list, null)
            initSystemAdapter(windowContentView)
            mWindow = PopupWindow(windowContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            mWindow?.setOnDismissListener { }
            windowContentView.findViewById<ConstraintLayout>(R.id.mCl).setOnClickListener {
                mWindow!!.dismiss()
            }
            mWindow?.isOutsideTouchable = true
            mWindow?.isFocusable = true

            // Push the menu content below the menu icon
            val layoutParams = view!!.findViewById<IconFontTextView>(R.id.mIconMenu).layoutParams as ConstraintLayout.LayoutParams
            // The list's top margin is the menu icon's layout height plus 10 dp. For example, a 44
            // dp icon height puts the list 54 dp below the popup's top, just under the icon.
            val params = windowContentView.findViewById<View>(R.id.svUp).layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = layoutParams.height + AppUtils.dp2px(10F)
        }
        // The popup is anchored to the menu icon's window at the top edge with no offset; its own
        // margin does the positioning.
        mWindow?.showAtLocation(view?.findViewById<View>(R.id.mIconMenu), Gravity.TOP, 0, 0)
    }

    /**
     * Shows a one-row menu whose only entry returns to the first activity. The content height is
     * fixed at 65 dp to fit that single row.
     */
    private fun initSystemAdapter(view: View) {
        val mSystemAdapter = SystemMenuAdapter()
        val linearLayoutManager = LinearLayoutManager(requireActivity())
        view.findViewById<RecyclerView>(R.id.mRvList).layoutManager = linearLayoutManager
        view.findViewById<RecyclerView>(R.id.mRvList).adapter = mSystemAdapter
        val mData = mutableListOf<String>("返回首页")
        val layoutParams = view.findViewById<LinearLayout>(R.id.mLlContent).layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = AppUtils.dp2px(65F)
        // The action is chosen by the item's label text, so a new entry needs both a string in
        // mData and a matching case here. The popup is dismissed after any item.
        mSystemAdapter.setOnItemClickListener { _, _, position ->
            when (mData[position]) {
                "返回首页" -> {
                    App.getInstance().backToFirstActivity()
                }
            }
            mWindow?.dismiss()
        }
        mSystemAdapter.setNewData(mData)
    }

    /**
     * Sets which header and counter views are visible for a layout type. First a common baseline
     * is set, then the branch for the type adjusts it, and finally the jump link below is set up.
     * It uses getView()!! lookups, so it must run while the view exists. It reads
     * mPictureDetailBean, so bindViews assigns that first.
     */
    private fun changeVisibility(type: String) {
        // The baseline: bottom bar, collect button, blogger row and jump-page label are shown, and
        // the jump link, product counts, brand row, product title and site group are hidden. Each
        // branch below changes only what differs from this.
        getView()?.findViewById<ConstraintLayout>(R.id.mViewBottomBg)!!.visibility = View.VISIBLE
        getView()?.findViewById<LinearLayout>(R.id.mLlCollect)!!.visibility = View.VISIBLE
        getView()?.findViewById<ConstraintLayout>(R.id.mClBlogger)!!.visibility = View.VISIBLE
        getView()?.findViewById<TextView>(R.id.mTvJumpPage)!!.visibility = View.VISIBLE
        getView()?.findViewById<LinearLayout>(R.id.mLlJump)!!.visibility = View.GONE

        getView()?.findViewById<ImageView>(R.id.mTvIconCommentNum)!!.visibility = View.GONE
        getView()?.findViewById<ImageView>(R.id.mTvIconSaleNum)!!.visibility = View.GONE
        getView()?.findViewById<TextView>(R.id.mTvCommentNum)!!.visibility = View.GONE
        getView()?.findViewById<TextView>(R.id.mTvSaleNum)!!.visibility = View.GONE
        getView()?.findViewById<LinearLayout>(R.id.mLlInsItemBrand)!!.visibility = View.GONE
        getView()?.findViewById<TextView>(R.id.mTvInsItemTitle)!!.visibility = View.GONE
        getView()?.findViewById<Group>(R.id.mGroupSite)!!.visibility = View.GONE //隐藏站点

        //按平台类型切换各控件的显示
        when (type) {
            "xhs" -> {
                // Layout for Xiaohongshu notes: the note jump area, title, avatar, comment and
                // remark views, plus the like and collect counters are shown. The generic like
                // counter and publish name are hidden.
                getView()?.findViewById<ConstraintLayout>(R.id.mClXhsJump)!!.visibility = View.VISIBLE
                getView()?.findViewById<TextView>(R.id.mTvPublishName)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconMorePublish)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvTitle)!!.visibility = View.VISIBLE
                getView()?.findViewById<ImageView>(R.id.mIvBlogger)!!.visibility = View.VISIBLE
                getView()?.findViewById<View>(R.id.mViewBlogger)!!.visibility = View.VISIBLE

                getView()?.findViewById<IconFontTextView>(R.id.mTvIconLike)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvLike)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvComment)!!.visibility = View.VISIBLE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconComment)!!.visibility = View.VISIBLE
                getView()?.findViewById<TextView>(R.id.mTvRemark)!!.visibility = View.VISIBLE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconRemark)!!.visibility = View.VISIBLE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconXhsLike)!!.visibility = View.VISIBLE
                getView()?.findViewById<TextView>(R.id.mTvXhsLike)!!.visibility = View.VISIBLE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconCollect)!!.visibility = View.VISIBLE
                getView()?.findViewById<TextView>(R.id.mTvCollectNum)!!.visibility = View.VISIBLE

            }

            "ins" -> {
                // Layout for Instagram posts: the generic like and comment counters and the avatar
                // are shown. Title, note jump area and the like and collect counters used by the
                // other post layouts are hidden.
                getView()?.findViewById<TextView>(R.id.mTvPublishName)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconMorePublish)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvTitle)!!.visibility = View.GONE
                getView()?.findViewById<ConstraintLayout>(R.id.mClXhsJump)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvXhsLike)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconXhsLike)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconCollect)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvCollectNum)!!.visibility = View.GONE


                getView()?.findViewById<ImageView>(R.id.mIvBlogger)!!.visibility = View.VISIBLE
                getView()?.findViewById<View>(R.id.mViewBlogger)!!.visibility = View.VISIBLE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconLike)!!.visibility = View.VISIBLE
                getView()?.findViewById<TextView>(R.id.mTvLike)!!.visibility = View.VISIBLE
                getView()?.findViewById<TextView>(R.id.mTvComment)!!.visibility = View.VISIBLE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconComment)!!.visibility = View.VISIBLE
                getView()?.findViewById<TextView>(R.id.mTvRemark)!!.visibility = View.VISIBLE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconRemark)!!.visibility = View.VISIBLE

            }

            "insItem" -> {
                // Layout for Instagram items, and the fallback for standalone sites: the product
                // title replaces the post title, and every engagement counter is hidden.
                getView()?.findViewById<TextView>(R.id.mTvPublishName)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconMorePublish)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvTitle)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvInsItemTitle)!!.visibility = View.VISIBLE
                getView()?.findViewById<ConstraintLayout>(R.id.mClXhsJump)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvXhsLike)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconXhsLike)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconCollect)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvCollectNum)!!.visibility = View.GONE
                getView()?.findViewById<ImageView>(R.id.mIvBlogger)!!.visibility = View.VISIBLE
                getView()?.findViewById<View>(R.id.mViewBlogger)!!.visibility = View.VISIBLE

                getView()?.findViewById<IconFontTextView>(R.id.mTvIconLike)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvLike)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvComment)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconComment)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvRemark)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconRemark)!!.visibility = View.GONE

            }

            "pinterest" -> {
                // Layout for the Pinterest platform: title, avatar, like and collect counters are
                // shown. Comment and remark views are hidden.
                getView()?.findViewById<ConstraintLayout>(R.id.mClXhsJump)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvPublishName)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconMorePublish)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvTitle)!!.visibility = View.VISIBLE
                getView()?.findViewById<ImageView>(R.id.mIvBlogger)!!.visibility = View.VISIBLE
                getView()?.findViewById<View>(R.id.mViewBlogger)!!.visibility = View.VISIBLE

                getView()?.findViewById<IconFontTextView>(R.id.mTvIconLike)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvLike)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvComment)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconComment)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvRemark)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconRemark)!!.visibility = View.GONE

                getView()?.findViewById<IconFontTextView>(R.id.mTvIconXhsLike)!!.visibility = View.VISIBLE
                getView()?.findViewById<TextView>(R.id.mTvXhsLike)!!.visibility = View.VISIBLE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconCollect)!!.visibility = View.VISIBLE
                getView()?.findViewById<TextView>(R.id.mTvCollectNum)!!.visibility = View.VISIBLE
            }


            "dewu" -> {
                // Layout for dewu items: the comment-count and sales-count views replace all other
                // counters.
                getView()?.findViewById<TextView>(R.id.mTvJumpPage)!!.visibility = View.VISIBLE
                getView()?.findViewById<LinearLayout>(R.id.mLlJump)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvTitle)!!.visibility = View.VISIBLE

                getView()?.findViewById<IconFontTextView>(R.id.mTvIconLike)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvLike)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvXhsLike)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconXhsLike)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconCollect)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvCollectNum)!!.visibility = View.GONE

                getView()?.findViewById<TextView>(R.id.mTvComment)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconComment)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvRemark)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconRemark)!!.visibility = View.GONE
                getView()?.findViewById<ConstraintLayout>(R.id.mClXhsJump)!!.visibility = View.GONE
                getView()?.findViewById<ImageView>(R.id.mTvIconCommentNum)!!.visibility = View.VISIBLE
                getView()?.findViewById<ImageView>(R.id.mTvIconSaleNum)!!.visibility = View.VISIBLE
                getView()?.findViewById<TextView>(R.id.mTvCommentNum)!!.visibility = View.VISIBLE
                getView()?.findViewById<TextView>(R.id.mTvSaleNum)!!.visibility = View.VISIBLE
            }


            "fafaqi" -> {
                getView()?.findViewById<TextView>(R.id.mTvPublishName)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconMorePublish)!!.visibility = View.VISIBLE
                getView()?.findViewById<ImageView>(R.id.mIvBlogger)!!.visibility = View.GONE
                getView()?.findViewById<View>(R.id.mViewBlogger)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvTitle)!!.visibility = View.VISIBLE

                getView()?.findViewById<IconFontTextView>(R.id.mTvIconLike)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvLike)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvXhsLike)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconXhsLike)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconCollect)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvCollectNum)!!.visibility = View.GONE

                getView()?.findViewById<TextView>(R.id.mTvComment)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconComment)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvRemark)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconRemark)!!.visibility = View.GONE
                getView()?.findViewById<ConstraintLayout>(R.id.mClXhsJump)!!.visibility = View.GONE
                getView()?.findViewById<Group>(R.id.mGroupSite)!!.visibility = View.GONE //隐藏站点
            }


            "jiepai" -> {
                // Layout for street-snap pictures: the blogger row and the jump-page label are
                // hidden and only the title is kept.
                getView()?.findViewById<ConstraintLayout>(R.id.mClBlogger)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvJumpPage)!!.visibility = View.GONE
                getView()?.findViewById<LinearLayout>(R.id.mLlJump)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvTitle)!!.visibility = View.VISIBLE

                getView()?.findViewById<IconFontTextView>(R.id.mTvIconLike)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvLike)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvXhsLike)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconXhsLike)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconCollect)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvCollectNum)!!.visibility = View.GONE

                getView()?.findViewById<TextView>(R.id.mTvComment)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconComment)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvRemark)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconRemark)!!.visibility = View.GONE
                getView()?.findViewById<ConstraintLayout>(R.id.mClXhsJump)!!.visibility = View.GONE
            }

            "market" -> {
                // Layout for wholesale and retail market pictures: the publish name is shown, and
                // the avatar, title and all counters are hidden.
                getView()?.findViewById<ConstraintLayout>(R.id.mClXhsJump)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvPublishName)!!.visibility = View.VISIBLE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconMorePublish)!!.visibility = View.GONE
                getView()?.findViewById<ImageView>(R.id.mIvBlogger)!!.visibility = View.GONE
                getView()?.findViewById<View>(R.id.mViewBlogger)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvTitle)!!.visibility = View.GONE

                getView()?.findViewById<TextView>(R.id.mTvXhsLike)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconXhsLike)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconCollect)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvCollectNum)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconLike)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvLike)!!.visibility = View.GONE

                getView()?.findViewById<TextView>(R.id.mTvComment)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconComment)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvRemark)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconRemark)!!.visibility = View.GONE
            }

            "brand" -> {
                // Layout shared by brand, fashion-shoot and runway pictures: the publish name and
                // its more-icon are shown in place of the avatar and title.
                getView()?.findViewById<TextView>(R.id.mTvPublishName)!!.visibility = View.VISIBLE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconMorePublish)!!.visibility = View.VISIBLE
                getView()?.findViewById<ImageView>(R.id.mIvBlogger)!!.visibility = View.GONE
                getView()?.findViewById<View>(R.id.mViewBlogger)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvTitle)!!.visibility = View.GONE

                getView()?.findViewById<IconFontTextView>(R.id.mTvIconLike)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvLike)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvXhsLike)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconXhsLike)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconCollect)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvCollectNum)!!.visibility = View.GONE

                getView()?.findViewById<TextView>(R.id.mTvComment)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconComment)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvRemark)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconRemark)!!.visibility = View.GONE
                getView()?.findViewById<ConstraintLayout>(R.id.mClXhsJump)!!.visibility = View.GONE
            }

            else -> {
                // Fallback, reached here by the "my" type used for user uploads. It also hides the
                // collect button, so getCollectView returns null for these pictures.
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconCollect)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvCollectNum)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconXhsLike)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvXhsLike)!!.visibility = View.GONE
                getView()?.findViewById<ConstraintLayout>(R.id.mClXhsJump)!!.visibility = View.GONE

                getView()?.findViewById<TextView>(R.id.mTvPublishName)!!.visibility = View.VISIBLE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconMorePublish)!!.visibility = View.GONE
                getView()?.findViewById<LinearLayout>(R.id.mLlCollect)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvTitle)!!.visibility = View.VISIBLE
                getView()?.findViewById<ImageView>(R.id.mIvBlogger)!!.visibility = View.GONE
                getView()?.findViewById<View>(R.id.mViewBlogger)!!.visibility = View.GONE

                getView()?.findViewById<IconFontTextView>(R.id.mTvIconLike)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvLike)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvComment)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconComment)!!.visibility = View.GONE
                getView()?.findViewById<TextView>(R.id.mTvRemark)!!.visibility = View.GONE
                getView()?.findViewById<IconFontTextView>(R.id.mTvIconRemark)!!.visibility = View.GONE
            }
        }

        // The jump link is considered only for these types, and its icon comes from the bean's
        // platformId. A standalone-site bean laid out as "insItem" lands in the inner else, which
        // hides the link again.
        when (type) {
            "xhs", "ins", "wb", "pinterest", "insItem" -> {
                //内容跳转
                getView()?.findViewById<LinearLayout>(R.id.mLlJump)!!.visibility = View.VISIBLE
                var resId = R.drawable.icon_xiaohongshu
                when (mPictureDetailBean?.platformId) {
                    ApiConstants.PLATFORM_ID_PINTEREST -> {
                        resId = R.drawable.ic_logo_pinterest
                    }
                    ApiConstants.PLATFORM_ID_INS_ITEM -> {
                        resId = R.drawable.icon_ins_goods
                        //商品链接为空时隐藏跳转
                        if (mPictureDetailBean?.insItemDataDTO?.productUrl.isNullOrEmpty())
                            getView()?.findViewById<LinearLayout>(R.id.mLlJump)!!.visibility = View.GONE
                    }

                    ApiConstants.PLATFORM_ID_XHS -> {
                        resId = R.drawable.icon_xiaohongshu
                    }

                    ApiConstants.PLATFORM_ID_INS -> {
                        resId = R.drawable.icon_ins
                    }

                    else -> {
                        getView()?.findViewById<LinearLayout>(R.id.mLlJump)!!.visibility = View.GONE
                    }
                }
                // The icon is loaded even when the link was just hidden, so showing the link later
                // needs no reload here.
                Glide.with(getView()?.findViewById<View>(R.id.mIvJump)!!)
                    .load(resId)
                    .into(getView()?.findViewById<ImageView>(R.id.mIvJump)!!)

                // Each platform opens a different URL field: clickUrl for Xiaohongshu, skipUrl for
                // Instagram and Pinterest, and the product URL for Instagram items. An empty or
                // null URL makes the tap do nothing.
                getView()?.findViewById<LinearLayout>(R.id.mLlJump)!!.setOnClickListener {
                    when (mPictureDetailBean?.platformId) {
                        ApiConstants.PLATFORM_ID_XHS -> {
                            if (mPictureDetailBean?.clickUrl?.isEmpty() == false) {
                                openUrl(mPictureDetailBean?.clickUrl ?: "")
                            }

                        }

                        ApiConstants.PLATFORM_ID_INS -> {
                            if (mPictureDetailBean?.skipUrl?.isEmpty() == false) {
                                openUrl(mPictureDetailBean?.skipUrl ?: "")
                                return@setOnClickListener
                            }
                        }

                        ApiConstants.PLATFORM_ID_PINTEREST -> {
                            if (mPictureDetailBean?.skipUrl?.isEmpty() == false) {
                                openUrl(mPictureDetailBean?.skipUrl ?: "")
                                return@setOnClickListener
                            }
                        }

                        ApiConstants.PLATFORM_ID_INS_ITEM -> {
                            if (mPictureDetailBean?.insItemDataDTO?.productUrl?.isEmpty() == false) {
                                openUrl(mPictureDetailBean?.insItemDataDTO?.productUrl ?: "")

                                return@setOnClickListener
                            }
                        }
                    }
                }
            }

        }

        // A checked cast, unlike the one in bindViews, so this step is simply skipped under
        // another host activity. It runs once for each changeVisibility call.
        if (activity is PictureDetailPageActivity) {
            (activity as PictureDetailPageActivity).addFirstHistory()
        }
    }

    /**
     * Opens the original post on its source platform.
     */
    private fun jumpToSourceDetail() {
        if (mPictureDetailBean == null) {
            return
        }
        when (mPictureDetailBean?.platformId) {
            ApiConstants.PLATFORM_ID_INS -> {
                AppUtils.startJumpToInsDetail(requireActivity(), mPictureDetailBean?.insDataDTO?.blogUrl ?: "")
            }
            ApiConstants.PLATFORM_ID_INS_ITEM -> {
                AppUtils.startJumpToInsDetail(requireActivity(), mPictureDetailBean?.insItemDataDTO?.productUrl ?: "")
            }
            ApiConstants.PLATFORM_ID_XHS -> {
                AppUtils.startJumpToXhsDetail(requireActivity(), mBlogId, mPictureDetailBean?.xhsDataDTO?.noteType ?: "video")
            }
            ApiConstants.PLATFORM_ID_PINTEREST -> {
                AppUtils.jumpToPinterest(supportActivity, mPictureDetailBean?.pinterestDataDTO?.pinUrl ?: "")
            }
        }
    }

    /**
     * Offers single or whole-group download after logging the event for recommended entries. The
     * storage permission is requested only after the user picks an option in the dialog.
     */
    private fun downloadPicture(result: ArrayList<PictureDetailBean>?) {
        if (mIsRecommend) {
            // The label is "INS" only for Instagram beans. A null bean and every other platform
            // use the Xiaohongshu label.
            TrackLogManager.sendZhiyiTrackLog(
                5300004,
                if (mPictureDetailBean == null) "小红书" else if (mPictureDetailBean?.platformId == ApiConstants.PLATFORM_ID_INS) "INS" else "小红书",
                mPictureDetailBean?.imageGroupEntityId,
                "imageDetail"
            )
        }
        PicDownloadBottomDialog(requireActivity()) { isAll ->
            mDisposable = RxPermissions(this)
                .requestEachCombined(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .subscribe {
                    if (it.granted) {
                        val mPictureUrlList = arrayListOf<String>()
                        // The whole-group choice takes every page in the adapter's data in pager
                        // order and skips empty URLs. The single choice takes only the URL showing
                        // now.
                        if (isAll) {
                            pictureVpAdapter.mData.forEachIndexed { _, pictureDetailBean ->
                                if (!pictureDetailBean.url.isNullOrEmpty()) {
                                    mPictureUrlList.add(pictureDetailBean.url)
                                }
                            }
                        } else {
                            mPictureUrlList.add(pictureVpAdapter.getCurrentUrl())
                        }
                        // The presenter is given the collected URL list only after both storage
                        // permissions are granted.
                        mPresenter.startDownload(mPictureUrlList)
                    } else if (it.shouldShowRequestPermissionRationale) {
                        ToastUtils.showToast("请先授权所需权限")
                    } else {
                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                    }
                }
        }.show()
    }

    /**
     * Opens a source page of the picture in the in-app browser.
     */
    private fun openUrl(url: String) {
        BaseWebViewActivity.startActivity(requireContext(), true, url, null, null)
    }

    /**
     * Collects the current picture group into the user's inspiration library through the
     * quick-collect manager from the base class, then records a click event. A quick repeat tap is
     * ignored through AppUtils.isFastClick.
     */
    private fun showCollectDialog() {
        if (AppUtils.isFastClick()) {
            return
        }
        if (mIsRecommend) {
            TrackLogManager.sendZhiyiTrackLog(
                5300005,
                if (mPictureDetailBean == null) "小红书" else if (mPictureDetailBean?.platformId == ApiConstants.PLATFORM_ID_INS) "INS" else "小红书",
                mPictureDetailBean?.imageGroupEntityId,
                "imageDetail"
            )
        }
        val result = ArrayList<AddIntoInspirationBlogBean>()
        // A missing bean falls back to the Instagram platform id.
        val targetType = mPictureDetailBean?.platformId?:ApiConstants.PLATFORM_ID_INS
        // Standalone site platforms are collected under -999, with the real platform id passed separately
        val isStandalone = (activity as? PictureDetailPageActivity)?.getStandaloneSitePlatforms()
            ?.any { item -> item.platformId == "$targetType" } ?: false
        // For example, if the bean's platformId appears in the host's standalone-site list, the
        // entry is sent with target -999 and sitePlatformId set to that platformId. Otherwise the
        // platformId itself is the target and sitePlatformId is null.
        val addWhere = if (isStandalone) mPictureDetailBean?.platformId else null
        val targetType0=if (isStandalone) -999 else targetType
        result.add(
            AddIntoInspirationBlogBean(
                mPictureDetailBean?.imageGroupEntityId ?: "",
                targetType0,
                sitePlatformId=addWhere
            )
        )
        // The callback is registered before quickCollect runs, so a manual collect finished
        // through the manager marks the cached bean as collected.
        mQuickCollectManager.run {
            registerOnCollectByManualCallback {
                mPictureDetailBean?.isCollected = true
            }
            quickCollect(result)
        }
        val map = HashMap<String, String>()
        // The data source name comes from the bean's platformId, or from 999 when there is no
        // bean.
        map["dataSource"] = AppUtils.transPlatformIdIntoName(mPictureDetailBean?.platformId?:999, true)
        map["source"] = "详情页底栏"
        BuriedPointUtil.buriedPoint(context, "collect_click", "采集点击", map)
    }

    /**
     * Fills the header for dewu items: brand as the blogger name, sale date and title, comment and
     * sales counts, and a brand row that opens the brand page. It uses requireView, so it throws
     * if called without a view.
     */
    private fun initDewuData(pictureDetailBean: PictureDetailBean?) {
        requireView().findViewById<FolderTextView>(R.id.mTvDes).visibility = View.GONE
        // The sale date is shown as the raw string, unlike other platforms, which format
        // sourceTime.
        requireView().findViewById<TextView>(R.id.mTvDate).text = pictureDetailBean?.dewuDataDTO?.sellDate ?: ""
        requireView().findViewById<TextView>(R.id.mTvTitle).text = pictureDetailBean?.dewuDataDTO?.itemTitle
        requireView().findViewById<ImageView>(R.id.mIvBlogger).visibility = View.GONE
        requireView().findViewById<View>(R.id.mViewBlogger).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.mTvName).text = pictureDetailBean?.dewuDataDTO?.brand ?: ""
        requireView().findViewById<TextView>(R.id.mTvType).text = "时尚品牌"
        requireView().findViewById<ConstraintLayout>(R.id.mClBlogger).setOnClickListener {
            if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected")) {
                // With the brand permission but no brand name, the tap does nothing instead of
                // opening an empty brand page.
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
        // Counts are formatted by NumberUtils.getNumber with the "万" unit, the same for comments
        // and sales.
        requireView().findViewById<TextView>(R.id.mTvCommentNum).text =
            NumberUtils.getNumber(pictureDetailBean?.dewuDataDTO?.comment, "万")
        requireView().findViewById<TextView>(R.id.mTvSaleNum).text =
            NumberUtils.getNumber(pictureDetailBean?.dewuDataDTO?.saleVolume, "万")
        requireView().findViewById<TextView>(R.id.mTvJumpPage).text = "品牌主页"
    }

    /**
     * 解析街拍数据
     */
    private fun initJiepaiData(pictureDetailBean: PictureDetailBean?) {
        // Builds one line per brand info as category, two spaces, brand and a newline. For
        // example, two infos give "c1  b1\nc2  b2\n". With no infos the text stays blank and the
        // description is hidden.
        var des = ""
        pictureDetailBean?.streetSnapDataDTO?.brandInfos?.forEach {
            des += "${it.category}  ${it.brand}\n"
        }
        if (des.isBlank())
            mTvDes.visibility = View.GONE
        else {
            mTvDes.visibility = View.VISIBLE
            mTvDes.setText(des)
        }

        mTvDate.setText(
            DateUtils.formatToYMD(
                pictureDetailBean?.sourceTime
            )
        )

        // The model name is appended after a dash only when present. For example, season S, city C
        // and model M give "SC街拍-M"; without a model the title is "SC街拍".
        var subTitle = ""
        if (!pictureDetailBean?.streetSnapDataDTO?.modelName.isNullOrEmpty())
            subTitle = "-${pictureDetailBean?.streetSnapDataDTO?.modelName}"
        mTvTitle.text = "${pictureDetailBean?.streetSnapDataDTO?.season ?:""}${
            pictureDetailBean?.streetSnapDataDTO?.city
                ?: ""
        }街拍$subTitle"


    }

    /**
     * 初始化Ins博主数据
     */
    private fun initInsBlog(pictureDetailBean: PictureDetailBean?) {
        // A blank or missing caption hides the description view instead of showing an empty block.
        val content = pictureDetailBean?.insDataDTO?.textContent
        if (content.isNullOrBlank())
            mTvDes.visibility = View.GONE
        else {
            mTvDes.visibility = View.VISIBLE
            mTvDes.setText(content)
        }
        //日期
        mTvDate.setText(
            DateUtils.formatToYMD(
                pictureDetailBean?.sourceTime
            )
        )
        // The remark views are also hidden by bindViews after changeVisibility("ins"), which would
        // otherwise show them again.
        mTvRemark.visibility = View.GONE
        mTvIconRemark.visibility = View.GONE
        //评论
        mTvComment.text = AppUtils.formatBloggerTotalNumber(
            pictureDetailBean?.insDataDTO?.commentNum?.toString()
        )
        // Likes go to the generic like counter, which the "ins" layout shows. The Xiaohongshu like
        // counter stays hidden.
        mTvLike.text = AppUtils.formatBloggerTotalNumber(
            pictureDetailBean?.insDataDTO?.likeNum.toString()
        )


    }

    /**
     * 初始化Ins单品数据
     */
    private fun initInsItem(pictureDetailBean: PictureDetailBean?) {
        // Uses the product-title view, and shows the price string in the date view because items
        // have no publish date.
        mTvInsItemTitle.text = pictureDetailBean?.insItemDataDTO?.productName
        mTvDes.visibility = View.GONE
        mTvDate.text = pictureDetailBean?.insItemDataDTO?.sPriceStr
        // The brand row opens the brand page only with the Instagram-item permission and a
        // non-empty brand. Without the permission it opens the contact page.
        mLlInsItemBrand.setOnClickListener {
            if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins_item")) {
                if (pictureDetailBean?.insItemDataDTO?.brand.isNullOrEmpty())
                    return@setOnClickListener
                val intent = Intent(mActivity, BrandMainDetailActivity::class.java)
                intent.putExtra("platformId", pictureDetailBean?.platformId)
                intent.putExtra("brand", pictureDetailBean?.insItemDataDTO?.brand)
                mActivity?.startActivity(intent)
            } else {
                val intent = Intent(requireActivity(), ContractUsActivity::class.java)
                intent.putExtra("type", "知款")
                startActivity(intent)
            }


        }

    }

    /**
     * 初始化小红书博主
     */
    private fun initXhsBlog(pictureDetailBean: PictureDetailBean?) {
        // setCanFoldAgain(true) on the FolderTextView lets a long note collapse again after it was
        // expanded.
        val content = pictureDetailBean?.xhsDataDTO?.content
        if (content.isNullOrBlank())
            mTvDes.visibility = View.GONE
        else {
            mTvDes.visibility = View.VISIBLE
            mTvDes.setText(content)
            mTvDes.setCanFoldAgain(true)
        }
        mTvDate.setText(
            DateUtils.formatToYMD(
                pictureDetailBean?.sourceTime
            )
        )
        mTvRemark.visibility = View.GONE
        mTvIconRemark.visibility = View.GONE

        //评论
        mTvComment.text = AppUtils.formatBloggerTotalNumber(
            pictureDetailBean?.xhsDataDTO?.commentNum?.toString()
        )
        mTvXhsLike.text = AppUtils.formatBloggerTotalNumber(
            pictureDetailBean?.xhsDataDTO?.likeNum.toString()
        )
        mTvCollectNum.text = AppUtils.formatBloggerTotalNumber(
            pictureDetailBean?.xhsDataDTO?.collectNum.toString()
        )

        // The video label is shown only when noteType is exactly "video".
        if (pictureDetailBean?.xhsDataDTO?.noteType == "video") {
            mTvVideo.visibility = View.VISIBLE
        } else {
            mTvVideo.visibility = View.GONE
        }
        // A null title becomes an empty text, and the view is hidden when the title is null or
        // empty.
        mTvTitle.text = pictureDetailBean?.xhsDataDTO?.title ?: ""
        if (pictureDetailBean?.xhsDataDTO?.title.isNullOrEmpty()) {
            mTvTitle.visibility = View.GONE
        } else {
            mTvTitle.visibility = View.VISIBLE
        }
        // bindViews calls initXhsBlogger first, so this listener replaces the one set there. A
        // blogger whose status AppUtils.checkBloggerStatus reports as true is not opened at all.
        mClBlogger.setOnClickListener {
            if (AppUtils.checkBloggerStatus(pictureDetailBean?.xhsDataDTO?.bloggerObj?.status)) return@setOnClickListener
            if (AppUtils.checkHasVisibleXhsAuth()) {
                val intent = Intent(activity, BloggerDetailActivity::class.java)
                intent.putExtra("type", 37)
                intent.putExtra("bloggerId", pictureDetailBean?.xhsDataDTO?.bloggerObj?.bloggerId)
                activity?.startActivity(intent)
            } else {
                val intent = Intent(
                    requireActivity(),
                    ContractUsActivity::class.java
                )
                intent.putExtra("type", "知款")
                startActivity(intent)
            }
        }

    }

    @SuppressLint("SetTextI18n")
    private fun initSSENSEBlog(pictureDetailBean: PictureDetailBean?) {
        mTvDate.text = DateUtils.formatToYMD(pictureDetailBean?.sourceTime)

        val title = pictureDetailBean?.standaloneSiteDataDTO?.title ?: ""
        if (title.isBlank()) {
            mTvTitle.isGone = true
        } else {
            mTvTitle.isVisible = true
            mTvTitle.text = title
        }

        mTvInsItemTitle.isGone = true
        val des = ""
        if (des.isBlank()) {
            mTvDes.isGone = true
        } else {
            mTvDes.isVisible = true
            mTvDes.text = des
        }

        mTvName.text = pictureDetailBean?.standaloneSiteDataDTO?.brand ?: ""
        mClBlogger.changeVisibleState(mTvName.text.isNotBlank())
        mClBlogger.setOnClickListener {
            //判断权限
            if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_zk_site")) {
                ZkSiteDetailActivity.launch(requireActivity(), pictureDetailBean?.standaloneSiteDataDTO?.platformId.toString())
            } else {
                val intent = Intent(requireActivity(), ContractUsActivity::class.java)
                intent.putExtra("type", "知款")
                startActivity(intent)

            }

        }
        mTvPrice.isVisible = true
        mTvPrice.text = "${NumberUtils.translateUnitToSign(pictureDetailBean?.standaloneSiteDataDTO?.currency ?: "")}${NumberUtils.getZhiKuanPrice(pictureDetailBean?.standaloneSiteDataDTO?.price ?: "0")}"

        mLlSiteBrand.changeVisibleState(true)
        mLlSiteBrand.setOnClickListener {
            //判断权限
            if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected")) {
                if (pictureDetailBean?.standaloneSiteDataDTO?.brand.isNullOrEmpty()) return@setOnClickListener
                val intent = Intent(mActivity, BrandMainDetailActivity::class.java)
                intent.putExtra("brand", pictureDetailBean?.standaloneSiteDataDTO?.brand)
                mActivity?.startActivity(intent)
            } else {
                val intent = Intent(requireActivity(), ContractUsActivity::class.java)
                intent.putExtra("type", "知款")
                startActivity(intent)

            }
        }
        mTvSiteBrand.text = pictureDetailBean?.standaloneSiteDataDTO?.brand

        mLlProduct.changeVisibleState(true)
        mTvProductId.text = pictureDetailBean?.standaloneSiteDataDTO?.productId

        mIvBlogger.changeVisibleState(true)
        val bloggerAvatar = AppUtils.formatPictureUrlFromDp(pictureDetailBean?.standaloneSiteDataDTO?.cover, 32)
        GlideUtil.loadBloggerCircle(this, bloggerAvatar, mIvBlogger)

        mTvPlatformName.text = pictureDetailBean?.standaloneSiteDataDTO?.platformName
        mTvType.text = "服饰站点"
        mTvJumpPage.text = "站点主页"
    }

    @SuppressLint("SetTextI18n")
    private fun initMUSINSABlog(pictureDetailBean: PictureDetailBean?) {
        mTvDate.text = DateUtils.formatToYMD(pictureDetailBean?.sourceTime)

        val des = "商品ID${pictureDetailBean?.standaloneSiteDataDTO?.productId}" ?: ""
        val title = pictureDetailBean?.standaloneSiteDataDTO?.title ?: ""
        if (title.isBlank()) {
            mTvTitle.isGone = true
        } else {
            mTvTitle.isVisible = true
            mTvTitle.text = title
        }

        mTvInsItemTitle.isGone = true
        if (des.isBlank()) {
            mTvDes.isGone = true
        } else {
            mTvDes.isVisible = true
            mTvDes.text = des
        }

        mTvName.text = pictureDetailBean?.standaloneSiteDataDTO?.brand ?: ""
        mClBlogger.changeVisibleState(mTvName.text.isNotBlank())
        mClBlogger.setOnClickListener {
            //判断权限
            if (AppUtils.checkHasZkAuth()) {
                val intent = Intent(activity, BrandMainDetailActivity::class.java)
                intent.putExtra("brand", pictureDetailBean?.standaloneSiteDataDTO?.brand ?: "")
                intent.putExtra("platformId", pictureDetailBean?.platformId)
                startActivity(intent)
            } else {
                val intent = Intent(requireActivity(), ContractUsActivity::class.java)
                intent.putExtra("type", "知款")
                startActivity(intent)

            }
        }

        mTvPrice.isVisible = true
        mTvPrice.text = "${NumberUtils.translateUnitToSign("USD")}${NumberUtils.getZhiKuanPrice(pictureDetailBean?.standaloneSiteDataDTO?.price ?: "0")}"

        mIvBlogger.isGone = true
        mTvType.text = "时尚品牌"
        mTvJumpPage.text = "品牌主页"
    }

    /**
     * Fills the header for fashion-shoot pictures. The publish name opens the article and the
     * blogger row opens a magazine or brand page, chosen by the column name.
     */
    private fun initFashionShootsBlog(pictureDetailBean: PictureDetailBean?) {
        mTvDate.text = DateUtils.formatToYMD(pictureDetailBean?.sourceTime)
        mTvDes.visibility = View.GONE
        //时尚大片
        val fashuonDataDto = pictureDetailBean?.fashionMasterpieceDataDTO
        // Season, city and column name are joined without separators, and each missing part
        // becomes empty.
        mTvPublishName.text = "${fashuonDataDto?.season ?: ""}${fashuonDataDto?.city
                ?: ""}${fashuonDataDto?.columnName ?: ""}"
        mVPublishName.setOnClickListener {
            // The article opens only with the fashion-shoot permission and a non-empty articleId.
            // Without the permission the contact page opens instead.
            if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_fmp")){
                val articleId = pictureDetailBean?.fashionMasterpieceDataDTO?.articleId
                if (articleId.isNullOrEmpty()) return@setOnClickListener
                val intent = Intent(activity, FashionShootsDetailActivity::class.java)
                intent.putExtra("brand", pictureDetailBean?.fashionMasterpieceDataDTO?.brand
                        ?: "")
                intent.putExtra("articleId", articleId)
                activity?.startActivity(intent)
            }else{
                val intent = Intent(requireActivity(), ContractUsActivity::class.java)
                intent.putExtra("type", "知款")
                startActivity(intent)
            }
        }
        mClBlogger.setOnClickListener {
            if (AppUtils.checkHasZkAuth()) {
                val columnName = pictureDetailBean?.fashionMasterpieceDataDTO?.columnName
                // The columns "杂志" and "杂志大片" are treated as magazine content. Any other column,
                // null included, opens the brand page.
                if (columnName == "杂志" || columnName == "杂志大片") {
                    val intent = Intent(activity, MagazineDetailActivity::class.java)
                    intent.putExtra("magazineName", pictureDetailBean?.fashionMasterpieceDataDTO?.magazineName
                            ?: "")
                    intent.putExtra("magazineId", pictureDetailBean?.fashionMasterpieceDataDTO?.magazineId
                            ?: "")
                    startActivity(intent)
                } else {
                    val intent = Intent(activity, BrandMainDetailActivity::class.java)
                    intent.putExtra("brand", pictureDetailBean?.fashionMasterpieceDataDTO?.brand
                            ?: "")
                    intent.putExtra("platformId", pictureDetailBean?.platformId)
                    startActivity(intent)
                }
            } else {
                val intent = Intent(requireActivity(), ContractUsActivity::class.java)
                intent.putExtra("type", "知款")
                startActivity(intent)
            }
        }
        mTvPrice.visibility = View.GONE
        mIvBlogger.visibility = View.GONE
        // Uses the same column test as the click handler, so the label and the page the row opens
        // always agree.
        if (fashuonDataDto?.columnName == "杂志" || fashuonDataDto?.columnName == "杂志大片") {
            mTvType.text = "杂志"
            mTvName.text = fashuonDataDto?.magazineName ?: ""
            mTvJumpPage.text = "杂志主页"
        } else {
            mTvType.text = "时尚品牌"
            mTvName.text = fashuonDataDto?.brand ?: ""
            mTvJumpPage.text = "品牌主页"
        }
    }

    /**
     * Fills the header for selected-brand pictures. The name uses the brand object's brand and
     * falls back to the plain brand field.
     */
    private fun initBrandBlog(pictureDetailBean: PictureDetailBean?) {
        mTvDate.text = DateUtils.formatToYMD(pictureDetailBean?.sourceTime)
        mTvDes.visibility = View.GONE
        //品牌记录
        val brandDataDto = pictureDetailBean?.brandSelectedDataDTO
        mTvName.text = brandDataDto?.brandObj?.brand ?: (brandDataDto?.brand ?: "")
        mClBlogger.setOnClickListener {
            if (AppUtils.checkHasZkAuth()) {
                val intent = Intent(activity, BrandMainDetailActivity::class.java)
                intent.putExtra("brand", pictureDetailBean?.brandSelectedDataDTO?.brandObj?.brand
                        ?: (pictureDetailBean?.brandSelectedDataDTO?.brand ?: ""))
                intent.putExtra("platformId", pictureDetailBean?.platformId)
                startActivity(intent)
            } else {
                val intent = Intent(requireActivity(), ContractUsActivity::class.java)
                intent.putExtra("type", "知款")
                startActivity(intent)
            }
        }
        // The publish name is the season followed by the original gender, with missing parts left
        // out.
        mTvPublishName.text = "${brandDataDto?.season ?: ""}${brandDataDto?.originGender
                ?: ""}"
        mVPublishName.setOnClickListener {
            if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected")){
                // The season page needs the plain brand field. A value only in brandObj does not
                // count, so the tap does nothing when the plain field is empty.
                val brand = pictureDetailBean?.brandSelectedDataDTO?.brand
                if (brand.isNullOrEmpty()) return@setOnClickListener
                val intent = Intent(activity, BrandDetailActivity::class.java)
                intent.putExtra("brand", pictureDetailBean?.brandSelectedDataDTO?.brand ?: "")
                intent.putExtra("season", pictureDetailBean?.brandSelectedDataDTO?.season ?: "")
                intent.putExtra("gender", pictureDetailBean?.brandSelectedDataDTO?.originGender ?: "")
                intent.putExtra("selectBrandId", pictureDetailBean?.brandSelectedDataDTO?.selectBrandId ?: "")
                activity?.startActivity(intent)
            }else{
                val intent = Intent(requireActivity(), ContractUsActivity::class.java)
                intent.putExtra("type", "知款")
                startActivity(intent)
            }
        }
        mIvBlogger.visibility = View.GONE
        mTvType.text = "时尚品牌"
        mTvJumpPage.text = "品牌主页"
    }

    @SuppressLint("SetTextI18n")
    private fun initFarfetchBlog(pictureDetailBean: PictureDetailBean?) {
        //发布时间
        mTvDate.text = DateUtils.formatToYMD(pictureDetailBean?.sourceTime)
        //描述
        val des = ""
        if (des.isBlank()) {
            mTvDes.visibility = View.GONE
        } else {
            mTvDes.visibility = View.VISIBLE
            mTvDes.text = des
        }
        mTvPrice.visibility = View.VISIBLE
        mTvPrice.text = NumberUtils.translateUnitToSign(
                pictureDetailBean?.standaloneSiteDataDTO?.currency ?: ""
        ) +
                NumberUtils.getZhiKuanPrice(pictureDetailBean
                        ?.standaloneSiteDataDTO?.price ?: "0")
        mTvTitle.text = pictureDetailBean?.standaloneSiteDataDTO?.title
        //品牌
        mTvName.text = pictureDetailBean?.standaloneSiteDataDTO?.brandObj?.brand
                ?: pictureDetailBean?.standaloneSiteDataDTO?.brand ?: ""
        //品牌名为空时隐藏博主栏
        changeVisibleState(mClBlogger, mTvName.text.isNotBlank())
        mClBlogger.setOnClickListener {
            initFarfetchBlogClick(this, pictureDetailBean, it)
        }
        //隐藏不必要的
        mTvPublishName.visibility = View.GONE
        mIvBlogger.visibility = View.GONE


        mTvType.text = "时尚品牌"
        mTvJumpPage.text = "品牌主页"

    }

    @SuppressLint("SetTextI18n")
    private fun initNAPBlog(pictureDetailBean: PictureDetailBean?) {
        //发布时间
        mTvDate.text = DateUtils.formatToYMD(pictureDetailBean?.sourceTime)
        //描述
        val des = ""
        if (des.isBlank()) {
            mTvDes.visibility = View.GONE
        } else {
            mTvDes.visibility = View.VISIBLE
            mTvDes.text = des
        }
        mTvPrice.visibility = View.VISIBLE
        mTvPrice.text = NumberUtils.translateUnitToSign(
                pictureDetailBean?.standaloneSiteDataDTO?.currency ?: ""
        ) +
                NumberUtils.getZhiKuanPrice(pictureDetailBean
                        ?.standaloneSiteDataDTO?.price ?: "0")
        mTvTitle.text = pictureDetailBean?.standaloneSiteDataDTO?.title
        //品牌
        mTvName.text = pictureDetailBean?.standaloneSiteDataDTO?.brandObj?.brand
                ?: pictureDetailBean?.standaloneSiteDataDTO?.brand ?: ""
        //品牌名为空时隐藏博主栏
        changeVisibleState(mClBlogger, mTvName.text.isNotBlank())
        mClBlogger.setOnClickListener {
            initNAPBlogClick(this, pictureDetailBean, it)
        }
        //隐藏不必要的
        mTvPublishName.visibility = View.GONE
        mIvBlogger.visibility = View.GONE


        mTvType.text = "时尚品牌"
        mTvJumpPage.text = "品牌主页"

    }

    @SuppressLint("SetTextI18n")
    private fun initShopbopBlog(pictureDetailBean: PictureDetailBean?) {
        //发布时间
        mTvDate.text = DateUtils.formatToYMD(pictureDetailBean?.sourceTime)
        //描述
        val des = ""
        if (des.isBlank()) {
            mTvDes.visibility = View.GONE
        } else {
            mTvDes.visibility = View.VISIBLE
            mTvDes.text = des
        }
        mTvPrice.visibility = View.VISIBLE
        mTvPrice.text = NumberUtils.translateUnitToSign(
                pictureDetailBean?.standaloneSiteDataDTO?.currency ?: ""
        ) +
                NumberUtils.getZhiKuanPrice(pictureDetailBean
                        ?.standaloneSiteDataDTO?.price ?: "0")
        mTvTitle.text = pictureDetailBean?.standaloneSiteDataDTO?.title
        //品牌
        mTvName.text = pictureDetailBean?.standaloneSiteDataDTO?.brandObj?.brand
                ?: pictureDetailBean?.standaloneSiteDataDTO?.brand ?: ""
        //品牌名为空时隐藏博主栏
        changeVisibleState(mClBlogger, mTvName.text.isNotBlank())
        mClBlogger.setOnClickListener {
            initShopbopBlogLambda25(this, pictureDetailBean, it)
        }
        //隐藏不必要的
        mTvPublishName.visibility = View.GONE
        mIvBlogger.visibility = View.GONE


        mTvType.text = "时尚品牌"
        mTvJumpPage.text = "品牌主页"

    }

    /**
     * Fills the header for standalone-site pictures and any platform not listed in bindViews. The
     * blogger row shows the site's platform name and opens that site's page.
     */
    private fun initOtherSiteBlog(pictureDetailBean: PictureDetailBean?) {
        view?.findViewById<TextView>(R.id.mTvDate)!!.text = DateUtils.formatToYMD(pictureDetailBean?.sourceTime)
        val title = pictureDetailBean?.standaloneSiteDataDTO?.title ?: ""
        if (title.isBlank()) {
            view?.findViewById<TextView>(R.id.mTvTitle)!!.visibility = View.GONE
        } else {
            view?.findViewById<TextView>(R.id.mTvTitle)!!.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.mTvTitle)!!.text = title
        }
        view?.findViewById<TextView>(R.id.mTvInsItemTitle)!!.visibility = View.GONE
        changeVisibleState(view?.findViewById(R.id.mTvDes)!!, false)
        view?.findViewById<TextView>(R.id.mTvName)!!.text = pictureDetailBean?.standaloneSiteDataDTO?.platformName
                ?: ""
        // The blogger row is shown only when the platform name is not blank.
        changeVisibleState(view?.findViewById(R.id.mClBlogger)!!, view?.findViewById<TextView>(R.id.mTvName)!!.text.isNotBlank())

        view?.findViewById<ConstraintLayout>(R.id.mClBlogger)!!.setOnClickListener {
            if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_zk_site")) {
                ZkSiteDetailActivity.launch(requireActivity(), pictureDetailBean?.standaloneSiteDataDTO?.platformId.toString())
            } else {
                val intent = Intent(requireActivity(), ContractUsActivity::class.java)
                intent.putExtra("type", "知款")
                startActivity(intent)
            }
        }
        view?.findViewById<TextView>(R.id.mTvPrice)!!.visibility = View.VISIBLE
        // The price is the currency sign from NumberUtils.translateUnitToSign followed by the
        // formatted price. A missing price is formatted from "0".
        view?.findViewById<TextView>(R.id.mTvPrice)!!.text = "${NumberUtils.translateUnitToSign(pictureDetailBean?.standaloneSiteDataDTO?.currency
                ?: "")}${NumberUtils.getZhiKuanPrice(pictureDetailBean?.standaloneSiteDataDTO?.price ?: "0")}"

        // The brand row appears only when the picture has a brand, and its tap handler is set only
        // in that case.
        if (pictureDetailBean?.standaloneSiteDataDTO?.brand.isNullOrEmpty()) {
            changeVisibleState(view?.findViewById(R.id.mLlSiteBrand)!!, false)
        } else {
            view?.findViewById<TextView>(R.id.mTvSiteBrand)!!.text = pictureDetailBean?.standaloneSiteDataDTO?.brand
                    ?: ""
            changeVisibleState(view?.findViewById(R.id.mLlSiteBrand)!!, true)
            view?.findViewById<LinearLayout>(R.id.mLlSiteBrand)!!.setOnClickListener {
                if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected")) {
                    if (!pictureDetailBean?.standaloneSiteDataDTO?.brand.isNullOrEmpty()) {
                        mActivity?.startActivity(Intent(mActivity, BrandMainDetailActivity::class.java).apply {
                            putExtra("brand", pictureDetailBean?.standaloneSiteDataDTO?.brand)
                        })
                    }
                } else {
                    val intent = Intent(requireActivity(), ContractUsActivity::class.java)
                    intent.putExtra("type", "知款")
                    startActivity(intent)
                }
            }
        }

        // The product-id row follows the same rule: hidden when the id is null or empty.
        if (pictureDetailBean?.standaloneSiteDataDTO?.productId.isNullOrEmpty()) {
            changeVisibleState(view?.findViewById(R.id.mLlProduct)!!, false)
        } else {
            changeVisibleState(view?.findViewById(R.id.mLlProduct)!!, true)
            view?.findViewById<TextView>(R.id.mTvProductId)!!.text = pictureDetailBean?.standaloneSiteDataDTO?.productId
                    ?: ""
        }

        // The site cover serves as the avatar, loaded at 32 dp.
        changeVisibleState(view?.findViewById(R.id.mIvBlogger)!!, true)
        GlideUtil.loadBloggerCircle(this,
                AppUtils.formatPictureUrlFromDp(pictureDetailBean?.standaloneSiteDataDTO?.cover, 32),
                view?.findViewById(R.id.mIvBlogger)!!)
        view?.findViewById<TextView>(R.id.mTvPlatformName)!!.text = pictureDetailBean?.standaloneSiteDataDTO?.platformName ?: ""
        view?.findViewById<TextView>(R.id.mTvType)!!.text = "服饰站点"

        view?.findViewById<TextView>(R.id.mTvJumpPage)!!.text = "站点主页"
    }

    /**
     * Fills the header for wholesale-market pictures. Both tap areas get empty listeners, which
     * replace any handler left by an earlier bindViews call.
     */
    private fun initMarket(pictureDetailBean: PictureDetailBean?) {
        view?.findViewById<TextView>(R.id.mTvDate)!!.text = DateUtils.formatToYMD(pictureDetailBean?.sourceTime)
        if (pictureDetailBean?.wholesaleDataDTO?.marketName.isNullOrEmpty()) {
            view?.findViewById<TextView>(R.id.mTvName)!!.visibility = View.GONE
        } else {
            view?.findViewById<TextView>(R.id.mTvName)!!.visibility = View.VISIBLE
            // The name is "批发市场-" plus the market name, and it is hidden when the market name is
            // missing.
            view?.findViewById<TextView>(R.id.mTvName)!!.text = "批发市场-${pictureDetailBean?.wholesaleDataDTO?.marketName}"
        }

        view?.findViewById<ImageView>(R.id.mIvBlogger)!!.visibility = View.GONE
        view?.findViewById<TextView>(R.id.mTvTitle)!!.visibility = View.GONE
        view?.findViewById<TextView>(R.id.mTvUserType)!!.text = ""
        view?.findViewById<FolderTextView>(R.id.mTvDes)!!.visibility = View.GONE
        view?.findViewById<TextView>(R.id.mTvUserType)!!.visibility = View.VISIBLE
        // Season and original gender are joined by a full-width comma. Missing parts become empty,
        // so a bean with neither shows just the comma.
        view?.findViewById<TextView>(R.id.mTvPublishName)!!.text = "${pictureDetailBean?.wholesaleDataDTO?.season
                ?: ""}，${pictureDetailBean?.wholesaleDataDTO?.originGender ?: ""}"
        view?.findViewById<View>(R.id.mVPublishName)!!.setOnClickListener {}

        view?.findViewById<TextView>(R.id.mTvJumpPage)!!.visibility = View.GONE
        view?.findViewById<ConstraintLayout>(R.id.mClBlogger)!!.setOnClickListener { }

        view?.findViewById<TextView>(R.id.mTvType)!!.text = "批发市场"

    }

    /**
     * Fills the header for retail-market pictures in the same shape as initMarket, with the city
     * in the name.
     */
    private fun initRetailMarket(pictureDetailBean: PictureDetailBean?) {
        mTvDate.text = DateUtils.formatToYMD(pictureDetailBean?.sourceTime)

        if (pictureDetailBean?.retailDataDTO?.city.isNullOrEmpty()) {
            mTvName.visibility = View.GONE
        } else {
            mTvName.visibility = View.VISIBLE
            mTvName.text = "零售市场-" + pictureDetailBean?.retailDataDTO?.city
        }
        mTvPublishName.text = ""
        mIvBlogger.visibility = View.GONE
        mTvTitle.visibility = View.GONE
        mTvDes.visibility = View.GONE
        mTvType.visibility = View.VISIBLE
        // For example, season S, gender G and brand B give "SG,B". Without a brand the text is
        // just "SG".
        var nowName = (pictureDetailBean?.retailDataDTO?.season ?: "") + (pictureDetailBean?.retailDataDTO?.originGender ?: "")
        if (!pictureDetailBean?.retailDataDTO?.brand.isNullOrEmpty()) {
            nowName += ",${pictureDetailBean?.retailDataDTO?.brand ?: ""}"
        }
        mTvPublishName.text = nowName
        // The empty listeners make the publish name and blogger row inert for retail pictures.
        mVPublishName.setOnClickListener { }
        mTvJumpPage.visibility = View.GONE
        mClBlogger.setOnClickListener {  }
        mTvType.text = "零售市场"
    }

    /**
     * Fills the header for the user's own uploads. The date comes from the upload time, and the
     * blogger row is hidden at the end.
     */
    private fun initMyBlog(pictureDetailBean: PictureDetailBean?) {
        mTvDate.text = DateUtils.formatToYMD(pictureDetailBean?.userUploadDataDTO?.uploadTime)
        if (pictureDetailBean?.userUploadDataDTO?.userObj?.userName.isNullOrEmpty()) {
            mTvName.visibility = View.GONE
        } else {
            mTvName.visibility = View.VISIBLE
            // Names longer than seven characters are cut to their first seven plus "..". For
            // example, a ten-character name shows as seven characters followed by "..", while a
            // seven-character name is shown whole.
            mTvName.text = if ((pictureDetailBean?.userUploadDataDTO?.userObj?.userName?.length ?: 0) > 7) {
                "${pictureDetailBean?.userUploadDataDTO?.userObj?.userName?.subSequence(0, 7)}.."
            } else {
                "${pictureDetailBean?.userUploadDataDTO?.userObj?.userName ?: ""}"
            }
        }
        val list = mutableListOf<String>()
        if (list.size > 0) {
            val adapter = FindShopTagsAdapter()
            mRvTag.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            mRvTag.adapter = adapter
            mRvTag.visibility = View.VISIBLE
            adapter.setNewData(list)
        } else {
            mRvTag.visibility = View.GONE
        }
        mTvTitle.text = pictureDetailBean?.userUploadDataDTO?.title
                ?: ""
        if (pictureDetailBean?.userUploadDataDTO?.title.isNullOrBlank()) {
            mTvTitle.visibility = View.GONE
        } else {
            mTvTitle.visibility = View.VISIBLE
        }
        // The description text is set before the blank check, so a blank description is hidden but
        // its text is still replaced.
        mTvDes.setText(pictureDetailBean?.userUploadDataDTO?.desc ?: "")
        if (pictureDetailBean?.userUploadDataDTO?.desc.isNullOrBlank()) {
            mTvDes.visibility = View.GONE
        } else {
            mTvDes.visibility = View.VISIBLE
        }

        mIvBlogger.visibility = View.GONE
        mTvType.visibility = View.VISIBLE
        mTvType.text = "上传灵感"
        mTvPublishName.text = ""
        mVPublishName.setOnClickListener { }
        mClBlogger.visibility = View.GONE
    }

    // Fills the header with the runway show's brand and publish info and wires its click handlers.
    private fun initPublishBlog(bean: PictureDetailBean?) {
        mTvDate.text = DateUtils.formatToYMD(bean?.sourceTime)
        mTvDes.visibility = View.GONE
        // The Chinese-facing brand object takes priority over the plain brand field for the
        // displayed name and for the brand page extra.
        val brand = bean?.runwayDataDTO?.brandObj?.brand
        val brand_en = bean?.runwayDataDTO?.brand
        mTvName.text = brand ?: brand_en ?: ""
        mClBlogger.setOnClickListener {
            if (AppUtils.checkHasZkAuth()) {
                // The brand page opens only when the plain brand field is non-empty. A brand
                // present only in brandObj leaves the tap doing nothing.
                if (bean?.runwayDataDTO?.brand == null || bean.runwayDataDTO?.brand?.isEmpty() == true) {

                } else {
                    startActivity(Intent(activity, BrandMainDetailActivity::class.java).apply {
                        putExtra("brand", bean?.runwayDataDTO?.brandObj?.brand ?: bean?.runwayDataDTO?.brand ?: "")
                        putExtra("platformId", bean?.platformId)
                    })
                }
            } else {
                val intent = Intent(requireActivity(), ContractUsActivity::class.java)
                intent.putExtra("type", "知款")
                startActivity(intent)
            }
        }
        // The city "其他" is dropped like an empty city, so it never appears in the title.
        val city = bean?.runwayDataDTO?.city
        val cityText = if (city == "其他") {
            ""
        } else if (city.isNullOrEmpty()) {
            ""
        } else city

        // The show classification is dropped for the footwear and children's genders in this list,
        // because the gender already names the category.
        val showClassifyText = if (bean?.runwayDataDTO?.originGender in listOf("鞋靴", "童装", "男鞋", "女鞋", "男童", "女童")) {
            ""
        } else if (bean?.runwayDataDTO?.showClassify.isNullOrEmpty()) {
            ""
        } else bean?.runwayDataDTO?.showClassify

        val enName = bean?.runwayDataDTO?.brandObj?.enName
        val cnName = bean?.runwayDataDTO?.brandObj?.cnName
        // The collection suffix "合集" is appended only when the brand, both brand-object names and
        // the plain brand are all blank.
        val isJiji = if (brand.isNullOrBlank() && enName.isNullOrBlank() && cnName.isNullOrBlank() && brand_en.isNullOrBlank()) {
            "合集"
        } else ""

        // For example, season S, city C, classification K and gender G give "SCKG发布会". A bean with
        // no brand names at all ends in "发布会合集".
        mTvPublishName.text = "${if (bean?.runwayDataDTO?.season.isNullOrEmpty()) "" else bean!!.runwayDataDTO?.season}${if (cityText.isNullOrEmpty()) "" else cityText}" +
                "${if (showClassifyText.isNullOrEmpty()) "" else showClassifyText}${bean?.runwayDataDTO?.originGender ?: ""}发布会${isJiji}"

        mVPublishName.setOnClickListener {
            if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway")) {
                val showId = bean?.runwayDataDTO?.showId
                val intent = Intent(activity, PublishDetailActivity::class.java)
                intent.putExtra("showId", showId)
                intent.putExtra("brand", bean?.runwayDataDTO?.brandObj?.brand ?: "")
                // The page title is built from the same parts as mTvPublishName, so the two texts
                // match.
                intent.putExtra("title", "${if (bean?.runwayDataDTO?.season.isNullOrEmpty()) "" else bean!!.runwayDataDTO?.season}${if (cityText.isNullOrEmpty()) "" else cityText}" +
                        "${if (showClassifyText.isNullOrEmpty()) "" else showClassifyText}${bean?.runwayDataDTO?.originGender ?: ""}发布会${isJiji}")
                activity?.startActivity(intent)
            } else {
                val intent = Intent(requireActivity(), ContractUsActivity::class.java)
                intent.putExtra("type", "知款")
                startActivity(intent)
            }
        }
        mIvBlogger.visibility = View.GONE
        // Visibility uses the same brand ?: brand_en fallback as mTvName. An empty-string
        // brandObj.brand does not fall back, so the row is hidden even when brand_en is set.
        when {

            (brand ?: brand_en ?: "") == "" -> mClBlogger.visibility = View.GONE

            else -> mClBlogger.visibility = View.VISIBLE
        }
        mTvJumpPage.text = "品牌主页"
        mTvType.text = "时尚发布"
    }

    // Fills the header with the Instagram blogger's avatar and name.
    private fun initInsBlogger(bean: PictureDetailBean?) {
        // The blogger object comes from the post data and falls back to the item data, so this
        // serves both Instagram posts and Instagram items.
        val obj = bean?.insDataDTO?.bloggerObj ?: bean?.insItemDataDTO?.bloggerObj
        GlideUtil.loadBloggerCircle(this, AppUtils.formatPictureUrlFromDp(obj?.headImg, 32), mIvBlogger)
        mTvName.text = obj?.nickName
        // The tap first looks up URLs for the blogger's nickname through AppUtils.findUrlList. Its
        // callback then opens BigViewActivity with the blogger object and ignores the looked-up
        // value.
        mClBlogger.setOnClickListener {
            AppUtils.findUrlList(BigPictureLinkType.BLOGGER.type, obj?.nickName
                    ?: "") { _ ->
                startActivity(Intent(activity, BigViewActivity::class.java).apply { putExtra(BigViewActivity.IMG_DATA, obj) })
            }
        }
        mTvJumpPage.text = "博主主页"
        mTvType.text = "ins博主"
    }

    private fun initInsBloggerDialogAction(mBloggerObj: PictureDetailBean.InsDataDTO.BloggerObj?) {
    }

    /**
     * Shows the Xiaohongshu blogger's avatar and nickname. The row listener set here is replaced
     * by initXhsBlog, which bindViews calls right after.
     */
    private fun initXhsBlogger(it: PictureDetailBean?) {
        val mBloggerObj = it?.xhsDataDTO?.bloggerObj
        view?.findViewById<ImageView>(R.id.mIvBlogger)!!.let { it1 ->
            GlideUtil.loadBloggerCircle(this, AppUtils.formatPictureUrlFromDp(mBloggerObj?.headImg, 32), it1)
        }
        view?.findViewById<TextView>(R.id.mTvName)!!.text = it?.xhsDataDTO?.bloggerObj?.nickname
        view?.findViewById<ConstraintLayout>(R.id.mClBlogger)!!.setOnClickListener {
            xhsBloggerClick(mBloggerObj, this@PictureDetailFragment, it)
        }
        view?.findViewById<TextView>(R.id.mTvJumpPage)!!.text = "博主主页"
        view?.findViewById<TextView>(R.id.mTvType)!!.text = "小红书博主"
    }

    /**
     * Turns each detail bean into a pager page bean whose height fits the screen width. It then
     * replaces mPicturePageBeanList in place.
     */
    private fun getNewDataList(result: ArrayList<PictureDetailBean>?) {
        val mTempData = ArrayList<PictureDetailPageBean>()
        val mScreenWidth = AppUtils.getScreenWidth()
        result?.forEach {
            mTempData.add(
                PictureDetailPageBean(
                    AppUtils.calcPhotoHeight(it.width ?: mScreenWidth, it.height ?: mScreenWidth, mScreenWidth).let { if (it <= 0) mScreenWidth else it },
                    formatLabelList(it),
                    url = it.mainUrl,
                    index = it.imageGroupIndex,
                    imageGroupEntityId = it.imageGroupEntityId,
                    platformId = it.platformId,
                    itemDataDTO = it.itemDataDTO,
                    itemExpandInfo = it.itemExpandInfo,
                    width = mScreenWidth
                )
            )
        }
        // Pages are ordered by their image-group index. With a single page no sort is needed.
        if (mTempData.size > 1) mTempData.sortBy { it.index }
        mPicturePageBeanList.clear()
        mPicturePageBeanList.addAll(mTempData)
    }

    /**
     * Builds the picture pager for a result: page beans, dot indicator, pager height, a new
     * adapter and its listeners, then moves to the main picture. The page-change listener is added
     * only when isSetVp is true, which bindViews passes only on the first build.
     */
    private fun initViewPage(result: ArrayList<PictureDetailBean>?, isSetVp: Boolean?) {

        // The inequality compares the lists element by element, so the copy is skipped for an
        // equal list as well as for the same instance.
        if (mPictureDetailBeanList != result) {
            mPictureDetailBeanList.clear()
            result?.let { mPictureDetailBeanList.addAll(it) }
        }

        getNewDataList(result)

        // start on the page showing the main picture, otherwise on the first one
        var index = 0
        // Dots and the shadow appear only for more than one page. The search then stops at the
        // first page whose URL equals mMainUrl; with no match the pager starts on page 0.
        if (mPicturePageBeanList.size > 1) {
            requireView().findViewById<PictureDetailScrollView>(R.id.mHslPoint).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.mViewShadow).visibility = View.VISIBLE
            requireView().findViewById<PictureDetailScrollView>(R.id.mHslPoint).addPoint(mPicturePageBeanList.size, 1)
            run breaking@{
                mPicturePageBeanList.forEachIndexed { i, pictureDetailPageBean ->
                    if (pictureDetailPageBean.url == mMainUrl) {
                        index = i
                        return@breaking
                    }
                }
            }
        } else {
            requireView().findViewById<PictureDetailScrollView>(R.id.mHslPoint).visibility = View.GONE
            requireView().findViewById<View>(R.id.mViewShadow).visibility = View.GONE
        }
        val vpParams = requireView().findViewById<ViewPager>(R.id.mVpList).layoutParams
        // The pager takes the starting page's height up front, so it does not jump when the first
        // page is shown.
        vpParams.height = mPicturePageBeanList.getOrNull(index)?.height ?: AppUtils.getScreenWidth()
        requireView().findViewById<ViewPager>(R.id.mVpList).layoutParams = vpParams

        pictureVpAdapter = PictureVpAdapter(mPicturePageBeanList, requireView().findViewById(R.id.mVpList))
        requireView().findViewById<ViewPager>(R.id.mVpList).adapter = pictureVpAdapter
        // Handles a tap on a label box. A null box clears the design area and the similar tab.
        // Otherwise the box's labels go to the design tab and a request map goes to the similar
        // tab.
        pictureVpAdapter.setOnTagClickListener {
            Log.d("pictureVpAdapter", (it == null).toString())
            if (it == null) {
                view?.findViewById<AppBarLayout>(R.id.mAbl)?.setExpanded(true)
                designDataIsEmpty()
                (mFragments.getOrNull(1) as? PictureSimiarPicFragment)?.clearMap()
                return@setOnTagClickListener
            }
            // The box's labels are grouped by type and ordered by sortLabel. If none of the kept
            // types is present, the design area switches to its empty state.
            val boxLabelInfoList = formatLabelList(it)
            val newLabelList = sortLabel(boxLabelInfoList)
            if (newLabelList.size == 0) {
                view?.findViewById<AppBarLayout>(R.id.mAbl)?.setExpanded(true)
                designDataIsEmpty()
            } else {
                // The tab strip is INVISIBLE only after designDataIsEmpty. In that case the tabs,
                // swiping and the first tab are restored before the new data is shown.
                if (view?.findViewById<SlidingTabLayout>(R.id.mStl)?.visibility == View.INVISIBLE) {
                    requireView().findViewById<SlidingTabLayout>(R.id.mStl).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.mTvSubTitle).visibility = View.GONE
                    view?.findViewById<ControlScrollViewPager>(R.id.mVp)?.isScrollEnabled(true)
                    if (requireView().findViewById<SlidingTabLayout>(R.id.mStl).currentTab != 0) {
                        requireView().findViewById<SlidingTabLayout>(R.id.mStl).setCurrentTab(0, false)
                    }
                }

            }
            (mFragments[0] as PictureDesignFragment).initDesignData(it, mPictureDetailBean?.platformId ?: ApiConstants.PLATFORM_ID_INS)
            val map = HashMap<String, Any>()
            map["mainUrl"] = pictureVpAdapter.getCurrentUrl()
            // Ids are added only for platforms the user has permission for. The market permission
            // adds two ids.
            map["platformIdList"] = mutableListOf<String>().also { list ->
                if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")) list.add("11")
                if (AppUtils.checkHasVisibleXhsAuth()) list.add("37")
                if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway")) list.add("2")
                if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected")) list.add("9")
                if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_market")) {
                    list.add("7")
                    list.add("6")
                }

            }
            map["box"] = it
            // The similar search type is the type of the box's first label, or empty when it has
            // none.
            map["type"] = it.finalLabelArray?.getOrNull(0)?.type ?: ""
            // The Pinterest platform has no similar tab, so the design pager fills the height and
            // the app bar collapses to show it. Elsewhere a visible tab strip shows the design
            // tab, and a hidden strip jumps to the similar tab.
            if (mPlatformId == ApiConstants.PLATFORM_ID_PINTEREST) {
                requireView().findViewById<ControlScrollViewPager>(R.id.mVp).layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                requireView().findViewById<ControlScrollViewPager>(R.id.mVp).requestLayout()
                requireView().findViewById<TextView>(R.id.mTvPinDesignTitle).visibility = View.VISIBLE
                view?.findViewById<AppBarLayout>(R.id.mAbl)?.setExpanded(false)
                view?.findViewById<SlidingTabLayout>(R.id.mStl)?.setCurrentTab(0, false)
            } else {
                if (view?.findViewById<SlidingTabLayout>(R.id.mStl)?.visibility == View.VISIBLE) {
                    view?.findViewById<AppBarLayout>(R.id.mAbl)?.setExpanded(false)
                    view?.findViewById<SlidingTabLayout>(R.id.mStl)?.setCurrentTab(0, false)
                } else {
                    view?.findViewById<SlidingTabLayout>(R.id.mStl)?.setCurrentTab(1, false)
                }
            }

            (mFragments.getOrNull(1) as? PictureSimiarPicFragment)?.setMap(map,requireView().findViewById<ControlScrollViewPager>(R.id.mVp).currentItem==1)
        }
        // Handles a label box selected by the pager itself rather than tapped. It also scrolls the
        // outer view to the top and re-enables nested scrolling before showing the box.
        pictureVpAdapter.setOnTagSelected {
            if (it == null) {
                view?.findViewById<AppBarLayout>(R.id.mAbl)?.setExpanded(true)
                designDataIsEmpty()
                (mFragments.getOrNull(1) as? PictureSimiarPicFragment)?.clearMap()
                return@setOnTagSelected
            }
            // Both views can be null if the view is gone when the callback runs. The scrolling and
            // tab changes are then skipped.
            if (view?.findViewById<SlidingTabLayout>(R.id.mStl) != null
                && view?.findViewById<ViewPager>(R.id.mVp) != null
            ) {
                requireView().findViewById<PictureDetailControlScrollView>(R.id.mControlScrollView).smoothScrollTo(0, 0)
                requireView().findViewById<PictureDetailControlScrollView>(R.id.mControlScrollView).noIntercept = true
                requireView().findViewById<NoDispatchCoordinateLayout>(R.id.mNsvPicture).enableNestScroll = true
                if (mPlatformId == ApiConstants.PLATFORM_ID_PINTEREST) {
                    requireView().findViewById<ControlScrollViewPager>(R.id.mVp).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.mTvPinDesignTitle).visibility = View.VISIBLE
                } else {
                    if (requireView().findViewById<SlidingTabLayout>(R.id.mStl).visibility == View.INVISIBLE) {
                        requireView().findViewById<SlidingTabLayout>(R.id.mStl).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.mTvSubTitle).visibility = View.GONE
                        requireView().findViewById<ControlScrollViewPager>(R.id.mVp).isScrollEnabled(true)
                    }
                }
            }
            val boxLabelInfoList = formatLabelList(it)
            val newLabelList = sortLabel(boxLabelInfoList)
            if (newLabelList.size == 0) {
                view?.findViewById<AppBarLayout>(R.id.mAbl)?.setExpanded(true)
                designDataIsEmpty()
            }
            (mFragments[0] as PictureDesignFragment).initDesignData(it, mPictureDetailBean?.platformId ?: ApiConstants.PLATFORM_ID_INS)
            var map = HashMap<String, Any>()
            map["mainUrl"] = pictureVpAdapter.getCurrentUrl()
            map["platformIdList"] = mutableListOf<String>().also { list ->
                if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")) list.add("11")
                if (AppUtils.checkHasVisibleXhsAuth()) list.add("37")
                if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway")) list.add("2")
                if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected")) list.add("9")
                if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_market")) {
                    list.add("7")
                    list.add("6")
                }

            }
            map["box"] = it
            map["type"] = it.finalLabelArray?.getOrNull(0)?.type ?: ""
            // The same rule as the tap handler: a visible tab strip shows the design tab, and a
            // hidden one shows the similar tab.
            view?.findViewById<SlidingTabLayout>(R.id.mStl)?.apply {
                if (visibility == View.VISIBLE) {
                    setCurrentTab(0, false)
                } else {
                    setCurrentTab(1, false)
                }
            }
            if (view?.findViewById<ControlScrollViewPager>(R.id.mVp) != null) {
              (mFragments.getOrNull(1) as? PictureSimiarPicFragment)?.setMap(map, view?.findViewById<ControlScrollViewPager>(R.id.mVp)?.currentItem == 1)
            }
        }
        // Opens full-screen preview with the adapter's data serialized as JSON. mPageID travels
        // with it so onEventPost can tell its own position updates apart from other fragments'.
        pictureVpAdapter.setOnItemClickListener { dataList, index ->
            val intent = Intent(activity, PreviewPictureActivity::class.java)
            intent.putExtra("index", index)
            intent.putExtra("dataList", GsonUtil.mGson.toJson(dataList))
            intent.putExtra("pageId", mPageID)
            startActivity(intent)
        }
        if (isSetVp == true) {
            requireView().findViewById<ViewPager>(R.id.mVpList).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                    if (view?.findViewById<ViewPager>(R.id.mVpList) != null) {
                        // Once swiping stops, the adapter refreshes the design boxes for the
                        // settled page after 50 ms. Any exception from that refresh is caught and
                        // printed.
                        if (state == ViewPager.SCROLL_STATE_IDLE) {
                            val position = requireView().findViewById<ViewPager>(R.id.mVpList).currentItem
                            AppUtils.runOnUIDelayed(Runnable {
                                try {
                                    pictureVpAdapter.notifyDesignList(position)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }, 50)
                        }
                    }
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    if (view?.findViewById<ViewPager>(R.id.mVpList) != null) {
                        // The last page has no next page, so only earlier positions blend heights.
                        // This also keeps position + 1 inside the list.
                        if (position != mPicturePageBeanList.size - 1) {
                            // The pager height blends the current and next page heights by the
                            // scroll offset. For example, heights 1000 and 1400 at offset 0.25
                            // give 1000 × 0.75 + 1400 × 0.25 = 1100.
                            val height = (mPicturePageBeanList[position].height
                                ?: 0) * (1 - positionOffset) + (mPicturePageBeanList[position + 1].height
                                ?: 0) * positionOffset
                            val newHeight = height.toInt()
                            val vpParams = requireView().findViewById<ViewPager>(R.id.mVpList).layoutParams
                            vpParams.height = newHeight
                            requireView().findViewById<ViewPager>(R.id.mVpList).layoutParams = vpParams
                        }
                    }
                }

                override fun onPageSelected(position: Int) {
                    requireView().findViewById<PictureDetailScrollView>(R.id.mHslPoint).selectPoint(position)

                    // Reaching the first picture shows the design-click guide, unless the shared
                    // flag says it was already shown.
                    if (position == 0) {
                        var clickGuide by SpUserInfoUtils("guide_design_item_click,", false)
                        if (!clickGuide) {
                            clickGuide = true
                            Log.d("clickGuide", "true")
                            val dialog = GuideDesignClickDialog(requireActivity(), true) {}
                            dialog.show()
                        }
                    }
                }

            })
        }

        // setOnTabSelectListener replaces the previous listener, so setting it on every
        // initViewPage call does not stack listeners. Selecting the design tab shows the guide
        // once, through the same flag.
        requireView().findViewById<SlidingTabLayout>(R.id.mStl).setOnTabSelectListener(object : OnTabSelectListener{
            override fun onTabSelect(position: Int) {
                if (position == 0) {
                    var clickGuide by SpUserInfoUtils("guide_design_item_click,", false)
                    if (!clickGuide) {
                        clickGuide = true
                        Log.d("clickGuide", "true")
                        val dialog = GuideDesignClickDialog(requireActivity(), true) {}
                        dialog.show()
                    }
                }
            }

            override fun onTabReselect(position: Int) {
            }
        })
        // Moves without animation to the page found above, so the first frame already shows the
        // main picture.
        requireView().findViewById<ViewPager>(R.id.mVpList).setCurrentItem(index, false)
    }

    override fun getLayoutId(): Int = R.layout.fragment_picture_detail

    /**
     * 处理数据(解析标签)
     */
    private fun formatLabelList(bean: PictureDetailBean): List<PictureDetailBean.BoxLabelRet> {

        // A box is added once for every label of type 1 it holds, so a box with two type-1 labels
        // appears twice in the list. A box with no type-1 label is left out.
        val list = ArrayList<PictureDetailBean.BoxLabelRet>()

        bean.boxLabelRetList?.forEach {

            it?.run {
                finalLabelArray?.forEach {
                    it?.let {
                        if (it.type == 1) {
                            list.add(this)
                        }
                    }
                }
            }
        }

        return list

    }

    //处理数据(解析标签)
    private fun formatLabelList(list: PictureDetailBean.BoxLabelRet?): HashMap<Int, ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray>> {

        // Groups one box's labels by type, with a null type counted as 0. For example, labels of
        // types 2, 8 and 2 give {2: [first, third], 8: [second]}.
        val labelMap = HashMap<Int, ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray>>()


        list?.finalLabelArray?.forEach {
            val key = it?.type ?: 0
            labelMap[key]?.let { sonList ->
                sonList.add(it)
                labelMap[key] = sonList
            } ?: run {
                val sonList = ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray>()
                sonList.add(it)
                labelMap[key] = sonList
            }
        }

        return labelMap
    }

    //数据排序
    private fun sortLabel(labelMap: HashMap<Int, ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray>>):
            ArrayList<ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray>> {
        // Keeps only label groups of types 2, 11, 3, 4, 5, 13, 20 and 8, in that order, and drops
        // every other type. For example, groups of types 8, 7 and 2 become [type 2 group, type 8
        // group].
        val sortList = ArrayList<ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray>>()

        addListElement(labelMap, sortList, 2)

        addListElement(labelMap, sortList, 11)

        addListElement(labelMap, sortList, 3)

        addListElement(labelMap, sortList, 4)

        addListElement(labelMap, sortList, 5)

        addListElement(labelMap, sortList, 13)

        addListElement(labelMap, sortList, 20)

        addListElement(labelMap, sortList, 8)

        return sortList
    }

    private fun addListElement(
        labelMap: HashMap<Int, ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray>>,
        sortList: ArrayList<ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray>>,
        type: Int
    ) {

        // Absent types and empty groups add nothing, so the result's size is the number of kept
        // types actually present.
        labelMap[type]?.let {
            if (it.isNotEmpty()) {
                sortList.add(it)
            }
        }
    }

    override fun initInject() {
        // Must run before initPresenter, because mPresenter is only set by this injection.
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        // Attaches this fragment so presenter results such as onGetDetailSuccess can reach it.
        mPresenter.attachView(this)
    }

    /**
     * Stores the ids that loadData sends to the presenter and the entry URL used to pick the
     * starting picture. It must be called before loadData runs, or the request goes out with the
     * empty defaults.
     */
    fun setData(
        unionId: String,
        blogId: String,
        pageIndex: Int,
        mainUrl: String,
        platformId: Int,
        isRecommend: Boolean
    ) {
        mUnionId = unionId
        mBlogId = blogId
        mPageIndex = pageIndex
        mMainUrl = mainUrl
        mPlatformId = platformId
        mIsRecommend = isRecommend
    }

    override fun initWidget() {
        super.initWidget()

        // Registered here and unregistered in onDestroyView, so the two @Subscribe handlers
        // receive events only while the view exists.
        EventBus.getDefault().register(this)

        mTvBack.setOnClickListener {
            activity?.finish()
        }

    }

    override fun loadData() {
        // Sends the stored ids and platform to the presenter. The result comes back through
        // onGetDetailSuccess.
        mPresenter.getPictureDetail(mUnionId, mBlogId, mPlatformId)
    }

    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {

        // Only blogger subscription events are handled; every other event type is ignored.
        if (event.type != "博主") {
            return
        }

        // Subscribed becomes 1 and unsubscribed becomes 0 in the cached currentSubscribed fields.
        // No view is redrawn here, so readers of the bean see the new state the next time they
        // look.
        val currentType = if (event.isSubscribed) 1 else 0

        // A return inside these let blocks leaves the whole handler; the brand-selected object
        // returns only from its let, so the runway brand is still checked.
        if (event.sourceType == 1) {
            mPictureDetailBean?.insDataDTO?.bloggerObj?.let {
                if (it.bloggerId != event.id) {
                    return
                }
                it.currentSubscribed = currentType
            }
        } else if (event.sourceType == 5) {
            mPictureDetailBean?.xhsDataDTO?.bloggerObj?.let {
                if (it.bloggerId != event.id) {
                    return
                }
                it.currentSubscribed = currentType
            }
        } else {

            mPictureDetailBean?.brandSelectedDataDTO?.brandObj?.let {
                if (it.brand != event.id) {
                    return@let
                }
                it.currentSubscribed = currentType
            }

            mPictureDetailBean?.runwayDataDTO?.brandObj?.let {
                if (it.brand != event.id) {
                    return
                }
                it.currentSubscribed = currentType
            }

        }


    }

    /**
     * Stores the caller's pager for later use.
     */
    fun setRootViewPager(vpList: ViewPager?) {
        mRootViewPager = vpList
    }

    @Subscribe
    fun onEventPost(event: UpdateCurrentBean) {

        // Events carry the pageId sent with the preview. Another fragment's event is dropped, so
        // several detail pages can be alive at once.
        if (event.pageId != mPageID) {
            return
        }

        // Waits 200 ms before moving the picture pager. The null check skips the move if the view
        // was destroyed in the meantime.
        AppUtils.runOnUIDelayed({
            if (mVpList != null) {
                mVpList.currentItem = event.index
            }
        }, 200)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing the last download permission subscription stops its result from reaching a
        // fragment without a view.
        mDisposable?.dispose()
        EventBus.getDefault().unregister(this)
    }

    //申请收录
    internal fun applyBloggerInclude(bloggerId: String, nickName: String) {

        // An empty nickname is ignored, so the presenter is only asked to include bloggers that
        // have a name.
        if (nickName == "") {
            return
        }
        mPresenter.applyBloggerInclude(bloggerId, nickName)

    }

    /**
     * Switches the lower area to its "no design data" state. For the Pinterest platform this hides
     * the design pager and blocks nested scrolling; elsewhere it shows a subtitle, makes the tab
     * strip INVISIBLE, locks swiping and moves to the similar tab.
     */
    fun designDataIsEmpty()
    {
        //Fragment还未启动
        if (mTvSubTitle == null) {
            return
        }

        if (mPlatformId == ApiConstants.PLATFORM_ID_PINTEREST)
        {
            mTvPinDesignTitle.visibility = View.GONE
            mVp.visibility = View.GONE
            mControlScrollView.noIntercept = false
            mNsvPicture.enableNestScroll = false
            return
        }

        mControlScrollView.noIntercept = true
        mNsvPicture.enableNestScroll = true

        mVp?.visibility = View.VISIBLE
        mTvSubTitle?.visibility = View.VISIBLE//副标题
        // INVISIBLE keeps the strip's space and serves as a marker: the tag listeners in
        // initViewPage check for it to restore the tabs.
        mStl?.visibility = View.INVISIBLE//透明
        mVp?.isScrollEnabled(false)
        if (mStl?.currentTab != 1) {
            mStl?.setCurrentTab(1, false)
        }

    }

    /**
     * Returns the collect button only while it exists and is not GONE. The "my" layout hides it,
     * so user uploads return null.
     */
    fun getCollectView():View? {
        if (mLlCollect == null) {
            return null
        }

        if (mLlCollect.visibility == View.GONE) {
            return null
        }

        return mLlCollect
    }

    //采集引导
    fun showGuide() {

        // Highlights the collect button, then shows the tips bubble with its wording in bold.
        mSvCollect.setFullColor(AppUtils.getColor(R.color.blue_8ca3ff))

        mClCollectTips?.visibility = View.VISIBLE
        val tips = resources.getString(R.string.collect_tips)
        val sps = SpannableString(tips)
        // Bolds the two characters starting at the first "采集" in the tips string.
        sps.setSpan(
            StyleSpan(Typeface.BOLD),
            tips.indexOf("采集"),
            tips.indexOf("采集") + 2,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        mTvCollectTips?.text = sps
        mTvCollectTips?.movementMethod = LinkMovementMethod.getInstance()

        // After 3 s an overlay appears. Its first touch hides the overlay and the tips, and
        // returning false leaves the touch unconsumed so it still reaches the views underneath.
        AppUtils.runOnUIDelayed({
            mViewClick?.visibility = View.VISIBLE
            mViewClick?.setOnTouchListener { v, event ->
                mViewClick?.visibility = View.GONE
                mClCollectTips.visibility = View.GONE
                false
            }
        }, 3000)

        mClCollectTips.visibility = View.VISIBLE

    }

    override fun onDestroy() {
        super.onDestroy()
        // The callback is unregistered only when it was assigned, since reading an unassigned
        // lateinit property throws.
        if (::mSiteCallBack.isInitialized) {
            SitePlatformDataSource.unRegisterResultCallback(mSiteCallBack)
        }
    }

    /**
     * Recomputes page heights from the last detail list with the new screen width. It then resizes
     * the pager to the current page and reloads the adapter, skipping the reload when the height
     * did not change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {

        super.onConfigurationChanged(newConfig)

        try {

            getNewDataList(mPictureDetailBeanList)

            // The method returns early when the pager view is gone, since there is nothing to
            // resize.
            val position = mVpList?.currentItem ?: return

            val oldHeight = mPicturePageBeanList[position].height ?: 0

            val layoutParams = mVpList?.layoutParams ?: return

            if (layoutParams.height == oldHeight) {
                return
            }

            layoutParams.height = oldHeight
            mVpList?.layoutParams = layoutParams
            // Reassigns the rebuilt list to the adapter and notifies it, so every page picks up
            // its new height.
            pictureVpAdapter.mData = mPicturePageBeanList
            pictureVpAdapter.notifyDataSetChanged()

        } catch (e: Exception) {
        }


    }

    companion object {
        @JvmStatic
        private fun initFarfetchBlogClick(fragment: PictureDetailFragment, bean: PictureDetailBean?, view: View) {
            if (AppUtils.checkHasZkAuth()) {
                val intent = Intent(fragment.activity, BrandMainDetailActivity::class.java)
                intent.putExtra(
                        "brand",
                        bean?.standaloneSiteDataDTO?.brandObj?.brand ?: bean?.standaloneSiteDataDTO?.brand
                        ?: ""
                )
                intent.putExtra(
                        "platformId",
                        bean?.platformId
                )
                fragment.startActivity(intent)
            } else {
                val intent = Intent(fragment.requireActivity(), ContractUsActivity::class.java)
                intent.putExtra("type", "知款")
                fragment.startActivity(intent)
            }
        }

        @JvmStatic
        private fun initNAPBlogClick(fragment: PictureDetailFragment, bean: PictureDetailBean?, view: View) {
            if (AppUtils.checkHasZkAuth()) {
                val intent = Intent(fragment.activity, BrandMainDetailActivity::class.java)
                intent.putExtra(
                        "brand",
                        bean?.standaloneSiteDataDTO?.brandObj?.brand ?: bean?.standaloneSiteDataDTO?.brand
                        ?: ""
                )
                intent.putExtra(
                        "platformId",
                        bean?.platformId
                )
                fragment.startActivity(intent)
            } else {
                val intent = Intent(fragment.requireActivity(), ContractUsActivity::class.java)
                intent.putExtra("type", "知款")
                fragment.startActivity(intent)
            }
        }

        // Opens the brand detail page, or the contact page when the user has no access.
        private fun initShopbopBlogLambda25(fragment: PictureDetailFragment, bean: PictureDetailBean?, view: View) {
            if (AppUtils.checkHasZkAuth()) {
                fragment.startActivity(Intent(fragment.activity, BrandMainDetailActivity::class.java)
                    .apply {
                        putExtra("brand", bean?.standaloneSiteDataDTO?.brandObj?.brand ?: bean?.standaloneSiteDataDTO?.brand
                        ?: "")
                        putExtra("platformId", bean?.platformId)
                    })
            } else {
                val intent = Intent(fragment.requireActivity(), ContractUsActivity::class.java)
                intent.putExtra("type", "知款")
                fragment.startActivity(intent)
            }
        }

        private fun insBloggerClick(
            mBloggerObj: PictureDetailBean.InsDataDTO.BloggerObj?,
            pictureDetailFragment: PictureDetailFragment,
            view: View
        ) {
            when {
                AppUtils.checkBloggerStatus(mBloggerObj?.status) -> {
                    return
                }
                AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins") -> {
                    if ((pictureDetailFragment.mPictureDetailBean?.insDataDTO?.includedFlag == "1"
                                || pictureDetailFragment.mPictureDetailBean?.insItemDataDTO?.includedFlag == "1")
                    ) {
                        val intent = Intent(pictureDetailFragment.activity, BloggerDetailActivity::class.java)
                            .apply {
                                putExtra("type", 11)
                                val bloggerId =
                                    pictureDetailFragment.mPictureDetailBean?.insDataDTO?.bloggerId
                                        ?: pictureDetailFragment.mPictureDetailBean?.insItemDataDTO?.bloggerId
                                        ?: ""
                                putExtra("bloggerId", bloggerId)
                            }
                        pictureDetailFragment.activity?.startActivity(intent)
                    } else if (mBloggerObj?.status == 1) {
                        // A finished history of 0 or 1 means the blogger is still being included
                        if (mBloggerObj?.finishedHistory == 0 || mBloggerObj?.finishedHistory == 1) {
                            ToastUtils.showToast("博主正在收录中")
                        } else {
                            BloggerIncludeDialog(pictureDetailFragment.requireContext()) {
                                pictureDetailFragment.initInsBloggerDialogAction(mBloggerObj)
                            }.show()
                        }
                    } else {
                        BloggerIncludeDialog(pictureDetailFragment.requireContext()) {
                            pictureDetailFragment.initInsBloggerDialogAction(mBloggerObj)
                        }.show()
                    }
                }
                else -> {
                    pictureDetailFragment.startActivity(
                        Intent(
                            pictureDetailFragment.requireActivity(),
                            ContractUsActivity::class.java
                        ).apply {
                            putExtra("type", "知款")
                        })
                }
            }
        }

        /**
         * Opens the Xiaohongshu blogger page for initXhsBlogger's row tap. A blogger whose status
         * AppUtils.checkBloggerStatus reports as true is not opened, and without Xiaohongshu
         * permission the contact page opens instead.
         */
        private fun xhsBloggerClick(
            mBloggerObj: BasePictureBean.XhsDataDto.XhsBloggerObj?,
            pictureDetailFragment: PictureDetailFragment,
            view: View
        ) {
            when {
                AppUtils.checkBloggerStatus(mBloggerObj?.status) -> {
                    return
                }
                AppUtils.checkHasVisibleXhsAuth() -> {
                    val intent = Intent(pictureDetailFragment.activity, BloggerDetailActivity::class.java)
                        .apply {
                            putExtra("type", 37)
                            // The id comes from the fragment's current bean rather than from the
                            // mBloggerObj parameter. It therefore follows whatever bean bindViews
                            // chose last.
                            val bloggerId =
                                pictureDetailFragment.mPictureDetailBean?.xhsDataDTO?.bloggerObj?.bloggerId
                            putExtra("bloggerId", bloggerId)
                        }
                    pictureDetailFragment.activity?.startActivity(intent)
                }
                else -> {
                    pictureDetailFragment.startActivity(
                        Intent(pictureDetailFragment.requireActivity(), ContractUsActivity::class.java).apply {
                            putExtra("type", "知款")
                        })
                }
            }
        }
    }

}
