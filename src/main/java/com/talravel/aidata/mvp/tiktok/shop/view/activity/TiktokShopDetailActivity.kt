/*
 * Shows a shop's detail screen: a header with the shop's name, logo, record date, related
 * streamer, industry tags and a monitor button, above five tab fragments in a ViewPager.
 * initWidget registers for EventBus, reads the "id" extra into mId and builds the pager; loadData
 * then asks the presenter for the followed status, whose answer arrives in
 * onShopFollowedStatusSuc. initShopInfo fills the header from a TiktokShopInfoBean. mId ties the
 * fragments, presenter calls, analytics and incoming SubscribeStatusChangeEventBean events to the
 * same shop, and the menu PopupWindow is built once and reused.
 */
package com.talravel.aidata.mvp.tiktok.shop.view.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.adapter.SystemMenuAdapter
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActivityTiktokShopDetailBinding
import com.talravel.aidata.databinding.SystemMenuListBinding
import com.talravel.aidata.mvp.aidata.findshop.view.adapter.FindShopTagsAdapter
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.FollowSettingDialog
import com.talravel.aidata.mvp.aidata.home.view.adapter.RemoveableFragmentAdapter
import com.talravel.aidata.mvp.aidata.home.view.dialog.AllAuthGuideDialog
import com.talravel.aidata.mvp.tiktok.host.view.activity.TikTokHostDetailActivity
import com.talravel.aidata.mvp.tiktok.shop.impl.ShopDetailContract
import com.talravel.aidata.mvp.tiktok.shop.model.TiktokShopInfoBean
import com.talravel.aidata.mvp.tiktok.shop.persenter.TiktokShopDetailPresenter
import com.talravel.aidata.mvp.tiktok.shop.view.fragment.TiktokShopDetailGoodsFragment
import com.talravel.aidata.mvp.tiktok.shop.view.fragment.TiktokShopDetailHostFragment
import com.talravel.aidata.mvp.tiktok.shop.view.fragment.TiktokShopDetailLiveFragment
import com.talravel.aidata.mvp.tiktok.shop.view.fragment.TiktokShopDetailMainFragment
import com.talravel.aidata.mvp.tiktok.shop.view.fragment.TiktokShopDetailVideoFragment
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.TrackLogManager
import java.util.HashMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 抖音店铺详情
 * */
class TiktokShopDetailActivity: BaseInjectActivity<TiktokShopDetailPresenter>(), ShopDetailContract.View {

    /**
     * All view access in this class goes through this binding.
     */
    private val mBinding: ActivityTiktokShopDetailBinding by viewBinding(ActivityTiktokShopDetailBinding::bind)

    /**
     * Filled by initViewPager in tab order; it is lateinit, so reading it before initWidget
     * throws.
     */
    private lateinit var mFragments: ArrayList<Fragment>
    /**
     * Built on the first showPopWindow call and reused on later calls.
     */
    private var mWindow: PopupWindow? = null
    /**
     * The shop id from the "id" extra, or empty when the extra is missing; it is passed to every
     * fragment, the status query and analytics, and matched against events.
     */
    private var mId = ""

    /**
     * Attaching the view lets presenter results such as onShopFollowedStatusSuc reach this
     * activity.
     */
    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        activityComponent.inject(this)
    }

    /**
     * Only events whose type is "抖音店铺" and whose id equals mId restyle the monitor button; all
     * other events are ignored.
     */
    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        if(event.type!="抖音店铺")
            return
        if(mId==event.id){
            if (event.isSubscribed) {
                //已监控
                mBinding.mllSubscribe.setBackgroundResource(R.drawable.common_gray_fa_radius_17_shape)
                mBinding.mTvSubscribe.setText(R.string.added_monitor)
                mBinding.mTvSubscribe.setTextColor(resources.getColor(R.color.gray_99))
            } else {
                //未监控
                mBinding.mllSubscribe.setBackgroundResource(R.drawable.common_blue_2f_radius_17_shape)
                mBinding.mTvSubscribe.setText(R.string.monitor_shop)
                mBinding.mTvSubscribe.setTextColor(resources.getColor(R.color.white))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initWidget, so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this)
    }

    override fun initWidget() {
        super.initWidget()

        EventBus.getDefault().register(this)

        // A non-clickable loading view does not consume touches, so they reach the views beneath
        // it.
        mViewLoading?.isClickable = false

        // This must run before initViewPager, because the fragment bundle reads mId.
        mId = intent.getStringExtra("id") ?: ""

        mBinding.mTvBack.setOnClickListener { finish() }
        mBinding.mTvScrollBack.setOnClickListener { finish() }
        initGuide()
        initViewPager()

    }


    override fun onResume() {
        super.onResume()
        // Sends an analytics event with the shop id each time the screen resumes, not only on
        // first open.
        BuriedPointUtil.buriedPoint(this,"douyin_store_detail_page","抖音店铺详情页",
            mapOf("Id" to mId)
        )


    }

    /**
     * Builds the five tabs; the titles and mFragments share indexes, so both lists must keep the
     * same order.
     */
    private fun initViewPager() {
        mFragments = ArrayList<Fragment>()
        var tabLayoutTitles = ArrayList<String>()
        tabLayoutTitles.add("小店概览")
        tabLayoutTitles.add("商品列表")
        tabLayoutTitles.add("直播分析")
        tabLayoutTitles.add("作品分析")
        tabLayoutTitles.add("达人分析")

        val bundle = Bundle()
        bundle.putString("id",mId)
        // The "type" extra may be absent, in which case the fragments get a null "type".
        bundle.putString("type",intent.getStringExtra("type"))

        // Each fragment gets the same bundle, holding the id and type.
        var fragment : TiktokShopDetailMainFragment = TiktokShopDetailMainFragment()
        fragment.arguments = bundle
        mFragments.add(fragment)
        var fragment1 : TiktokShopDetailGoodsFragment = TiktokShopDetailGoodsFragment()
        fragment1.arguments = bundle
        mFragments.add(fragment1)
        var fragment2 : TiktokShopDetailLiveFragment = TiktokShopDetailLiveFragment()
        fragment2.arguments = bundle
        mFragments.add(fragment2)
        var fragment3 : TiktokShopDetailVideoFragment = TiktokShopDetailVideoFragment()
        fragment3.arguments = bundle
        mFragments.add(fragment3)
        var fragment4 : TiktokShopDetailHostFragment = TiktokShopDetailHostFragment()
        fragment4.arguments = bundle
        mFragments.add(fragment4)

        val titles = tabLayoutTitles.toTypedArray()
        val viewPagerAdapter =
            RemoveableFragmentAdapter(supportFragmentManager, titles, mFragments, false)
        mBinding.mVp.adapter = viewPagerAdapter
        // A limit equal to the tab count (5) keeps every page alive, so each fragment is created
        // once and survives tab switches.
        mBinding.mVp.offscreenPageLimit = tabLayoutTitles.size
        mBinding.mVp.isScrollEnabled(false)
        mBinding.mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }
        })
        mBinding.mSlTlShop.setViewPager(mBinding.mVp, titles)

        // The offset is zero or negative while collapsing; once its magnitude passes 176dp the
        // compact title bar appears and the status bar switches to light mode, and scrolling back
        // below that restores the dark header.
        mBinding.mAbl.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->

            if (Math.abs(i) > AppUtils.dp2px(176f)) {
                mBinding.mClTitleScroll.visibility = View.VISIBLE
                StatusBarUtil.setLightMode(this)
            } else {
                mBinding.mClTitleScroll.visibility = View.GONE
                StatusBarUtil.setDarkMode(this)
            }
        })

        // A "hot" type opens on index 1, the "商品列表" tab.
        if(intent.getStringExtra("type")=="hot"){
            mBinding.mVp.currentItem = 1
        }


    }

    override fun initStatusBar() {
        // The window draws behind the status bar, so the title bar is pushed down, and mViewStatus
        // is sized, by the status bar height; both casts need ConstraintLayout parents.
        StatusBarUtil.setTransparentForWindow(this)
        mBinding.mClTitle.layoutParams.let {
            it as ConstraintLayout.LayoutParams
            it.topMargin = StatusBarUtil.getStatusBarHeight(this)
        }
        mBinding.mViewStatus.layoutParams.let {
            it as ConstraintLayout.LayoutParams
            it.height = StatusBarUtil.getStatusBarHeight(this)
        }
        StatusBarUtil.setDarkMode(this)
    }


    /**
     * The bean may be null, in which case every field reads as null. Calling this again replaces
     * the click listeners and builds a new tag adapter.
     */
    fun initShopInfo(bean: TiktokShopInfoBean?){
        mBinding.mTvShopName.text = bean?.shopName
        mBinding.mTvShopNameTitle.text = bean?.shopName
        GlideUtil.loadRoundedImage(this,bean?.shopLogo,mBinding.mIvShop,AppUtils.dp2px(4f))
        mBinding.mTvTiktokShopInfo.text = "收录时间："+ DateUtils.formatToYMD(bean?.recordTime)

        // The visibility chosen here is overwritten by the relateStreamerId check below, so the
        // avatar's final visibility depends only on whether a streamer id exists.
        if(bean?.relateStreamerPic.isNullOrEmpty()){
            mBinding.mIvHost.visibility = View.VISIBLE
        }else{
            mBinding.mIvHost.visibility = View.GONE
            GlideUtil.loadUserCircle(this,bean?.relateStreamerPic,mBinding.mIvHost)
        }

        if(bean?.relateStreamerId.isNullOrEmpty()){
            mBinding.mIvHost.visibility = View.GONE
            mBinding.mTvHostName.visibility = View.GONE
            mBinding.mIconNext.visibility = View.GONE
        }else{
            mBinding.mIvHost.visibility = View.VISIBLE
            mBinding.mTvHostName.visibility = View.VISIBLE
            mBinding.mIconNext.visibility = View.VISIBLE
            mBinding.mTvHostName.text = bean?.relateStreamerName
            // Width left for the name: screen width minus the avatar, the monitor button, the
            // arrow and 99dp. For example, 1080 − 120 − 200 − 40 − 297 (99dp at density 3) gives
            // 423px. Views not yet measured count as 0.
            mBinding.mTvHostName.maxWidth = AppUtils.getScreenWidth() - mBinding.mIvHost.width - mBinding.mllSubscribe.width - mBinding.mIconNext.width - AppUtils.dp2px(99f)
            mBinding.mTvHostName.setOnClickListener {
                if(bean?.relateStreamerId.isNullOrEmpty()){
                    return@setOnClickListener
                }
                startActivity(Intent(this, TikTokHostDetailActivity::class.java).putExtra("id",bean?.relateStreamerId ?: ""))
            }
        }

        mBinding.mllSubscribe.setOnClickListener {
            // The branch is chosen by the button's current text, so it works only while the
            // resource strings set elsewhere render exactly as these literals; if neither text
            // matches, the click does nothing.
            if (mBinding.mTvSubscribe.text == "已监控") {
                // The first callback gets a string from the dialog: an empty one stops monitoring,
                // and a non-empty one sets a stop label. In both cases the button is then restyled
                // as unmonitored. The second callback hands the status change and bean to the
                // presenter.
                FollowSettingDialog(
                    this,
                    bean?.shopId ?: "",
                    {
                        if (it.isEmpty()) {
                            mPresenter.stopShopMonitor(it,"SHOP")
                        } else {
                            mPresenter.setStopShopMonitorLabel(it,"SHOP")
                        }
                        mBinding.mTvSubscribe.setText(R.string.monitor_shop)
                        mBinding.mIconSubscribe.visibility = View.VISIBLE
                        //未监控
                        mBinding.mllSubscribe.setBackgroundResource(R.drawable.common_blue_2f_radius_17_shape)
                        mBinding.mTvSubscribe.setTextColor(resources.getColor(R.color.white))
                    },
                    {
                        //发送全局监控状态改变LiveDataBus通知
                        mPresenter.changeGlobalShopsStatus(it, false,bean)
                    }).apply {
                    initHideShopSetting(true)
                }.show()
            } else if (mBinding.mTvSubscribe.text == "监控店铺") {
                // Records the analytics click and the track log before handing the shop id to the
                // base class's subscribe flow.
                val map = HashMap<String, String>()
                map["monitored_entity"] = "抖音店铺"
                BuriedPointUtil.buriedPoint(this, "monitoring_click", "监控点击", map)
                TrackLogManager.sendZhiyiNewTrackLog(5400011, "", monitorType = "抖音店铺")
                onBaseSubscribeItemClick("抖音店铺", bean?.shopId, false,javaClass.name)
            }
        }

        mBinding.mIvMenu.setOnClickListener { showPopWindow() }
        mBinding.mIvMenuScroll.setOnClickListener { showPopWindow() }

        val tagsAdapter = FindShopTagsAdapter()
        mBinding.mRvTagList.layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        mBinding.mRvTagList.adapter = tagsAdapter

        // A null mainIndustry yields an empty list, which clears any tags already shown.
        var tagList = ArrayList<String>()
        bean?.mainIndustry?.forEach {
            tagList.add(it)
        }
        tagsAdapter.setNewData(tagList)

    }

    private fun initGuide() {
        // Tapping the overlay hides the question bubble and the overlay; the same overlay also
        // dismisses the monitor tips in showMonitorTips.
        mBinding.mView.setOnClickListener {
            mBinding.mClQuestion.visibility = View.GONE
            mBinding.mView.visibility = View.GONE
        }
    }

    override fun loadData() {
        // Order on load: the status query, the one-time monitor tips, the track log, then the
        // one-time guide dialog, which is shown only when the stored cooperationType is "4".
        mPresenter.getShopIdFollowedStatus(mId)
        showMonitorTips()
        TrackLogManager.sendZhiyiNewTrackLog(5400010, "shopDetail", monitorType = "抖音店铺")
        val isTest: String by SpUserInfoUtils<String>("cooperationType", "")
        if (isTest == "4") {
            var guide: String by SpUserInfoUtils<String>("guide", "")
            // Markers end with a comma, so contains matches this whole marker in the accumulated
            // list.
            if (!guide.contains("GUIDE_SHOP_DETAIL_ALL_AUTH,")) {
                val allAuthGuideDialog = AllAuthGuideDialog(this, "店铺详情")
                allAuthGuideDialog.show()
                // Assigning to the delegated property writes the marker back to storage, so this
                // dialog is shown only once per stored preferences.
                guide = "${guide}GUIDE_SHOP_DETAIL_ALL_AUTH,"
            }
        }
    }

    /**
     * Places the question bubble 5dp below the given view, using the view's y position on screen
     * as the top margin, with the arrow 50dp from the start.
     */
    fun showGuide(view: View) {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        (mBinding.mClQuestion.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            location[1] + view.height + AppUtils.dp2px(5f)
        (mBinding.svUp.layoutParams as ConstraintLayout.LayoutParams).marginStart =
            AppUtils.dp2px(50f)
        mBinding.mClQuestion.visibility = View.VISIBLE
        mBinding.svUp.initPaint(AppUtils.getColor(R.color.gray_2f_88))
        mBinding.svUp.invalidate()
        mBinding.mView.visibility = View.VISIBLE
    }

    /**
     * Unlike the event handler, this also toggles the subscribe icon: it is hidden when monitored
     * and shown when not.
     */
    override fun onShopFollowedStatusSuc(isFollow: Boolean) {
        if (isFollow) {
            //已监控
            mBinding.mllSubscribe.setBackgroundResource(R.drawable.common_gray_fa_radius_17_shape)
            mBinding.mTvSubscribe.setText(R.string.added_monitor)
            mBinding.mIconSubscribe.visibility = View.GONE
            mBinding.mTvSubscribe.setTextColor(resources.getColor(R.color.gray_99))
        } else {
            //未监控
            mBinding.mllSubscribe.setBackgroundResource(R.drawable.common_blue_2f_radius_17_shape)
            mBinding.mTvSubscribe.setText(R.string.monitor_shop)
            mBinding.mIconSubscribe.visibility = View.VISIBLE
            mBinding.mTvSubscribe.setTextColor(resources.getColor(R.color.white))
        }
    }

    /**
     * 显示popwindow
     */
    private fun showPopWindow() {
        // The popup is built only once. It fills the screen, and tapping its background mCl
        // dismisses it.
        if (null == mWindow) {
            val systemView = layoutInflater.inflate(R.layout.system_menu_list, null)
            initSystemAdapter(SystemMenuListBinding.bind(systemView))

            mWindow = PopupWindow(systemView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)

            mWindow?.setOnDismissListener {
            }

            (systemView.findViewById<ConstraintLayout>(R.id.mCl)).setOnClickListener {
                mWindow!!.dismiss()
            }

            mWindow?.isOutsideTouchable = true
            mWindow?.isFocusable = true
            val layoutParams = mBinding.mIvMenu.layoutParams as ConstraintLayout.LayoutParams
            (systemView.findViewById<View>(R.id.svUp).layoutParams as ConstraintLayout.LayoutParams).topMargin = layoutParams.topMargin + mBinding.mIvMenu.height
        }
        mWindow?.showAtLocation(
            mBinding.mIvMenu,
            Gravity.TOP,
            0,
            0
        )
    }

    /**
     * 添加内容
     */
    private fun initSystemAdapter(view: SystemMenuListBinding) {
        // The menu has a single entry, so the content height is fixed at 65dp to fit that one row.
        val systemMenuAdapter = SystemMenuAdapter()
        view.mRvList.layoutManager = LinearLayoutManager(this)
        view.mRvList.adapter = systemMenuAdapter

        val list = ArrayList<String>()
        list.add("返回首页")
        (view.mLlContent.layoutParams as ConstraintLayout.LayoutParams).height = AppUtils.dp2px(65f)

        // Clicking any item dismisses the popup, after "返回首页" returns to the first activity.
        systemMenuAdapter.setOnItemClickListener { adapter, _, position ->
            if(list[position]=="返回首页"){
                //一键返回首页
                App.instance.backToFirstActivity()
            }
            mWindow?.dismiss()
        }

        systemMenuAdapter.setNewData(list)
    }

    /** 显示监控引导tips */
    private fun showMonitorTips() {
        // A stored true flag skips the tips. The flag is set at the end of this call, so the tips
        // appear only on the first visit, whether or not the user dismisses them.
        var guides: Boolean by SpUtils<Boolean>("TIKTOK_SHOP_MONITOR_GUIDE", false)
        if(guides){
            return
        }
        mBinding.mClMonitorTips.visibility = View.VISIBLE
        val string = resources.getString(R.string.monitor_tiktok_shop_tips)
        val spannableString = SpannableString(string)
        // Bolds the first two-character "监控" in the tip. The resource text must contain it;
        // otherwise indexOf returns -1 and setSpan gets an invalid range.
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            string.indexOf("监控"),
            string.indexOf("监控") + 2,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // This is a second offset listener on the app bar. While the tips are visible, it keeps
        // them 44dp below the monitor button's y position on screen as the header scrolls.
        mBinding.mAbl.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            if (mBinding.mClMonitorTips.visibility == View.VISIBLE) {
                val location = IntArray(2)
                mBinding.mllSubscribe.getLocationOnScreen(location)
                mBinding.mClMonitorTips.setPadding(
                    0,
                    location[1] + AppUtils.dp2px(44f),
                    0,
                    0
                )
            }
        })
        mBinding.mTvMonitorTips.text = spannableString
        mBinding.mTvMonitorTips.movementMethod = LinkMovementMethod.getInstance()
        mBinding.mSvMonitor.setFullColor(AppUtils.getColor(R.color.blue_8ca3ff))
        // After 3000 ms the overlay appears. The first touch on it hides both the overlay and the
        // tips, and returning false leaves the touch unconsumed.
        AppUtils.runOnUIDelayed({
            mBinding.mView.visibility = View.VISIBLE
            mBinding.mView.setOnTouchListener { _, _ ->
                mBinding.mView.visibility = View.GONE
                mBinding.mClMonitorTips.visibility = View.GONE
                false
            }
        }, 3000L)
        // Writing through the delegate stores the flag, so later visits return early.
        guides = true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_tiktok_shop_detail
    }

}
