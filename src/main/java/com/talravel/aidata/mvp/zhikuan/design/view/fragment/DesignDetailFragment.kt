/*
 * Builds a design detail screen with a header, a collapsing app bar and four tabbed list pages
 * whose filters open in overlay panels. loadData asks the presenter for the header info and the
 * category tree, and the results come back through initDesignInfo and the list and gender
 * callbacks, which fill mCategoryData. A ChooseManagerEvent with eventId 12 opens the filter panel
 * for one tab type. That panel is created on first use in its own container and reused afterwards.
 * Date picks come back through onActivityResult request codes 103 to 106, and a back press closes
 * an open panel before leaving the screen.
 */
package com.talravel.aidata.mvp.zhikuan.design.view.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.listener.OnTabSelectListener
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseZkInjectFragment
import com.talravel.aidata.mvp.zhikuan.design.impl.DesignDetailContract
import com.talravel.aidata.mvp.zhikuan.design.model.ChooseManagerEvent
import com.talravel.aidata.mvp.zhikuan.design.model.DesignInfoBean
import com.talravel.aidata.mvp.zhikuan.design.present.DesignDetailPresent
import com.talravel.aidata.mvp.zhikuan.design.view.manager.DesignChooseManager
import com.talravel.aidata.mvp.zhikuan.findpicture.impl.FindPictureImpl
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.mvp.zhikuan.home.view.ZkHomeActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.StatusBarUtil

import kotlinx.android.synthetic.main.fragment_design_considerations.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class DesignDetailFragment : BaseZkInjectFragment<DesignDetailPresent>(), DesignDetailContract.View {

    /**
     * Upper limit on how far the header moves up, as a negative pixel value; if dp2px(44) gives
     * 132, the header stops at -132.
     */
    private var mTopMagrin = -AppUtils.dp2px(44F)
    /*筛选*/
    private var mChooseLayout: FindPictureImpl? = null
    /**
     * Filter panels for the other tab types; each stays null until showChoose first sees its
     * eventType.
     */
    private var mChooseLayoutWb: FindPictureImpl? = null
    private var mChooseLayoutBrand: FindPictureImpl? = null
    private var mChooseLayoutPublish: FindPictureImpl? = null
    /**list*/
    private lateinit var mFragments: ArrayList<DesignDetailListFragment>
    /**
     * Category tree given to each filter panel when it is created; the list callbacks replace it
     * and the gender callbacks append to it.
     */
    private var mCategoryData = ArrayList<FliterDataBean>()
    private lateinit var mFragmentAdapter: FragmentAdapter
    var mViewWidth = 0

    /**
     * Both requests are only started here; their results reach this fragment through the contract
     * callbacks below.
     */
    override fun loadData() {
        mPresenter.loadDesignInfo()
        mPresenter.loadCategoryList()
    }

    override fun initDesignInfo(bean: DesignInfoBean?) {
        mTvName.text = bean?.name
        // A null bean or sourceTime leaves the date empty. Only the text before the first space of
        // sourceTime is shown.
        mTvInfo.text = "累计更新${AppUtils.formatBloggerTotalNumber(bean?.totalImgNum)}张图片，最后更新于${bean?.sourceTime?.split(" ")?.get(0) ?: ""}"
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
        // The "value" argument becomes the name that every tab page receives in initWidget.
        mPresenter.mName = arguments?.getString("value") ?: ""
        val type = arguments?.getString("name") ?: ""
        // The "色系" type is passed to the presenter as "色彩", and initWidget turns "色彩" back into
        // "色系" for the label.
        mPresenter.mType = if (type == "色系") "色彩" else arguments?.getString("name") ?: ""
    }

    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)

        (toolbar.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Each bar is pushed down by the status bar height so it starts below the status bar.
            topMargin = StatusBarUtil.getStatusBarHeight(context!!)
        }
        (mToolbar.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = StatusBarUtil.getStatusBarHeight(context!!)
        }
        (mCtlRoot.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = StatusBarUtil.getStatusBarHeight(context!!)
        }
        (mClInfo.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // The info block starts below both the status bar and the toolbar.
            topMargin = StatusBarUtil.getStatusBarHeight(context!!) + toolbar.layoutParams.height
        }
        (mTvInfo.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // mTvInfo is offset by the toolbar height, the mClInfo height and 2dp, without the
            // status bar height.
            topMargin = toolbar.layoutParams.height + AppUtils.dp2px(2F) + mClInfo.layoutParams.height
        }
        // Sets how short mToolbar may get, so the collapsed bar still covers the status bar and
        // the toolbar.
        mToolbar.setMinimumHeight(StatusBarUtil.getStatusBarHeight(context!!) + toolbar.layoutParams.height)

        // verticalOffset is 0 when the bar is fully open and grows more negative as it collapses.
        // With mTopMagrin at -132, an offset of -50 moves the header up 50px with mTvInfo shown.
        // An offset of -200 holds the header at -132 and hides mTvInfo.
        mAbl.addOnOffsetChangedListener { _, verticalOffset ->
            val value = if (verticalOffset < mTopMagrin) {
                mTvInfo.visibility = View.INVISIBLE
                mTopMagrin
            } else {
                mTvInfo.visibility = View.VISIBLE
                verticalOffset
            }
            mClInfo.translationY = value.toFloat()

        }

        mTvStyle.text = if (mPresenter.mType == "色彩") "色系" else mPresenter.mType

        //设置bar背景,随机三个背景
        val model = (0..2).random()
        when (model) {
            0 -> {
                mAbl.background = AppUtils.getDrawable(R.drawable.design_bg_1)
            }
            1 -> {
                mAbl.background = AppUtils.getDrawable(R.drawable.design_bg_2)
            }
            2 -> {
                mAbl.background = AppUtils.getDrawable(R.drawable.design_bg_3)
            }
        }

        mTvBack.setOnClickListener { pop() }
        mFragments = ArrayList()
        val titles = ArrayList<String>()
        titles.add(getString(R.string.rank_ins))
        titles.add(getString(R.string.rank_wb))
        titles.add("时装")
        titles.add("品牌精选")
        // Tab index maps to the list type code: 0 to 11, 1 to 20, 2 to 2, 3 to 9. These are the
        // codes showChoose branches on.
        for (i in titles.indices) {
            // A new Bundle for each page, so the pages do not share arguments.
            val bundle = Bundle()
            val fragment = DesignDetailListFragment().apply {
                when (i) {
                    0 -> bundle.putInt("type", 11)
                    1 -> bundle.putInt("type", 20)
                    2 -> bundle.putInt("type", 2)
                    3 -> bundle.putInt("type", 9)
                }
                bundle.putString("name", this@DesignDetailFragment.mPresenter.mName)
                arguments = bundle
            }
            mFragments.add(fragment)
        }

        mFragmentAdapter = FragmentAdapter(childFragmentManager, titles.toTypedArray(), mFragments, false)
        mVpList.adapter = mFragmentAdapter
        // A limit of 4 covers all three other pages, so no page is destroyed while swiping and
        // each keeps its mParamMap.
        mVpList.offscreenPageLimit = 4
        mSlTlDesign.setViewPager(mVpList, titles.toTypedArray())

        mSlTlDesign.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                val titleView = mSlTlDesign.getTitleView(position)
                titleView.typeface = Typeface.DEFAULT_BOLD
                val titleOldView = mSlTlDesign.getTitleView(mSlTlDesign.currentTab)
                titleOldView.typeface = Typeface.DEFAULT
            }

            override fun onTabReselect(position: Int) {

            }

        })
        mVpList.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {


            }

            override fun onPageSelected(position: Int) {
                // When the strip already reports the new page as current, the title to its right
                // (or to its left on the last tab) is reset instead.
                if (position == mSlTlDesign.currentTab) {
                    mSlTlDesign.getTitleView(if (mSlTlDesign.currentTab + 1 < mSlTlDesign.tabCount) mSlTlDesign.currentTab + 1 else mSlTlDesign.currentTab - 1).typeface = Typeface.DEFAULT
                } else {
                    mSlTlDesign.getTitleView(mSlTlDesign.currentTab).typeface = Typeface.DEFAULT
                }
                val titleView = mSlTlDesign.getTitleView(position)
                titleView.typeface = Typeface.DEFAULT_BOLD
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

        // The first title is made bold and the strip is told page 0 is selected, because no
        // selection callback fires for the starting page.
        mSlTlDesign.getTitleView(0).typeface = Typeface.DEFAULT_BOLD
        mSlTlDesign.onPageSelected(0)
        AppUtils.getTextWidth("INS微博时装品牌精选", 16)

        mSlTlDesign.setTabPadding(22F)
    }


    /**
     * Request codes map to panels: 103 to the INS panel, 104 to the Weibo panel, 105 to the
     * fashion panel, 106 to the brand panel. Missing extras are passed on as empty strings. A
     * result for a panel that was never opened is dropped by the safe call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 103 && resultCode == Activity.RESULT_OK && data != null) {
            val startDate = data.getStringExtra("startDate")
            val endDate = data.getStringExtra("endDate")
            mChooseLayout?.onDatePickerResult(startDate ?: "", endDate ?: "")
        } else if (requestCode == 104 && resultCode == Activity.RESULT_OK && data != null) {
            val startDate = data.getStringExtra("startDate")
            val endDate = data.getStringExtra("endDate")
            mChooseLayoutWb?.onDatePickerResult(startDate ?: "", endDate ?: "")
        } else if (requestCode == 105 && resultCode == Activity.RESULT_OK && data != null) {
            val startDate = data.getStringExtra("startDate")
            val endDate = data.getStringExtra("endDate")
            mChooseLayoutPublish?.onDatePickerResult(startDate ?: "", endDate ?: "")
        } else if (requestCode == 106 && resultCode == Activity.RESULT_OK && data != null) {
            val startDate = data.getStringExtra("startDate")
            val endDate = data.getStringExtra("endDate")
            mChooseLayoutBrand?.onDatePickerResult(startDate ?: "", endDate ?: "")
        }
    }

    /**
     * Only eventId 12 is handled. The first event for a type inflates the blur layout into that
     * type's container and builds a DesignChooseManager with the current page's filter map. Later
     * events reuse the panel and call show with the current page's map.
     */
    @Subscribe
    fun showChoose(eventBean: ChooseManagerEvent) {
        if (eventBean.eventId == 12) {
            //筛选条件切换
            if (eventBean.eventType == 11) {
                if (mChooseLayout == null) {
                    layoutInflater.inflate(R.layout.design_choose_blur_view, flRoot)
                    mChooseLayout = DesignChooseManager(this, flRoot, mFragments[mVpList.currentItem].mParamMap, mCategoryData, eventBean.eventType)

                } else {
                    mChooseLayout?.show(mFragments[mVpList.currentItem].mParamMap, null, null, eventBean.eventType)
                }
            } else if (eventBean.eventType == 20) {
                if (mChooseLayoutWb == null) {
                    layoutInflater.inflate(R.layout.design_choose_blur_view, flRootWb)
                    mChooseLayoutWb = DesignChooseManager(this, flRootWb, mFragments[mVpList.currentItem].mParamMap, mCategoryData, eventBean.eventType)

                } else {
                    mChooseLayoutWb?.show(mFragments[mVpList.currentItem].mParamMap, null, null, eventBean.eventType)
                }
            } else if (eventBean.eventType == 2) {
                if (mChooseLayoutPublish == null) {
                    layoutInflater.inflate(R.layout.design_choose_blur_view, flRootPublish)
                    mChooseLayoutPublish = DesignChooseManager(this, flRootPublish, mFragments[mVpList.currentItem].mParamMap, mCategoryData, eventBean.eventType)

                } else {
                    mChooseLayoutPublish?.show(mFragments[mVpList.currentItem].mParamMap, null, null, eventBean.eventType)
                }
            } else {
                // Every eventType other than 11, 20 and 2 uses the brand panel, including code 9.
                if (mChooseLayoutBrand == null) {
                    layoutInflater.inflate(R.layout.design_choose_blur_view, flRootBrand)
                    mChooseLayoutBrand = DesignChooseManager(this, flRootBrand, mFragments[mVpList.currentItem].mParamMap, mCategoryData, eventBean.eventType)

                } else {
                    mChooseLayoutBrand?.show(mFragments[mVpList.currentItem].mParamMap, null, null, eventBean.eventType)
                }
            }
            (activity as? ZkHomeActivity)?.hideBottomBar()
        }
    }

    /**
     * Sends the chosen filters to whichever page is shown at the time of the call.
     */
    fun chooseMParamMap(paramMap: java.util.HashMap<String, String>) {
        mFragments[mVpList.currentItem].onChooseTypeResult(paramMap)
    }

    /**
     * Unregistering here matches the register call in initWidget, so no events arrive after the
     * views are gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mChooseLayout?.dismiss()
        EventBus.getDefault().unregister(this)
    }

    /**
     * A null result keeps the current data; any non-null list replaces it.
     */
    override fun onListResultSuc(list: ArrayList<FliterDataBean>?) {
        if (list == null) return
        mCategoryData = list
    }

    /**
     * The error path behaves like the success path, so a non-null list still replaces the category
     * data.
     */
    override fun onListResultError(list: ArrayList<FliterDataBean>?) {
        if (list == null) return
        mCategoryData = list
    }

    override fun onGenderListResultError(bean: ItemTreeValueBean?) {
        // On both success and error, the gender tree is appended as a shoes-category entry even
        // when bean is null. Each call adds one more entry.
        val mTreeData = FliterDataBean(null, null, null, getString(R.string.shoes_category), bean)
        mCategoryData.add(mTreeData)
    }

    override fun onGenderListResultSuc(bean: ItemTreeValueBean?) {
        val mTreeData = FliterDataBean(null, null, null, getString(R.string.shoes_category), bean)
        mCategoryData.add(mTreeData)
    }

    /**
     * Containers are checked in the order INS, Weibo, fashion, brand. The first visible one with a
     * panel is hidden and the back press is consumed. Otherwise the default back handling runs.
     */
    override fun onBackPressedSupport(): Boolean {
        if (flRoot.visibility == View.VISIBLE) {
            if (mChooseLayout != null) {
                mChooseLayout?.hide()
                return true
            }
        }

        if (flRootWb.visibility == View.VISIBLE) {
            if (mChooseLayoutWb != null) {
                mChooseLayoutWb?.hide()
                return true
            }
        }
        if (flRootPublish.visibility == View.VISIBLE) {
            if (mChooseLayoutPublish != null) {
                mChooseLayoutPublish?.hide()
                return true
            }
        }

        if (flRootBrand.visibility == View.VISIBLE) {
            if (mChooseLayoutBrand != null) {
                mChooseLayoutBrand?.hide()
                return true
            }
        }
        return super.onBackPressedSupport()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_design_considerations
    }

    /**
     * Left empty; the status bar spacing for this screen comes from the margins set in initWidget.
     */
    override fun initStatusBar(viewStatus: View) {

    }
}
