/*
 * Hosts a six-page image finder whose pages come in pairs (detail, brand and market lists), with a
 * category popup and filter choosers laid over those pages. After the presenter is attached and
 * registered on EventBus, the category list is requested. Its success callback reads the "性别"
 * tree, makes the first child the current category and only then builds the pages, so mFragments
 * exists from that point on. EventBus messages and showFilterChoose open a chooser for the visible
 * page, creating it on first use and reusing it after. A chooser's result comes back through
 * chooseMParamMap to whichever page is current, and back presses close an open chooser before
 * leaving.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.android.material.appbar.AppBarLayout
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseZkInjectFragment
import com.talravel.aidata.mvp.aidata.home.view.adapter.RemoveableFragmentAdapter
import com.talravel.aidata.mvp.zhikuan.design.model.ChooseManagerEvent
import com.talravel.aidata.mvp.zhikuan.findpicture.impl.FindPictureContract
import com.talravel.aidata.mvp.zhikuan.findpicture.impl.FindPictureImpl
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.mvp.zhikuan.findpicture.present.FindPicturePresent
import com.talravel.aidata.mvp.zhikuan.findpicture.view.manager.FindPictureBrandChooseManager
import com.talravel.aidata.mvp.zhikuan.findpicture.view.manager.FindPictureBrandSimpleChooseManager
import com.talravel.aidata.mvp.zhikuan.findpicture.view.manager.FindPictureChooseManager
import com.talravel.aidata.mvp.zhikuan.findpicture.view.manager.FindPictureMarketChooseManager
import com.talravel.aidata.mvp.zhikuan.home.view.ZkHomeActivity
import com.talravel.aidata.mvp.zhikuan.search.view.SearchFragment
import com.talravel.aidata.popupwindow.FindOptCategoryWindow
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.StatusBarUtil
import java.util.UUID
import kotlinx.android.synthetic.main.fragment_find_picture.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Pages, choosers and events are tied together by index: chooseMParamMap and showChoose cast
 * mFragments[currentItem] to the page type that initViewPage puts at that position, so the page
 * order built there and in showCategoryPop must stay the same.
 */
class FindPictureFragment : BaseZkInjectFragment<FindPicturePresent>(), FindPictureContract.View {

    /**
     * Tree of categories built from the "性别" item in onListResultSuc; while it is null the
     * category popup cannot be created.
     */
    private var mCategoryWindowData: ItemTreeValueBean? = null
    /**
     * This and the chooser fields below stay null until their first open, then are reused; each is
     * paired with one container (flRoot, flRootWb, flRootPublish and so on) whose visibility
     * onBackPressedSupport and the eventId 19 branch read to tell whether it is open.
     */
    private var mChooseLayout: FindPictureImpl? = null;
    private var mChooseLayoutPublish: FindPictureImpl? = null;
    private var mChooseLayoutPublishSimple: FindPictureImpl? = null;
    private var mChooseLayoutRetailMarket: FindPictureImpl? = null
    private var mChooseLayoutMarket: FindPictureImpl? = null
    private var mChooseLayoutBrand: FindPictureImpl? = null;
    private var mChooseLayoutBrandSimple: FindPictureImpl? = null;
    private var mChooseLayoutWb: FindPictureImpl? = null
    /**
     * Filter data taken from the host ZkHomeActivity when the category list returns, on success or
     * on a non-null failure list; it is handed to each chooser at construction and gates the title
     * click.
     */
    private var mCategoryData: ArrayList<FliterDataBean>? = null
    /**
     * Created on the first title click that finds mCategoryWindowData set, and reused afterwards.
     */
    private var mCategoryWindow: FindOptCategoryWindow? = null
    /**
     * Set only by initViewPage; touching it earlier, for example from an EventBus event that
     * arrives before the list loads, throws UninitializedPropertyAccessException.
     */
    private lateinit var mFragments: ArrayList<Fragment>
    /**
     * Name of the current category; empty until onListResultSuc picks the first child, then
     * replaced by each popup pick and passed to new pages as "title".
     */
    private var mSelectedCategoryName = ""
    /**
     * Random UUID plus the class name, fixed for this instance; it goes into each page's arguments
     * as "pageId", and eventId 13 events whose eventObj is a different string are ignored, so two
     * instances do not open each other's choosers.
     */
    private var mSourcePageID: String = UUID.randomUUID().toString() + this::class.java.name
    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
        // Undone in onDestroyView; while registered, showChoose receives ChooseManagerEvent posts.
        EventBus.getDefault().register(this)
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        // Starts the load whose callbacks are onListResultSuc or onListResultError; the pages are
        // built only from the success callback.
        mPresenter.loadCategoryList()

    }

    override fun initWidget() {
        super.initWidget()

        // The fragment sizes its own status spacer to the real status bar height, while
        // initStatusBar sets the base class's spacer to zero.
        mViewFindStatus.layoutParams.height = StatusBarUtil.getStatusBarHeight(activity!!)
        // For a screen of 2000 px where dp2px(44f) returns 132, the pager is 1868 px tall.
        mVpFindPicture.layoutParams.height = AppUtils.getScreenHeight() - AppUtils.dp2px(44f)
        mTvBack.setOnClickListener {
            pop()
        }
        mTvSearch.setOnClickListener {
            start(SearchFragment())
        }
        mLlTitle.setOnClickListener {
            // Does nothing until mCategoryData has been set by one of the list callbacks.
            mCategoryData?.apply {
                showCategoryPop(this)
            }
        }
        //添加返回点击事件
        mTvBack.setOnClickListener {
            this.pop()
        }

        // Swaps headers as the app bar collapses: with totalScrollRange 300, an offset of -300
        // shows mTvSubTitle and hides mLlTitle, while -299 or 0 shows the category title instead.
        mAbl.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (Math.abs(verticalOffset) >= mAbl.totalScrollRange) {
                mTvSubTitle.visibility = View.VISIBLE
                mLlTitle.visibility = View.GONE
            } else {
                mTvSubTitle.visibility = View.GONE
                mLlTitle.visibility = View.VISIBLE
            }
        })

    }

    /**
     * Builds the six pages in fixed index order: 0 and 1 FindPictureDetailFragment, 2 and 3
     * FindPictureBrandMainFragment, 4 and 5 FindPictureMarketDetailFragment, each given its tab
     * title as "type", the current category as "title" and mSourcePageID as "pageId".
     */
    fun initViewPage() {
        this.mFragments = ArrayList()
        val titles = ArrayList<String>()
        titles.add(getString(R.string.ins_trend))
        titles.add(getString(R.string.weibo_hot))
        titles.forEach { s ->
            val fragment = FindPictureDetailFragment()
            val bundle = Bundle();
            bundle.putString("type", s);
            bundle.putString("title", mSelectedCategoryName);
            bundle.putString("pageId", mSourcePageID);
            fragment.arguments = bundle;
            mFragments.add(fragment)
        }
        val titles2 = ArrayList<String>()
        titles2.add(getString(R.string.publish))
        titles2.add(getString(R.string.brand_select))
        titles2.forEach { s ->
            val fragment = FindPictureBrandMainFragment()
            val bundle = Bundle();
            bundle.putString("type", s);
            bundle.putString("title", mSelectedCategoryName);
            bundle.putString("pageId", mSourcePageID);
            // Forwards this fragment's own "isSimple" argument to the brand pages, 0 when absent.
            bundle.putInt("isSimple", arguments?.getInt("isSimple", 0) ?: 0);
            fragment.arguments = bundle;
            mFragments.add(fragment)
        }
        // titles grows in the same order as mFragments, so each tab label pairs with the page at
        // the same index.
        titles.addAll(titles2)
        val titles3 = ArrayList<String>()
        titles3.add(resources.getString(R.string.market));
        titles3.add(resources.getString(R.string.retail_market));
        titles3.forEachIndexed { _, s ->
            val fragment = FindPictureMarketDetailFragment()
            val bundle = Bundle();
            bundle.putString("type", s);
            bundle.putString("title", mSelectedCategoryName);
            bundle.putString("pageId", mSourcePageID);
            fragment.arguments = bundle;
            mFragments.add(fragment)
        }
        titles.addAll(titles3)
        val list = titles.toTypedArray()
        val adapter = RemoveableFragmentAdapter(childFragmentManager, list, mFragments, false)
        mVpFindPicture.adapter = adapter
        // With six pages, a limit of 6 keeps all of them in memory when switching tabs.
        mVpFindPicture.offscreenPageLimit = 6
        mSlTl.setViewPager(mVpFindPicture, list)
        // Starting tab from the "position" argument, 0 when absent; it must be below six, since it
        // indexes titles and the tab views.
        val position = arguments?.getInt("position", 0) ?: 0
        mSlTl.getTitleView(position).typeface = Typeface.DEFAULT_BOLD
        mSlTl.currentTab = position
        mTvSubTitle.text = titles[position]
        // Moves the bold typeface from the strip's current title to the tapped one and shows the
        // tapped label in the collapsed header.
        mSlTl.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                mSlTl.getTitleView(position).typeface = Typeface.DEFAULT_BOLD
                mSlTl.getTitleView(mSlTl.currentTab).typeface = Typeface.DEFAULT
                mTvSubTitle.text = titles[position]
            }

            override fun onTabReselect(position: Int) {

            }
        })
        // This listener is added only here and stays on the pager through the adapter swaps in
        // showCategoryPop; it keeps reading this titles list, whose first four entries match the
        // four-page layout.
        mVpFindPicture.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            // Reads mSlTl.currentTab as the previously bold tab: if the strip already points at
            // the new position, the title after it is reset, otherwise the strip's current title
            // is; the new page's title is then made bold.
            override fun onPageSelected(position: Int) {
                if (position == mSlTl.currentTab) {
                    mSlTl.getTitleView(mSlTl.currentTab + 1).typeface = Typeface.DEFAULT
                } else {
                    mSlTl.getTitleView(mSlTl.currentTab).typeface = Typeface.DEFAULT
                }
                mSlTl.getTitleView(position).typeface = Typeface.DEFAULT_BOLD
                mTvSubTitle.text = titles[position]
            }

            override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {
            }
        })
    }

    /**
     * eventId 13 opens a detail or brand chooser for this page id, eventId 19 passes a picked
     * brand into an open brand chooser, and eventId 25 opens a market chooser; other ids are
     * ignored.
     */
    @Subscribe
    fun showChoose(eventBean: ChooseManagerEvent) {
        if (eventBean.eventId == 13) {
            // eventObj must be a String for this id; any other type makes the cast throw.
            if ((eventBean.eventObj as String) != mSourcePageID) return
            // eventType 11 and 20 require the current page to be a FindPictureDetailFragment
            // (index 0 or 1); both build the same chooser class but in separate containers, flRoot
            // and flRootWb.
            if (eventBean.eventType == 11) {
                // The first open inflates the chooser layout into its container and builds the
                // manager with the page's current filter map; later opens pass the page's map as
                // it is at that moment to show.
                if (mChooseLayout == null) {
                    layoutInflater.inflate(R.layout.find_pitcure_choose_blur_view, flRoot)
                    mChooseLayout = FindPictureChooseManager(
                        requireActivity(),
                        flRoot,
                        (mFragments[mVpFindPicture.currentItem] as FindPictureDetailFragment).mParamMap,
                        mCategoryData,
                        mSelectedCategoryName,
                        eventBean.eventType,
                        { chooseMParamMap(it) }
                    )
                } else {
                    mChooseLayout?.show(
                        (mFragments[mVpFindPicture.currentItem] as FindPictureDetailFragment).mParamMap,
                        mSelectedCategoryName,null,
                        eventBean.eventType
                    )
                }
            } else if (eventBean.eventType == 20) {
                if (mChooseLayoutWb == null) {
                    layoutInflater.inflate(R.layout.find_pitcure_choose_blur_view, flRootWb)
                    mChooseLayoutWb = FindPictureChooseManager(
                        requireActivity(),
                        flRootWb,
                        (mFragments[mVpFindPicture.currentItem] as FindPictureDetailFragment).mParamMap,
                        mCategoryData,
                        mSelectedCategoryName,
                        eventBean.eventType,
                        { chooseMParamMap(it) }
                    )
                } else {
                    mChooseLayoutWb?.show(
                        (mFragments[mVpFindPicture.currentItem] as FindPictureDetailFragment).mParamMap,
                        mSelectedCategoryName,null,
                        eventBean.eventType
                    )
                }
            } else if (eventBean.eventType == 9) {
                // eventType 9 requires the current page to be a FindPictureBrandMainFragment;
                // eventPosition 0 expects its inner page to be a FindPictureBrandDetailFragment
                // and uses the full brand chooser, while any other value expects a
                // FindPictureBrandSimpleListFragment and uses the simple one with its own layout.
                if (eventBean.eventPosition == 0) {
                    if (mChooseLayoutBrand == null) {
                        layoutInflater.inflate(R.layout.find_picture_brand_choose_blur_view, flRootBrand)
                        mChooseLayoutBrand = FindPictureBrandChooseManager(
                            requireActivity(),
                            flRootBrand,
                            ((mFragments[mVpFindPicture.currentItem] as FindPictureBrandMainFragment).getCurrentFragment() as FindPictureBrandDetailFragment)?.mParamMap,
                            mCategoryData,
                            mSelectedCategoryName,
                            eventBean.eventType,
                            { chooseMParamMap(it) }
                        )
                    } else {
                        mChooseLayoutBrand?.show(
                            ((mFragments[mVpFindPicture.currentItem] as FindPictureBrandMainFragment).getCurrentFragment() as FindPictureBrandDetailFragment)?.mParamMap,
                            mSelectedCategoryName,null,
                            eventBean.eventType
                        )
                    }
                } else {
                    if (mChooseLayoutBrandSimple == null) {
                        layoutInflater.inflate(R.layout.find_picture_brand_simple_choose_blur_view, flRootBrandSimple)
                        mChooseLayoutBrandSimple = FindPictureBrandSimpleChooseManager(
                            requireActivity(),
                            flRootBrandSimple,
                            ((mFragments[mVpFindPicture.currentItem] as FindPictureBrandMainFragment).getCurrentFragment() as FindPictureBrandSimpleListFragment).getmMap(),
                            mCategoryData,
                            mSelectedCategoryName,
                            eventBean.eventType,
                            { chooseMParamMap(it) }
                        )
                    } else {
                        mChooseLayoutBrandSimple?.show(
                            ((mFragments[mVpFindPicture.currentItem] as FindPictureBrandMainFragment).getCurrentFragment() as FindPictureBrandSimpleListFragment).getmMap(),
                            mSelectedCategoryName,null,
                            eventBean.eventType
                        )
                    }
                }
            } else {
                // Any type other than 11, 20 and 9 lands here and uses the publish containers
                // flRootPublish and flRootPublishSimple, with the same page requirements and the
                // same split on eventPosition.
                if (eventBean.eventPosition == 0) {
                    if (mChooseLayoutPublish == null) {
                        layoutInflater.inflate(R.layout.find_picture_brand_choose_blur_view, flRootPublish)
                        mChooseLayoutPublish = FindPictureBrandChooseManager(
                            requireActivity(),
                            flRootPublish,
                            ((mFragments[mVpFindPicture.currentItem] as FindPictureBrandMainFragment).getCurrentFragment() as FindPictureBrandDetailFragment)?.mParamMap,
                            mCategoryData,
                            mSelectedCategoryName,
                            eventBean.eventType,
                            { chooseMParamMap(it) }
                        )
                    } else {
                        mChooseLayoutPublish?.show(
                            ((mFragments[mVpFindPicture.currentItem] as FindPictureBrandMainFragment).getCurrentFragment() as FindPictureBrandDetailFragment)?.mParamMap,
                            mSelectedCategoryName,null,
                            eventBean.eventType
                        )
                    }
                } else {
                    if (mChooseLayoutPublishSimple == null) {
                        layoutInflater.inflate(R.layout.find_picture_brand_simple_choose_blur_view, flRootPublishSimple)
                        mChooseLayoutPublishSimple = FindPictureBrandSimpleChooseManager(
                            requireActivity(),
                            flRootPublishSimple,
                            ((mFragments[mVpFindPicture.currentItem] as FindPictureBrandMainFragment).getCurrentFragment() as FindPictureBrandSimpleListFragment).getmMap(),
                            mCategoryData,
                            mSelectedCategoryName,
                            eventBean.eventType,
                            { chooseMParamMap(it) }
                        )
                    } else {
                        mChooseLayoutPublishSimple?.show(
                            ((mFragments[mVpFindPicture.currentItem] as FindPictureBrandMainFragment).getCurrentFragment() as FindPictureBrandSimpleListFragment).getmMap(),
                            mSelectedCategoryName,null,
                            eventBean.eventType
                        )
                    }
                }
            }
            //隐藏tab
            (activity as? ZkHomeActivity)?.hideBottomBar()
        }else if(eventBean.eventId==19){
            // Routes a picked brand (eventObj as String, eventPosition defaulting to 0) to the
            // first open chooser: eventType 1 checks flRootBrand, then flRootBrandSimple; any
            // other type checks flRootPublish, then flRootPublishSimple. If none is visible, the
            // pick is dropped.
            if(eventBean.eventType==1){
                if (flRootBrand.visibility == View.VISIBLE && mChooseLayoutBrand != null) {
                    mChooseLayoutBrand?.onBrandPickResult(eventBean.eventObj as String,eventBean.eventPosition?:0)
                }else if (flRootBrandSimple.visibility == View.VISIBLE && mChooseLayoutBrandSimple != null) {
                    mChooseLayoutBrandSimple?.onBrandPickResult(eventBean.eventObj as String,eventBean.eventPosition?:0)
                }
            }else{
                if (flRootPublish.visibility == View.VISIBLE && mChooseLayoutPublish != null) {
                    mChooseLayoutPublish?.onBrandPickResult(eventBean.eventObj as String,eventBean.eventPosition?:0)
                }else if (flRootPublishSimple.visibility == View.VISIBLE && mChooseLayoutPublishSimple != null) {
                    mChooseLayoutPublishSimple?.onBrandPickResult(eventBean.eventObj as String,eventBean.eventPosition?:0)
                }
            }
        }else if (eventBean.eventId == 25){
            //隐藏tab
            (activity as? ZkHomeActivity)?.hideBottomBar()
            // eventType 6 opens the retail market chooser in flRootRetailMarket and any other type
            // opens the market chooser in flRootMarket; both require the current page to be a
            // FindPictureMarketDetailFragment (index 4 or 5).
            if(eventBean.eventType==6){
                if (mChooseLayoutRetailMarket == null) {
                    layoutInflater.inflate(R.layout.find_pitcure_choose_blur_view, flRootRetailMarket)
                    mChooseLayoutRetailMarket = FindPictureMarketChooseManager(
                        requireActivity(),
                        flRootRetailMarket,
                        (mFragments[mVpFindPicture.currentItem] as FindPictureMarketDetailFragment).mParamMap,
                        mCategoryData,
                        mSelectedCategoryName,
                        eventBean.eventType,
                        { chooseMParamMap(it) }
                    )
                } else {
                    mChooseLayoutRetailMarket?.show(
                        (mFragments[mVpFindPicture.currentItem] as FindPictureMarketDetailFragment).mParamMap,
                        mSelectedCategoryName,null,
                        eventBean.eventType
                    )
                }
            }else{
                if (mChooseLayoutMarket == null) {
                    layoutInflater.inflate(R.layout.find_pitcure_choose_blur_view, flRootMarket)
                    mChooseLayoutMarket = FindPictureMarketChooseManager(
                        requireActivity(),
                        flRootMarket,
                        (mFragments[mVpFindPicture.currentItem] as FindPictureMarketDetailFragment).mParamMap,
                        mCategoryData,
                        mSelectedCategoryName,
                        eventBean.eventType,
                        { chooseMParamMap(it) }
                    )
                } else {
                    mChooseLayoutMarket?.show(
                        (mFragments[mVpFindPicture.currentItem] as FindPictureMarketDetailFragment).mParamMap,
                        mSelectedCategoryName,null,
                        eventBean.eventType
                    )
                }
            }

        }
    }

    /**
     * Opens the retail market chooser (type 6) or the market chooser (any other type) of a market
     * page over its current filters; the chosen filters go to function. Market pages pass false for
     * isSimple: the market choosers have no simple form.
     */
    fun showFilterChoose(type: Int, paramMap: HashMap<String, String>, gender: String, isSimple: Boolean, function: (HashMap<String, String>) -> Unit) {
        (activity as? ZkHomeActivity)?.hideBottomBar()
        // Shares mChooseLayoutRetailMarket and mChooseLayoutMarket with the eventId 25 branch of
        // showChoose, so whichever path runs first creates the manager and the other reuses it.
        if (type == 6) {
            if (mChooseLayoutRetailMarket == null) {
                layoutInflater.inflate(R.layout.find_pitcure_choose_blur_view, flRootRetailMarket)
                // On creation, the caller's paramMap, gender and function are used in place of the
                // current page's map and chooseMParamMap.
                mChooseLayoutRetailMarket = FindPictureMarketChooseManager(requireActivity(), flRootRetailMarket, paramMap, mCategoryData, gender, type, function)
            } else {
                // Reuse passes function along with the filters, unlike the four-argument show
                // calls in showChoose.
                mChooseLayoutRetailMarket?.show(paramMap, gender, null, type, function)
            }
        } else {
            if (mChooseLayoutMarket == null) {
                layoutInflater.inflate(R.layout.find_pitcure_choose_blur_view, flRootMarket)
                mChooseLayoutMarket = FindPictureMarketChooseManager(requireActivity(), flRootMarket, paramMap, mCategoryData, gender, type, function)
            } else {
                mChooseLayoutMarket?.show(paramMap, gender, null, type, function)
            }
        }
    }

    /**
     * 显示品类选择列表
     */
    private fun showCategoryPop(item: ArrayList<FliterDataBean>) {
        // The window is built once from the "性别" tree and reused; while that tree is null, nothing
        // is shown.
        if (mCategoryWindow == null) {
            if (mCategoryWindowData == null) return
            this.mCategoryWindow = FindOptCategoryWindow(supportActivity as Activity,
                mLlTitle, AppUtils.dp2px(65f), mTvDown, mCategoryWindowData?.children, mViewBg,
                {
                    // The name is stored first, because the pages rebuilt below read
                    // mSelectedCategoryName into their "title".
                    mSelectedCategoryName = it.name ?: ""
                    setCategoryName(it.name)
                    // Picking "鞋靴" while six pages exist drops the two market pages: the pager is
                    // rebuilt with pages 0 to 3 and a limit of 4. From tab 2 the user stays on tab
                    // 2; from tab 5 the view returns to tab 0.
                    if (it.name == "鞋靴" && mFragments.size == 6) {
                        val tabLayOutPosition = mVpFindPicture.currentItem
                        //删除fragment
                        mVpFindPicture.removeAllViews()
                        val titles = ArrayList<String>()
                        titles.add(getString(R.string.ins_trend))
                        titles.add(getString(R.string.weibo_hot))
                        mFragments.clear()
                        titles.forEach { s ->
                            val fragment = FindPictureDetailFragment()
                            val bundle = Bundle();
                            bundle.putString("type", s);
                            bundle.putString("title", mSelectedCategoryName);
                            bundle.putString("pageId", mSourcePageID);
                            fragment.arguments = bundle;
                            mFragments.add(fragment)
                        }
                        val titles2 = ArrayList<String>()
                        titles2.add(getString(R.string.publish))
                        titles2.add(getString(R.string.brand_select))
                        titles2.forEach { s ->
                            val fragment = FindPictureBrandMainFragment()
                            val bundle = Bundle();
                            bundle.putString("type", s);
                            bundle.putString("title", mSelectedCategoryName);
                            bundle.putString("pageId", mSourcePageID);
                            bundle.putInt("isSimple", arguments?.getInt("isSimple", 0) ?: 0);
                            fragment.arguments = bundle;
                            mFragments.add(fragment)
                        }
                        titles.addAll(titles2)
                        val list = titles.toTypedArray();
                        val adapter = RemoveableFragmentAdapter(childFragmentManager, list, mFragments, false)
                        mVpFindPicture.adapter = adapter
                        mVpFindPicture.offscreenPageLimit = 4
                        mSlTl.setViewPager(mVpFindPicture, list)
                        mSlTl.getTitleView(if (tabLayOutPosition <= 3) tabLayOutPosition else 0).typeface = Typeface.DEFAULT_BOLD
                        mSlTl.currentTab = if (tabLayOutPosition <= 3) tabLayOutPosition else 0
                        mTvSubTitle.text = titles[if (tabLayOutPosition <= 3) tabLayOutPosition else 0]
                    } else if (it.name != "鞋靴" && mFragments.size == 4) {
                        //删除fragment
                        mVpFindPicture.removeAllViews()
                        // Picking any other name while only four pages exist rebuilds all six
                        // pages in initViewPage's order and returns to tab 0.
                        mFragments.clear()
                        val titles = ArrayList<String>()
                        titles.add(getString(R.string.ins_trend))
                        titles.add(getString(R.string.weibo_hot))
                        titles.forEach { s ->
                            val fragment = FindPictureDetailFragment()
                            val bundle = Bundle();
                            bundle.putString("type", s);
                            bundle.putString("title", mSelectedCategoryName);
                            bundle.putString("pageId", mSourcePageID);
                            fragment.arguments = bundle;
                            mFragments.add(fragment)
                        }
                        val titles2 = ArrayList<String>()
                        titles2.add(getString(R.string.publish))
                        titles2.add(getString(R.string.brand_select))
                        titles2.forEach { s ->
                            val fragment = FindPictureBrandMainFragment()
                            val bundle = Bundle();
                            bundle.putString("type", s);
                            bundle.putString("title", mSelectedCategoryName);
                            bundle.putString("pageId", mSourcePageID);
                            bundle.putInt("isSimple", arguments?.getInt("isSimple", 0) ?: 0);
                            fragment.arguments = bundle;
                            mFragments.add(fragment)
                        }
                        titles.addAll(titles2)
                        val titles3 = ArrayList<String>()
                        titles3.add(resources.getString(R.string.market));
                        titles3.add(resources.getString(R.string.retail_market));
                        titles3.forEachIndexed { _, s ->
                            val fragment = FindPictureMarketDetailFragment()
                            val bundle = Bundle();
                            bundle.putString("type", s);
                            bundle.putString("title", mSelectedCategoryName);
                            bundle.putString("pageId", mSourcePageID);
                            fragment.arguments = bundle;
                            mFragments.add(fragment)
                        }
                        titles.addAll(titles3)
                        val list = titles.toTypedArray();
                        val adapter = RemoveableFragmentAdapter(childFragmentManager, list, mFragments, false)
                        mVpFindPicture.adapter = adapter
                        mVpFindPicture.offscreenPageLimit = 6
                        mSlTl.setViewPager(mVpFindPicture, list)
                        mSlTl.getTitleView(0).typeface = Typeface.DEFAULT_BOLD
                        mSlTl.currentTab = 0
                        mTvSubTitle.text = titles[0]
                    } else {
                        // When the page count already fits the pick, the pages are kept and each
                        // one receives the new name through setName.
                        mFragments.forEach { ment ->
                            when (ment) {
                                is FindPictureDetailFragment -> ment.setName(mSelectedCategoryName)
                                is FindPictureBrandMainFragment -> ment.setName(mSelectedCategoryName)
                                is FindPictureMarketDetailFragment -> ment.setName(mSelectedCategoryName)
                            }
                        }
                    }

                })
        }
        // Runs on each click once the window exists, including the click that created it.
        this.mCategoryWindow?.showPopWindow(mSelectedCategoryName)
    }

    private fun setCategoryName(name: String?) {
        mTvCategoryTitle.text = name
    }

    /**
     * Delivers a chooser's filters to the page now on screen, picked by index: 0 or 1 go to
     * FindPictureDetailFragment, 2 or 3 to FindPictureBrandMainFragment, and anything else to
     * FindPictureMarketDetailFragment. With currentItem 3, for example, the map goes to the page
     * built for R.string.brand_select.
     */
    fun chooseMParamMap(paramMap: HashMap<String, String>) {
        if (mVpFindPicture.currentItem == 0 || mVpFindPicture.currentItem == 1) {
            (mFragments[mVpFindPicture.currentItem] as FindPictureDetailFragment).onChooseTypeResult(paramMap)
        } else if (mVpFindPicture.currentItem == 2 || mVpFindPicture.currentItem == 3) {
            (mFragments[mVpFindPicture.currentItem] as FindPictureBrandMainFragment).onChooseTypeResult(paramMap)
        } else {
            (mFragments[mVpFindPicture.currentItem] as FindPictureMarketDetailFragment).onChooseTypeResult(paramMap)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the registration made in initPresenter, so showChoose receives no events once the
        // view is gone.
        EventBus.getDefault().unregister(this)
    }

    override fun initStatusBar(viewStatus: View?) {

        // Zero height hides the base class's status spacer; initWidget sizes mViewFindStatus
        // instead.
        viewStatus?.layoutParams?.height = 0

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_find_picture
    }

    /**
     * Needs the host to be a ZkHomeActivity, whose categoryData becomes the chooser data. The item
     * named "性别" supplies the category tree, and its first child becomes the current category
     * before the pages are built.
     */
    override fun onListResultSuc(list: java.util.ArrayList<FliterDataBean>?) {
        mCategoryData = (activity!! as ZkHomeActivity).categoryData
        list?.forEach {
            if (it.itemName == "性别") {
                // A Gson round trip turns the untyped itemTreeValue into an ItemTreeValueBean.
                mCategoryWindowData = GsonUtil.mGson
                    .fromJson(GsonUtil.mGson.toJson(it.itemTreeValue), ItemTreeValueBean::class.java)
                mSelectedCategoryName = mCategoryWindowData?.children?.get(0)?.name.toString()
                mTvCategoryTitle.text = mSelectedCategoryName
                initViewPage()
                // The dropdown arrow appears only once the category tree has been found.
                mTvDown.visibility = View.VISIBLE
            }
        }
    }

    /**
     * On failure the pages are not built; only mCategoryData is refreshed, and only when a list
     * came back.
     */
    override fun onListResultError(list: java.util.ArrayList<FliterDataBean>?) {
        if (list == null) return
        mCategoryData = (activity!! as ZkHomeActivity).categoryData
    }


    /**
     * Checks the chooser containers in a fixed order; the first one that is visible and has a
     * manager is hidden and the press is consumed, otherwise the press goes to the base class.
     */
    override fun onBackPressedSupport(): Boolean {
        if (flRoot.visibility == View.VISIBLE && mChooseLayout != null) {
            mChooseLayout?.hide()
            return true
        }
        if (flRootWb.visibility == View.VISIBLE && mChooseLayoutWb != null) {
            mChooseLayoutWb?.hide()
            return true
        }
        if (flRootPublish.visibility == View.VISIBLE && mChooseLayoutPublish != null) {
            mChooseLayoutPublish?.hide()
            return true
        }
        if (flRootBrand.visibility == View.VISIBLE && mChooseLayoutBrand != null) {
            mChooseLayoutBrand?.hide()
            return true
        }
        if (flRootBrandSimple.visibility == View.VISIBLE && mChooseLayoutBrandSimple != null) {
            mChooseLayoutBrandSimple?.hide()
            return true
        }
        if (flRootPublishSimple.visibility == View.VISIBLE && mChooseLayoutPublishSimple != null) {
            mChooseLayoutPublishSimple?.hide()
            return true
        }
        if (flRootMarket.visibility == View.VISIBLE && mChooseLayoutMarket != null) {
            mChooseLayoutMarket?.hide()
            return true
        }
        if (flRootRetailMarket.visibility == View.VISIBLE && mChooseLayoutRetailMarket != null) {
            mChooseLayoutRetailMarket?.hide()
            return true
        }
        return super.onBackPressedSupport()
    }
}
