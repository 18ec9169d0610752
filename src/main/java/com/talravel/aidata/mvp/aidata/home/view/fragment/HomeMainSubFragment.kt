/*
 * Builds the home screen's main tab: a grid of shortcut entries, a search bar, a collapsing
 * header, a paged set of HomeMainDetailFragment lists and a two-level popup for picking a shop
 * group. Loading runs as a chain: loadData asks the presenter for members, the member callbacks
 * record whether the team is empty, and then they request team groups, whose callbacks fill
 * mMyList and mTeamList. Those lists are also assigned to HomePresenter's mMyList and mTeamList,
 * so both sides see the same instances. Picking a group stores its id in HomePresenter.mGroupId
 * and pushes it to every page fragment.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.android.material.appbar.AppBarLayout
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.aidata.brand.view.activity.BrandLibraryActivity
import com.talravel.aidata.mvp.aidata.choosehelper.view.activity.ChooseHelperMainActivity
import com.talravel.aidata.mvp.aidata.findshop.view.activity.FindShopActivity
import com.talravel.aidata.mvp.aidata.home.impl.HomeMainContract
import com.talravel.aidata.mvp.aidata.home.model.TeamGroupBean
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomeMainPresenter
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeShopActivity
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeQuickAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeTeamFirstAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeTeamSecondAdapter
import com.talravel.aidata.mvp.aidata.mine.view.activity.GoodsViewHistoryActivity
import com.talravel.aidata.mvp.aidata.radar.view.activity.NewsRadarActivity
import com.talravel.aidata.mvp.aidata.radar.view.activity.RadarNoJurisdictionActivity
import com.talravel.aidata.mvp.aidata.report.view.activity.ReportActivity
import com.talravel.aidata.mvp.aidata.search.view.activity.SearchActivity
import com.talravel.aidata.mvp.aidata.search.view.activity.TypeSearchActivity
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.mvp.aidata.top.view.activity.TopActivity
import com.talravel.aidata.mvp.zhikuan.home.view.ZkHomeActivity
import com.talravel.aidata.mvp.zhikuan.home.view.ZkNoAuthActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.SpUserInfoUtils
import com.talravel.aidata.utils.SpUtils
import com.talravel.aidata.utils.StatusBarUtil
import com.talravel.aidata.utils.ToastUtils

import io.reactivex.disposables.Disposable

import java.util.ArrayList

import kotlin.math.abs

import kotlinx.android.synthetic.main.fragment_home_main_sub.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The group callbacks use mFirstAdapter and mSecondAdapter, which are lateinit and only created in
 * initTeamGroup at the end of initWidget; a callback arriving earlier would throw
 * UninitializedPropertyAccessException.
 */
class HomeMainSubFragment : BaseInjectFragment<HomeMainPresenter>(), HomeMainContract.View {
    private lateinit var mFirstAdapter: HomeTeamFirstAdapter
    private lateinit var mSecondAdapter: HomeTeamSecondAdapter
    /**
     * Rows for the "我的监控" side of the popup: "-4" 全部店铺 first, then the server's groups, then "-5"
     * 未分组.
     */
    private var mMyList = ArrayList<TeamGroupBean>()
    /**
     * Rows for the "团队监控" side; stays empty when mIsTeamEmpty is set.
     */
    private var mTeamList = ArrayList<TeamGroupBean>()
    /**
     * Set when a group is committed from the team side; read through isTeam().
     */
    private var mIsTeam = false
    /**
     * Once the member call returns nothing or fails, this becomes true; nothing in this class
     * clears it, so team rows stay suppressed for the fragment's life.
     */
    private var mIsTeamEmpty = false
    /**
     * One detail page per entry of R.array.array_home, in the same order, so a ViewPager index
     * maps straight to this list.
     */
    var mFragment = ArrayList<HomeMainDetailFragment>()
    /**
     * First-level index (0 = my, 1 = team) of the last group actually chosen, used to restore the
     * popup when it is reopened.
     */
    private var mTeamStatus = 0
    /**
     * Holds only the latest permission subscription; each camera or image-search tap replaces it.
     */
    var mDisposable: Disposable? = null

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun loadData() {
        super.loadData()
        // Starts the load chain; the team group request is only made from the member callbacks
        // below.
        mPresenter.getMemberList("1")
    }

    @Subscribe
    fun changeGroup(eventBean: BaseEventBean) {
        // Reloads groups only for event id 99 with a non-blank eventObjId; other events on the
        // default bus are ignored.
        if (eventBean.eventId == 99 && !eventBean.eventObjId.isNullOrBlank()) {
            mPresenter.getTeamGroupList()
        }
    }

    override fun initWidget() {
        super.initWidget()
        // Paired with the unregister in onDestroy, so events keep arriving while the fragment
        // still exists even if its view is gone.
        EventBus.getDefault().register(this)
        //修改状态栏高度
        if (!AppUtils.checkHasZkAuth()) {
            (mViewStatus.layoutParams as ConstraintLayout.LayoutParams).height =
                StatusBarUtil.getStatusBarHeight(context!!)
        }
        //初始化入口RecycleView
        mRvList.layoutManager = GridLayoutManager(context, 5)
        // Read through the SpUserInfoUtils delegate, defaulting to false; it decides whether the
        // ninth entry is "选款助手" or "智能搜图".
        val isWhalePick by SpUserInfoUtils("isWhalePick", false)
        val list = ArrayList<String>().apply {
            add("监控台")
            add("排行榜")
            add("分类找款")
            add("找店铺")
            add("最近浏览")
            // Besides picking the sixth entry, this branch also chooses which search bar is shown
            // and wires its camera and search taps. With the auth, the list is 监控台, 排行榜, 分类找款,
            // 找店铺, 最近浏览, 时尚图库, 电商品牌, 新品雷达, then one of the two helpers and 趋势报告.
            if (checkHasZkAuth()) {
                add("时尚图库")
                mCvSearchScroll.visibility = View.VISIBLE
                mCvSearch.visibility = View.GONE
                mIconCameraScroll.setOnClickListener {
                    // requestEachCombined emits one combined result: granted only if all three
                    // permissions are granted, and the rationale flag is set if any denial can
                    // still be asked again.
                    @Suppress("DEPRECATION")
                    mDisposable = RxPermissions(this@HomeMainSubFragment).requestEachCombined(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    ).subscribe { permission ->
                        if (permission.granted) {
                            Intent(context, ZkHomeActivity::class.java).apply {
                                putExtra("enterType", "ImgSearch")
                            }.also { activity?.startActivity(it) }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                            ToastUtils.showToast("请先授权所需权限")
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                        }
                    }
                }
                mCvSearchScroll.setOnClickListener {
                    val intent = Intent(
                        context,
                        SearchActivity::class.java
                    )
                    startActivity(intent)
                }
            } else {
                // Without the auth the sixth entry is "知款", which opens ZkNoAuthActivity instead
                // of the gallery.
                add("知款")
                mCvSearch.setOnClickListener {
                    val intent = Intent(
                        context,
                        SearchActivity::class.java
                    )
                    startActivity(intent)
                }
                mCvSearch.visibility = View.VISIBLE
                mCvSearchScroll.visibility = View.GONE
                mIconCamera.setOnClickListener {
                    @Suppress("DEPRECATION")
                    mDisposable = RxPermissions(this@HomeMainSubFragment).requestEachCombined(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    ).subscribe { permission ->
                        if (permission.granted) {
                            Intent(context, ZkHomeActivity::class.java).apply {
                                putExtra("enterType", "ImgSearch")
                            }.also { activity?.startActivity(it) }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                            ToastUtils.showToast("请先授权所需权限")
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                        }
                    }
                }
            }
            add("电商品牌")
            add("新品雷达")
            add(if (isWhalePick) "选款助手" else "智能搜图")
            add ("趋势报告")
        }
        // The click callback receives the tapped entry's label, so each case below must match a
        // label added above exactly; an unmatched label only triggers the reload at the end.
        val adapter = HomeQuickAdapter(this, R.layout.item_home_main_entrance) {
            when (it) {
                "知款" -> {
                    startActivity(Intent(activity,ZkNoAuthActivity::class.java))
                }
                "找店铺" -> {
                    val intent = Intent(
                        activity,
                        FindShopActivity::class.java
                    )
                    startActivity(intent)
                }
                "排行榜" -> {
                    val intent = Intent(activity, TopActivity::class.java)
                    startActivity(intent)
                }
                "监控台" -> {
                    val intent = Intent(activity, HomeShopActivity::class.java)
                    startActivity(intent)
                }
                "分类找款" -> {
                    val intent = Intent(
                        activity,
                        TypeSearchActivity::class.java
                    )
                    startActivity(intent)
                }
                "新品雷达" -> {
                    if (checkHasRadarAuth()) {
                        activity?.startActivity(Intent(context, NewsRadarActivity::class.java))
                    } else {
                        activity?.startActivity(Intent(context, RadarNoJurisdictionActivity::class.java))
                    }
                }
                "时尚图库" -> {
                    if (checkHasZkAuth()) {
                        // Writes "1" under "isEnterFindSearch" through the SpUtils delegate before
                        // the gallery opens; the local variable itself is not read again.
                        var isEnter: String by SpUtils("isEnterFindSearch", "")
                        isEnter = "1"
                        val intent = Intent(context, ZkHomeActivity::class.java)
                        activity?.startActivity(intent)
                    }  else {
                        startActivity(Intent(activity, ZkNoAuthActivity::class.java))
                    }
                }
                "智能搜图" -> {
                    @Suppress("DEPRECATION")
                    mDisposable = RxPermissions(this@HomeMainSubFragment).requestEachCombined(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    ).subscribe { permission ->
                        if (permission.granted) {
                            Intent(context, ZkHomeActivity::class.java).apply {
                                putExtra("enterType", "ImgSearch")
                            }.also { activity?.startActivity(it) }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                            ToastUtils.showToast("请先授权所需权限")
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                        }
                    }
                }
                "最近浏览" -> {
                    startActivity(Intent(activity,GoodsViewHistoryActivity::class.java))
                }
                "电商品牌" -> {
                    startActivity(Intent(activity, BrandLibraryActivity::class.java))
                }
                "趋势报告" -> {
                    activity?.startActivity(Intent(context, ReportActivity::class.java))
                }
                "选款助手" -> {
                    activity?.startActivity(Intent(context, ChooseHelperMainActivity::class.java))
                }
            }
            // Runs after every entry tap, including ones that only start another activity, and
            // reloads the page currently shown in mVpHome.
            mFragment[mVpHome.currentItem].reloadData()
        }
        mRvList.adapter = adapter
        adapter.setNewData(list)



        //添加AppBarLayout滚动监听器
        mAbl.addOnOffsetChangedListener(object :AppBarLayout.OnOffsetChangedListener{
            override fun onOffsetChanged(p0: AppBarLayout?, p1: Int) {
                // Only the gallery-auth layout syncs the parent's search bar. Once the header has
                // scrolled at least the height of mCvSearchScroll (for example an offset of -120
                // against a 100 px card), the parent is told to show its own search.
                if(AppUtils.checkHasZkAuth() && parentFragment is HomeMainFragment){

                    (parentFragment as HomeMainFragment).setSearchVisity(abs(p1)  >=  (mCvSearchScroll.bottom - mCvSearchScroll.top))
                }
                // The offset is zero or negative while collapsing, so abs compares it with
                // totalScrollRange: with a range of 300, an offset of -300 counts as fully
                // collapsed.
                if(abs(p1) >= mAbl.totalScrollRange){
                    //完全折叠的时候设置个灰色的背景
                    if (mClGroup.visibility == View.GONE) return
                    mClGroup.visibility = View.GONE
                    mClContent.setBackgroundColor(resources.getColor(R.color.gray_fb))
                    mLlTop.setBackgroundResource(R.drawable.bg_conner_16_gray_fb_shape)
                }else{
                    if (mClGroup.visibility == View.VISIBLE) return
                    mClGroup.visibility = View.VISIBLE
                    mClContent.setBackgroundColor(resources.getColor(R.color.white))
                    mLlTop.setBackgroundResource(R.drawable.bg_translate_color)
                }
            }

        })

        //点击阴影的时候隐藏分组弹窗
        mVShadow.setOnClickListener {
            mClFilter.visibility = View.GONE
        }


        val arrays = resources.getStringArray(R.array.array_home)
        arrays.forEach {
            mFragment.add(HomeMainDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("title", it)
                    putString("type", "1")
                }
            })
        }
        val mAdapter =
            FragmentAdapter(childFragmentManager, arrays, mFragment, false)
        mVpHome.adapter = mAdapter
        mStlHome.setViewPager(mVpHome, arrays)
        // Marks the first tab as selected right away, because setViewPager alone does not trigger
        // the selection callback.
        mStlHome.onPageSelected(0)
        // Keeps up to three pages on each side of the current one, so switching between nearby
        // tabs normally does not rebuild them.
        mVpHome.offscreenPageLimit = 3


        mStlHome.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Reloads only when the tapped tab differs from currentTab as read inside the
                // callback; the ViewPager listener below does the same check against currentItem.
                if (mStlHome.currentTab != position) {
                    mFragment[position].reloadData()
                }
            }
            override fun onTabReselect(position: Int) {
            }
        })
        mVpHome.addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.OnPageChangeListener{

            override fun onPageScrollStateChanged(state: Int) { }
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
            override fun onPageSelected(position: Int) {
                if (mVpHome.currentItem != position) {
                    mFragment[position].reloadData()
                }
            }
        })





        // Must run before any group callback arrives, since it creates both popup adapters.
        initTeamGroup()
        (activity as HomeActivity).showWorkTabGuide()
    }

    fun checkHasZkAuth(): Boolean {
        // The code list is read through the delegate with an empty default, so with nothing stored
        // the result is false.
        val zkAuthList:List<String> by SpUserInfoUtils("userAuthCodeList",emptyList())
        val zkAuth = "dl_ins"
        return zkAuthList.contains(zkAuth)
    }
    fun checkHasRadarAuth(): Boolean {
        //新品雷达 权限字段：dl_new_item_radar
        val radarAuthList:List<String> by SpUserInfoUtils("userAuthCodeList",emptyList())
        val radarAuth = "dl_new_item_radar"
        return radarAuthList.contains(radarAuth)
    }

    override fun onGroupListSuc(bean: TypeGroupBean?) {

    }

    /**
     * Rebuilds both lists in place. Example: with two server groups A and B, mMyList becomes
     * 全部店铺(-4, selected), A, B, 未分组(-5). The team list gets "-3" 全部店铺 only for some setting pairs:
     * sharing "1"; sharing "2" with any member type except "3"; or sharing "3" with member type
     * "1". Then come the server's team groups, and "-6" 未分组 is added for member type "1" only.
     */
    override fun onTeamGroupListSuc(bean: TypeGroupBean?) {
        mMyList.clear()
        mMyList.add(TeamGroupBean(groupId = "-4", groupName = "全部店铺", isSelected = true))
        mTeamList.clear()
        // A null bean or a null or empty group list adds nothing, leaving just the two fixed rows.
        bean?.myGroupList.let {
            if (!it.isNullOrEmpty())
                mMyList.addAll(it)
        }
        mMyList.add(TeamGroupBean(groupId = "-5", groupName = "未分组"))
        if (!mIsTeamEmpty) {
            val teamSharingType by SpUserInfoUtils("teamSharingType", "1")
            val spMemberType by SpUserInfoUtils("memberType", "")
            if (teamSharingType == "1" || (spMemberType != "3" && teamSharingType == "2") || (spMemberType == "1" && teamSharingType == "3")) {
                mTeamList.add(TeamGroupBean(groupId = "-3", groupName = "全部店铺"))
            }
            bean?.teamGroupList.let {
                if (!it.isNullOrEmpty())
                    mTeamList.addAll(it)
            }
            if (spMemberType == "1") {
                mTeamList.add(TeamGroupBean(groupId = "-6", groupName = "未分组"))
            }
        } else {
            mTeamList.clear()
        }
        // These assign references, not copies, so the later clear() calls here also empty what
        // HomePresenter holds.
        HomePresenter.mMyList = mMyList
        HomePresenter.mTeamList = mTeamList
        // The second column shows whichever side is currently highlighted in the first column.
        if (mFirstAdapter.mPosition == 0)
            mSecondAdapter.setNewData(mMyList)
        else
            mSecondAdapter.setNewData(mTeamList)
    }

    private fun initTeamGroup() {
        // Height is dp2px(320) divided by 2.2 and truncated, then scaled by the screen's
        // height-to-width ratio. For example, 960 px gives 436, and on a 2340×1080 screen 436 ×
        // 2.1667 ≈ 944 px.
        mRvListFirst.apply {
            (layoutParams as ConstraintLayout.LayoutParams).height =
                ((AppUtils.dp2px(320f) / 2.2).toInt() * (AppUtils.screenHeight.toDouble() / AppUtils.screenWidth.toDouble())).toInt()
        }
        mRvListSecond.apply {
            (layoutParams as ConstraintLayout.LayoutParams).height =
                ((AppUtils.dp2px(320f) / 2.2).toInt() * (AppUtils.screenHeight.toDouble() / AppUtils.screenWidth.toDouble())).toInt()
        }
        mRvListFirst.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mFirstAdapter = HomeTeamFirstAdapter(R.layout.item_home_team)
        // Switching sides only previews rows; nothing is committed until a second-column row is
        // tapped.
        mFirstAdapter.setOnItemClickListener { _, _, position ->
            mFirstAdapter.mPosition = position
            if (position == 0) {
                // toList() hands the adapter a copy, so later in-place changes to mMyList or
                // mTeamList do not reach the shown rows until new data is set.
                mSecondAdapter.setNewData(mMyList.toList())
            } else {
                if (mTeamList.isNotEmpty()) {
                    mSecondAdapter.setNewData(mTeamList.toList())
                } else {
                    // An empty team side clears the rows and turns on the empty view, which is
                    // disabled at setup so it stays hidden before any data arrives.
                    mSecondAdapter.setNewData(null)
                    mSecondAdapter.isUseEmpty(true)
                }
            }
            mFirstAdapter.notifyDataSetChanged()
        }
        mRvListFirst.adapter = mFirstAdapter
        val list = ArrayList<String>().apply {
            add("我的监控")
            add("团队监控")
        }
        mFirstAdapter.setNewData(list)
        // The header starts on "我的监控" with mTeamStatus 0, matching the initially highlighted first
        // row.
        mTvType.text = list[0]
        mTeamStatus = 0
        mSecondAdapter = HomeTeamSecondAdapter(R.layout.item_home_team)
        mRvListSecond.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mRvListSecond.adapter = mSecondAdapter
        val empty = layoutInflater.inflate(R.layout.empty_team_group, mRvListSecond, false)
        mSecondAdapter.setEmptyView(empty)
        mSecondAdapter.isUseEmpty(false)
        // Commits a choice. A null groupId falls back to "-4". The header shows the side's own
        // label for 全部店铺 and the group name otherwise. The id is then pushed to every page, and
        // mTeamStatus and mIsTeam record which side it came from.
        mSecondAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as TeamGroupBean
            HomePresenter.mGroupId = bean.groupId ?: "-4"
            mSecondAdapter.mGroupName = bean.groupName ?: ""
            mClFilter.visibility = View.GONE
            mTvDown.rotation = 0f
            mTeamStatus = mFirstAdapter.mPosition
            if (mSecondAdapter.mGroupName == "全部店铺") {
                mTvType.text = list[mFirstAdapter.mPosition]
            } else {
                mTvType.text = mSecondAdapter.mGroupName
            }
            mFragment.forEach {
                it.setGroupId(HomePresenter.mGroupId ?: "-4")
            }
            mIsTeam = mFirstAdapter.mPosition != 0
            mSecondAdapter.notifyDataSetChanged()
        }
        mVShadow.setOnClickListener {
            mClFilter.visibility = View.GONE
            mTvDown.rotation = 0f
        }
        // Toggles the popup and rotates the arrow 180° while it is open. On opening, any side the
        // user previewed but did not commit is reset: for example, with mTeamStatus 0 and the team
        // side last highlighted, the highlight and rows return to "我的监控".
        mVDown.setOnClickListener {
            if (mClFilter.visibility == View.VISIBLE) {
                mClFilter.visibility = View.GONE
                mTvDown.rotation = 0f
            } else {
                mTvDown.rotation = 180f
                mClFilter.visibility = View.VISIBLE
                if (mFirstAdapter.mPosition != mTeamStatus) {
                    mFirstAdapter.mPosition = mTeamStatus
                    mFirstAdapter.notifyDataSetChanged()
                    if (mTeamStatus == 0) {
                        mSecondAdapter.setNewData(mMyList)
                    } else {
                        mSecondAdapter.setNewData(mTeamList)
                    }
                }
            }
        }
    }

    /**
     * Falls back to only the fixed rows: my side gets -4 and -5, and the team side gets at most
     * "-3" 全部店铺 under the same setting rule as the success path. The second column is set to
     * mMyList whichever side is highlighted.
     */
    override fun onTeamGroupListError() {
        mMyList.clear()
        mMyList.add(TeamGroupBean(groupId = "-4", groupName = "全部店铺", isSelected = true))
        mMyList.add(TeamGroupBean(groupId = "-5", groupName = "未分组"))
        mTeamList.clear()
        val teamSharingType by SpUserInfoUtils("teamSharingType", "1")
        val spMemberType by SpUserInfoUtils("memberType", "")
        if (teamSharingType == "1" || (spMemberType != "3" && teamSharingType == "2") || (spMemberType == "1" && teamSharingType == "3")) {
            mTeamList.add(TeamGroupBean(groupId = "-3", groupName = "全部店铺"))
        }
        mSecondAdapter.setNewData(mMyList)
        HomePresenter.mMyList = mMyList
        HomePresenter.mTeamList = mTeamList
    }

    fun isTeam(): Boolean {
        return mIsTeam
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_main_sub
    }

    /**
     * A null or empty member list marks the team as empty. The group request is made either way,
     * so the popup always gets its lists.
     */
    override fun onGetMemberSuccess(resultList: List<MemberInfoBean>?) {
        if (resultList.isNullOrEmpty()) {
            mTeamList.clear()
            mIsTeamEmpty = true
            HomePresenter.mTeamList = mTeamList
        }
        mPresenter.getTeamGroupList()
    }

    /**
     * Shows the error and then treats the team as empty, so the team side of the popup ends up
     * with no rows.
     */
    override fun onGetMemberError(errorDesc: String?) {
        showError(errorDesc)
        mTeamList.clear()
        mIsTeamEmpty = true
        HomePresenter.mTeamList = mTeamList
        mPresenter.getTeamGroupList()
    }

    override fun showLoading() {
        showFragmentLoading()
    }

    override fun hideLoading() {
        hideFragmentLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
