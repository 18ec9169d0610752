/*
 * Shows the detail screen for one brand, whose id arrives in the launching Intent. The id is read
 * in initVariables and passed both to the three tab fragments and to the presenter, whose
 * showBrandDetailInfo callback fills in the header and the monitor buttons. The monitor state
 * lives in mIsMonitor. Tapping either monitor button opens a subscribe dialog fragment with the id
 * and that state, and a later EventBus event for type "brand" and this id updates mIsMonitor and
 * redraws the buttons. The title bar sits below the transparent status bar, and its background
 * shows once the app bar scrolls past the big title.
 */
package com.talravel.aidata.mvp.zxh.brand.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.FollowSettingDialog
import com.talravel.aidata.mvp.aidata.home.view.adapter.RemoveableFragmentAdapter
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseSubscribeDialogFragment
import com.talravel.aidata.mvp.zxh.base.model.BaseZxhSubscribeResultEvent
import com.talravel.aidata.mvp.zxh.base.support.ZxhRightMenuPopDelegate
import com.talravel.aidata.mvp.zxh.brand.impl.ZxhBrandDetailContract
import com.talravel.aidata.mvp.zxh.brand.model.BrandDetailInfoBean
import com.talravel.aidata.mvp.zxh.brand.presenter.ZxhBrandDetailPresenter
import com.talravel.aidata.mvp.zxh.brand.view.fragment.ZxhBrandDetailCoopHostFragment
import com.talravel.aidata.mvp.zxh.brand.view.fragment.ZxhBrandDetailNoteListFragment
import com.talravel.aidata.mvp.zxh.brand.view.fragment.ZxhBrandDetailOverviewFragment
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.FragmentHelper
import com.talravel.aidata.widget.changeVisibleState
import kotlinx.android.synthetic.main.activity_zxh_brand_detail.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ZxhBrandDetailActivity : BaseInjectActivity<ZxhBrandDetailPresenter>(), ZxhBrandDetailContract.View {

    companion object {
        const val EXTRA_ID = "extra_id"

        /**
         * The id is stored under EXTRA_ID, which initVariables reads back; this launcher never
         * leaves the id null.
         */
        fun startActivity(context: Context, id: String) {
            val intent = Intent(context, ZxhBrandDetailActivity::class.java)
            intent.putExtra(EXTRA_ID, id)
            context.startActivity(intent)
        }
    }

    /**
     * Holds the three tab fragments in the same order as the tab titles, and is replaced on each
     * initViewPager call.
     */
    private var mFragments = mutableListOf<Fragment>()
    override fun getLayoutId(): Int {
        return R.layout.activity_zxh_brand_detail
    }

    override fun initInject() {
        super.initInject()
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    /**
     * Set from both the detail result and matching subscribe events; onSubscribeBtnClick reads it
     * to choose between showing FollowSettingDialog first or opening the subscribe dialog
     * directly.
     */
    private var mIsMonitor = false
    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setTransparentForWindow(this)
        //titleBar设置topMargin，兼容状态栏
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
        (mTitleBar.layoutParams as ViewGroup.MarginLayoutParams).topMargin += statusBarHeight
        StatusBarUtil.setLightMode(this)
    }

    override fun createAndAttachTitleBar() {
        mTitleBar.titleBarViewHolder.setOnClickListener(R.id.titleBarIvRightIcon) {
            mZxhRightMenuPopDelegate.showMenuPopWindow(it)
        }

        // The title bar background appears once the scroll passes mTvTitle's bottom edge; for
        // example, with top 100 and height 40 the threshold is 140, so an offset of -150 shows it
        // and -120 hides it.
        mAbl.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val isShow = Math.abs(verticalOffset) > (mTvTitle.top + mTvTitle.height)
            bgTitleGroup.changeVisibleState(isShow)
        }
    }

    /**
     * Created on the first monitor click and reused after that; only its arguments change between
     * shows.
     */
    private var mSubscribeDialog: ZxhBaseSubscribeDialogFragment? = null
    override fun initWidget() {
        super.initWidget()
        // This registration pairs with the unregister in onDestroy, and onEvent only receives
        // subscribe results between the two.
        EventBus.getDefault().register(this)
        initViewPager()

        BuriedPointUtil.buriedPoint(this, "zxh_brand_detail_page", "知小红品牌详情页")
    }

    private fun initViewPager() {
        mFragments = mutableListOf()
        val titles = mutableListOf("品牌概览", "笔记列表", "合作达人")

        // Each fragment gets the same brand id, so mId must already be read from the Intent, or
        // the fragments get an empty string.
        mFragments.add(
            FragmentHelper.newInstance(
                ZxhBrandDetailOverviewFragment::class.java,
                mId
            )
        )
        mFragments.add(
            FragmentHelper.newInstance(
                ZxhBrandDetailNoteListFragment::class.java,
                mId
            )
        )
        mFragments.add(
            FragmentHelper.newInstance(
                ZxhBrandDetailCoopHostFragment::class.java,
                mId
            )
        )
        val adapter = RemoveableFragmentAdapter(
            supportFragmentManager,
            titles.toTypedArray(),
            mFragments,
            false
        )
        mVp.adapter = adapter
        // A limit equal to the tab count (3) keeps every page retained while swiping between tabs.
        mVp.offscreenPageLimit = titles.size
        // The tab strip takes the same titles array, so titles and mFragments must keep the same
        // length and order.
        mSlTab.setViewPager(mVp, titles.toTypedArray())
    }

    private val mZxhRightMenuPopDelegate: ZxhRightMenuPopDelegate by lazy {
        ZxhRightMenuPopDelegate(this)
    }

    private var mId = ""
    override fun initVariables() {
        super.initVariables()
        // A missing extra becomes an empty string, and onSubscribeItemClick then logs and refuses
        // to open the dialog.
        mId = intent.getStringExtra(EXTRA_ID) ?: ""
    }

    override fun loadData() {
        super.loadData()
        mPresenter.getBrandDetail(mId)
    }

    override fun showBrandDetailInfo(result: BrandDetailInfoBean) {
        mTvTitle.text = result.brandName ?: ""
        mTvBigTitle.text = result.brandName ?: ""

        // For example, "A,B" becomes "A/B", and a null or blank value shows as "-".
        var industry = (result.rcateListStr ?: "").replace(",", "/")
        if (industry.isBlank()) {
            industry = "-"
        }
        mTvIndustryInfo.text = "行业 $industry"

        // A null value from the server counts as not monitored.
        mIsMonitor = result.isMonitor ?: false
        initSubscribeState(mIsMonitor)
    }

    /**
     * The title-bar button and the header button always show the same state, and each call
     * replaces their click listener with a new one that calls onSubscribeBtnClick.
     */
    private fun initSubscribeState(isSubscribe:Boolean){
        if (isSubscribe){
            mTvTitleSubscribe.text = getString(R.string.added_monitor)
            mTvSubscribe.setText(R.string.added_monitor)
            mTvSubscribe.setTextColor(resources.getColor(R.color.gray_99))
            mTvSubscribe.setBackgroundResource(R.drawable.common_gray_fa_radius_15_shape)
        }else{
            mTvTitleSubscribe.text = getString(R.string.sub_brand)
            mTvSubscribe.setText(R.string.sub_brand)
            mTvSubscribe.setTextColor(resources.getColor(R.color.white))
            mTvSubscribe.setBackgroundResource(R.drawable.shape_f04646_to_f97777_15dp)
        }

        val listener = View.OnClickListener { onSubscribeBtnClick() }
        mTvTitleSubscribe.setOnClickListener(listener)
        mTvSubscribe.setOnClickListener(listener)
    }

    private fun onSubscribeBtnClick() {
        // When already monitored, only the second FollowSettingDialog callback goes on to the
        // subscribe dialog, with state true; the first callback does nothing.
        if (mIsMonitor) {
            val dialog = FollowSettingDialog(this,
                "",
                {
                },
                {
                    onSubscribeItemClick(mId, mIsMonitor)
                })
            dialog.initHideShopSetting(false)
            dialog.show()
        } else {
            onSubscribeItemClick(mId, mIsMonitor)
        }
    }

    private fun onSubscribeItemClick(s: String, isSubscribe: Boolean) {
        if (s.isEmpty()) {
            Log.e("onSubscribeItemClick", "id为空，无法监控")
            return
        }

        // Passes the state from before the change, so the dialog knows whether it is adding or
        // removing a monitor.
        val bundle = Bundle()
        bundle.putString("type", "brand")
        bundle.putString("id", s)
        bundle.putBoolean("subscribeStatus", isSubscribe)

        if (mSubscribeDialog == null) {
            mSubscribeDialog = ZxhBaseSubscribeDialogFragment()
        }
        // The arguments are reset before every show, so the reused dialog always gets the current
        // id and state.
        mSubscribeDialog!!.arguments = bundle
        mSubscribeDialog!!.show(supportFragmentManager, "ZxhBrandDetailActivity")
    }

    @Subscribe
    fun onEvent(event: BaseZxhSubscribeResultEvent) {
        // Events for other types or other ids are ignored, so only this brand's result changes the
        // buttons.
        if (event.type == "brand" && mId == event.id) {
            mIsMonitor = event.isSubscribe
            initSubscribeState(mIsMonitor)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
