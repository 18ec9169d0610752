/*
 * Runs a work tab with three child pages in a ViewPager tied to a sliding tab strip, a header
 * showing the stored user name and avatar, a four-column grid of quick-entry icons and a banner
 * marquee. initWidget builds the views and the pager. loadData then asks the presenter for banner
 * data, a help link and weekly collection stats, which come back through the View callbacks
 * further down. Tab counts live in a companion-level map shared by every instance; onChangeTabNum
 * writes to it and redraws the titles so the selected tab shows its count in parentheses. EventBus
 * is registered in initWidget and unregistered in onDestroyView, and a sticky event refreshes the
 * weekly stats.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.fragment

import android.Manifest
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gongwen.marqueen.SimpleMF
import com.gongwen.marqueen.SimpleMarqueeView
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.utils.startActivity
import com.talravel.aidata.databinding.FragmentWorktabBinding
import com.talravel.aidata.mvp.aidata.home.model.HomeBannerBean
import com.talravel.aidata.mvp.aidata.login.view.activity.tips.BaseWebActivity
import com.talravel.aidata.mvp.aidata.worktab.impl.IParentExpandCollapseHandler
import com.talravel.aidata.mvp.aidata.worktab.impl.WorkTabContract
import com.talravel.aidata.mvp.aidata.worktab.model.UserWeekCollectBean
import com.talravel.aidata.mvp.aidata.worktab.presenter.WorkTabPresenter
import com.talravel.aidata.mvp.aidata.worktab.view.activity.StyleDuplicateCheckingActivity
import com.talravel.aidata.mvp.aidata.worktab.view.activity.StyleTransmitListActivity
import com.talravel.aidata.mvp.aidata.worktab.view.activity.WorkTabSmartSortAllActivity
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.WorkTabEntryItem
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.WorkTabQuickEntryAdapter
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.InspirationEditActivity
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.UploadInspirationActivity
import com.talravel.aidata.mvp.goodidea.sample.view.activity.ManageSampleActivity
import com.talravel.aidata.mvp.goodidea.search.view.activity.InspirationSearchActivity
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.TrackLogManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.network.support.ApiConstants

class WorkTabFragment : BaseInjectFragment<WorkTabPresenter>(), IParentExpandCollapseHandler,
    WorkTabContract.View {
    companion object {
        const val TYPE_INSPIRATION = "type_inspiration"
        const val TYPE_COLLECTED = "type_collected"
        const val TYPE_CHECKING = "type_checking"
        /**
         * Holds tab counts keyed by the TYPE_ constants. Because it sits in the companion object,
         * its values outlive this fragment's views and are shared by all instances.
         */
        private val mTabNumMap = LinkedHashMap<String, Int>()
        /**
         * Only the three page titles used in initWidget map to a key; any other title gives null.
         */
        private fun getNumKeyByTabName(tabName: String) = when (tabName) {
            "灵感集" -> TYPE_INSPIRATION
            "已采集" -> TYPE_COLLECTED
            "待审核" -> TYPE_CHECKING
            else -> null
        }

        /**
         * Example: after onChangeTabNum(TYPE_COLLECTED, 12), the second page title gives 12. An
         * unknown title gives a null key, which is never stored because onChangeTabNum takes a
         * non-null String, so the result is 0.
         */
        fun getNum(tabName: String): Int {
            val key = getNumKeyByTabName(tabName)
            return mTabNumMap[key] ?: 0
        }
    }

    private lateinit var mBinding: FragmentWorktabBinding
    private val mFragments = arrayListOf<Fragment>()
    /**
     * Stays empty until onGetShowStatus delivers the link; the help entry passes whatever value it
     * holds at click time.
     */
    private var mExpainUrl: String = ""
    private val mTitles = arrayListOf<String>()
    /**
     * Nullable because the safe cast in initWidget yields null if the bound view is not a
     * SimpleMarqueeView, so every use goes through ?. calls.
     */
    private var mBannerMarqueeView: SimpleMarqueeView<String>? = null
    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentWorktabBinding::bind)
        mBinding = binding
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    /**
     * Before initWidget fills mFragments, it always reports the collected page. Afterwards page 0
     * maps to the inspiration ids and pages 1 and 2 both map to the style ids.
     */
    fun sendUMEvent() {
        if (mFragments.size == 0) {
            BuriedPointUtil.buriedPoint(
                context,
                "meinian_style_page",
                "美念_已采集"
            )
        } else {
            BuriedPointUtil.buriedPoint(
                context,
                if (mBinding.mVp.currentItem == 0) "meinian_inspiration_page" else "meinian_style_page",
                if (mBinding.mVp.currentItem == 0) "美念_灵感集" else "美念_已采集"
            )
        }
    }

    /**
     * Expands the app bar, then scrolls each page back to its top. The casts depend on the page
     * order added in initWidget, so reordering pages means changing this too.
     */
    fun setScroll() {
        mBinding.mAbl.setExpanded(true)
        mFragments.forEachIndexed { index, fragment ->
            if (index == 0) {
                (fragment as WorkTabInspirationFragment).scrollToTop()
            } else {
                (fragment as WorkTabAllFragment).scrollToTop()
            }
        }
    }

    override fun setParentCollapsed(collapsed: Boolean) {
        // Passing false for animate makes the app bar jump straight to the requested state.
        mBinding.mAbl.setExpanded(!collapsed, false)
    }

    override fun initWidget() {
        super.initWidget()
        // EventBus throws if the same subscriber is registered twice, so this call must stay
        // paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this)
        mBannerMarqueeView = mBinding.tvBannerMessage as? SimpleMarqueeView<String>

        initUserInfoView()
        (mBinding.mCdl.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            StatusBarUtil.getStatusBarHeight(requireContext())
        mBinding.mVp.isScrollEnabled(true)
        mBinding.mClSearch.setOnClickListener {
            startActivity(Intent(activity, InspirationSearchActivity::class.java))
        }
        mBinding.mIconCamera.setOnClickListener {
            val intent = Intent(activity, CameraActivity::class.java)
            intent.putExtra("platformId", ApiConstants.PLATFORM_ID_INSPIRATION)
            startActivity(intent)
        }
        mBinding.tvCreate.setOnClickListener {
            activity?.let { it1 -> startActivity(it1, InspirationEditActivity::class.java) }
        }
        // Page order must match mTitles, because the adapter, the tab strip and changeTabState all
        // pair pages and titles by index.
        mFragments.add(WorkTabInspirationFragment())
        mFragments.add(WorkTabAllFragment())
        mFragments.add(WorkTabPendingCheckFragment())
        mTitles.clear()
        mTitles.add("灵感集")
        mTitles.add("已采集")
        mTitles.add("待审核")
        mBinding.mVp.adapter = FragmentAdapter(
            childFragmentManager,
            this.mTitles.toTypedArray(), mFragments, false
        )
        // With a limit equal to the page count (3), all three pages stay created while the user
        // switches between them.
        mBinding.mVp.offscreenPageLimit = mTitles.size
        mBinding.mStl.setViewPager(
            mBinding.mVp,
            mTitles.toTypedArray()
        )
        // Both tab taps and page swipes call changeViewState, so the bold title and the create
        // button stay in sync with either kind of navigation.
        mBinding.mStl.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                changeViewState(position)
            }

            override fun onTabReselect(position: Int) {
            }
        })
        mBinding.mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Position 0 sends the inspiration ids; positions 1 and 2 send the same style ids.
                BuriedPointUtil.buriedPoint(
                    context,
                    if (position == 0) "meinian_inspiration_page" else "meinian_style_page",
                    if (position == 0) "美念_灵感集" else "美念_已采集"
                )
                changeViewState(position)
            }
        })
        mBinding.mStl.currentTab = 0
        initQuickEntry()
    }

    private fun initUserInfoView() {
        // Both values come from stored user info through delegates, with empty strings as
        // defaults.
        val nickName by SpUserInfoUtils("name", "")
        val avatar by SpUserInfoUtils("avatar", "")
        GlideUtil.loadUserCircle(this, avatar, mBinding.ivAvatar)
        mBinding.tvName.text = nickName
    }

    private fun changeViewState(position: Int) {
        changeTabState(position)
        // The create button is shown only when the selected title is the first one, the
        // inspiration page.
        mBinding.tvCreate.visibility = if (mTitles[position] == "灵感集") View.VISIBLE else View.GONE
    }

    /**
     * Example: with the selected position 1 and a count of 12, title 1 becomes bold and reads as
     * its name followed by "(12)". A count of 0 or less adds nothing. All other titles are reset
     * to plain type and their bare name.
     */
    private fun changeTabState(selectPosition: Int) {
        for (i in 0 until mFragments.size) {
            if (i == selectPosition) {
                val num = getNum(mTitles[i])
                val content = if (num <= 0) "" else "($num)"
                mBinding.mStl.getTitleView(i).typeface = Typeface.DEFAULT_BOLD
                mBinding.mStl.getTitleView(i).text = mTitles[i] + content
            } else {
                mBinding.mStl.getTitleView(i).typeface = Typeface.DEFAULT
                mBinding.mStl.getTitleView(i).text = mTitles[i]
            }
        }
    }

    private fun initQuickEntry() {
        val adapter = WorkTabQuickEntryAdapter()
        mBinding.mRvQuickEntry.adapter = adapter
        // Shows the quick entries four per row.
        mBinding.mRvQuickEntry.layoutManager = GridLayoutManager(context, 4)
        adapter.setOnItemClickListener { _, _, position ->
            if (AppUtils.isFastClick()) return@setOnItemClickListener
            val item = adapter.data[position] as WorkTabEntryItem
            // Every accepted tap is logged with the entry title before the title is dispatched
            // below.
            TrackLogManager.sendZhiyiNewTrackLog(5400006, "beautidea", null, null, null, null, null, item.title)
            // Dispatch goes by the title text, so renaming an entry in the list below means
            // renaming its branch here too.
            when (item.title) {
                "使用说明" -> {
                    val intent1 = Intent(activity, BaseWebActivity::class.java)
                    intent1.putExtra("url", mExpainUrl)
                    intent1.putExtra("title", "使用说明")
                    activity?.startActivity(intent1)
                }
                "上传图片" -> {
                    startUploadImgActivity(false)
                    BuriedPointUtil.buriedPoint(
                        context,
                        "meinian_icon",
                        "美念-首页-功能ICON点击",
                        mapOf("feature" to "上传图片")
                    )
                }
                "样衣管理" -> {
                    // Stored permission flag with default 0; only a value of 1 opens the screen.
                    // The click is tracked either way.
                    val meiNianSampleManager by SpUserInfoUtils("permission_meinian_sample_manager", 0)
                    if (meiNianSampleManager == 1) {
                        activity?.let { it1 -> startActivity(it1, ManageSampleActivity::class.java) }
                    } else {
                        ToastUtils.showToast("暂无相关权限")
                    }
                    BuriedPointUtil.buriedPoint(
                        context,
                        "meinian_icon",
                        "美念-首页-功能ICON点击",
                        mapOf("feature" to "样衣管理")
                    )
                }
                "智能分类" -> {
                    startActivity(Intent(activity, WorkTabSmartSortAllActivity::class.java))
                    BuriedPointUtil.buriedPoint(
                        context,
                        "meinian_icon",
                        "美念-首页-功能ICON点击",
                        mapOf("feature" to "智能分类")
                    )
                }
                "款式查重" -> {
                    // Same gate as above, under a different stored key.
                    val permission by SpUserInfoUtils("meinian_duplicate_images", 0)
                    if (permission == 1) {
                        activity?.let { it1 ->
                            startActivity(it1, StyleDuplicateCheckingActivity::class.java)
                        }
                    } else {
                        ToastUtils.showToast("暂无相关权限")
                    }
                    BuriedPointUtil.buriedPoint(
                        context,
                        "meinian_icon",
                        "美念-首页-功能ICON点击",
                        mapOf("feature" to "款式查重")
                    )
                }
                "传输列表" -> {
                    startActivity(Intent(activity, StyleTransmitListActivity::class.java))
                }
            }
        }
        // The insertion order sets the grid order.
        val data = arrayListOf<WorkTabEntryItem>()
        data.add(WorkTabEntryItem("上传图片"))
        data.add(WorkTabEntryItem("智能分类"))
        data.add(WorkTabEntryItem("款式查重"))
        data.add(WorkTabEntryItem("样衣管理"))
        adapter.setNewData(data)
    }

    override fun onGetShowStatus(link: String) {
        // Stores the link the help entry later opens in a web page.
        mExpainUrl = link
    }

    override fun onGetUserWeekCollectMessageSuccess(bean: UserWeekCollectBean) {
        // A null ranking is shown as 1, and the collection count is formatted by NumberUtils.
        mBinding.tvDesc.text =
            "本周采集 ${NumberUtils.getNumber(bean.blogNum)}，排名NO.${bean.ranking ?: 1}"
    }

    /**
     * A non-empty list fills and starts the marquee and shows the banner with a 20dp gap above the
     * quick-entry grid. An empty list hides the banner and sets that gap to 0.
     */
    override fun onBannerDataSuc(list: ArrayList<HomeBannerBean>) {
        val isEmpty = list.isEmpty()
        if (!isEmpty) {
            val bannerMessage = SimpleMF<String>(activity)
            bannerMessage.data = list.map { it.name }
            mBannerMarqueeView?.marqueeFactory = bannerMessage
            // Position -1 is ignored. getOrNull also covers an index past the end of the list,
            // which opens the page with an empty url.
            mBannerMarqueeView?.setOnItemClickListener { _, _, position ->
                if (position != -1) {
                    val intent1 = Intent(activity, BaseWebActivity::class.java)
                    intent1.putExtra("url", list.getOrNull(position)?.jumpUrl ?: "")
                    startActivity(intent1)
                }
            }
            mBannerMarqueeView?.startFlipping()
        }

        mBinding.mLlBanner.visibility = if (isEmpty) View.GONE else View.VISIBLE
        (mBinding.mRvQuickEntry.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
            if (!isEmpty) AppUtils.dp2px(20f) else 0
    }

    /**
     * The three requests are independent; each result arrives through its own View callback, in
     * any order.
     */
    override fun loadData() {
        super.loadData()
        mPresenter.getBannerData()
        mPresenter.showStatus()
        mPresenter.getUserWeekCollectMessage()

    }

    /**
     * requestEachCombined emits one combined result: granted only if every listed permission is
     * granted, and shouldShowRequestPermissionRationale if any denied permission can still be
     * asked again. When isCamera is true, the camera permission is also requested.
     */
    private fun startUploadImgActivity(isCamera: Boolean) {
        val rxPermissions = RxPermissions(this)
        val requestCamera = if (isCamera) {
            rxPermissions.requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        } else {
            rxPermissions.requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
        requestCamera.subscribe { flag ->
            if (flag.granted) {
                // 用户同意使用权限
                val intent = Intent(activity, UploadInspirationActivity::class.java)
                // Tells the upload screen whether it was opened for the camera.
                intent.putExtra("type", isCamera)
                startActivity(intent)
            } else {
                // Asking again can still show the system dialog. Otherwise the user is sent to
                // system settings, because the dialog will no longer appear.
                if (flag.shouldShowRequestPermissionRationale) {
                    // 拒绝权限请求
                    ToastUtils.showToast("请先授权所需权限")
                } else {
                    // 拒绝权限并勾选不再询问
                    ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                }
            }
        }
    }

    /**
     * The type should be one of the TYPE_ constants, since getNum only looks those up. Redrawing
     * at the current item updates the selected title's count at once.
     */
    fun onChangeTabNum(type: String, count: Int) {
        mTabNumMap[type] = count
        changeTabState(mBinding.mVp.currentItem)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the marquee before the view goes away, then ends event delivery to match the
        // register in initWidget.
        mBannerMarqueeView?.stopFlipping()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Being sticky, the last matching event is also delivered when the fragment registers. The
     * guard skips delivery until the fragment is attached and the presenter exists.
     */
    @Subscribe(sticky = true)
    fun onEventSticky(event: BaseEventBean) {
        if (isAdded && isPresenterInitialized()) {
            when (event.eventId) {
                // Event id 66 triggers a reload of the weekly collection stats.
                66 -> {
                    mPresenter.getUserWeekCollectMessage()
                }

            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_worktab
    }
}
