/*
 * Shows a collapsing screen of account tips for one platform, started through start() with a
 * platform id and a tip type. initStatusBar lays the header out under a transparent status bar by
 * shifting margins and heights by the status bar height. initWidget reads both extras, fills the
 * header from AccountTipModel, wires the back button, the menu and the collapse listener, then
 * builds the pager. initViewPager takes the tab titles and pages from the platform id and the
 * first selected page from the type.
 */
package com.talravel.aidata.mvp.aidata.record.view.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActivityAccountTipBinding
import com.talravel.aidata.mvp.aidata.home.view.adapter.RemoveableFragmentAdapter
import com.talravel.aidata.mvp.aidata.record.model.AccountTipModel
import com.talravel.aidata.mvp.aidata.record.view.fragment.AccountTipFragment
import com.talravel.aidata.mvp.tiktok.gallery.view.widget.SimpleMenuPopupManager
import kotlin.math.abs
import com.talravel.aidata.network.support.ApiConstants

class AccountTipActivity : BaseActivity() {

    companion object {
        const val EXTRA_TYPE = "extra_type"

        const val TYPE_MINE_ACCOUNT = 1
        const val TYPE_BLOGGER_LINK = 2
        const val TYPE_BLOGGER_ACCOUNT = 3
        const val TYPE_SHOP_LINK = 4

        /**
         * The type only chooses which tab opens first; a type that has no page on the given
         * platform leaves the first tab selected.
         */
        fun start(context: Context, platformId: Int, type: Int) {
            context.startActivity(Intent(context, AccountTipActivity::class.java).apply {
                putExtra("platformId", platformId)
                putExtra(EXTRA_TYPE, type)
            })
        }
    }

    override fun getLayoutId() = R.layout.activity_account_tip

    private val mBinding by viewBinding(ActivityAccountTipBinding::inflate)

    private var mPlatformId = 0

    private lateinit var mTitleList:Array<String>
    private val mFragmentList = mutableListOf<Fragment>()

    private var mSimpleMenuPopupManager: SimpleMenuPopupManager? = null

    private var mType = -1

    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setLightMode(this)
        val statusHeight = StatusBarUtil.getStatusBarHeight(this)
        (mBinding.mClScrollView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // The margin grows by the status bar height plus the toolbar height, so the scrolling
            // content starts below both; the content's minimum height is then set to that same
            // margin.
            it.topMargin += statusHeight + mBinding.toolbar.layoutParams.height

            mBinding.mClScrollView.minimumHeight = it.topMargin
        }
        (mBinding.toolbar.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // Moves the toolbar down by the status bar height so it sits below the transparent
            // status bar.
            it.topMargin += statusHeight
        }
        // The title background grows by the status bar height so it still reaches the bottom edge
        // of the header after the toolbar has been moved down.
        mBinding.mViewTitleBg.layoutParams.height = mBinding.mViewTitleBg.layoutParams.height + statusHeight
    }

    override fun initWidget() {
        super.initWidget()
        // A missing platform id reads as 0, which matches none of the platform branches in
        // initViewPager, so the screen shows only the single shop-link page.
        mPlatformId = intent.getIntExtra("platformId", 0)
        mType = intent.getIntExtra(EXTRA_TYPE, -1)

        setTopView()

        mBinding.mTvBack.setOnClickListener { finish() }
        mBinding.mIvMenu.setOnClickListener { showMenuPopWindow() }
        mBinding.mAbl.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (abs(verticalOffset) >= appBarLayout.totalScrollRange - mBinding.mTvBigTitle.paddingBottom) {
                mBinding.mTvTitle.visibility = View.VISIBLE
            } else {
                mBinding.mTvTitle.visibility = View.GONE
            }
        })

        initViewPager()
    }

    private fun setTopView(){
        // When the model has no entry for this platform, the header keeps the texts and images
        // from the layout.
        val accountTip = AccountTipModel.getAccountTip(mPlatformId)
        accountTip?.let {
            mBinding.mTvBigTitle.text = it.bigTitle
            mBinding.mViewTopBg.setBackgroundResource(it.topViewBgRes)
            mBinding.mViewTitleBg.setImageResource(it.topViewTitleBgRes)
            mBinding.mTvTitle.text = it.title
        }
    }

    private fun initViewPager(){
        var index = 0
        // Each branch must give exactly as many titles as the matching branch below adds pages (3,
        // 2, 2 and 1), because the adapter and the tab strip both take this array.
        when(mPlatformId){
            ApiConstants.PLATFORM_ID_INS->{
                mTitleList = arrayOf("我的INS账号","博主链接","博主账号")
            }
            ApiConstants.PLATFORM_ID_TIKTOK->{
                mTitleList = arrayOf("我的主页","达人主页")
            }
            ApiConstants.PLATFORM_ID_XHS->{
                mTitleList = arrayOf("我的小红书","博主链接")
            }
            else->{
                mTitleList = arrayOf("淘宝商品链接")
            }
        }

        if (mPlatformId == ApiConstants.PLATFORM_ID_INS){
            mFragmentList.add(AccountTipFragment.newInstance(mPlatformId, TYPE_MINE_ACCOUNT))
            mFragmentList.add(AccountTipFragment.newInstance(mPlatformId, TYPE_BLOGGER_LINK))
            mFragmentList.add(AccountTipFragment.newInstance(mPlatformId, TYPE_BLOGGER_ACCOUNT))
            // Maps the type to a page position: a blogger link opens page 1 and a blogger account
            // opens page 2; my account or any other type stays on page 0.
            when(mType){
                TYPE_MINE_ACCOUNT->{

                }
                TYPE_BLOGGER_LINK->{
                    index = 1
                }
                TYPE_BLOGGER_ACCOUNT->{
                    index = 2
                }
            }
        }else if (mPlatformId == ApiConstants.PLATFORM_ID_TIKTOK){
            mFragmentList.add(AccountTipFragment.newInstance(mPlatformId, TYPE_MINE_ACCOUNT))
            mFragmentList.add(AccountTipFragment.newInstance(mPlatformId, TYPE_BLOGGER_LINK))
            when(mType){
                TYPE_MINE_ACCOUNT->{

                }
                TYPE_BLOGGER_LINK->{
                    index = 1
                }
            }
        }else if (mPlatformId == ApiConstants.PLATFORM_ID_XHS){
            mFragmentList.add(AccountTipFragment.newInstance(mPlatformId, TYPE_MINE_ACCOUNT))
            mFragmentList.add(AccountTipFragment.newInstance(mPlatformId, TYPE_BLOGGER_LINK))
            when(mType){
                TYPE_MINE_ACCOUNT->{

                }
                TYPE_BLOGGER_LINK->{
                    index = 1
                }
            }
        }else{
            mFragmentList.add(AccountTipFragment.newInstance(mPlatformId, TYPE_SHOP_LINK))
            // With a single page there is nothing to switch between, so the tab strip is hidden.
            mBinding.mTabLayout.visibility = View.GONE
        }

        mBinding.mVp.adapter = RemoveableFragmentAdapter(
            supportFragmentManager,
            mTitleList,
            mFragmentList, false
        )
        // Setting the limit to the page count keeps every page alive while the user swipes.
        mBinding.mVp.offscreenPageLimit = mTitleList.size
        mBinding.mTabLayout.setViewPager(mBinding.mVp, mTitleList)
        // Index 0 means no page change happens, so the first tab title is made bold here instead.
        if (index != 0) {
            mBinding.mVp.currentItem = index
        }else{
            mBinding.mTabLayout.getTitleView(0).paint.isFakeBoldText = true
        }
    }

    private fun showMenuPopWindow() {
        // The popup is built on the first tap and reused on later taps.
        if (mSimpleMenuPopupManager == null) {
            mSimpleMenuPopupManager = SimpleMenuPopupManager(
                this,
                object : SimpleMenuPopupManager.OnMenuPopupCallback {
                    override fun onBindData(data: MutableList<String>) {
                        data.add(getString(R.string.back_to_home))
                    }

                    override fun onItemClickListener(item: String) {
                        // Items are matched by their displayed text; only the back-to-home entry
                        // does anything.
                        when (item) {
                            getString(R.string.back_to_home) -> {
                                App.getInstance().backToFirstActivity()
                            }
                            else -> {

                            }
                        }
                    }
                })
        }
        mSimpleMenuPopupManager?.showPopupWindow(mBinding.mIvMenu)
    }
}
