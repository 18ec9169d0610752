/*
 * Shows the detail page for one design entry: a header with name, colour swatch and update
 * summary, and below it a tab strip with one list page per platform the user is authorised for.
 * initPresenter copies the intent extras into the presenter's mName and mType. loadData then asks
 * the presenter for data, and the presenter calls back into initDesignInfo, which fills the header
 * and builds the tabs and pages. initWidget offsets the views by the status-bar height and ties
 * the header's translation to the collapsing app bar, which collapsed() can also close from the
 * nested-scroll callback.
 */
package com.talravel.aidata.mvp.zhikuan.design.view.activity

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActivityDesignDetailBinding
import com.talravel.aidata.mvp.aidata.home.support.INestScrollLayoutScrollStateChanged
import com.talravel.aidata.mvp.zhikuan.design.impl.DesignDetailContract
import com.talravel.aidata.mvp.zhikuan.design.model.DesignInfoBean
import com.talravel.aidata.mvp.zhikuan.design.present.DesignDetailPresent
import com.talravel.aidata.mvp.zhikuan.design.view.fragment.DesignDetailListFragment
import com.talravel.aidata.mvp.zhikuan.design.view.fragment.DesignDetailPatternListFragment
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.network.support.ApiConstants

class DesignDetailActivity : BaseInjectActivity<DesignDetailPresent>(),DesignDetailContract.View,
    INestScrollLayoutScrollStateChanged {
    private val mBinding by viewBinding(ActivityDesignDetailBinding::inflate)

    private lateinit var mFragmentAdapter: FragmentAdapter
    private lateinit var mFragments: ArrayList<Fragment>
    override fun getLayoutId(): Int {
        return R.layout.activity_design_detail
    }

    /**
     * Negative bound, about 44dp, for the info block's upward translation; the offset listener
     * clamps to it and hides mTvInfo past it.
     */
    private var mTopMagrin =-AppUtils.dp2px(44f)


    override fun loadData() {
        mPresenter.loadDesignInfo()
        mPresenter.getBrandTypeList()
    }

    /**
     * Runs each time the presenter delivers info, and each run rebuilds the pager through
     * initViewPager. The swatch appears only for the 色系 type with a non-null colour, and
     * Color.parseColor throws IllegalArgumentException if the colour string is not a format it
     * accepts.
     */
    override fun initDesignInfo(bean: DesignInfoBean?) {
        val colorMapDO = bean?.colorMapDO
        val colCode = colorMapDO?.color
        if ("色系" == mPresenter.mType && colCode != null) {
            mBinding.mViewColor.setmBgColor(Color.parseColor(colCode))
            mBinding.mViewColor.visibility = View.VISIBLE
        } else {
            mBinding.mViewColor.visibility = View.GONE
        }
        initViewPager()
        mBinding.mTvName.text = bean?.name
        val platId =bean?.platformId
        // Platform ids map to display names; any other id, or a null bean, gives an empty name, so
        // the summary sentence then has no platform.
        val plat =when (platId) {
            2 -> getString(R.string.show_site)
            9 -> getString(R.string.brand_select)
            37 ->  getString(R.string.xiaohongshu)
            50 -> getString(R.string.rank_pinterest)
            11 -> getString(R.string.rank_ins)
            39 -> getString(R.string.jiepai)
            else -> {""}
        }
        // A null count shows as "0"; otherwise AppUtils formats the number.
        val platTotal = bean?.totalImgNum?.let { AppUtils.formatBloggerTotalNumber(it) } ?:"0"
        // Keeps only the text before the first space, so "a b" gives "a"; a null sourceTime gives
        // the 未知时间 fallback.
        val platTime = bean?.sourceTime?.split(" ")?.getOrNull(0) ?: "未知时间"
        mBinding.mTvInfo.text = "累计更新${platTotal}张图片，${plat}最后更新于$platTime"

    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    /**
     * The "value" extra becomes mName and the "name" extra becomes mType. 色彩 and 颜色 are folded
     * into 色系, so initDesignInfo and checkPatternType only need to compare against 色系.
     */
    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
        mPresenter.mName = intent?.getStringExtra("value") ?: ""
        var type =intent?.getStringExtra("name") ?: ""
        type =when(type){
            "色彩","颜色"->{
                "色系"
            }
            else ->{type}
        }
        mPresenter.mType =type
    }

    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setLightMode(this)
    }

    /**
     * The window is transparent (see initStatusBar), so the toolbar, collapsing toolbar and root
     * are pushed down by the status-bar height. mClInfo sits below the status bar plus the
     * toolbar, and mTvInfo below the toolbar, 2dp and mClInfo. These sums read the declared
     * layoutParams heights, not measured sizes.
     */
    override fun initWidget() {
        super.initWidget()
        mViewLoading?.isClickable = false
        mBinding.toolbar.layoutParams.apply {
            this as ViewGroup.MarginLayoutParams
            topMargin= StatusBarUtil.getStatusBarHeight(this@DesignDetailActivity)
        }
        mBinding.mCollapseToolbar.layoutParams.apply {
            this as ViewGroup.MarginLayoutParams
            topMargin= StatusBarUtil.getStatusBarHeight(this@DesignDetailActivity)
        }
        mBinding.mCtlRoot.layoutParams.apply {
            this as ViewGroup.MarginLayoutParams
            topMargin= StatusBarUtil.getStatusBarHeight(this@DesignDetailActivity)
        }
        mBinding.mClInfo.layoutParams.apply {
            this as ViewGroup.MarginLayoutParams
            topMargin=StatusBarUtil.getStatusBarHeight(this@DesignDetailActivity)+mBinding.toolbar.layoutParams.height
        }

        mBinding.mTvInfo.layoutParams.apply {
            this as ViewGroup.MarginLayoutParams
            topMargin=mBinding.toolbar.layoutParams.height+AppUtils.dp2px(2f)+mBinding.mClInfo.layoutParams.height
        }

        // When collapsed, the bar keeps the status bar and toolbar visible.
        mBinding.mCollapseToolbar.minimumHeight = StatusBarUtil.getStatusBarHeight(this)+mBinding.toolbar.layoutParams.height
        // The offset is 0 when fully expanded and grows more negative as the bar collapses. If
        // dp2px(44f) returned 132, an offset of -100 would move mClInfo up 100px with mTvInfo
        // visible, while -200 would clamp the move to -132 and hide mTvInfo.
        mBinding.mAbl.addOnOffsetChangedListener { layout, i ->
            var offset =i
            if(i< mTopMagrin){
                mBinding.mTvInfo.visibility= View.INVISIBLE
                offset = mTopMagrin
            }else{
                mBinding.mTvInfo.visibility= View.VISIBLE
            }
            mBinding.mClInfo.translationY= offset.toFloat()
        }
        mBinding.mTvStyle.text = mPresenter.mType
        mBinding.mTvBack.setOnClickListener {
            finish()
        }
    }

    /**
     * True only for 色系 or 图案; this relies on the normalisation done in initPresenter.
     */
    private fun checkPatternType() :Boolean{
        return mPresenter.mType == "色系" || mPresenter.mType == "图案"
    }

    /**
     * Tabs are added in a fixed order, each gated by a permission check. The pattern tab also
     * requires checkPatternType, and the 站点 tab uses the all-site check.
     */
    private fun initViewPager() {
        mFragments = ArrayList()
        val titles = arrayListOf<String>()
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")) {
            titles.add(getString(R.string.rank_ins))
        }

        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_pinterest")) {
            titles.add(getString(R.string.rank_pinterest))
        }

        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway")) {
            titles.add(getString(R.string.show_site))
        }

        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected")) {
            titles.add(getString(R.string.brand_select))
        }

        if (AppUtils.checkHasAllSiteAuth()) {
            titles.add("站点")
        }

        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_fmp")) {
            titles.add(getString(R.string.fashion_shoots))
        }
        //仅色系和图案类型显示图案
        if(AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_pattern") && checkPatternType()){
            titles.add(getString(R.string.patterns))
        }
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_snap_shot")) {
            titles.add(getString(R.string.jiepai))
        }

        for (title in titles) {
            val fragment : BaseFragment
            // Only a title equal to the literal 图案 gets the pattern fragment; every other title
            // gets the generic list fragment.
            if (title == "图案"){
                fragment = DesignDetailPatternListFragment()
            }else{
                fragment =DesignDetailListFragment()
            }

            val bundle = Bundle()
            // The tab title is turned back into a platform id, so each title must be a name
            // transNameIntoPlatformId understands.
            val type = AppUtils.transNameIntoPlatformId(title)
            bundle.putInt("type", type)
            bundle.putString("designType", mPresenter.mType)
            bundle.putString("name", mPresenter.mName)
            fragment.arguments = bundle
            mFragments.add(fragment)
        }

        val mTitles = titles.toTypedArray()
        mFragmentAdapter = FragmentAdapter(supportFragmentManager, mTitles, mFragments, false)
        mBinding.mVpList.adapter = mFragmentAdapter
        // A limit equal to the tab count keeps every page alive instead of recreating it on swipe.
        mBinding.mVpList.offscreenPageLimit = mTitles.size
        // With no tabs the method returns here, so getTitleView is never called on an empty strip.
        if (mTitles.isEmpty()) return
        mBinding.mSlTlDesign.setViewPager(mBinding.mVpList, mTitles)
        // Tapping a tab makes its title medium weight and sets every other title to regular.
        mBinding.mSlTlDesign.setOnTabSelectListener(object :OnTabSelectListener{
            override fun onTabReselect(position: Int) {

            }

            override fun onTabSelect(position: Int) {
                mTitles.forEachIndexed { index, type ->
                    if(index==position){
                        mBinding.mSlTlDesign.getTitleView(index).typeface =Typeface.create("sans-serif-medium",Typeface.NORMAL)
                }else{
                        mBinding.mSlTlDesign.getTitleView(index).typeface =Typeface.create("sans-serif",Typeface.NORMAL)
                    }
                }
            }
        })

        // Swiping pages applies the same typeface rule as tapping, so both routes keep the
        // highlighted title in sync.
        mBinding.mVpList.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                mTitles.forEachIndexed { index, type ->
                    if(index==position){
                        mBinding.mSlTlDesign.getTitleView(index).typeface =Typeface.create("sans-serif-medium",Typeface.NORMAL)
                    }else{
                        mBinding.mSlTlDesign.getTitleView(index).typeface =Typeface.create("sans-serif",Typeface.NORMAL)
                    }
                }
            }

        })

        // The starting tab comes from the "platformId" extra, defaulting to PLATFORM_ID_XHS. If
        // that platform's name is not among the tabs, the first tab is used.
        val type = intent?.getIntExtra("platformId", ApiConstants.PLATFORM_ID_XHS) ?: ApiConstants.PLATFORM_ID_XHS
        var index = mTitles.indexOf(AppUtils.transPlatformIdIntoName(type))
        if(index<0){
            index=0
        }
        // The starting tab's typeface is set directly here before setCurrentTab selects it.
        mBinding.mSlTlDesign.getTitleView(index).typeface =Typeface.create("sans-serif-medium",Typeface.NORMAL)
        mBinding.mSlTlDesign.setCurrentTab(index, false)

    }

    /**
     * Callback from INestScrollLayoutScrollStateChanged; it collapses the app bar, which also
     * moves the header to its clamped offset through the listener above.
     */
    override fun collapsed() {
        mBinding.mAbl.setExpanded(false)
    }

}
