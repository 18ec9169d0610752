/*
 * Drives the 精选 tab of the home screen: a banner carousel, a paged quick-entry strip,
 * recent-category tags, shortcut cards and a recommendation list whose adapter changes with the
 * chosen platform type held in mCurrentType. The presenter fetches data and calls back through the
 * onGet…Suc methods, which fill whichever adapter the current type installed. initWidget must run
 * before any callback, since it picks the type, builds the adapters and registers EventBus. The
 * list, the exposure positions and mViewIdHistory work together to report newly seen items.
 * Long-press dialogs and the batch-operate sheet hand the list to and back from
 * BatchOperateFragment.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.youth.banner.listener.OnPageChangeListener
import com.talravel.aidata.R
import android.Manifest
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.base.base_list.fragment.ZhiKuanPicListFragment
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.databinding.FragmentHomeMainSelectedBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.home.impl.HomeMainSelectedContract
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.model.RecentCategoryBean
import com.talravel.aidata.mvp.aidata.home.model.ShortCutBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomeMainSelectedPresenter
import com.talravel.aidata.mvp.aidata.home.presenter.HomeSelectedTaoBaoGoodsListPresenter
import com.talravel.aidata.mvp.aidata.home.presenter.HomeSelectedTikTokGoodsListPresenter
import com.talravel.aidata.mvp.aidata.home.presenter.HomeSelectedZkPicListPresenter
import com.talravel.aidata.mvp.aidata.home.view.activity.ContractZxbActivity
import com.talravel.aidata.mvp.aidata.home.view.activity.FunctionConfig
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeFunctionActivity
import com.talravel.aidata.mvp.aidata.home.view.adapter.BaseTikTokGoodsAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.GuestInterestAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainGoodsAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainSnapQuickEntryAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.RecentCategoryAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.ZkBasePictureAdapter
import com.talravel.aidata.mvp.aidata.home.view.support.GoodsShieldDelegate
import com.talravel.aidata.mvp.aidata.home.view.support.HomeFunctionDelegate
import com.talravel.aidata.mvp.aidata.login.view.activity.tips.BaseWebActivity
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.aidata.piclib.view.activity.PicLibManageActivity
import com.talravel.aidata.mvp.aidata.report.model.BannerBean
import com.talravel.aidata.mvp.aidata.report.model.BannerDataBean
import com.talravel.aidata.mvp.aidata.report.view.activity.ReportPicViewerActivity
import com.talravel.aidata.mvp.aidata.report.view.adapter.ReportBannerAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.taobao.TaoBaoHomeBeanCollectBeanTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.taobao.TaoBaoHomeBeanDownLoadBeanTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.tiktok.TiktokHomeGoodsBeanCollectTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.tiktok.TiktokHomeGoodsBeanDownLoadTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.zk.ZkCollectBeanTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.zk.ZkDownLoadBeanTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.BatchCommandType
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPack
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.view.BatchOperateFragment
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.activity.TiktokGoodsDetailActivity
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageDataEvent
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PictureDetailPageActivity
import com.talravel.aidata.mvp.zxh.home.view.ZxhHomeActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.ext.getFirstVisibleItemPosition
import com.talravel.aidata.utils.ext.getLastCompleteVisibleItemPosition
import com.talravel.aidata.utils.ext.toArrayList
import com.talravel.aidata.widget.changeVisibleState
import com.talravel.aidata.widget.new_guide.NewGuide
import com.talravel.aidata.widget.new_guide.model.GuidePage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.constants.Constants

/**
 * Acts as the presenter's view and keeps the UI state shared by every callback: the current
 * platform type, the banner and shortcut caches, and the exposure-reporting positions.
 */
class HomeMainSelectedFragment : BaseInjectFragment<HomeMainSelectedPresenter>(), HomeMainSelectedContract.View {

    /**
     * Set in createViewByViewBinding; all view access goes through it, so nothing may touch it
     * before that hook has run.
     */
    lateinit var mBinding: FragmentHomeMainSelectedBinding


    /**
     * Guards the first fetch so that loadData and getFirstLoad request the banner and the list at
     * most once between them.
     */
    private var mIsLoad=false

    /**
     * One of 淘系店铺, 小红书博主, INS博主 or 抖音达人, or empty when the user has auth for none; it chooses the
     * list adapter, and results for any other type are dropped.
     */
    var mCurrentType = ""

    /**
     * Created on the first non-empty banner result and reused afterwards, so the carousel
     * listeners are attached only once.
     */
    private var mBannerAdapter: ReportBannerAdapter? = null

    private val mGuestInterestAdapter = GuestInterestAdapter()

    private var mRecentCategoryAdapter:RecentCategoryAdapter?=null
    /**
     * Assigned in initQuickEntry before any scroll listener can read its data size.
     */
    private lateinit var mHomeMainSnapQuickEntryAdapter: HomeMainSnapQuickEntryAdapter

    /**
     * Built lazily from this fragment, so the delegate is first created when initQuickEntry asks
     * it for function data.
     */
    val mHomeFunctionDelegate: HomeFunctionDelegate by lazy(HomeSelectedFunctionDelegateProvider(this))


    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    /**
     * Binds the inflated layout once and keeps the binding in mBinding for the other methods.
     */
    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentHomeMainSelectedBinding::bind)
        mBinding = binding
    }

    /**
     * Loads at once only when the arguments carry isLoad=true; otherwise the first load waits for
     * getFirstLoad.
     */
    override fun loadData() {
        super.loadData()
        mIsLoad =  arguments?.getBoolean("isLoad") ?:false

        if ( arguments?.getBoolean("isLoad")==true){
            mIsLoad=true

            setRootId(CategoryUtils.getCurrentCategoryId("selected"))

            mPresenter.getBannerData()
        }
    }

    /**
     * Deferred first load for a tab opened without isLoad; it does nothing once loaded or before
     * the presenter exists, so callers may call it repeatedly.
     */
    fun getFirstLoad(){
        if (mIsLoad){
            return
        }
        if (!isPresenterInitialized()){
            return
        }
        mIsLoad = true


        setRootId(CategoryUtils.getCurrentCategoryId("selected"))

        mPresenter.getBannerData()
    }

    /**
     * Registers for EventBus (undone in onDestroyView), picks the starting platform type, then
     * builds the refresh, recommendation, scroll and quick-entry parts that depend on that type.
     */
    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)

        mBinding.mCl.bindingId(R.id.mClSort)

        // Reads the last platform the user chose on this tab from user preferences;
        // initRecommendRg writes it back on each switch.
        val lastId by SpUserInfoUtils("SELECT_SELECTED_PLATFORM_ID", "")
        // A saved type falls down the order 淘系店铺, 小红书博主, INS博主, 抖音达人 to the first one the user may
        // see. For example, a saved 淘系店铺 without taobao auth but with visible 小红书 auth gives
        // 小红书博主. With no saved type the first authorised platform in that order is used; with none
        // at all mCurrentType stays empty.
        if (lastId.isNotEmpty()){
            if(lastId=="淘系店铺"&&AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao")){
                mCurrentType= lastId
            }else if((lastId=="淘系店铺"||lastId=="小红书博主")&&AppUtils.checkHasVisibleXhsAuth()){
                mCurrentType= "小红书博主"
            }else if((lastId=="淘系店铺"||lastId=="小红书博主"||lastId=="INS博主")&&AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")){
                mCurrentType= "INS博主"
            }else if(AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")){
                mCurrentType= "抖音达人"
            }
        }
        else if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao")){
            mCurrentType = "淘系店铺"
        }
        else if (AppUtils.checkHasVisibleXhsAuth()){
            mCurrentType = "小红书博主"
        }
        else if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")){
            mCurrentType = "INS博主"
        }
        else if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")){
            mCurrentType = "抖音达人"
        }
        // Pull-to-refresh starts stopped; onGetDataListSuccess stops it again once a refresh
        // result arrives.
        mBinding.mSwList.isRefreshing = false
        mBinding.mSwList.setColorSchemeColors(ContextCompat.getColor(requireActivity(),R.color.app_color));
        // A refresh hides the presenter's loading indicator and reloads page one of the current
        // type plus the banner; onGetDataListSuccess restores isShowLoading to true after the
        // refresh ends.
        mBinding.mSwList.setOnRefreshListener {
            mPresenter.isShowLoading = false
            mPresenter.getDataList(mCurrentType,true,true)
            mPresenter.getBannerData()
        }


        // Must follow the type choice above, because it checks the matching radio button and
        // installs the adapter for mCurrentType.
        initRecommendRg()




        // Reports exposure once scrolling stops, covering items between the position where the
        // scroll started and the last fully visible one.
        mBinding.mRvList.addOnScrollListener(object :RecyclerView.OnScrollListener(){

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // On idle, mMaxLastPosition is set first, so maxNeedLastPosition below always
                // equals the last fully visible position.
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    //停止滚动后上报新出现的数据
                    mMaxLastPosition = recyclerView.getLastCompleteVisibleItemPosition()
                    // Reporting runs only when that position has reached mMinLastPosition, for
                    // example last visible 9 with a start of 4.
                    val maxNeedLastPosition = if (recyclerView.getLastCompleteVisibleItemPosition() >= mMaxLastPosition) {
                        recyclerView.getLastCompleteVisibleItemPosition()
                    } else {
                        mMaxLastPosition
                    }
                    if (maxNeedLastPosition >= mMinLastPosition) {
                        // These literal ids must match ApiConstants platform ids, because
                        // postReadItemsWhenRestoreSourceList picks its item list by them and
                        // throws for any other value.
                        postReadItemsWhenRestoreSourceList(
                            when(mCurrentType){
                                "淘系店铺"->8
                                "抖音达人"->18
                                "INS博主"->11
                                else -> 37
                            }
                        )
                    }
                }else {
                    //记录开始滚动时的位置
                    if (mMinLastPosition == 0){
                        // Records the first visible position only when no start is held;
                        // postReadItemsWhenRestoreSourceList and new data move it afterwards.
                        mMinLastPosition = recyclerView.getFirstVisibleItemPosition()
                    }
                }
            }
        })

       // Built last, after the recommendation part, since it only depends on the function
       // delegate.
       initQuickEntry()
    }

    /**
     * Sets up the horizontal quick-entry strip: a PagerSnapHelper makes it snap one item at a
     * time, and the slip indicator tells whether more items lie to the right.
     */
    private fun initQuickEntry() {
        val snapHelper= PagerSnapHelper()
        snapHelper.attachToRecyclerView(mBinding.mRvQuickEntry)

        // The indicator is visible while an item lies beyond the last fully visible one; with 2
        // items it shows at position 0 (0+1<2) and hides at position 1.
        mBinding.mRvQuickEntry.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                //重新判断下标出现的时机
                mBinding.mLlSlip.changeVisibleState( recyclerView.getLastCompleteVisibleItemPosition()+1<mHomeMainSnapQuickEntryAdapter.data.size)

            }
        })

       // Pages of ten entries (HomeSelectedFunctionDelegateProvider) in rows of five.
       mHomeMainSnapQuickEntryAdapter= HomeMainSnapQuickEntryAdapter(
            5,
            HomeSelectedTitleIconRetriever(),
           R.layout.item_home_selected_quick_entry,
           {text:String->processFunctionItemClick(text)}
        )


        // Horizontal, so the snap helper attached above moves one entry page per fling.
        mBinding.mRvQuickEntry.layoutManager=LinearLayoutManager(context,RecyclerView.HORIZONTAL,false)
        mBinding.mRvQuickEntry.adapter=mHomeMainSnapQuickEntryAdapter


        // The indicator check right after reads the adapter's data, so it shows only when the
        // adapter holds more than one item.
        mHomeFunctionDelegate.processFunctionData(false)
        //处理标识
        mBinding.mLlSlip.changeVisibleState( mHomeMainSnapQuickEntryAdapter.data.size>1)

        //长按事件的处理: HomeFunctionActivity needs the entry's FunctionConfig, as its tap hands on, and has a page only for
        // 最近访问/监控动态; nothing implies one for the other entries, so their long press is not taken
        mHomeMainSnapQuickEntryAdapter.longClickFunction = {
            (it == "最近访问" || it == "监控动态").also { has -> if (has) HomeFunctionActivity.launch(requireContext(), FunctionConfig(it)) }
        }
    }

    /**
     * Handles a quick-entry tap by title: platform entries switch the parent pager, others open
     * their screens. The buried point is sent afterwards, except on the two early returns.
     */
    fun processFunctionItemClick(title:String){
        when(title){

            "INS","抖音","淘系","站点","趋势","风格"->{
                (parentFragment as HomeMainFragment).setCurrentVpPage(title)
            }
            "知款"->{
                (parentFragment as HomeMainFragment).locateToFirstAuthZkPage()
            }

            "知小布"->{
                startActivity(Intent(activity,ContractZxbActivity::class.java))
            }
            "知小红"->{
                // Without 知小红 auth the user is sent to the contact page and no buried point is
                // sent.
                if (!AppUtils.checkHasVisibleZxhAuth()){
                    startActivity(Intent(activity, ContractUsActivity::class.java))
                    return
                }else{
                    startActivity(Intent(activity, ZxhHomeActivity::class.java))
                }
            }
            "最近访问","监控动态"->{
                val config= FunctionConfig(title)
                HomeFunctionActivity.launch(requireActivity() as Context,config)
            }
            "面料供应"->{
                // Without taobao platform support the parent pager switches to 淘系 instead of
                // opening the supply list, and the buried point is skipped.
                if (!AppUtils.checkIsSupportPlatform("dl_mobile_platform_taobao")){
                    (parentFragment as HomeMainFragment).setCurrentVpPage("淘系")
                    return
                }else{
                    val intent = Intent(mActivity, PicLibManageActivity::class.java)
                    intent.putExtra("platform", "淘系")
                    intent.putExtra("type", "面料供应")
                    startActivity(intent)
                }
            }

        }
        // Reached for every title, known or not; postBuriedPoint ignores titles it has no key for.
        postBuriedPoint(title)
    }

    /**
     * Maps a quick-entry title to its tracking event name and sends it.
     */
    private fun postBuriedPoint(title: String) {
         val keyWord= mapOf(
            "知小布" to "home_recommend_fabric_click",
            "面料供应" to "home_recommend_fabric_supply",
            "趋势" to "home_recommend_trend_click",
            "风格" to "home_recommend_style_click",
            "淘系" to "home_recommend_zhiyi_click",
            "抖音" to "home_recommend_douyin_click",
            "知小红" to "home_recommend_zhixiaohong_click",
            "知款" to "home_recommend_zhikuan_click",
            "最近访问" to "home_recommend_recent_click",
            "监控动态" to "home_recommend_monitor_click",
        )

        // Titles without a key, such as INS, 站点 or 最近访问's neighbours outside the map, give null
        // here and send nothing.
        val point=keyWord[title]
         if (!point.isNullOrBlank()){
             BuriedPointUtil.buriedPoint(requireContext(),point)
         }

    }

    /**
     * Which shortcut group onGetShortCutListSuc shows; 最近看 also decides whether the
     * recent-category tags are visible.
     */
    private var mCurrentShortCutType:String="最近看"
    /**
     * Ids already reported as viewed, so each item is sent at most once for the life of this
     * fragment.
     */
    val mViewIdHistory = java.util.ArrayList<String>()//已上报浏览的数据id

    /**
     * Holds at most five banners (see transToBannerDataBean); the page-change listener reads its
     * size to keep the carousel in range.
     */
    private var mBannerList=ArrayList<BannerDataBean>()
    /**
     * Last shortcut result, kept so switching shortcut groups can redraw without a new request.
     */
    private var mShortCutData=ArrayList<ShortCutBean>()
    private fun initShortCutRg(){
        mBinding.mRgType.check(R.id.mRbRecent)
        mTextTabs.add(mBinding.mRbRecent)
        mTextTabs.add(mBinding.mRbNew)
        mTextTabs.add(mBinding.mRbHot)
        mBinding.mRgType.setOnCheckedChangeListener { _, checkedId ->
            //切换快捷入口类型
            val target:RadioButton
            when(checkedId){
                R.id.mRbRecent -> {
                    mBinding.mRvType.layoutManager= GridLayoutManager(activity,5,RecyclerView.VERTICAL,false)
                    mCurrentShortCutType="最近看"

                    target=mBinding.mRbRecent

                }
                R.id.mRbNew -> {
                    mBinding.mRvType.layoutManager= GridLayoutManager(activity,4,RecyclerView.VERTICAL,false)
                    mCurrentShortCutType="找新品"
                    target=mBinding.mRbNew

                }
                else -> {
                    mBinding.mRvType.layoutManager= GridLayoutManager(activity,4,RecyclerView.VERTICAL,false)
                    mCurrentShortCutType="找热销"
                    target=mBinding.mRbHot
                }
            }

            initRecentCategoryVisibility()

            changeRbStatus(target, mTextTabs)

            onGetShortCutListSuc(mShortCutData)
        }
        changeRbStatus(mBinding.mRbRecent, mTextTabs)
    }

    /**
     * Shows the tags only on 最近看 with recent categories present; while the adapter is still null
     * the size test reads null != 0, which holds.
     */
    private fun initRecentCategoryVisibility() {
        mBinding.mRvCategoryTags.visibility =
            if (mCurrentShortCutType == "最近看" && mRecentCategoryAdapter?.data?.size != 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * The decoration currently on the list, kept so the next adapter switch can remove it rather
     * than stack a second spacing.
     */
    private var mLastDecoration: RecyclerItemDecoration?=null


    /**
     * Builds the platform radio group and the recommendation list for mCurrentType, and handles
     * switching between platforms.
     */
    private fun initRecommendRg() {
        // The matching button is checked before the listener is attached, so this first check does
        // not trigger a reload.
        when (mCurrentType) {
            "INS博主"->mBinding.mRgPlatform.check(R.id.mRbIns)
            "抖音达人"->mBinding.mRgPlatform.check(R.id.mRbDy)
            "淘系店铺"->mBinding.mRgPlatform.check(R.id.mRbTaobao)
            "小红书博主"->mBinding.mRgPlatform.check(R.id.mRbXhs)
        }

        // A switch sends a tracking event, checks auth, and only for a real change of type
        // persists it, resets paging, rebuilds the adapter and loads page one.
        mBinding.mRgPlatform.setOnCheckedChangeListener { _, i ->
            val currentSource = mBinding.mRgPlatform.findViewById<TextView>(i).text.toString()
            BuriedPointUtil.buriedPoint(
                context,
                "jx_wntj_click",
                "精选-为你推荐内容点击",
                mapOf(
                    "dataSource" to currentSource
                )
            )


            //小红书权限相关，如果没有权限需要隐藏掉小红书相关内容
            if (i== R.id.mRbXhs&&!AppUtils.checkHasVisibleXhsAuth()){
                // Picking 小红书 without visible auth hides that button and leaves mCurrentType
                // unchanged.
                mBinding.mRbXhs.visibility=View.GONE
                return@setOnCheckedChangeListener
            }
            // Without download auth for the chosen platform the parent pager jumps to that
            // platform's page, and the previous selection is restored.
            if (!AppUtils.checkHasDlPlatformAuth(
                    when(i){
                        R.id.mRbTaobao-> "dl_mobile_platform_taobao"
                        R.id.mRbXhs ->"dl_mobile_platform_xhs"
                        R.id.mRbIns ->"dl_mobile_platform_ins"
                        else->"dl_mobile_platform_dy"
                    }

                )){
                (parentFragment as HomeMainFragment).setCurrentVpPage(when (i) {
                    R.id.mRbTaobao -> "淘系"
                    R.id.mRbXhs -> "小红书"
                    R.id.mRbDy -> "抖音"
                    R.id.mRbIns -> "INS"
                    else -> ""

                })
                // Re-checking calls this listener again; the previous type passes auth and equals
                // mCurrentType, so that pass stops at the when below without reloading.
                mBinding.mRgPlatform.check(
                    when (mCurrentType) {
                        "淘系店铺" -> R.id.mRbTaobao
                        "小红书博主" -> R.id.mRbXhs
                        "抖音达人" -> R.id.mRbDy
                        "INS博主" -> R.id.mRbIns
                        else -> R.id.mRbTaobao

                    }
                )
                return@setOnCheckedChangeListener
            }

            // Selecting the type already shown returns early, so no duplicate request is made.
            when (i) {
                R.id.mRbTaobao -> {
                    if (mCurrentType == "淘系店铺") return@setOnCheckedChangeListener
                    mCurrentType = "淘系店铺"
                }
                R.id.mRbXhs -> {
                    if (mCurrentType == "小红书博主") return@setOnCheckedChangeListener
                    mCurrentType = "小红书博主"

                }
                R.id.mRbDy -> {
                    if (mCurrentType == "抖音达人") return@setOnCheckedChangeListener
                    mCurrentType = "抖音达人"

                }
                R.id.mRbIns -> {
                    if (mCurrentType == "INS博主") return@setOnCheckedChangeListener
                    mCurrentType = "INS博主"
                }
            }
            // The delegated property writes through to user preferences, so initWidget restores
            // this type next time.
            var lastId by SpUserInfoUtils("SELECT_SELECTED_PLATFORM_ID", "")
            lastId=mCurrentType
            // Clears the paging cursor so the new type starts from its first page.
            mPresenter.mLastItemId = ""
            initRecommendAdapterType(mCurrentType)

            mPresenter.getDataList(mCurrentType, true)
        }
        // Installs the adapter for the type chosen in initWidget; the listener above only handles
        // later switches.
        initRecommendAdapterType(mCurrentType)
        initRecentCategoriesAdapter()

        // Hidden after setup as well, so a user without 小红书 auth never sees the button.
        if (!AppUtils.checkHasVisibleXhsAuth()){
            mBinding.mRbXhs.visibility=View.GONE
        }

    }

    /**
     * Creates the recent-category tag list; a tap opens the picture library for that category on
     * the tag's platform.
     */
    private fun initRecentCategoriesAdapter() {
        mRecentCategoryAdapter=RecentCategoryAdapter()
        mBinding.mRvCategoryTags.adapter=mRecentCategoryAdapter
        mRecentCategoryAdapter?.setOnItemClickListener { _, _, position ->

            val intent=Intent(
                activity,
                PicLibManageActivity::class.java
            )


            // Guards a position that no longer has an item.
            val item=mRecentCategoryAdapter?.data?.get(position)

            if (item==null){
                return@setOnItemClickListener
            }

            intent.putExtra(
                "platform",
                when (item.platformId) {
                    ApiConstants.PLATFORM_ID_TAOBAO ->"淘系"
                    ApiConstants.PLATFORM_ID_XHS ->"小红书"
                    ApiConstants.PLATFORM_ID_TIKTOK ->"抖音"
                    ApiConstants.PLATFORM_ID_INS ->"INS"
                    else -> {
                        "淘系"
                    }
                }
            )

            // 小红书 and INS pages take gender plus the key as both first and second category name;
            // the others take root and category ids.
            if (intent.getStringExtra("platform") == "小红书" || intent.getStringExtra("platform") == "INS") {
                intent.putExtra("gender", item.gender)
                intent.putExtra("categoryFirstName", item.key ?: "")
                intent.putExtra("categorySecondName", item.key ?: "")
            } else {
                intent.putExtra("rootCategoryId", item.rootKey)
                intent.putExtra("categoryId", item.key ?: "")
            }

            intent.putExtra("categoryName", item.categoryName ?: "")
            // Only the four known platform ids start the page; any other id builds the intent with
            // 淘系 but opens nothing.
            if (item.platformId == ApiConstants.PLATFORM_ID_XHS) {
                startActivity(intent)
            } else if (item.platformId == ApiConstants.PLATFORM_ID_INS) {
                startActivity(intent)
            } else if (item.platformId == ApiConstants.PLATFORM_ID_TAOBAO) {
                startActivity(intent)
            } else if (item.platformId == ApiConstants.PLATFORM_ID_TIKTOK) {
                startActivity(intent)
            }
        }
        mBinding.mRvCategoryTags.layoutManager=LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false)
    }

    /**
     * Replaces the list's adapter, layout manager and spacing for the given type, wiring each
     * adapter's taps, long presses and load-more to the presenter. The 淘系店铺 and 抖音达人 types use
     * goods adapters in a two-column grid, and all other values use the picture adapter in a
     * staggered grid.
     */
    private fun initRecommendAdapterType(type:String){



        val adapter  = when(type){
            "淘系店铺"->{
                // The old decoration is removed first; each switch would otherwise add another
                // spacing on top.
                mLastDecoration?.let {
                    mBinding.mRvList.removeItemDecoration(it)

                }
                mLastDecoration=RecyclerItemDecoration(
                    73,
                    AppUtils.dp2px(5f)
                )
                mBinding.mRvList.addItemDecoration(mLastDecoration!!)

                // 淘系店铺 goods in a two-column grid; a tap opens the goods detail with the item's
                // fields.
                HomeMainGoodsAdapter(requireActivity(),R.layout.item_aidata_goods,type)
                    .apply {
                        mType = "3"
                        mBinding.mRvList.layoutManager = GridLayoutManager(supportActivity, 2)
                        mBinding.mRvList.adapter = this
                        setOnLoadMoreListener({ mPresenter.getDataList(mCurrentType,false) }, mBinding.mRvList)

                        setOnItemClickListener{adapter: BaseQuickAdapter<*, *>, _: View, position: Int ->
                            val dataItem = adapter.data[position] as HomeMainGoodsBean
                            val goodsUrl = dataItem.picUrl
                            val isCollect = dataItem.collect
                            val itemId = dataItem.itemId
                            val price = dataItem.cprice
                            val shopName = dataItem.shopName
                            val title = dataItem.title
                            val saleTime = dataItem.saleTime
                            // A goods item without itemId cannot open a detail page, so only an
                            // error toast is shown.
                            if (itemId == null) {
                                ToastUtils.showToast(resources.getString(R.string.system_error))
                                return@setOnItemClickListener
                            }
                            val intent = Intent(activity, TaoBaoGoodsDetailActivity::class.java)
                            intent.putExtra("itemId", itemId)
                            intent.putExtra("picUrl", goodsUrl)
                            intent.putExtra("collect", isCollect)
                            intent.putExtra("price",price)
                            intent.putExtra("shopName", shopName)
                            intent.putExtra("title", title)
                            intent.putExtra("saleTime", saleTime)
                            startActivity(intent)
                        }
                        // The long press opens the action dialog; returning true marks it as
                        // consumed so no tap follows.
                        setOnItemLongClickListener { _, _, position ->
                            val dataItem = this.data[position] as HomeMainGoodsBean
                            // The download option appears only when this user preference is set.
                            val isWhalePick by SpUserInfoUtils("isWhalePick", false)


                            val mBasePictureDialog= BasePictureDialog(
                                requireContext(),
                                {dataItem.processCollectData(this@HomeMainSelectedFragment)},
                                {dataItem.processDownLoadData(this@HomeMainSelectedFragment)},
                                {},
                                false,
                                isShowDownload = isWhalePick,
                                isShowCollectBuy = true,
                                isShowPicSearch = true,
                                isShowShield = true
                            )
                            // Once shielded, the item is found by equality in the adapter's
                            // current list and removed; if it is gone already nothing changes.
                            mBasePictureDialog.setShieldFunction(dataItem.isShield){
                                val goodsAdapter = mBinding.mRvList.adapter as? HomeMainGoodsAdapter
                                    ?: return@setShieldFunction
                                val index = goodsAdapter.data.indexOf(dataItem)
                                if (index != -1) {
                                    goodsAdapter.data.removeAt(index)
                                    goodsAdapter.notifyDataSetChanged()
                                }
                            }
                            mBasePictureDialog.setOnPicSearch{
                                processSearch(dataItem)
                            }

                            mBasePictureDialog.setShowCollectBuy{
                                dataItem.processCollectBuy(this@HomeMainSelectedFragment)
                            }

                            // The literal id is handed on to generateBatchOpDataPack, which throws
                            // for an id that matches no ApiConstants platform.
                            mBasePictureDialog.setShowBatch {
                                showBatchOpWidget(8)
                            }


                            mBasePictureDialog.show()

                            true
                        }
                        // Sends the last loaded item's itemId as the cursor for the next 淘系店铺
                        // page; an item without itemId sends an empty cursor.
                        setOnLoadMoreListener({
                            mPresenter.mLastItemId = data.last().itemId?:""
                            mPresenter.getDataList("淘系店铺",false)
                        },mBinding.mRvList)

                    }
            }
                "抖音达人"->{
                    mLastDecoration?.let {
                        mBinding.mRvList.removeItemDecoration(it)

                    }
                    mLastDecoration=RecyclerItemDecoration(
                        73,
                        AppUtils.dp2px(5f)
                    )
                    mBinding.mRvList.addItemDecoration(mLastDecoration!!)

                    // 抖音达人 goods in a two-column grid using the 推荐 mode of the tiktok adapter.
                    BaseTikTokGoodsAdapter(requireActivity(),R.layout.item_tiktok_goods).apply {
                        mType="推荐"
                        setOnItemClickListener { _, _, position ->
                            val dataItem = this.data[position] as MonitorTiktokGoodsBean
                            val adImge = dataItem.picUrl
                            val itemId = dataItem.itemId
                            val price = dataItem.goodsPrice
                            val shopName = dataItem.shopName
                            val title = dataItem.title
                            val saleTime = dataItem.latestSaleDate
                            var linkType = ""
                            if (itemId == null) {
                                ToastUtils.showToast(resources.getString(R.string.system_error))
                                return@setOnItemClickListener
                            }
                            linkType = dataItem.goodsType ?: ""

                            // Recorded goods open inside the app, with goodsType 101 or 102 going
                            // to the taobao detail page and all others to the tiktok detail page.
                            if (dataItem.isRecorded == true) {
                                    val ss = GsonUtil.mGson.toJson(dataItem)
                                    KhLog.e(ss)
                                    val intent: Intent = when (linkType) {
                                        "101", "102" -> {
                                            Intent(activity, TaoBaoGoodsDetailActivity::class.java)
                                        }
                                        else -> {
                                            Intent(activity, TiktokGoodsDetailActivity::class.java)
                                        }
                                    }
                                    intent.putExtra("itemId", itemId)
                                    intent.putExtra("picUrl", adImge)
                                    intent.putExtra("price", price)
                                    intent.putExtra("shopName", shopName)
                                    intent.putExtra("title", title)
                                    intent.putExtra("saleTime", saleTime)
                                    startActivity(intent)

                            } else {
                                // Unrecorded goods jump out of the app, again split by goodsType
                                // 101 or 102.
                                if (linkType == "101"||linkType == "102") {
                                    AppUtils.startJumpPage(requireActivity(),itemId,true)
                                }else {
                                    val url = "https://haohuo.jinritemai.com/views/product/item2?id=$itemId"
                                    AppUtils.startJumpToDouyinGoodsDetail(requireActivity(), url, itemId)
                                }
                            }

                        }
                        setOnItemLongClickListener { _, _, position ->
                            val dataItem = this.data[position] as MonitorTiktokGoodsBean
                            val isWhalePick by SpUserInfoUtils("isWhalePick", false)

                            // Download is offered only when isWhalePick is set and the goods type
                            // is 101 or 102.
                            val isTaoBao=isWhalePick&&(dataItem.goodsType == "101"||dataItem.goodsType == "102")
                            val mBasePictureDialog= BasePictureDialog(
                                requireContext(),
                                {dataItem.processCollectData(this@HomeMainSelectedFragment)},
                                {dataItem.processDownLoadData(this@HomeMainSelectedFragment)},
                                {},
                                false,
                                isShowDownload = isTaoBao,
                                isShowCollectBuy = true,
                                isShowPicSearch = true
                            )
                            mBasePictureDialog.setShowBatch {
                                showBatchOpWidget(18)
                            }

                            mBasePictureDialog.setOnPicSearch{
                                processSearch(dataItem)
                            }

                            mBasePictureDialog.setShowCollectBuy{
                                dataItem.processCollectBuy(this@HomeMainSelectedFragment)
                            }
                            mBasePictureDialog.show()

                            true
                        }

                        mBinding.mRvList.layoutManager= GridLayoutManager(context,2)
                        mBinding.mRvList.adapter=this
                        setOnLoadMoreListener({
                            mPresenter.mLastItemId = data.last().itemId?:""
                            mPresenter.getDataList("抖音达人",false)
                        },mBinding.mRvList)
                    }
            }
            else->
                { mLastDecoration?.let {
                    mBinding.mRvList.removeItemDecoration(it)

                }
                    mLastDecoration=RecyclerItemDecoration(
                        72,
                        AppUtils.dp2px(5f)
                    )
                    mBinding.mRvList.addItemDecoration(mLastDecoration!!)

                // Pictures for 小红书博主, INS博主 and an empty type, in a two-column staggered grid that
                // starts loading the next page 10 items before the end.
                ZkBasePictureAdapter(requireActivity(), R.layout.item_base_zk_picture
                    ).apply {
                        setPreLoadNumber(10)
                        setOnLoadMoreListener({ mPresenter.getDataList(mCurrentType,false) }, mBinding.mRvList)

                        // The picture guide is shown only when this tab was opened with
                        // isLoad=true.
                        setIsShowGuide(arguments?.getBoolean("isLoad") ?: false)
                        mBinding.mRvList.adapter = this
                        mBinding.mRvList.layoutManager =
                            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

                        // The picture dialog has no collect-buy or shield options; batch mode uses
                        // the id 11 for every type that reaches this branch.
                        longClickEvent { item ->
                            val mBasePictureDialog = BasePictureDialog(
                                requireContext(),
                                {item.processCollectData(this@HomeMainSelectedFragment)},
                                {item.processDownLoadData(this@HomeMainSelectedFragment)},
                                {},
                                false
                            )
                            mBasePictureDialog.setOnPicSearch {
                                processSearch(item)
                            }
                            mBasePictureDialog.setShowBatch {
                                showBatchOpWidget(11)
                            }
                            mBasePictureDialog.show()
                        }

                        setOnItemClickListener { _, _, position ->
                            val pictureDetailPageDataEvent = this.data

                            val intent =
                                Intent(activity, PictureDetailPageActivity::class.java)

                            // The whole list and the tapped position go as a sticky event before
                            // the activity starts, so the detail page can read them after it
                            // registers.
                            EventBus.getDefault().postSticky(pictureDetailPageDataEvent.let {
                                PictureDetailPageDataEvent(
                                    it,
                                    position
                                )
                            })
                            activity?.startActivity(intent)
                        }
                    }
                }
        }






        // Inflated without a parent and given the recommendation-empty text; it is shown only when
        // the adapter has no data.
        val emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_base_empty, null,false) as View
        val emptyBinding = LayoutBaseEmptyBinding.bind(emptyView)
        emptyBinding.mTvNoPictureTitle.visibility = View.GONE
        emptyBinding.mTvNoPicture.text=getString(R.string.recommend_empty_tips)
        (mBinding.mRvList.adapter as? BaseQuickAdapter<*, *>)?.setEmptyView(emptyView)

        (mBinding.mRvList.adapter as? BaseQuickAdapter<*, *>)?.isUseEmpty(true)


    }

    /**
     * Rebuilds the carousel from the presenter's banners: an empty list hides it, otherwise up to
     * five banners are shown with matching indicator points.
     */
    override fun onGetBannerDataSuc(bannerList: List<BannerBean>?) {


        //Bannner处理
        mBannerList.clear()

        // An empty list hides both the carousel and its points and leaves mBannerList empty.
        if (bannerList?.size == 0) {
            mBinding.mHslPoint.visibility=View.GONE
            mBinding.mBanner.visibility=View.GONE
            return
        } else {
            mBinding.mHslPoint.visibility=View.VISIBLE
            mBinding.mBanner.visibility=View.VISIBLE
            mBannerList.addAll( transToBannerDataBean(bannerList))
        }

        // Adapter, looping, gallery spacing and listeners are set up only on the first non-empty
        // result.
        if (mBannerAdapter == null) {
            mBannerAdapter = ReportBannerAdapter(requireActivity(), null)
            mBinding.mBanner.addBannerLifecycleObserver(this)
                .setAdapter(mBannerAdapter)
            // Auto-loops every 3000 ms.
            mBinding.mBanner.setLoopTime(3000L)
            // The gallery margins scale with the screen width.
            mBinding.mBanner.setBannerGalleryEffect(
                (AppUtils.getScreenWidthDpi() * 0.061333332f).toInt(),
                (AppUtils.getScreenWidthDpi() * 0.032f).toInt(),
                1f
            )
            mBinding.mBanner.isAutoLoop(true)
            mBinding.mBanner.addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                }
                // With two or more banners the carousel keeps currentItem between 1 and 2n−1,
                // wrapping from either end; for n=3 a move to 0 jumps to 5 and a move to 6 jumps
                // to 1. The point index is currentItem % n, so item 4 selects point 1.
                override fun onPageSelected(position: Int) {
                    mBannerList.let {
                        if (it.size >= 2) {
                            when {
                                mBinding.mBanner.currentItem < 1 -> {
                                    mBinding.mBanner.setCurrentItem(it.size + (it.size - 1), false)
                                }
                                mBinding.mBanner.currentItem > it.size + (it.size - 1) -> {
                                    mBinding.mBanner.setCurrentItem(1, false)
                                }
                                else -> {
                                    mBinding.mBanner.setCurrentItem(mBinding.mBanner.currentItem, true)
                                    mBinding.mHslPoint.selectPoint(mBinding.mBanner.currentItem % it.size)
                                }
                            }

                        } else {
                            mBinding.mHslPoint.selectPoint(mBinding.mBanner.currentItem)
                            mBinding.mBanner.setCurrentItem(mBinding.mBanner.currentItem, true)
                        }
                    }
                }
                override fun onPageScrollStateChanged(state: Int) {
                }
            })
            // Every tap sends its one-based index to tracking before it navigates.
            mBannerAdapter?.setOnBannerListener { data, pos ->
                data as BannerDataBean
                BuriedPointUtil.buriedPoint(context,
                    "jx_banner", "精选-banner", mapOf("index" to (pos + 1).toString()))
                // Report banners open the report viewer with the title, key, file url and id from
                // transToBannerDataBean.
                if (data.type == "report") {
                    val intent = Intent(activity, ReportPicViewerActivity::class.java)
                    intent.putExtra("title", data.title)
                    intent.putExtra("reportKey", data.reportKey)
                    intent.putExtra("url", data.content)
                    intent.putExtra("id", data.id)
                    startActivity(intent)
                } else {
                    // Content matching the in-app jump pattern goes to AppUtils.bannerPageJump;
                    // any other content opens in the web page.
                    if (data.content.contains("company.example/openapp")) {
                        AppUtils.bannerPageJump(requireActivity(), data.content)
                        return@setOnBannerListener
                    }
                    val intent = Intent(activity, BaseWebActivity::class.java)
                    intent.putExtra("url", data.content)
                    startActivity(intent)
                }
            }

            (mBinding.mBanner.viewPager2 as ViewGroup).children.firstOrNull {
                // The ViewPager2's inner RecyclerView has nested scrolling switched off, so it
                // does not take part in nested scrolling of the page around it.
                it is RecyclerView
            }?.isNestedScrollingEnabled = false
        }
        // Two or more banners start at item 1, the first in-range item the page listener keeps.
        if (mBannerList.size >= 2) {
            mBinding.mBanner.setStartPosition(0)
            // Caps both the data and the point count at five; the transform already stops at five.
            mBannerAdapter?.setDatas(if (mBannerList.size > 5) mBannerList.subList(0, 5) else mBannerList)
            mBinding.mBanner.setCurrentItem(1, false)
            mBinding.mHslPoint.addPoint(
                if (mBannerList.size > 5) 5 else mBannerList.size,
                4,
                R.layout.item_home_banner_point_white
            )
        } else {
            // A single banner is set as it is, with one point.
            mBinding.mBanner.setStartPosition(0)
            mBannerAdapter?.setDatas(mBannerList.toMutableList())
            mBinding.mHslPoint.addPoint(
                if (mBannerList.size > 5) 5 else mBannerList.size,
                4,
                R.layout.item_home_banner_point_white
            )
        }
    }

    /**
     * Turns server banners into carousel items, keeping at most the first five, with null strings
     * replaced by empty ones.
     */
    private fun transToBannerDataBean(bannerList: List<BannerBean>?): ArrayList<BannerDataBean> {
        val list=ArrayList<BannerDataBean>()

        bannerList?.let {
            for (item in it) {
                if (list.size >= 5) break
                val bean = BannerDataBean(
                    item.fileUrl ?: "",
                    item.reportId ?: "",
                    item.positionTaskTitle ?: "",
                    item.picUrl ?: "",
                    item.urlType,
                    "",
                    item.fileUrl ?: "",
                    item.localOtherParams
                )
                // Report titles keep only the part after the last slash: "a/b/Report" gives
                // "Report", while a title with no slash or ending in a slash stays whole.
                if (bean.type == "report") {
                    bean.title = item.title ?: ""
                    item.title?.let {title->
                        title.lastIndexOf('/').let{
                            if (it != -1) {
                                if (it+1 < title.length) {
                                    bean.title = title.substring(it + 1, title.length)
                                }
                            }
                        }
                    }
                }
                list.add(bean)
            }
        }

        return list
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_home_main_selected
    }


    /**
     * 不喜欢操作成功，移除对应图片
     */
    override fun onUnLikeSuc(imageGroupEntityId: String) {
        ToastUtils.showToast(
            getString(R.string.unlike_suc_tips)
        )

        //处理下item
        val zkBasePictureAdapter = mBinding.mRvList.adapter as ZkBasePictureAdapter
        // Finds the unliked picture by imageGroupEntityId; nothing is removed when no item
        // matches.
        var targetIndex=-1
        zkBasePictureAdapter.data.forEachIndexed { index, mDataItem ->
            if (mDataItem.imageGroupEntityId==imageGroupEntityId){
                 targetIndex=index
                // This ends only the current lambda call, so the loop continues and the last match
                // wins.
                return@forEachIndexed
            }
        }
        // Removes the item and redraws the whole list.
        if (targetIndex!=-1&&zkBasePictureAdapter.data.size>targetIndex){
            zkBasePictureAdapter.data.removeAt(targetIndex)
            zkBasePictureAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Caches the shortcut groups and shows the group for mCurrentShortCutType, minus 知小红 entries;
     * an empty cache hides the card.
     */
    override fun onGetShortCutListSuc(list: ArrayList<ShortCutBean>?) {
        if (mShortCutData != list) {
            mShortCutData = list ?: ArrayList()
        }
        if (mShortCutData.isEmpty()) {
            mBinding.mCvGuessInterest.visibility = View.GONE
            return
        }
        mBinding.mCvGuessInterest.visibility = View.VISIBLE

        //过滤掉知小红相关的快捷入口
        val shortcuts = list?.filter { it.type == mCurrentShortCutType }?.getOrNull(0)?.shortcutList
            ?.filter { it?.subTitle != "知小红" && it?.remark != "知小红" }
        // With four or more shortcuts, 最近看 shows 知小布 and 面料供应 then the first two, while other
        // groups show the first four; six 找新品 entries give four. Fewer than four are shown as they
        // are.
        if ((shortcuts?.size ?: 0) >= 4) {
            if (mCurrentShortCutType == "最近看") {
                mGuestInterestAdapter.setNewData(ArrayList<ShortCutBean.Shortcut>().apply {
                    add(ShortCutBean.Shortcut(null, null, "知小布", null, "知小布", ""))
                    add(ShortCutBean.Shortcut(null, null, "面料供应", null, "面料供应", ""))
                    addAll(shortcuts!!.take(2))
                })
            } else {
                mGuestInterestAdapter.setNewData(shortcuts?.take(4))
            }
        } else {
            mGuestInterestAdapter.setNewData(shortcuts)
        }
    }

    /**
     * Makes the selected tab bold and dark and the rest normal and grey, unchecking any other tab
     * that is still checked.
     */
    private fun changeRbStatus(selectorView:RadioButton,viewIds:List<RadioButton>){
        viewIds.forEach {
            if (it==selectorView){
                it.typeface = Typeface.create("sans-serif-medium", Typeface.BOLD)
                it.setTextColor(resources.getColor(R.color.black_21))
            }else{
                if (it.isChecked)it.isChecked=false
                it.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                it.setTextColor(resources.getColor(R.color.gray_85))
            }
        }
    }

    /**
     * The shortcut-group tabs that changeRbStatus styles.
     */
    private val mTextTabs= ArrayList<RadioButton>()
    /**
     * A null result clears the tags, and the visibility check then hides them.
     */
    override fun onGetRecentCategoriesSuc(mRecentCategoryBean: RecentCategoryBean?) {
        mRecentCategoryAdapter?.setNewData(mRecentCategoryBean?.recentCategories)

        initRecentCategoryVisibility()
    }

    /**
     * Fills the list for the type the request was made for: page one replaces the data and scrolls
     * to the top, later pages append, and an empty result ends load-more.
     */
    override fun onGetDataListSuccess(type:String,pageNo:Int, resultList: ArrayList<Any>?) {
        // A result for a type the user has since left is dropped, so it cannot be cast into the
        // wrong adapter.
        if(type!=mCurrentType) return

        //每次更新数据时重置浏览上报的位置
        mMaxLastPosition=0
        mMinLastPosition=0
        // Ends a pull-to-refresh and restores the loading indicator the refresh listener turned
        // off.
        if (mBinding.mSwList.isRefreshing){
            mBinding.mSwList.isRefreshing = false
            mPresenter.isShowLoading = true
        }
        // An empty result turns on the empty view; on page one it also clears old data, and
        // load-more is marked finished.
        if((resultList?.size?:0)==0) {
            (when(mCurrentType){
                "抖音达人"->mBinding.mRvList.adapter as BaseTikTokGoodsAdapter
                "淘系店铺"->mBinding.mRvList.adapter as HomeMainGoodsAdapter
                else -> mBinding.mRvList.adapter as ZkBasePictureAdapter
            }).isUseEmpty(true)
            if (pageNo == 1) {
                when(mCurrentType){
                    "抖音达人"->(mBinding.mRvList.adapter as BaseTikTokGoodsAdapter).setNewData(null)
                    "淘系店铺"->(mBinding.mRvList.adapter as HomeMainGoodsAdapter).setNewData(null)
                    else -> (mBinding.mRvList.adapter as ZkBasePictureAdapter).setNewData(null)
                }
            }
            when(mCurrentType){
                "抖音达人"->(mBinding.mRvList.adapter as BaseTikTokGoodsAdapter).loadMoreEnd()
                "淘系店铺"->(mBinding.mRvList.adapter as HomeMainGoodsAdapter).loadMoreEnd()
                else -> (mBinding.mRvList.adapter as ZkBasePictureAdapter).loadMoreEnd()
            }
            return
        }

        // Page one replaces the data and later pages append; the result list is cast to the item
        // type of the adapter the current type installed.
        if (pageNo == 1) {
            when(mCurrentType){
                "抖音达人"->
                    (mBinding.mRvList.adapter as BaseTikTokGoodsAdapter).setNewData(
                        resultList as MutableList<MonitorTiktokGoodsBean>
                    )
                "淘系店铺"->
                    (mBinding.mRvList.adapter as HomeMainGoodsAdapter).setNewData(
                        resultList as MutableList<HomeMainGoodsBean>
                    )
                else -> (mBinding.mRvList.adapter as ZkBasePictureAdapter).setNewData(
                    resultList as MutableList<BasePictureBean>
                )
            }
        } else {
            when(mCurrentType){
                "抖音达人"->
                    (mBinding.mRvList.adapter as BaseTikTokGoodsAdapter).addData(
                        resultList as MutableList<MonitorTiktokGoodsBean>
                    )
                "淘系店铺"->
                    (mBinding.mRvList.adapter as HomeMainGoodsAdapter).addData(
                        resultList as MutableList<HomeMainGoodsBean>
                    )
                else -> (mBinding.mRvList.adapter as ZkBasePictureAdapter).addData(
                    resultList as MutableList<BasePictureBean>
                )
            }
        }


        //首页数据加载完成后回到顶部
        when(mCurrentType){
           "抖音达人"-> if (1==pageNo&&(mBinding.mRvList.adapter as BaseTikTokGoodsAdapter).data.isNotEmpty())
               mBinding.mRvList.scrollToPosition(0)
            "淘系店铺"-> if (1==pageNo&&(mBinding.mRvList.adapter as HomeMainGoodsAdapter).data.isNotEmpty())
                mBinding.mRvList.scrollToPosition(0)
            else-> if (1==pageNo&&(mBinding.mRvList.adapter as ZkBasePictureAdapter).data.isNotEmpty())
                       mBinding.mRvList.scrollToPosition(0)
        }



        //处理下加载更多
        when(mCurrentType){
             "抖音达人"-> (mBinding.mRvList.adapter as BaseTikTokGoodsAdapter).loadMoreComplete()
             "淘系店铺"-> (mBinding.mRvList.adapter as HomeMainGoodsAdapter).loadMoreComplete()
            else->(mBinding.mRvList.adapter as ZkBasePictureAdapter).loadMoreComplete()
        }

    }

   /**
    * Scrolls the list to its first item when it has data, then scrolls the outer container to its
    * top.
    */
   fun scrollToTop(){
       val data=when(mCurrentType){
           "抖音达人"->(mBinding.mRvList.adapter as BaseTikTokGoodsAdapter).data
           "淘系店铺"->(mBinding.mRvList.adapter as HomeMainGoodsAdapter).data
           else-> (mBinding.mRvList.adapter as ZkBasePictureAdapter).data
       }

        if(data?.isNotEmpty()==true ) mBinding.mRvList.scrollToPosition(0)

       // Resets the outer container even when the list is empty.
       mBinding.mCl.scrollTo(0, 0)
    }

    /**
     * Changes the root category and reloads page one; it does nothing before the presenter exists
     * or when the id is unchanged.
     */
    fun setRootId(rootCategoryId: String) {
        if (!isPresenterInitialized()){
            return
        }
        if (mPresenter.mRootCategoryId == rootCategoryId){
            return
        }
        mPresenter.mRootCategoryId = rootCategoryId


        // The gender comes from the first CategoryUtils.mChangeRule entry whose taobaoId matches,
        // and defaults to 女装 when there is none.
        if (CategoryUtils.mChangeRule.filter { it.taobaoId==rootCategoryId }.isEmpty()){
            mPresenter.mGender="女装"
        }else{
            mPresenter.mGender = CategoryUtils.mChangeRule.filter { it.taobaoId==rootCategoryId }.getOrNull(0)?.zhikuanName?:"女装"
        }
        // Reloads with the new root category and gender.
        mPresenter.getDataList(mCurrentType,true)
    }

    /**
     * Before the presenter exists it returns the saved category id for the selected tab instead of
     * the presenter's.
     */
    fun getRootId():String{
        if (!isPresenterInitialized()){
            return CategoryUtils.getCurrentCategoryId("selected")
        }
        Log.d("getRootId",mPresenter.mRootCategoryId)
        return mPresenter.mRootCategoryId
    }


    /**
     * Unregisters before super, matching the registration in initWidget.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)

        super.onDestroyView()
    }


    /**
     *  更新数据
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Then redraws the list, but only when the installed adapter matches the current type.
        mBinding.mCl.adjustScrollY()

        (when(mCurrentType)
        {
            "抖音达人"-> if (mBinding.mRvList.adapter is BaseTikTokGoodsAdapter)mBinding.mRvList.adapter as BaseTikTokGoodsAdapter else null
            "淘系店铺"->if (mBinding.mRvList.adapter is HomeMainGoodsAdapter)mBinding.mRvList.adapter as HomeMainGoodsAdapter else null
            else-> if (mBinding.mRvList.adapter is ZkBasePictureAdapter)mBinding.mRvList.adapter as ZkBasePictureAdapter else null
        }
        )?.notifyDataSetChanged()
    }

    /**
     * Applies shield-state events to 淘系店铺 goods only; any other adapter ignores them.
     */
    @Subscribe
    fun onEvent(event: BaseEventBean) {
        val adapter = mBinding.mRvList.adapter as? HomeMainGoodsAdapter ?: return
        GoodsShieldDelegate.updateItemShieldState(adapter.data,event)
    }

    /**
     * Created once on first use and reused by later batch operations.
     */
    protected lateinit var mBatchOperateFragment: BatchOperateFragment<IBatchSelectable>

    /**
     * Opens the batch-operate sheet on a snapshot of the list; it returns without showing when no
     * data pack is made.
     */
    fun showBatchOpWidget(platformId:Int) {

        if (!this::mBatchOperateFragment.isInitialized){
            mBatchOperateFragment= BatchOperateFragment()
        }
        // Throws for a platform id that generateBatchOpDataPack does not support.
        val dataPack= generateBatchOpDataPack(platformId)?:return
        mBatchOperateFragment.setBatchOpDataPack(dataPack as BatchOpDataPack<IBatchSelectable>)

        mBatchOperateFragment.setOnBatchOperateListener(BatchOperateListener(this, platformId))
        mBatchOperateFragment.show(childFragmentManager, "batchOperate")
    }

    /**
     * Takes back the list the batch sheet worked on: it restores the items into the matching
     * adapter and the presenter's request params, scrolls back, collapses the container and
     * reports newly seen items. An unsupported platform id throws.
     */
    fun restoreSourceListState(dataPack: BatchOpDataPack<IBatchSelectable>, platformId: Int) {
        when(platformId){
            ApiConstants.PLATFORM_ID_TAOBAO->{
                ((mBinding.mRvList.adapter)as? HomeMainGoodsAdapter)?.setNewData(
                    dataPack.currentData.map { it as HomeMainGoodsBean }.toMutableList()
                )
            }

            ApiConstants.PLATFORM_ID_INS,ApiConstants.PLATFORM_ID_XHS->{
                ((mBinding.mRvList.adapter)as? ZkBasePictureAdapter)?.setNewData(
                    dataPack.currentData.map { it as BasePictureBean }.toMutableList()
                )
            }
            ApiConstants.PLATFORM_ID_TIKTOK->{
                ((mBinding.mRvList.adapter)as? BaseTikTokGoodsAdapter)?.setNewData(
                    dataPack.currentData.map { it as MonitorTiktokGoodsBean }

                )
            }
            else->throw Exception("不支持的类型")
        }



        // Restores the presenter's request params, so load-more continues from where the batch
        // sheet left off.
        mPresenter.restoreStateFromFinalRequestParams(
            dataPack.requestParams,
            true
        )
        mBinding.mRvList?.scrollToPosition(
            dataPack.firstVisiblePosition
        )

        // Collapses the container so the restored list is in view.
        mBinding.mCl?.collapsed()

        //加载更多数据后处理下埋点信息
        postReadItemsWhenRestoreSourceList(platformId)
    }

    /**
     * The exposure window: items from mMinLastPosition to mMaxLastPosition are reported next, and
     * new data resets both to 0.
     */
    var mMaxLastPosition=0
    var mMinLastPosition=0

    /**
     * Collects ids from the current adapter by platform (itemId for goods, imageGroupEntityId for
     * pictures, skipping nulls) and reports the newly visible ones after layout.
     */
    private fun postReadItemsWhenRestoreSourceList(
        platformId: Int
    ) {
        val lastItemId:List<String> =
            when (platformId) {
                ApiConstants.PLATFORM_ID_TAOBAO ->
                    ((mBinding.mRvList.adapter) as? HomeMainGoodsAdapter)?.data?.mapNotNull { it.itemId }
                ApiConstants.PLATFORM_ID_TIKTOK -> {
                    ((mBinding.mRvList.adapter) as? BaseTikTokGoodsAdapter)?.data
                        ?.mapNotNull { it.itemId }
                }
                ApiConstants.PLATFORM_ID_INS, ApiConstants.PLATFORM_ID_XHS -> {
                    ((mBinding.mRvList.adapter) as? ZkBasePictureAdapter)?.data?.mapNotNull { it.imageGroupEntityId }
                }

                else -> throw Exception("不支持的类型")
            } ?: emptyList()


        // Runs after the next layout pass; the end is clamped to the last id, so with 20 ids and
        // position 5 fully visible ids 0 to 5 are checked.
        mBinding.mRvList?.post {
            //当前完整可见的最后位置
            mMaxLastPosition = minOf(mBinding.mRvList.getLastCompleteVisibleItemPosition(), lastItemId.size - 1)

            // An empty list gives an end of −1 and nothing is reported.
            if (mMaxLastPosition < mMinLastPosition) return@post

            //过滤掉已经上报过的数据
            val addlinkItemIds = lastItemId.subList(
                mMinLastPosition,
                mMaxLastPosition + 1
            ).filterNot {
                mViewIdHistory.contains(
                    it
                )
            }

            // Only ids not reported before are sent and then remembered; the next report starts
            // from this end position.
            mViewIdHistory.addAll(addlinkItemIds)
            mPresenter.sendViewHistory(
                mCurrentType,addlinkItemIds.toArrayList()
               )

            //下次从本次的最后位置开始上报
            mMinLastPosition = mMaxLastPosition
        }

    }

    /*
    * 生成对应数据资源
    * */
    private fun generateBatchOpDataPack(platformId:Int): BatchOpDataPack<out IBatchSelectable>? {
       // Snapshots the list for batch work: the list fragment and presenter classes, the current
       // items, first visible position, cached request params, and collect and download commands
       // with their transforms. Any platform id other than the taobao, INS, 小红书 and tiktok
       // constants throws.
       return when(platformId){
            ApiConstants.PLATFORM_ID_TAOBAO->{
                val adapter=mBinding.mRvList.adapter as? HomeMainGoodsAdapter
                val collectToListBeanTransform = TaoBaoHomeBeanCollectBeanTransform()
                val downCollectToListBeanTransform = TaoBaoHomeBeanDownLoadBeanTransform()
                // Without a HomeMainGoodsAdapter installed, the pack carries an empty list.
                BatchOpDataPack(
                    TaoBaoGoodsBatchOpListFragment::class.java,
                    HomeSelectedTaoBaoGoodsListPresenter::class.java,
                    adapter?.data?:emptyList(),
                    mBinding.mRvList.getFirstVisibleItemPosition(),
                    mPresenter.mFinalRequestParamsCached?.toMap() ?: emptyMap(),
                    listOf(BatchCommandType.COLLECT, BatchCommandType.DOWNLAND),
                    mapOf(
                         BatchCommandType.COLLECT to collectToListBeanTransform,
                        BatchCommandType.DOWNLAND to downCollectToListBeanTransform,
                    )
                )
            }
            ApiConstants.PLATFORM_ID_INS,ApiConstants.PLATFORM_ID_XHS->{
                val adapter=mBinding.mRvList.adapter as? ZkBasePictureAdapter
                val collectToListBeanTransform = ZkCollectBeanTransform()
                val downCollectToListBeanTransform = ZkDownLoadBeanTransform()
                BatchOpDataPack(
                    ZhiKuanPicListFragment::class.java,
                    HomeSelectedZkPicListPresenter::class.java,
                    adapter?.data?: emptyList(),
                    mBinding.mRvList.getFirstVisibleItemPosition(),
                    mPresenter.mFinalRequestParamsCached?.toMap() ?: emptyMap(),
                    listOf(BatchCommandType.COLLECT, BatchCommandType.DOWNLAND),
                    mapOf(
                        BatchCommandType.COLLECT to collectToListBeanTransform,
                        BatchCommandType.DOWNLAND to downCollectToListBeanTransform,
                    )
                )

            }
            ApiConstants.PLATFORM_ID_TIKTOK->{
                val adapter=mBinding.mRvList.adapter as? BaseTikTokGoodsAdapter

                val collectToListBeanTransform = TiktokHomeGoodsBeanCollectTransform()
                val downCollectToListBeanTransform = TiktokHomeGoodsBeanDownLoadTransform()

               BatchOpDataPack(
                    HomeTikTokGoodsListFragment::class.java,
                    HomeSelectedTikTokGoodsListPresenter::class.java,
                    adapter?.data?:emptyList(),
                    mBinding.mRvList.getFirstVisibleItemPosition(),
                    HashMap<String, Any?>().apply {
                        // title is put first, so a title key in the cached params overrides 推荐.
                        put("title","推荐")
                        putAll(mPresenter.mFinalRequestParamsCached ?: emptyMap())
                    },
                    listOf(BatchCommandType.COLLECT, BatchCommandType.DOWNLAND),
                    mapOf(
                        BatchCommandType.COLLECT to collectToListBeanTransform,
                        BatchCommandType.DOWNLAND to downCollectToListBeanTransform,
                    )
                )

            }
            else->throw Exception("不支持的类型")
        }

    }

    /**
     * Shows the long-press hint over the quick-entry strip; it is skipped when the fragment is
     * detached, and the guide shows at most once.
     */
    fun showGuide() {
        if (!isAdded) return
        NewGuide.with(requireActivity()).addGuidePage(
            GuidePage.obtain()
                .anchor(mBinding.mRvQuickEntry)
                .showCount(1)
                .align(GuidePage.Align.TOP)
                .setLayoutRes(R.layout.guide_top,"长按下方图标可进入自定义模式" )
                .setText(com.talravel.filter_ease.R.id.mTvDetail, "长按下方图标可进\n入自定义模式")
        ).show()
    }

    // ---- long-press dialog actions: 淘系 goods, 抖音 goods and pictures each go to their own action.

    private fun HomeMainGoodsBean.processCollectData(fragment: HomeMainSelectedFragment) =
        CollectClickAction(this, fragment).invoke()

    /**
     * The goods and picture actions are resolved by receiver type, so each dialog calls the action
     * for its own item type.
     */
    private fun HomeMainGoodsBean.processDownLoadData(fragment: HomeMainSelectedFragment) =
        DownloadPicAction(this, fragment).invoke()

    private fun HomeMainGoodsBean.processCollectBuy(fragment: HomeMainSelectedFragment) =
        AddToInspirationAction(this, fragment).invoke()

    /**
     * The overloaded processSearch is chosen by parameter type: goods, tiktok goods or picture.
     */
    private fun processSearch(item: HomeMainGoodsBean) = CameraPermissionAction(item, this).invoke()

    private fun MonitorTiktokGoodsBean.processCollectData(fragment: HomeMainSelectedFragment) =
        HomeMainSelectedFragmentRecommendCollectClick(this, fragment).invoke()

    private fun MonitorTiktokGoodsBean.processDownLoadData(fragment: HomeMainSelectedFragment) =
        HomeMainSelectedFragmentRecommendDownloadPermission(this, fragment).invoke()

    private fun MonitorTiktokGoodsBean.processCollectBuy(fragment: HomeMainSelectedFragment) =
        HomeMainSelectedFragmentRecommendAddIntoInspiration(this, fragment).invoke()

    private fun processSearch(item: MonitorTiktokGoodsBean) =
        HomeMainSelectedFragmentRecommendCameraPermission(this, item).invoke()

    /**
     * Quick-collects the picture; without a quick-collect inspiration set it falls back to the
     * manual collect page.
     */
    private fun BasePictureBean.processCollectData(fragment: HomeMainSelectedFragment) {
        // Repeated taps in quick succession are ignored.
        if (AppUtils.isFastClick()) {
            return
        }
        val bean = this
        val infoMap: MutableMap<String, String> = HashMap()
        infoMap["dataSource"] = AppUtils.transPlatformIdIntoName(bean.platformId ?: 999, true)
        infoMap["source"] = "长按弹窗"
        BuriedPointUtil.buriedPoint(fragment.context, "collect_click", "采集点击", infoMap)
        val dataList: ArrayList<AddIntoInspirationBlogBean> = arrayListOf(
            AddIntoInspirationBlogBean(bean.imageGroupEntityId ?: "", bean.platformId ?: ApiConstants.PLATFORM_ID_INS)
        )
        // The manual fallback is registered before quickCollect runs, so it is in place if quick
        // collect needs the manual page.
        fragment.mQuickCollectManager.registerOnCollectByManualCallback {
            // The sticky event carries the items as JSON for AddIntoInspirationActivity, which
            // starts right after with the picture url.
            EventBus.getDefault().postSticky(BaseEventBean(Constants.EVENT_ADD_INTO_INSPIRATION, GsonUtil.mGson.toJson(dataList)))
            val intent = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
            intent.putExtra("url", bean.mainUrl)
            intent.putExtra("isItem", "0")
            fragment.activity?.startActivity(intent)
            fragment.activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
        }
        fragment.mQuickCollectManager.quickCollect(dataList)
    }

    /** Downloads the picture's main image once both storage permissions are granted. */
    private fun BasePictureBean.processDownLoadData(fragment: HomeMainSelectedFragment) {
        // A picture without mainUrl cannot be downloaded, so nothing happens.
        val url = mainUrl ?: return
        // requestEachCombined emits one combined result: granted only when both are granted, a
        // rationale when any was denied without never-ask-again, otherwise a hint to open
        // settings.
        RxPermissions(fragment).requestEachCombined(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe {
            if (it.granted) {
                fragment.mPresenter.startDownload(arrayListOf(url))
            } else if (it.shouldShowRequestPermissionRationale) {
                ToastUtils.showToast("请先授权所需权限")
            } else {
                ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
            }
        }
    }

    /** Opens the picture search (camera screen) with this picture once the permissions are granted. */
    private fun processSearch(item: BasePictureBean) {
        // Needs camera as well as storage; once all are granted the camera screen opens with this
        // picture's platform id and url.
        RxPermissions(this).requestEachCombined(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        ).subscribe {
            if (it.granted) {
                val intent = Intent(activity, CameraActivity::class.java)
                intent.putExtra("platformId", item.platformId ?: 999)
                intent.putExtra("url", item.mainUrl ?: "")
                startActivity(intent)
            } else if (it.shouldShowRequestPermissionRationale) {
                ToastUtils.showToast("请先授权所需权限")
            } else {
                ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
            }
        }
    }
}
