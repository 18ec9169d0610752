/*
 * Shows the details of one picture from a picture group and keeps them in step with changes made
 * elsewhere. The start-up chain runs in this order: initWidget asks the presenter for the detail,
 * then onGetDetailSuccess, bindViews and initViewPage build the image pager and the two info
 * fragments, then getPicTags, then onGetTagSuccess, then getItemSkuInfo, and finally
 * onGetSKUDetailSuccess attaches the tab pager. mPictureDetailBean is the current picture, and
 * mFragment holds the tab pages; every callback reads or updates both. EventBus events keep the
 * mark state, the subscription flags and the pager page in sync. The fragment registers with
 * EventBus in initWidget and unregisters in onDestroyView.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseCollectDialog
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BaseZkFragment
import com.talravel.aidata.base.BaseZkInjectFragment
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgBoxBean
import com.talravel.aidata.mvp.zhikuan.home.view.ZkHomeActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.ItemSkuBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.mvp.zhikuan.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.mine.model.InspirationBean
import com.talravel.aidata.mvp.zhikuan.picture.impl.PictureDetailContract
import com.talravel.aidata.mvp.zhikuan.picture.model.PicTagBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageBean
import com.talravel.aidata.mvp.zhikuan.picture.presenter.PictureDetailPresenter
import com.talravel.aidata.mvp.zhikuan.picture.view.adapter.PictureVpAdapter
import com.talravel.aidata.mvp.zhikuan.picture.view.dialog.GuideDesignClickDialog
import com.talravel.aidata.mvp.zhikuan.picture.view.dialog.ShowDesignItemDialog
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.SpUserInfoUtils
import com.talravel.aidata.utils.StatusBarUtil
import com.talravel.aidata.utils.ToastUtils
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.UUID
import kotlin.math.abs
import kotlinx.android.synthetic.main.fragment_inspiration_picture_detail.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import androidx.fragment.app.Fragment
import com.talravel.aidata.network.support.ApiConstants

/**
 * Acts as the presenter's view. Each presenter callback depends on state left by an earlier step
 * in the chain, so the steps must not be reordered.
 */
class InspirationPictureDetailFragment : BaseZkInjectFragment<PictureDetailPresenter>(), PictureDetailContract.View {
    private var mPageIndex = 0
    private var mPictureDetailBean: PictureDetailBean? = null
    /**
     * Holds the base info fragment at index 0 and the SKU fragment at index 1. Several callbacks
     * cast mFragment[1] directly, so that order must hold until onGetSKUDetailSuccess may remove
     * index 1.
     */
    private val mFragment = ArrayList<Fragment>()
    private var mCollectDialog: BaseCollectDialog? = null
    /**
     * Is a random UUID plus the class name, and is handed to PreviewPictureFragment. An
     * UpdateCurrentBean carrying this id moves only this instance's pager.
     */
    private val mPageID = UUID.randomUUID().toString() + this::class.java.name
    /**
     * Selects both the current bean in the result list and the first page the pager shows.
     */
    private var mMainUrl = ""
    private var mInspirationId = ""
    private var mIsAdd = false
    /**
     * Keeps the latest permission-request subscription so that onDestroyView can dispose it.
     */
    private var mDisposable: Disposable? = null
    /**
     * Is set only through setRootViewPager. getViewPager throws if that was never called with a
     * non-null pager.
     */
    private var mRootViewPager: ViewPager? = null

    override fun getLayoutId(): Int = R.layout.fragment_inspiration_picture_detail

    override fun initRootBottomBar() {}

    override fun initInject() {
        getFragmentComponent().inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initWidget() {
        super.initWidget()
        // Hides the home activity's bottom bar and raises its mIsBottomBarShowing flag.
        // onDestroyView lowers the flag again.
        hideBottomTab()
        (activity as? ZkHomeActivity)?.mIsBottomBarShowing = true
        // Must come before any post this fragment should receive. It is paired with unregister in
        // onDestroyView.
        EventBus.getDefault().register(this)
        // unionId and blogId stay null when arguments are missing and go to the presenter as null.
        // The other values default to "" or 0.
        val unionId = arguments?.getString("unionId", "")
        val blogId = arguments?.getString("blogId", "")
        mPageIndex = arguments?.getInt("index", 0) ?: 0
        mMainUrl = arguments?.getString("mainUrl", "") ?: ""
        mInspirationId = arguments?.getString("inspirationId", "") ?: ""
        //获取图片详情
        mPresenter.getPictureDetail(unionId, blogId, mInspirationId)

        // Pops only when the parent is a BaseZkFragment; with any other parent, the click does
        // nothing.
        mTvBack.setOnClickListener {
            (parentFragment as? BaseZkFragment)?.pop()
        }
    }

    override fun initStatusBar(viewStatus: View?) {
        // Starts in dark mode because the top background stays visible until the app bar
        // collapses, as handled by the listener in bindViews.
        StatusBarUtil.setDarkMode(activity!!)
    }

    override fun onGetDetailSuccess(result: ArrayList<PictureDetailBean>?) {
        bindViews(result)
    }

    fun getViewPager(): ViewPager {
        return mRootViewPager!!
    }

    fun dismissDialog() {
        if (mShowDesignItemDialog?.isShowing == true) {
            mShowDesignItemDialog?.dismiss()
        }
    }

    /**
     * Final step of the start-up chain; it decides whether the SKU tab survives. If the item info
     * is null, the material list and style text are empty, and no tags were loaded, index 1 is
     * dropped and only the single "基本信息" title remains. Otherwise the SKU fragment receives the
     * bean, and the two titles come from the string array.
     */
    override fun onGetSKUDetailSuccess(result: ItemSkuBean?) {
        if (result?.itemInfoDTO == null
            && result?.materialUrlList.isNullOrEmpty()
            && result?.styleDesc.isNullOrEmpty()
            && (mFragment[1] as InspirationPictureSkuInfoFragment).mTagList.isNullOrEmpty()
        ) {
            // Zeroes the indicator width because a single tab needs no indicator.
            mStl.setIndicatorWidth(0f)
            mFragment.removeAt(1)
        } else {
            (mFragment[1] as InspirationPictureSkuInfoFragment).initItemSkuBean(result)
        }

        // The title count must match mFragment.size, because FragmentAdapter pairs titles with
        // pages.
        val title = if (mFragment.size == 1) {
            arrayOf("基本信息")
        } else {
            resources.getStringArray(R.array.zk_array_inspiration_info)
        }

        val adapter = FragmentAdapter(
            childFragmentManager, title, mFragment, false
        )
        mVp.adapter = adapter
        mStl.setViewPager(mVp, title)
        mVp.setCurrentItem(0, false)
        // Tells the tab strip directly that tab 0 is selected, so its highlight matches the pager.
        mStl.onPageSelected(0)
        // Sets the limit to the tab count, which keeps every tab fragment alive while switching.
        mVp.setOffscreenPageLimit(title.size)
    }

    /**
     * Picks the current bean by mainUrl. For example, with URLs [a, b, c] and mMainUrl b, the
     * index is 1. A missing URL or a null result gives 0, and an empty list leaves the bean null.
     */
    private fun bindViews(result: ArrayList<PictureDetailBean>?) {
        //找出对应遥篇图片的详情
        val index = result?.let {
            result.indexOfFirst {
                it.mainUrl == mMainUrl
            }
        }?.takeIf { it >= 0 }
            ?: 0
        mPictureDetailBean = result?.getOrNull(index)
        //处理图片(判断空，计算图片尺寸等)
        initViewPage(result)
        //滚动监听，控制白天黑夜模式
        mAbl.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val absVerticalOffset = abs(verticalOffset)
            // Switches modes near full collapse. For example, with a scroll range of 600 and a
            // status bar of 60, light mode starts once the absolute offset reaches 540.
            if (absVerticalOffset >= (mAbl.totalScrollRange - StatusBarUtil.getStatusBarHeight(
                    context!!
                ))
            ) {
                // Because of the visibility checks, each branch changes the views only once per
                // threshold crossing, not on every offset callback.
                if (viewTopBg.visibility == View.VISIBLE) {
                    viewTopBg.visibility = View.GONE
                    mTopView.visibility = View.VISIBLE
                    StatusBarUtil.setLightMode(activity!!)
                    mTvBack.setTextColor(resources.getColor(R.color.gray_1f))
                }
            } else {
                if (viewTopBg.visibility != View.VISIBLE) {
                    viewTopBg.visibility = View.VISIBLE
                    mTopView.visibility = View.GONE
                    StatusBarUtil.setDarkMode(activity!!)
                    mTvBack.setTextColor(resources.getColor(R.color.white))
                }
            }
        })
        mViewDownload.setOnClickListener {
            downloadPicture(result)
        }
        mViewCollect.setOnClickListener {
            showCollectDialog(false)
        }
        //标记/取消
        mLlMark.setOnClickListener {
            // Sends 1 when markStatus is 0 or null, and 0 when it is 1. onChangeMark applies the
            // result.
            if (mPictureDetailBean?.markStatus != 1) {
                mPresenter.loadInspirationInfo(
                    mInspirationId,
                    mPictureDetailBean?.imageGroupEntityId ?: "",
                    1
                )
            } else {
                mPresenter.loadInspirationInfo(
                    mInspirationId,
                    mPictureDetailBean?.imageGroupEntityId ?: "",
                    0
                )
            }
        }
    }

    /**
     * requestEachCombined emits one Permission for both storage permissions, granted only if both
     * are granted. Only the URL of the pager's current page is downloaded.
     */
    private fun downloadPicture(result: ArrayList<PictureDetailBean>?) {
        mDisposable = RxPermissions(this).requestEachCombined(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
        )
            .subscribe(Consumer<Permission> { permission ->
                if (permission.granted) {
                    val list = ArrayList<String>()
                    list.add(pictureVpAdapter.getCurrentUrl())
                    mPresenter.startDownload(list)
                } else if (permission.shouldShowRequestPermissionRationale) {
                    ToastUtils.showToast("请先授权所需权限")
                } else {
                    ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")

                }
            })
    }

    /**
     * isFastClick drops repeated taps. The group id list and the WhalePickBean travel as a sticky
     * event 104 posted before the activity starts, so AddIntoInspirationActivity can read them
     * once it is running.
     */
    private fun showCollectDialog(isCollectBuy: Boolean? = false) {
        if (AppUtils.isFastClick()) return
        val list = ArrayList<String>().apply {
            add(mPictureDetailBean?.imageGroupEntityId ?: "")
        }
        val intent = Intent(activity, AddIntoInspirationActivity::class.java)
        WhalePickBean().let { whalePickBean ->
            mPictureDetailBean?.itemDataDTO?.also {
                it.apply {
                    whalePickBean.apply {
                        this.mainUrl = mPictureDetailBean?.mainUrl
                        this.itemName = it.itemTitle
                        this.shopId = it.shopId
                        this.shopName = it.shopName
                        this.itemId = it.itemId
                        this.categoryId = it.categoryId
                        this.price = it.price
                    }
                }
                intent.putExtra("isItem", if (isCollectBuy == true) "1" else "0")
            }
            EventBus.getDefault().postSticky(
                BaseEventBean(
                    104,
                    GsonUtil.mGson.toJson(list),
                    eventSubObj = GsonUtil.mGson.toJson(whalePickBean)
                )
            )
        }

        intent.putExtra("url", mPictureDetailBean?.mainUrl)
        activity?.startActivity(intent)
        activity?.overridePendingTransition(
            R.anim.activity_pop_open,
            R.anim.activity_pop_stay
        )
    }

    /**
     * Builds one page bean per result, with a fixed height for each page.
     */
    private fun initViewPage(result: ArrayList<PictureDetailBean>?) {
        //显示结果的图片
        val reSultList = ArrayList<PictureDetailPageBean>()
        // Uses the screen width as the fallback width and height, so an image with no size shows
        // as a square.
        val defHeight = AppUtils.getScreenWidth()

        result?.forEach {
            //可能为空
            val cWidth = it.width ?: defHeight
            val cHeight = it.height ?: defHeight
            // A height that is not positive falls back to defHeight in the page bean below.
            val realHeight = AppUtils.calcPhotoHeight(cWidth, cHeight, defHeight)
            //拿出左上角标签数据
            val tabList = formatLabelList(it)
            //加入显示列表
            reSultList.add(
                PictureDetailPageBean(
                    if (realHeight > 0) realHeight else defHeight,
                    tabList,
                    it.mainUrl,
                    defHeight,
                    it.imageGroupIndex,
                    it.imageGroupEntityId,
                    itemDataDTO = it.itemDataDTO
                )
            )
        }

        reSultList.let { resultList ->
            if (resultList.size > 1) {
                // Sorts by group index, and the start page below is searched after sorting, so
                // showPageIndex refers to the sorted order. The earlier bean lookup also matched
                // by URL, so both refer to the same picture.
                resultList.sortBy { it.index }
            }

            val showPageIndex = if (resultList.size > 1) {
                mHslPoint.visibility = View.VISIBLE
                mHslPoint.addPoint(resultList.size)
                resultList.indexOfFirst {
                    it.url == mMainUrl
                }.takeIf { it >= 0 } ?: 0
            } else {
                mHslPoint.visibility = View.GONE
                0
            }

            // Sets the pager to the start page's height before the first layout. The scroll
            // listener adjusts it later.
            val layoutParams = mVpList.layoutParams
            layoutParams.height = resultList.getOrNull(showPageIndex)?.height ?: defHeight
            mVpList.layoutParams = layoutParams
            pictureVpAdapter = PictureVpAdapter(resultList, mVpList)
            pictureVpAdapter.mIsInspiration = true
            mVpList.adapter = pictureVpAdapter
            pictureVpAdapter.setOnTagSelected {}
            //处理标记状态
            mLlMark.isSelected = mPictureDetailBean?.markStatus == 1
            if (mLlMark.isSelected) {
                mTvMarked.text = "已标记"
            } else {
                mTvMarked.text = "标记"
            }

            // Ignores null tags and clicks made while the dialog is open. The platform defaults to
            // PLATFORM_ID_INS when the bean has none.
            pictureVpAdapter.setOnTagClickListener {
                it ?: return@setOnTagClickListener
                if (mShowDesignItemDialog?.isShowing == true) return@setOnTagClickListener
                mShowDesignItemDialog = ShowDesignItemDialog(context!!, this, it)
                mShowDesignItemDialog?.initRv(mPictureDetailBean?.platformId ?: ApiConstants.PLATFORM_ID_INS)

                if (mShowDesignItemDialog?.isShowing != true) {
                    mShowDesignItemDialog?.show()
                    // Uses a preference-backed delegate. Assigning true stores the flag, so the
                    // guide dialog appears only on the first tag click ever.
                    var clickGuide by SpUserInfoUtils("guide_design_item_click,", false)
                    if (!clickGuide) {
                        clickGuide = true
                        Log.d("clickGuide", "true")
                        GuideDesignClickDialog(activity!!) {

                        }.show()
                    }
                }
            }

            // The preview receives the clicked position, the page list as JSON and mPageID. It can
            // then move this pager back through UpdateCurrentBean.
            pictureVpAdapter.setOnItemClickListener { list, position ->
                val fragment = PreviewPictureFragment()
                val bundle = Bundle()
                bundle.putInt("index", position)
                bundle.putString("dataList", GsonUtil.mGson.toJson(list))
                bundle.putString("pageId", mPageID)
                fragment.arguments = bundle
                (parentFragment as? BaseZkFragment)?.start(fragment)
            }

            mVpList.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                    // State 0 means idle. The position is captured right away, and the design list
                    // refreshes 50 ms later for that page.
                    if (mVpList != null && state == 0) {
                        val realPosition = mVpList.currentItem
                        AppUtils.runOnUIDelayed(Runnable {
                            pictureVpAdapter.notifyDesignList(realPosition)
                        }, 50)
                    }
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // Blends the current and next page heights. For example, heights 800 and 400
                    // at offset 0.25 give 800*0.75 + 400*0.25 = 700. The last page is skipped
                    // because it has no next page.
                    if (mVpList != null && position != resultList.size - 1) {
                        val height = (resultList[position].height ?: 0) * (1 - positionOffset) +
                                (resultList[position + 1].height ?: 0) * positionOffset
                        val layoutParams = mVpList.layoutParams
                        layoutParams.height = height.toInt()
                        mVpList.layoutParams = layoutParams
                    }
                }

                override fun onPageSelected(position: Int) {
                    mHslPoint.selectPoint(position)
                }
            })

            // Keeps every image page alive, so the list of pages is never rebuilt while scrolling.
            mVpList.offscreenPageLimit = resultList.size
            mVpList.setCurrentItem(showPageIndex, false)

            // Reads the isWhalePick flag from preferences. The collect-buy entry appears only when
            // this flag is set and the bean has item data.
            val isWhalePick by SpUserInfoUtils("isWhalePick", false)
            if (isWhalePick && mPictureDetailBean?.itemDataDTO != null) {
                mIconCollectBuy.visibility = View.VISIBLE
                mTvCollectBuy.visibility = View.VISIBLE
                mViewCollectBuy.setOnClickListener {
                    showCollectDialog(true)
                }
            } else {
                mIconCollectBuy.visibility = View.GONE
                mTvCollectBuy.visibility = View.GONE
                // Uses an empty listener, which replaces any earlier one, so the hidden entry
                // ignores taps.
                mViewCollectBuy.setOnClickListener {

                }
            }

            // Builds both info fragments from the same current bean. bindViews has already set
            // mPictureDetailBean before this step.
            val basePictureInfoFragment = InspirationPictureBaseInfoFragment()

            basePictureInfoFragment.initBaseInfo(mPictureDetailBean!!)

            val mSkuInfoFragment = InspirationPictureSkuInfoFragment()

            mSkuInfoFragment.initBaseInfo(mPictureDetailBean!!)
            mFragment.add(basePictureInfoFragment)
            mFragment.add(mSkuInfoFragment)

            // Continues the chain; the tags arrive in onGetTagSuccess.
            mPresenter.getPicTags(mPictureDetailBean?.imageGroupEntityId ?: "")

        }
    }

    override fun onBoxSuc(list: ArrayList<ImgBoxBean>?, url: String) {
    }

    /**
     * Adds a box label once for each of its type-1 sub labels. For example, a box with two type-1
     * entries appears twice, and a box with none is left out.
     */
    private fun formatLabelList(it: PictureDetailBean): ArrayList<PictureDetailBean.BoxLabelRet> {
        val tabList = ArrayList<PictureDetailBean.BoxLabelRet>()
        it.boxLabelRetList?.forEach { labelsBean ->
            labelsBean?.finalLabelArray?.forEach { subLabelsBean ->
                if (subLabelsBean?.type == 1) {
                    tabList.add(labelsBean)
                }
            }
        }
        return tabList
    }

    /**
     * On event 112, reloads the detail when the id matches the current group entity or item id. On
     * event 113, it applies a mark change posted elsewhere.
     */
    @Subscribe
    fun refresh(event: BaseEventBean) {
        if (event.eventId == 112
            && (event.eventObj == mPictureDetailBean?.imageGroupEntityId
                    || event.eventObj == mPictureDetailBean?.itemDataDTO?.itemId)
        ) {
            mPresenter.getPictureDetail(
                mPictureDetailBean?.unionId,
                mPictureDetailBean?.imageGroupEntityId,
                mInspirationId,
                true
            )
        } else if (event.eventId == 113
            && event.eventObj == mPictureDetailBean?.imageGroupEntityId
            && event.eventSubObj != mPictureDetailBean?.markStatus
        ) {
            // Marks are 0/1, and the guard above requires the posted status to differ from ours.
            // The posted value is taken as is. This fragment's own 113 post already
            // matches, so it is ignored.
            mPictureDetailBean?.markStatus =
                (event.eventSubObj as? Int) ?: if (mPictureDetailBean?.markStatus != 0) 0 else 1
            // Updates the text and the selected state so they match the model.
            if (mPictureDetailBean?.markStatus != 1) {
                mTvMarked.text = "标记"
            } else {
                mTvMarked.text = "已标记"
            }
            mLlMark.isSelected = mPictureDetailBean?.markStatus == 1

        }
    }

    fun showBottomTab() {
        (activity as? ZkHomeActivity)?.showBottomBar()
    }

    fun hideBottomTab() {
        (activity as? ZkHomeActivity)?.hideBottomBar()
    }

    /**
     * Source type 1 updates the Instagram blogger and type 2 the Weibo blogger. Any other type
     * checks both brand objects. Each update happens only when its id matches.
     */
    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        val currentSubscribed = if (event.isSubscribed) 1 else 0
        if (event.sourceType == 1) {
            mPictureDetailBean?.insDataDTO?.bloggerObj?.also {
                if (it.bloggerId == event.id) it.currentSubscribed = currentSubscribed
            }
        } else if (event.sourceType == 2) {
            mPictureDetailBean?.weiboDataDTO?.bloggerObj?.also {
                if (it.bloggerId == event.id) it.currentSubscribed = currentSubscribed
            }
        } else {
            mPictureDetailBean?.brandSelectedDataDTO?.brandObj?.also {
                // Only a matching selected brand is updated; the runway brand below is checked
                // on its own.
                if (it.brand == event.id) it.currentSubscribed = currentSubscribed
            }
            mPictureDetailBean?.runwayDataDTO?.brandObj?.also {
                if (it.brand == event.id) it.currentSubscribed = currentSubscribed
            }
        }
    }

    fun setRootViewPager(vpList: ViewPager?) {
        mRootViewPager = vpList
    }

    override fun onAddInspirationListResult(
        resultList: ArrayList<InspirationBean>?,
        noMore: Boolean
    ) {
        // Passes the results to the collect dialog only when one is set.
        mCollectDialog?.addData(resultList)
    }

    override fun onChangeSuc(id: String, isAdd: Boolean) {
        // Posts event 10 before updating the collect dialog. mIsAdd only ever goes from false to
        // true.
        EventBus.getDefault().post(BaseEventBean(10, ""))
        mCollectDialog?.changeSuc(id)
        if (isAdd) {
            mIsAdd = true
        }
    }

    /**
     * Tags go to the SKU fragment only when they are non-null. The SKU request always follows, so
     * onGetSKUDetailSuccess runs either way.
     */
    override fun onGetTagSuccess(result: ArrayList<PicTagBean>?) {
        result?.let {
            (mFragment[1] as InspirationPictureSkuInfoFragment).initItemSkuTag(result)
        }
        mPresenter.getItemSkuInfo(
            mInspirationId,
            mPictureDetailBean!!.imageGroupEntityId ?: ""
        )
    }

    /**
     * Uses the same URL lookup as bindViews. Only the base info fragment is refreshed; the image
     * pager is not rebuilt.
     */
    override fun onRefreshDetailSuccess(result: ArrayList<PictureDetailBean>?) {
        //找出对应遥篇图片的详情
        val index = result?.let {
            result.indexOfFirst {
                it.mainUrl == mMainUrl
            }
        }?.takeIf { it >= 0 }
            ?: 0
        mPictureDetailBean = result?.getOrNull(index)

        (mFragment[0] as InspirationPictureBaseInfoFragment).initBaseInfo(
            mPictureDetailBean!!
        )

        (mFragment[0] as InspirationPictureBaseInfoFragment).initView()
    }

    /**
     * Updates the UI and the model, then broadcasts event 113 with the new status.
     */
    override fun onChangeMark(markStatus: Int) {
        if (markStatus == 1) {
            mTvMarked.text = "已标记"
        } else {
            mTvMarked.text = "标记"
        }

        mLlMark.isSelected = markStatus == 1
        mPictureDetailBean?.markStatus = markStatus

        EventBus.getDefault().post(
            BaseEventBean(
                113,
                mPictureDetailBean?.imageGroupEntityId,
                eventSubObj = mPictureDetailBean?.markStatus
            )
        )
    }

    @Subscribe
    fun onEventPost(event: UpdateCurrentBean) {
        // Acts only on events tagged with this instance's mPageID.
        if (event.pageId == mPageID && mVpList != null) {
            mVpList.setCurrentItem(event.index)
        }
    }

    /**
     * Dismisses the dialog, disposes the permission request, resets the bottom bar flag and status
     * bar, and unregisters from EventBus.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (mShowDesignItemDialog?.isShowing == true) mShowDesignItemDialog?.dismiss()
        mDisposable?.dispose()
        (activity as? ZkHomeActivity)?.mIsBottomBarShowing = false
        StatusBarUtil.setLightMode(activity!!)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Is assigned in initViewPage. Download clicks and page listeners read it, so they work only
     * after that method has run.
     */
    private lateinit var pictureVpAdapter: PictureVpAdapter
    private var mShowDesignItemDialog: ShowDesignItemDialog? = null

    /**
     * Forwards the blogger id and nickname to the presenter unchanged.
     */
    fun applyBloggerInclude(bloggerId: String, nickName: String) {
        mPresenter.applyBloggerInclude(bloggerId, nickName)
    }
}
