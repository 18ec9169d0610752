/*
 * Builds the trend home screen: a horizontal row of quick-entry shortcuts and a tabbed pager of
 * six trend lists, each tab receiving a category name. loadData asks the presenter for the
 * entries, the category list and user info, and the presenter answers through the
 * TrendContract.View callbacks below. The category callbacks store the list, share it with the
 * host activity and build the pager, so the pager and the fragment list only exist after one of
 * them has run. EventBus events registered in initWidget reload categories or open a filter
 * overlay above the current brand tab, and back presses close an open overlay before leaving.
 */
package com.talravel.aidata.mvp.zhikuan.trend.view.fragment

import android.Manifest
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.listener.OnTabSelectListener
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BaseZkInjectFragment
import com.talravel.aidata.mvp.aidata.mine.view.activity.SettingActivity
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.CameraFragment
import com.talravel.aidata.mvp.zhikuan.design.model.ChooseManagerEvent
import com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.FindBloggerFragment
import com.talravel.aidata.mvp.zhikuan.findbrand.view.fragment.FindBrandFragment
import com.talravel.aidata.mvp.zhikuan.findpicture.impl.FindPictureImpl
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.FindPictureFragment
import com.talravel.aidata.mvp.zhikuan.home.view.ZkHomeActivity
import com.talravel.aidata.mvp.zhikuan.search.view.SearchFragment
import com.talravel.aidata.mvp.zhikuan.topic.view.fragment.FashionTopicFragment
import com.talravel.aidata.mvp.zhikuan.toplist.view.TopListFragment
import com.talravel.aidata.mvp.zhikuan.trend.impl.TrendContract
import com.talravel.aidata.mvp.zhikuan.trend.present.TrendPresent
import com.talravel.aidata.mvp.zhikuan.trend.view.adapter.QuickEntryAdapter
import com.talravel.aidata.mvp.zhikuan.trend.view.dialog.CategoryDialog
import com.talravel.aidata.mvp.zhikuan.trend.view.manager.BrandTrendManager
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.SpUtils
import com.talravel.aidata.utils.ToastUtils

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.fragment_zk_trend.*

import me.yokeyword.fragmentation.anim.FragmentAnimator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Assumes its host is a ZkHomeActivity: several methods cast activity to it without a check.
 */
class TrendFragment : BaseZkInjectFragment<TrendPresent>(),TrendContract.View{

    private var mFragmentAdapter: FragmentAdapter? =null
    /**
     * Filled only by initViewPager; showChoose and chooseMParamMap index it by the pager's current
     * item, so they must not run before a category callback has built the pager.
     */
    private lateinit var mFragments: ArrayList<Fragment>
    private var mCategoryTypeDialog: CategoryDialog? = null
    /**
     * Set from the tree value of the category entry named "性别" while the pager is built;
     * showDialog force-unwraps it, so the dialog needs that entry to have been present.
     */
    private var mCategoryWindowData: ItemTreeValueBean? = null

    /**
     * Original left and right edges of the scroll indicator, captured once, so each scroll adds
     * its offset to a fixed origin rather than to the last moved position.
     */
    private var mLeft = 0
    private var mRight = 0
    /**
     * The same list object is handed to the host activity, and the gender callbacks append a
     * shoes-category entry to it.
     */
    var mCategoryData: java.util.ArrayList<FliterDataBean>? = null
    /**
     * Holds the subscription of the camera permission request started from quick entry 4.
     */
    private var mDisposable: Disposable? = null
    //选择蒙版
    private var mChooseLayoutPublish : FindPictureImpl? =null
    /**
     * Created on the first overlay event of type 9 and reused afterwards; mChooseLayoutPublish
     * plays the same role for every other type.
     */
    private var mChooseLayoutBrand : FindPictureImpl? =null

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Preference-backed flag: a non-empty value means the user should land straight on the
        // picture finder instead of this screen.
        var isEnter by SpUtils("isEnterFindSearch","")
        if(isEnter!=""){
            val fragment = FindPictureFragment()
            val animator = FragmentAnimator()
            // An enter animation with no motion makes the picture finder appear to already be
            // there when this fragment opens.
            animator.enter = R.anim.no_anim
            animator.exit =  R.anim.h_fragment_exit
            animator.popEnter= R.anim.h_fragment_pop_enter
            animator.popExit=R.anim.h_fragment_pop_exit
            fragment.setFragmentAnimator(animator)
            start(fragment)
            // Clearing the flag through the SpUtils delegate makes the jump happen once per
            // setting of the flag.
            isEnter = ""
            val mContentView = super.onCreateView(inflater, container, savedInstanceState)
            // The trend view is hidden so it does not show under the pushed page, then made
            // visible again after 500 ms if it is still hidden.
            mContentView?.visibility =View.GONE
            AppUtils.runOnUIDelayed(Runnable {
                if (mContentView!= null &&
                    mContentView.visibility == View.GONE) {
                    mContentView.visibility = View.VISIBLE
                }
            }, 500)
            return mContentView
        }else{
            return super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)
        // Any stored value other than "1", including the default empty string, triggers the
        // install report.
        val isFirstInstall by SpUtils("is_first_install","")
        if(isFirstInstall!="1") {
            mPresenter.sendBigDataForInstall()
        }

        //有权限时显示返回按钮，否则显示菜单
       if(activity is ZkHomeActivity && (activity as ZkHomeActivity).checkHasAuth() ){
            mViewBack.visibility = View.VISIBLE
            mTvBack.visibility = View.VISIBLE
            mTvBackName.visibility = View.VISIBLE
            mTvMenu.visibility = View.GONE
            mViewMenu.visibility = View.GONE
            mViewPoint.visibility = View.GONE
            mViewBack.setOnClickListener { supportActivity.finish() }
        }else{
           mViewBack.visibility = View.GONE
            mTvBack.visibility = View.GONE
            mTvBackName.visibility = View.GONE
            mTvMenu.visibility = View.VISIBLE
            mViewMenu.visibility = View.VISIBLE
            mViewMenu.setOnClickListener { startActivity(Intent(activity, SettingActivity::class.java)) }
        }

        //左右滚动的Item
        mRvQuickEntry.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        mRvQuickEntry.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Maps scroll progress onto a travel of dp2px(4f) pixels. Example: range 1000 and
                // extent 400 give a maximum of 600; at offsetX 300 and dp2px(4f) = 12, offset is
                // 300 * 12 / 600 = 6 px.
                val offsetX = recyclerView.computeHorizontalScrollOffset()
                val maxOffsetX = recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent()
                val offset = if (maxOffsetX > 0) (offsetX * AppUtils.dp2px(4f)) / maxOffsetX else 0
                // Waits until the indicator has a non-zero left edge, meaning it has been laid
                // out, and then records its edges only once.
                if (mVScroll.left != 0 && mLeft == 0) {
                    mLeft = mVScroll.left
                    mRight = mVScroll.right
                }
                mVScroll.layout(mLeft + offset, mVScroll.top, mRight + offset, mVScroll.bottom)
            }

        })
        mRvQuickEntry.addItemDecoration(RecyclerItemDecoration(14, AppUtils.dp2px(20f)))
        mTvIconSearch.setOnClickListener {
            start(SearchFragment())
        }
        (activity as ZkHomeActivity).showZkMineGuide()
    }

    /**
     * Back first closes the publish overlay, then the brand overlay, each only if its container is
     * visible and its manager exists; either case consumes the press.
     */
    override fun onBackPressedSupport(): Boolean {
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

    override fun loadData() {
        mPresenter.getHomePageItem()
        mPresenter.loadCategoryList()
        mPresenter.initUserInfo()
    }

    /**
     * Builds the quick-entry row from the given titles; the click handler maps fixed positions to
     * screens, so the list order must match that mapping.
     */
    override fun onHomePageItemError(list: MutableList<String>) {
        var adapter = QuickEntryAdapter(this, R.layout.item_zk_trend_type).apply {
            setOnItemClickListener { _, _, position ->
                when(position){
                    //找款式
                    0 -> {
                        start(FindPictureFragment())
                    }
                    //热榜单
                    1 -> {
                        start(TopListFragment())
                    }
                    //达人红人
                    2 -> {
                        start(FindBloggerFragment())
                    }
                    3 -> {
                        start(FindBrandFragment())
                    }
                    //拍照搜索
                    4 -> {
                        // A rapid second tap is ignored so the permission request is not started
                        // twice.
                        if (AppUtils.isFastClick()){
                            return@setOnItemClickListener
                        }
                        val rxPermissions = RxPermissions(this@TrendFragment)
                        // requestEachCombined emits one combined result: granted only if all three
                        // permissions are granted, with the rationale flag set if any was denied
                        // without being blocked, otherwise the user must enable them in system
                        // settings.
                        mDisposable = rxPermissions
                            .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA)
                            .subscribe(object : Consumer<Permission> {
                                override fun accept(permission: Permission?) {
                                    if (permission!!.granted) {
                                        start(CameraFragment())
                                    } else if (permission .shouldShowRequestPermissionRationale) {
                                        ToastUtils.showToast("请先授权所需权限")
                                    } else {
                                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                                    }
                                }
                            })
                    }
                    //时尚专题
                    5 -> {
                        start(FashionTopicFragment())
                    }
                    6 -> {
                        // Opens the top list preset to page 2.
                        start(TopListFragment().apply{
                            setPage(2)
                        })
                    }
                    else -> {
                        // Positions past 6 only show a coming-soon toast.
                        ToastUtils.showCenterToast(getString(R.string.coming_soon))
                    }
                }
            }
        }

        mRvQuickEntry.adapter = adapter

        // The adapter is attached before its data is set.
        adapter.setNewData(list)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    fun initViewPager(){
        var categoryName =""
        // Without category data the name becomes a fixed fallback text; otherwise it is the first
        // child's name of the "性别" entry, and an empty result falls back to "女装" at the next
        // check.
        categoryName = if(mCategoryData.isNullOrEmpty()){
            "失败"
        }else{
            var genderName = ""
            mCategoryData?.forEach {
                if (it.itemName == "性别") {
                    // Serialising and re-parsing converts the generic tree value into an
                    // ItemTreeValueBean.
                    val json = GsonUtil.mGson.toJson(it.itemTreeValue)
                    genderName = GsonUtil.mGson.fromJson(json,ItemTreeValueBean::class.java).apply {
                        mCategoryWindowData =this
                    }.children?.get(0)?.name.toString()
                }
            }
            genderName
        }


        if(categoryName =="") categoryName = "女装"

        val bundle = Bundle()
        bundle.putString("categoryName", categoryName)

        // Page order must match the title order below. Pages 2 and 3 are BrandTrendFragment
        // instances told apart by "type"; the market and retail pages reuse the brand bundle.
        mFragments = ArrayList<Fragment>()
        val insFragment = InsTrendFragment()
        insFragment.arguments =bundle
        mFragments.add(insFragment)
        val bloggerFragment = BloggerTrendListFragment()
        bloggerFragment.arguments =bundle
        mFragments.add(bloggerFragment)
        val publishFragment = BrandTrendFragment()
        val publishBundle = Bundle()
        publishBundle.putString("type", "publish")
        publishBundle.putString("categoryName", categoryName)
        publishFragment.arguments =publishBundle
        mFragments.add(publishFragment)
        val brandFragment = BrandTrendFragment()
        val brandBundle = Bundle()
        brandBundle.putString("type", "brand")
        brandBundle.putString("categoryName", categoryName)
        brandFragment.arguments =brandBundle
        mFragments.add(brandFragment)
        val marketFragment = MarketTrendListFragment()
        marketFragment.arguments =brandBundle
        mFragments.add(marketFragment)
        val retailFragment = RetailTrendListFragment()
        retailFragment.arguments =brandBundle
        mFragments.add(retailFragment)

        val mTitles = ArrayList<String>()
        mTitles.add(getString(R.string.ins_trend))
        mTitles.add(getString(R.string.weibo_hot))
        mTitles.add(getString(R.string.publish))
        mTitles.add(getString(R.string.brand_select))
        mTitles.add(getString(R.string.market))
        mTitles.add(getString(R.string.retail_market))
        val mTitlesArray = mTitles.toTypedArray()
        mFragmentAdapter = FragmentAdapter(childFragmentManager, mTitlesArray, mFragments, false)
        mVpFollow.adapter = mFragmentAdapter
        // A limit of 6 keeps all six pages alive, so the fragments in mFragments stay attached
        // while the user switches tabs.
        mVpFollow.offscreenPageLimit =6

        //设置Tablayout与Viewpager结合
        val mTl = mSlTl
        mTl.setViewPager(mVpFollow,mTitlesArray)
        //监听item的选中
        mTl.setOnTabSelectListener(object : OnTabSelectListener {
            // Styles the tapped title at 20sp bold and resets whatever mTl.currentTab reports at
            // that moment to 15sp regular.
            override fun onTabSelect(position: Int) {
                mTl.getTitleView(position).textSize = 20f
                mTl.getTitleView(position).typeface = Typeface.DEFAULT_BOLD
                mTl.getTitleView(mTl.currentTab).textSize = 15f
                mTl.getTitleView(mTl.currentTab).typeface = Typeface.DEFAULT
            }

            override fun onTabReselect(position: Int) {

            }
        })
        mVpFollow.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // If the tab strip already reports the new page as current, the page to its right is
            // assumed to be the previous one and reset. Example: swiping from 3 to 2 with
            // currentTab already 2 resets title 3; otherwise the old current title is reset.
            override fun onPageSelected(position: Int) {
                if(position==mTl.currentTab){
                    mTl.getTitleView(mTl.currentTab+1).textSize = 15f
                    mTl.getTitleView(mTl.currentTab+1).typeface = Typeface.DEFAULT
                }else{
                    mTl.getTitleView(mTl.currentTab).textSize = 15f
                    mTl.getTitleView(mTl.currentTab).typeface = Typeface.DEFAULT
                }
                mTl.getTitleView(position).textSize = 20f
                mTl.getTitleView(position).typeface =Typeface.DEFAULT_BOLD
            }

        })
        // Page 0 starts highlighted, since no listener fires for the initial selection.
        mTl.getTitleView(0).textSize = 20f
        mTl.getTitleView(0).typeface = Typeface.DEFAULT_BOLD
        mTl.currentTab = 0
    }

    /**
     * Event 23 reloads the category list, which ends in a result callback that rebuilds the pager.
     */
    @Subscribe
    fun onEventPost(event: BaseEventBean) {
        when(event.eventId){
            23->{
                mPresenter.loadCategoryList()
            }
        }
    }

    /**
     *选择蒙层
     */

    @Subscribe
    fun showChoose(eventBean: ChooseManagerEvent){
        // Event 21 opens a filter overlay built from the current page's parameter map: type 9 uses
        // the brand container, every other type the publish container. The first event inflates
        // the overlay layout and creates the manager; later ones call show on it. The current page
        // must be a BrandTrendFragment, so pages 2 or 3.
        if(eventBean.eventId==21){
            when(eventBean.eventType){
                9->{
                    if(mChooseLayoutBrand==null){
                        layoutInflater.inflate(R.layout.brand_trend_choose_blur_view, flRootBrand)
                        mChooseLayoutBrand = BrandTrendManager(this, flRootBrand,(mFragments[mVpFollow.currentItem] as BrandTrendFragment).getmMap(),mCategoryData,eventBean.eventType)
                    }else{
                        mChooseLayoutBrand?.show((mFragments[mVpFollow.currentItem] as BrandTrendFragment).getmMap(),"",null,eventBean.eventType)
                    }
                }
                else ->{
                    if(mChooseLayoutPublish==null){
                        layoutInflater.inflate(R.layout.brand_trend_choose_blur_view, flRootPublish)
                        mChooseLayoutPublish = BrandTrendManager(this, flRootPublish,(mFragments[mVpFollow.currentItem] as BrandTrendFragment).getmMap(),mCategoryData,eventBean.eventType)
                    }else{
                        mChooseLayoutPublish?.show((mFragments[mVpFollow.currentItem] as BrandTrendFragment).getmMap(),"",null,eventBean.eventType)
                    }
                }
            }
            (activity as? ZkHomeActivity)?.hideBottomBar()
        }

    }

    /**
     * Pairs with the registration in initWidget.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun initStatusBar(viewStatus: View?) {
        super.initStatusBar(viewStatus)
        // Colours the status bar area blue_51; mContext is force-unwrapped here.
        viewStatus?.setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.blue_51))
    }

    /**
     * Success and error do the same three steps: store the list, share it with the activity,
     * rebuild the pager.
     */
    override fun onListResultSuc(bean: ArrayList<FliterDataBean>) {
        mCategoryData = bean
        (activity as ZkHomeActivity).categoryData = mCategoryData
        initViewPager()
    }

    /**
     * A null list reaches initViewPager, which then uses its fallback category name.
     */
    override fun onListResultError(bean: ArrayList<FliterDataBean>?) {
        mCategoryData = bean
        (activity as ZkHomeActivity).categoryData = mCategoryData
        initViewPager()
    }

    /**
     * Appends a shoes-category entry only when a category list already exists; every call appends
     * another entry.
     */
    override fun onGenderListResultSuc(bean: ItemTreeValueBean?) {
        var newFilterDataBean = FliterDataBean( itemName = getString(R.string.shoes_category),itemTreeValue =bean)
        mCategoryData?.let {
            it.add(newFilterDataBean)
            (activity as ZkHomeActivity).categoryData = mCategoryData
        }
    }

    /**
     * Same effect as the success case, using whatever tree value came with the error.
     */
    override fun onGenderListResultError(bean: ItemTreeValueBean?) {
        var newFilterDataBean = FliterDataBean( itemName = getString(R.string.shoes_category),itemTreeValue =bean)
        mCategoryData?.let {
            it.add(newFilterDataBean)
            (activity as ZkHomeActivity).categoryData = mCategoryData
        }
    }

    /**
     * Pages 0 and 1 take no filter parameters; any other current page receives the map and is
     * expected to be a BrandTrendFragment.
     */
    fun chooseMParamMap(paramMap: HashMap<String, String>) {
        when(mVpFollow.currentItem){
            0,1->{
            }
            else ->{
                (mFragments[mVpFollow.currentItem] as BrandTrendFragment).onChooseTypeResult(paramMap)
            }
        }

    }

    /**
     * Returns without showing anything if categories have not arrived. A new dialog is built on
     * each call from mCategoryWindowData, and a null isShowShoes is treated as true.
     */
    fun showDialog(selectedCategoryName:String,isShowShoes:Boolean?=true, function: (ChildrenBean)->Unit) {
        if (mCategoryData == null) {
            return
        }
        mCategoryTypeDialog = CategoryDialog(
            context!!, R.layout.dialog_sale_trend_type, mCategoryWindowData!!, selectedCategoryName, function
        )
        mCategoryTypeDialog?.setIsShowShoes(isShowShoes ?: true)
        mCategoryTypeDialog?.show()
    }

    override fun getLayoutId(): Int = R.layout.fragment_zk_trend
}
