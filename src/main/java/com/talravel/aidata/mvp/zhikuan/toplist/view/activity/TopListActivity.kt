/*
 * Shows a ranking screen with one design page and a title dropdown for choosing a garment
 * category. initWidget registers with EventBus, wires the back, search and title clicks, then
 * builds the dropdown. Building the dropdown calls initCategory, which loads the saved category
 * into mGender and builds the ViewPager with a single TopListDesignFragment. Later category
 * changes come from a dropdown click or a BaseRootCategoryChangeEvent. Each one updates mGender,
 * the title text, the dropdown selection and the fragment's setName. onDestroy unregisters from
 * EventBus.
 */
package com.talravel.aidata.mvp.zhikuan.toplist.view.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.listener.OnTabSelectListener
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.mvp.aidata.home.model.BaseRootCategoryChangeEvent
import com.talravel.aidata.mvp.aidata.search.view.activity.SearchActivity
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.zhikuan.toplist.impl.TopListContract
import com.talravel.aidata.mvp.zhikuan.toplist.present.TopListPresent
import com.talravel.aidata.mvp.zhikuan.toplist.view.TopListDesignFragment
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils

import kotlinx.android.synthetic.main.fragment_top_list.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.network.support.ApiConstants

class TopListActivity : BaseInjectActivity<TopListPresent>(), TopListContract.View {
    override fun initInject() {
        super.initInject()
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun getLayoutId() = R.layout.fragment_top_list

    /**
     * Stays 0 in this class; it picks the starting tab and subtitle, and with a single page 0 is
     * the only valid index.
     */
    private var mSelectPosition = 0
    private lateinit var mFragments: ArrayList<Fragment>
    private lateinit var mFragmentAdapter: FragmentAdapter
    private var mGender = ""
    /**
     * Overwritten from the intent extra "platformId" in initViewPage and by changeGender.
     */
    private var mDesignPlatformId = ApiConstants.PLATFORM_ID_INS

    /**
     * List order fixes the dropdown positions, so a clicked position indexes straight into this
     * list (0 is 女装).
     */
    private val mGenderIndustryList: ArrayList<String> by lazy {
        kotlin.collections.ArrayList<String>().apply {
            add("女装")
            add("男装")
            add("男童")
            add("女童")
            add("童装")
        }
    }

    private lateinit var mGenderIndustryPopupManager: SimpleRankPopupManager

    override fun initWidget() {
        super.initWidget()
        // Registration here is undone in onDestroy; without it changeCategory never receives
        // events.
        EventBus.getDefault().register(this)
        val lp = mVpTop.layoutParams
        // Pager height is screen height minus 44dp, e.g. a 2000px screen where dp2px(44f) gives
        // 132 yields 1868px.
        lp.height = AppUtils.getScreenHeight() - AppUtils.dp2px(44f)
        mTvBack.setOnClickListener {
          finish()
        }
        mTvSearch.setOnClickListener {
            jumpToSearchActivity()
        }
        mLlTitle.setOnClickListener {
            mGenderIndustryPopupManager.showPopupWindow(mLlTitle)
            AnimationUtil.animateExpand(mIconDown)
        }
        // Must run last: it builds mFragments and assigns mGenderIndustryPopupManager, which the
        // title click and changeCategory rely on.
        initGenderIndustryPopupManager(mTvCategoryTitle, mIconDown)
    }

    private fun jumpToSearchActivity() {
        startActivity(Intent(this, SearchActivity::class.java))
    }

    private fun initViewPage() {

        mGender = CategoryUtils.getCurrentCategoryName("zk")
        // Any name containing 鞋 falls back to 女装, because the dropdown list has no such entry and
        // indexOf would give -1.
        if (mGender.contains("鞋")) {
            mGender = "女装"
        }
        mFragments = ArrayList()
        val mChannelStr = ArrayList<String>()
        mChannelStr.add(AppUtils.getString(R.string.design_consideration))
        val designFragment = TopListDesignFragment()
        val bundle = Bundle()
        bundle.putString("title", mGender)
        mDesignPlatformId = intent.getIntExtra("platformId", ApiConstants.PLATFORM_ID_INS)
        bundle.putInt("platformId", intent.getIntExtra("platformId", ApiConstants.PLATFORM_ID_INS))
        designFragment.arguments = bundle
        mFragments.add(designFragment)
        val mChannelNames = mChannelStr.toTypedArray()
        mFragmentAdapter = FragmentAdapter(supportFragmentManager, mChannelNames, mFragments, false)
        mVpTop.adapter = mFragmentAdapter
        // Keeps every page alive; here that is the one page.
        mVpTop.offscreenPageLimit = mChannelStr.size
        // With one tab the strip is hidden, but it is still bound to the pager below so the
        // listeners and title views exist.
        if (mChannelStr.size == 1) {
            mSlTl.visibility = View.GONE
        }
        mSlTl.setViewPager(mVpTop, mChannelNames)
        mSlTl.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Only acts when the subtitle is not the design title; it then restores it and
                // hides the category title and arrow.
                if (mTvSubTitle.text != AppUtils.getString(R.string.design_consideration)) {
                    mTvSubTitle.text = AppUtils.getString(R.string.design_consideration)
                    mSlTl.getTitleView(position).paint.isFakeBoldText = true
                    mSlTl.getTitleView(mSlTl.currentTab).paint.isFakeBoldText = false
                    mTvCategoryTitle.visibility = View.GONE
                    mIconDown.visibility = View.GONE
                }
            }

            override fun onTabReselect(position: Int) {}
        })
        mVpTop.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Bolds the selected tab's title and clears bold on every other one.
                mChannelStr.forEachIndexed { index, s ->
                    if (position == index) {
                        mSlTl.getTitleView(position).paint.isFakeBoldText = true
                    } else {
                        mSlTl.getTitleView(index).paint.isFakeBoldText = false
                    }
                }
                mTvCategoryTitle.visibility = View.GONE
                mIconDown.visibility = View.GONE
                if (mTvSubTitle.text != AppUtils.getString(R.string.design_consideration)) {
                    mTvSubTitle.text = AppUtils.getString(R.string.design_consideration)
                }
            }
        })
        // Starting state shows the category title and arrow, which the tab and page listeners
        // later hide.
        mSlTl.currentTab = mSelectPosition
        mTvSubTitle.text = mChannelStr[mSelectPosition]
        mSlTl.getTitleView(mSelectPosition).paint.isFakeBoldText = true
        mTvCategoryTitle.visibility = View.VISIBLE
        mIconDown.visibility = View.VISIBLE
    }


    private fun initGenderIndustryPopupManager(mTvMainTitle: TextView, mIvArrow: IconFontTextView) {
        val industryGenderList = mGenderIndustryList
        // Runs before the popup is built so that mGender is set when setSelect(indexOf(mGender))
        // runs below.
        initCategory()
        mGenderIndustryPopupManager = SimpleRankPopupManager(mContext!!, object : SimpleRankPopupManager.OnDropDownPopupCallback {
            override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                mGenderIndustryPopupManager.setSelect(position)
                // Position maps to a name in mGenderIndustryList, e.g. 2 gives 男童.
                mGender = industryGenderList[position]
                setCategoryName(mGender)
                // Saves the choice so later getCurrentCategoryName("zk") calls return it.
                CategoryUtils.changeSavedId(mGender, "zk")
                (mFragments[0] as TopListDesignFragment).setName(mGender)
            }

            override fun configWindows(window: PopupWindow) {
                // Collapses the arrow on every dismiss, pairing with animateExpand in the title
                // click.
                window.setOnDismissListener {
                    AnimationUtil.animateCollapse(mIvArrow)
                }
            }

        })
        mGenderIndustryPopupManager.setAdapterData(industryGenderList)
        // A name missing from the list makes indexOf return -1.
        mGenderIndustryPopupManager.setSelect(industryGenderList.indexOf(mGender))
    }

    private fun setCategoryName(mCategoryNames: String) {
        mTvCategoryTitle.text = mCategoryNames
    }

    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setLightMode(this)
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }


    fun initCategory() {
        val categoryName = CategoryUtils.getCurrentCategoryName("zk")
        // Only the exact name 鞋靴 is remapped here; initViewPage then re-reads the saved name and
        // applies the broader 鞋 check.
        mGender = if (categoryName == "鞋靴") {
            "女装"
        } else {
            categoryName
        }
        mTvCategoryTitle.text = mGender
        initViewPage()
    }

    /**
     * Updates state and the title only; the dropdown selection and the fragment are left
     * unchanged.
     */
    fun changeGender(gender: String, designPlatformId: Int) {
        mGender = gender
        mDesignPlatformId = designPlatformId
        setCategoryName(gender)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun changeCategory(eventBean: BaseRootCategoryChangeEvent) {
        // Compares the raw event name before any remapping, so a 鞋 name passes this check even
        // when mGender is already 女装.
        if (mGender == eventBean.zhikuanName) return
        mGender = eventBean.zhikuanName
        if (mGender.contains("鞋")) {
            mGender = "女装"
        }
        mTvCategoryTitle.text = mGender
        // Assumes initWidget has already assigned the popup manager; a name missing from the list
        // passes -1.
        mGenderIndustryPopupManager.setSelect(mGenderIndustryList.indexOf(mGender))
        (mFragments[0] as TopListDesignFragment).setName(mGender)
    }
}
