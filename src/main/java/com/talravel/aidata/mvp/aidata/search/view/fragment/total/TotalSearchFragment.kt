/*
 * Shows the combined "all results" tab of a search screen as several sections: a "guess what you
 * want" strip, a paged set of item tabs, a paged set of shop or creator tabs, and a brand list.
 * Each section is built only for the platform permissions that AppUtils reports. initWidget builds
 * the sections once, and onTextChange later pushes each new keyword to them. Sub-fragments pick up
 * the keyword for their visible page, and TotalSearchPresenter fills the guess slots and the brand
 * list through the View callbacks. Brand subscription state is kept in step through EventBus
 * events.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.total

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.internal.LinkedTreeMap
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.databinding.FragmentSearchTotalBinding
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.FollowSettingDialog
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.aidata.record.view.activity.IncludeInformationActivity
import com.talravel.aidata.mvp.aidata.search.impl.OnSearchTextChangeListener
import com.talravel.aidata.mvp.aidata.search.impl.TotalSearchContract
import com.talravel.aidata.mvp.aidata.search.model.GuessBloggerBean
import com.talravel.aidata.mvp.aidata.search.model.GuessBrandBean
import com.talravel.aidata.mvp.aidata.search.model.GuessListBean
import com.talravel.aidata.mvp.aidata.search.model.GuessShopBean
import com.talravel.aidata.mvp.aidata.search.presenter.TotalSearchPresenter
import com.talravel.aidata.mvp.aidata.search.view.activity.SearchActivity
import com.talravel.aidata.mvp.aidata.search.view.adapter.GuessListAdapter
import com.talravel.aidata.mvp.aidata.shop.model.ShopMonitorItemBean
import com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity
import com.talravel.aidata.mvp.zhikuan.blogger.view.activity.BloggerDetailActivity
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandMainInfoBean
import com.talravel.aidata.mvp.zhikuan.brand.view.activity.BrandMainDetailActivity
import com.talravel.aidata.mvp.zhikuan.search.view.adapter.SearchBrandAdapter
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.TrackLogManager
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Gets keywords from the host through OnSearchTextChangeListener and receives presenter results
 * through TotalSearchContract.View.
 */
class TotalSearchFragment: BaseInjectFragment<TotalSearchPresenter>(),
    TotalSearchContract.View, OnSearchTextChangeListener {
    private lateinit var mBinding: FragmentSearchTotalBinding
    private lateinit var mGuessListAdapter:GuessListAdapter
    private var mSearchBrandAdapter:SearchBrandAdapter? = null
    /**
     * Holds the last keyword that was applied, so onTextChange can skip a repeat and newly
     * selected pages can be given the current keyword.
     */
    private var mSearchWords = ""
    /**
     * Shares its index with mItemTitleList; loadNextPage relies on this to find the fragment that
     * follows a given title.
     */
    private val mItemFragmentList = arrayListOf<TotalSearchItemSubFragment>()
    /**
     * Shares its index with mMainBodyTitleList in the same way as the item lists.
     */
    private val mMainBodyFragmentList = arrayListOf<TotalSearchMainBodySubFragment>()
    private var mMainBodyTitleList = arrayListOf<String>()
    private var mItemTitleList = arrayListOf<String>()
    /**
     * Holds fixed slots, one per permitted guess category, created once in initGuessList;
     * presenter callbacks only fill or clear the beans inside them.
     */
    private var mGuessList = arrayListOf<GuessListBean>()
    override fun getLayoutId(): Int {
        return R.layout.fragment_search_total
    }

    override fun createViewByViewBinding() {
        // The delegate binds to the fragment's root view; mBinding must be set here before
        // initWidget or any callback reads it.
        val binding by viewBinding(FragmentSearchTotalBinding::bind)
        mBinding = binding
    }

    override fun initWidget() {
        super.initWidget()
        // Pairs with the unregister in onDestroyView, so brand subscription events only arrive
        // while the view exists.
        EventBus.getDefault().register(this)
        // The keyword starts from the "keywords" argument, or empty when it is absent; a later
        // onTextChange with the same keyword returns early.
        mSearchWords = arguments?.getString("keywords")?:""
        mBinding.mLlRecord.setOnClickListener {
            // The first permission that matches decides the source type, so the order of these
            // checks matters; with no permission the value still falls back to 8.
            val sourceType = when{
                AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao") ->8
                AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy") ->18
                AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins") ->11
                AppUtils.checkHasVisibleXhsAuth() ->37
                else ->8
            }

            IncludeInformationActivity.start(supportActivity, sourceType)
        }
        // initGuessList must create mGuessListAdapter before any presenter callback calls
        // setNewData on it.
        initItemViewPager()
        initMainBodyViewPager()
        initBrandAdapter()
        initGuessList()
    }

    /**
     * The order of the slots added here is the order shown, because each callback filters
     * mGuessList and keeps its order. For example, with shop and brand permitted but only a brand
     * result returned, the strip shows one entry.
     */
    private fun initGuessList(){
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao")){
            mGuessList.add(GuessListBean("淘系店铺"))
        }
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected")){
            mGuessList.add(GuessListBean("品牌"))
        }
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")){
            mGuessList.add(GuessListBean("INS博主"))
        }
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_pinterest")){
            mGuessList.add(GuessListBean("Pinterest博主"))
        }
        mGuessListAdapter = GuessListAdapter()
        mBinding.mRvListRecommend.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false)
        mBinding.mRvListRecommend.adapter = mGuessListAdapter

        // Clicks log two tracking events first, then open a detail page that depends on the slot's
        // label.
        mGuessListAdapter.setOnItemClickListener { adapter, view, position ->
            //埋点逻辑：猜你想找点击
            BuriedPointUtil.buriedPoint(context, "search_zh_click", "搜索结果页-综合内容点击",
                mapOf("module" to "猜你想找"))
            BuriedPointUtil.buriedPoint(context, "search_result_click", "搜索结果点击",
                mapOf("tab" to "综合"))

            // position indexes the adapter's filtered list, not mGuessList, so the item is read
            // from the adapter's data.
            val item = mGuessListAdapter.data[position]
            when(item.type){
                "淘系店铺" -> {
                    // guessResult arrives as an untyped Gson map, so each field is read by key.
                    // Gson parses every JSON number in such a map as a Double.
                    if (item.shopBean?.guessResult !=null && item.shopBean?.guessResult is LinkedTreeMap<*,*>){
                        //店铺id
                        val shopIdMap = item.shopBean?.guessResult as LinkedTreeMap<String,Any>
                        // BigDecimal turns the Double into a plain integer string without exponent
                        // notation. For example, 1.2345678901E10 becomes "12345678901".
                        val shopId = BigDecimal(shopIdMap["shopId"] as Double).toPlainString()
                        //Log记入店铺id
                        Log.d("shopId", shopId)
                        //其他依赖参数
                        val shopName = shopIdMap["shopName"] as? String
                        // The remaining fields use safe casts, so a missing or mistyped value
                        // becomes null, or false for the two flags.
                        val shopUrl = shopIdMap["shopUrl"] as? String
                        val isTmall = (shopIdMap["isTmall"] as? Boolean) == true
                        val follow = (shopIdMap["follow"] as? Boolean) == true
                        val sellerName = shopIdMap["sellerName"] as? String
                        val shopInfo = ShopMonitorItemBean(
                            follow = follow,
                            isTmall = isTmall,
                            sellerName = sellerName,
                            shopId = shopId,
                            shopName = shopName,
                            shopUrl = shopUrl
                        )
                        // The shop is passed to the detail page as a JSON string under "shopInfo".
                        startActivity(
                            Intent(mActivity, ShopDetailActivity::class.java).putExtra(
                                "shopInfo",
                                GsonUtil.mGson.toJson(shopInfo)
                            )
                        )
                    }else{
                        return@setOnItemClickListener
                    }
                }
                "品牌" -> {
                    // The strip only shows filled slots, so this guard only matters if the data
                    // changes between display and click.
                    if(item.brandBean == null){
                        return@setOnItemClickListener
                    }
                    startActivity(
                        Intent(activity,BrandMainDetailActivity::class.java)
                            .putExtra("brand", item.brandBean?.brand?:"")
                    )
                }
                else -> {
                    // Every label that is not the shop or brand label lands here, and the page
                    // type code is chosen by that label, with 37 as the fallback.
                    if(item.bloggerBean == null){
                        return@setOnItemClickListener
                    }
                    startActivity(Intent(mActivity, BloggerDetailActivity::class.java)
                        .putExtra("type",when(item.type){
                            "INS博主" -> 11
                            "Pinterest博主" -> 50
                            else -> 37
                        })
                        .putExtra("bloggerId",item.bloggerBean?.bloggerId)
                    )
                }
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Builds one item sub-fragment per permitted platform. With no permission, the section is
     * hidden and both item lists stay empty, so later getOrNull lookups return null.
     */
    private fun initItemViewPager() {
        val titleList = arrayListOf<String>()
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao")) {
            titleList.add("淘系商品")
        }
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")) {
            titleList.add("抖音商品")
        }
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")) {
            titleList.add("INS款式")
        }
        if (AppUtils.checkHasVisibleXhsAuth()) {
            titleList.add("小红书款式")
        }
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_pinterest")) {
            titleList.add("Pinterest款式")
        }
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dewu")){
            titleList.add("得物款式")
        }
        if (titleList.size == 0) {
            mBinding.mLlItemRecommend.visibility = View.GONE
            return
        }
        mItemTitleList.addAll(titleList)
        mBinding.mLlItemRecommend.visibility = View.VISIBLE
        titleList.forEach {
            val fragment = TotalSearchItemSubFragment()
            val bundle = Bundle()
            bundle.putString("type", it)
            // Only the first fragment gets isFirst true, because the list is empty only before the
            // first add.
            bundle.putBoolean("isFirst",mItemFragmentList.size==0)
            fragment.arguments = bundle
            mItemFragmentList.add(fragment)
        }
        val adapter = FragmentAdapter(
            childFragmentManager,
            titleList.toTypedArray(),
            mItemFragmentList,
            false
        )
        mBinding.mVpItemRecommend.adapter = adapter
        mBinding.mStl.setSelectTextsize(16F)
        mBinding.mStl.setTextsize(14F)
        mBinding.mStl.setViewPager(mBinding.mVpItemRecommend, titleList.toTypedArray())
        // A limit equal to the page count keeps every page alive, so neighbouring pages can report
        // getPageHeight during a swipe.
        mBinding.mVpItemRecommend.offscreenPageLimit = titleList.size
        mBinding.mVpItemRecommend.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                //修改VIewPager的高度为当前显示页的高度
                if (position != mItemFragmentList.size - 1) {
                    // Blends the two page heights by the swipe offset. For example, heights 600
                    // and 900 at offset 0.25 give 600*0.75+900*0.25 = 675. The last page is
                    // skipped because it has no position+1.
                    val height = (mItemFragmentList[position].getPageHeight() * (1 - positionOffset)
                            + mItemFragmentList[position + 1].getPageHeight() * positionOffset).toInt()
                    val params = mBinding.mVpItemRecommend.layoutParams
                    params.height = height
                    mBinding.mVpItemRecommend.layoutParams = params
                }
            }

            // A newly selected page is given the current keyword; other pages only get it here or
            // through loadNextPage.
            override fun onPageSelected(position: Int) {
                val fragment = mItemFragmentList[position]
                fragment.onTextChange(mSearchWords)
            }

        })

        //延时获取指示器宽度判断是否显示阴影
        AppUtils.runOnUIDelayed({
            // After 500 ms, once layout has run, the shadow shows only when the tab strip's first
            // child is wider than the strip itself, meaning the tabs overflow.
            val indicatorWidth = mBinding.mStl.measuredWidth
            val contentWidth = mBinding.mStl.getChildAt(0)?.measuredWidth?:0
            if (indicatorWidth < contentWidth){
                mBinding.mViewShadow.visibility = View.VISIBLE
            }else mBinding.mViewShadow.visibility = View.GONE
        },500)
    }

    /**
     * Same pattern as initItemViewPager, except that one permission adds two tabs, so the tab
     * count can exceed the number of permissions.
     */
    private fun initMainBodyViewPager() {
        val titleList = arrayListOf<String>()
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao")) {
            titleList.add("淘系店铺")
        }
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")) {
            titleList.add("抖音店铺")
            titleList.add("抖音达人")
        }
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")) {
            titleList.add("INS博主")
        }
        if (AppUtils.checkHasVisibleXhsAuth()){
            titleList.add("小红书博主")
        }
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_pinterest")){
            titleList.add("Pinterest博主")
        }
        if (titleList.size == 0) {
            mBinding.mLlMainBodyRecommend.visibility = View.GONE
            return
        }
        mBinding.mLlMainBodyRecommend.visibility = View.VISIBLE
        mMainBodyTitleList.addAll(titleList)
        titleList.forEach {
            val fragment = TotalSearchMainBodySubFragment()
            val bundle = Bundle()
            bundle.putString("type", it)
            // As with the item pager, only the first page is marked isFirst.
            bundle.putBoolean("isFirst",mMainBodyFragmentList.size==0)
            fragment.arguments = bundle
            mMainBodyFragmentList.add(fragment)
        }
        val adapter = FragmentAdapter(
            childFragmentManager,
            titleList.toTypedArray(),
            mMainBodyFragmentList,
            false
        )
        mBinding.mVpMainBodyRecommend.adapter = adapter
        mBinding.mStlMainBody.setSelectTextsize(16F)
        mBinding.mStlMainBody.setTextsize(14F)
        mBinding.mStlMainBody.setViewPager(mBinding.mVpMainBodyRecommend, titleList.toTypedArray())
        // Keeps all pages alive so the height blending below can read both neighbours.
        mBinding.mVpMainBodyRecommend.offscreenPageLimit = titleList.size
        mBinding.mVpMainBodyRecommend.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                //修改VIewPager的高度为当前显示页的高度
                if (position != mMainBodyFragmentList.size - 1) {
                    // Uses the same linear height blend as the item pager, skipping the last page.
                    val height = (mMainBodyFragmentList[position].getPageHeight() * (1 - positionOffset)
                            + mMainBodyFragmentList[position + 1].getPageHeight() * positionOffset).toInt()
                    val params = mBinding.mVpMainBodyRecommend.layoutParams
                    params.height = height
                    mBinding.mVpMainBodyRecommend.layoutParams = params
                }
            }

            override fun onPageSelected(position: Int) {
                val fragment = mMainBodyFragmentList[position]
                fragment.onTextChange(mSearchWords)
            }

        })

        //延时获取指示器宽度从而判断是否需要显示阴影
        AppUtils.runOnUIDelayed({
            // Same overflow test as the item tab strip, after the same 500 ms delay.
            val indicatorWidth = mBinding.mStlMainBody?.measuredWidth?:0
            val contentWidth = mBinding.mStlMainBody?.getChildAt(0)?.measuredWidth?:0
            if (indicatorWidth < contentWidth){
                mBinding.mViewMainBodyShadow.visibility = View.VISIBLE
            }else mBinding.mViewMainBodyShadow.visibility = View.GONE
        },500)
    }

    private fun initBrandAdapter() {
        // Without brand permission, mSearchBrandAdapter stays null, so every later ?. call on it
        // does nothing.
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected")){
            mBinding.mLlBrandRecommend.visibility = View.GONE
            return
        }
        mBinding.mRvBrandList.layoutManager = LinearLayoutManager(activity)
        mSearchBrandAdapter = SearchBrandAdapter(this, R.layout.item_search_brand)
        mBinding.mRvBrandList.adapter = mSearchBrandAdapter
        mBinding.mRvBrandList.addItemDecoration(RecyclerItemDecoration(36, AppUtils.dp2px(5F)))
        // The empty view is attached but switched off, so it does not show while a search is still
        // loading; onSearchBrandListSuc switches it on.
        initEmptyView(mSearchBrandAdapter!!)
        mSearchBrandAdapter?.setOnItemClickListener { adapter, view, position ->
            val args = mapOf("tab" to "综合")
            BuriedPointUtil.buriedPoint(context, "search_result_click", "搜索结果点击", args)
            BuriedPointUtil.buriedPoint(context, "search_zh_click", "搜索结果页-综合内容点击",
                mapOf("module" to "品牌"))

            // Users without checkHasZkAuth are sent to the contact page with type "知款" instead of
            // the brand detail page.
            if (!AppUtils.checkHasZkAuth()) {
                requireActivity().startActivity(
                    Intent(
                        requireActivity(),
                        ContractUsActivity::class.java
                    ).putExtra("type", "知款")
                )
                return@setOnItemClickListener
            }
            val brand = adapter.data[position] as BrandMainInfoBean
            val brandFilterBean = mutableListOf<String>()
            brandFilterBean.add(brand.brand ?: "")
            activity?.startActivity(
                Intent(activity, BrandMainDetailActivity::class.java)
                    .putExtra("brand", brand.brand ?: "")
            )
        }
        // This runs when a row's subscribe control is toggled; the row's data changes only later,
        // through refreshSubUiStatus.
        mSearchBrandAdapter?.setOnSubscribeChangeListener {

            if (!AppUtils.checkHasZkAuth()) {
                startActivity(
                    Intent(
                        requireActivity(),
                        ContractUsActivity::class.java
                    ).putExtra("type", "知款")
                )
                // Redraws the rows from their unchanged data, so the toggled control shows its
                // previous state again.
                mSearchBrandAdapter?.notifyDataSetChanged()
                return@setOnSubscribeChangeListener
            }
            // A value of 0 means not subscribed, so the brand is subscribed at once and tracked.
            // Otherwise a dialog opens, and its confirm callback calls onBaseSubscribeItemClick
            // with the flag true.
            if (it.currentSubscribed == 0) {
                onBaseSubscribeItemClick(
                    "品牌",
                    it.brand,
                    false,
                    TotalSearchFragment::class.java.name
                )
                var eventMap = hashMapOf<String, String>()
                eventMap["monitored_entity"] = "品牌"
                BuriedPointUtil.buriedPoint(context, "monitoring_click", "监控点击", eventMap)
                TrackLogManager.sendZhiyiNewTrackLog(5400011, "", null, null, "品牌")
            } else {

                FollowSettingDialog(
                    requireActivity(), "",
                    {},
                    { _ ->
                        onBaseSubscribeItemClick(
                            "品牌",
                            it.brand,
                            true,
                            TotalSearchFragment::class.java.name
                        )
                    }
                ).apply {
                    initHideShopSetting(false)
                }.show()
                // Redraws the rows from their unchanged data while the dialog decides.
                mSearchBrandAdapter?.notifyDataSetChanged()
            }

        }
        // The cast requires the host activity to be SearchActivity; it switches the host to its
        // brand page.
        mBinding.mTvCheckMoreBrand.setOnClickListener {
            (activity as SearchActivity).changePage("品牌")
        }
    }

    private fun initEmptyView(adapter: BaseQuickAdapter<*, *>) {
        // mRvBrandList is passed only as the parent for layout parameters; attachToRoot is false.
        adapter.setEmptyView(layoutInflater.inflate(R.layout.layout_search_total_empty, mBinding.mRvBrandList, false))
        adapter.isUseEmpty(false)
    }

    /**
     * fragmentComponent.inject supplies mPresenter, which initPresenter then attaches.
     */
    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        // Attaching registers this fragment as the target of the presenter's callbacks below.
        mPresenter.attachView(this)
    }

    /**
     * A new keyword resets both pagers to page 0 and scrolls to the top. It then clears the guess
     * slots and requests new guesses, gives the keyword to the current page of each pager, and
     * clears the brand list and requests it again with a loading view shown.
     */
    override fun onTextChange(string: String) {
        if(mSearchWords == string){
            return
        }
        if (mBinding.mVpItemRecommend == null){
            return
        }
        //搜索词变化后默认滚动到第一页
        mBinding.mVpItemRecommend.currentItem = 0
        mBinding.mVpMainBodyRecommend.currentItem = 0

        mSearchWords = string
        mBinding.mNsv.scrollTo(0,0)
        //将猜你想找数据清零
        reFreshGuessAdapter()
        //搜索猜你想找
        mPresenter.searchGuessList(mSearchWords)
        // getOrNull returns null when the item section was hidden and has no fragments.
        val itemFragment = mItemFragmentList.getOrNull(mBinding.mVpItemRecommend.currentItem)
        itemFragment?.onTextChange(mSearchWords)
        val mainBodyFragment =  mMainBodyFragmentList.getOrNull(mBinding.mVpMainBodyRecommend.currentItem)
        mainBodyFragment?.onTextChange(mSearchWords)
        // The empty view is turned off again so the cleared list shows the loading view rather
        // than "no results".
        mSearchBrandAdapter?.isUseEmpty(false)
        mSearchBrandAdapter?.setNewData(null)
        mBinding.mTvCheckMoreBrand.visibility = View.GONE
        mPresenter.searchBrand(mSearchWords)
        mBinding.mViewBrandLoading.visibility = View.VISIBLE

    }

    /**
     * Gives the current keyword to the page after the given title in whichever pager has that
     * title. The item titles are checked first. For example, with titles [A, B, C],
     * loadNextPage(B) updates C, and the last title or an unknown title does nothing.
     */
    fun loadNextPage(title: String) {
        if (mItemTitleList.contains(title)) {
            val index = mItemTitleList.indexOf(title)
            val fragment = mItemFragmentList.getOrNull(index + 1)
            fragment?.onTextChange(mSearchWords)
            return
        }
        if (mMainBodyTitleList.contains(title)) {
            val index = mMainBodyTitleList.indexOf(title)
            val fragment = mMainBodyFragmentList.getOrNull(index + 1)
            fragment?.onTextChange(mSearchWords)
            return
        }
    }

    /**
     * Keeps brand rows in step with subscription changes posted on EventBus. Events with a null id
     * or a type other than "品牌" are ignored.
     */
    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {

        val id = event.id?:return

        if (event.type == "品牌"){

            // Converts the Boolean to the 1/0 form that currentSubscribed uses, which is the same
            // form the toggle listener tests against 0.
            val isSubscribed = if (event.isSubscribed)1 else 0

            // Brands are matched by name against event.id, and every matching row is updated and
            // redrawn.
            mSearchBrandAdapter?.data?.forEachIndexed { index, brandMainInfoBean ->
                if (id == brandMainInfoBean.brand) {
                    brandMainInfoBean.currentSubscribed = isSubscribed
                    mSearchBrandAdapter?.notifyItemChanged(index)
                }

            }
        }
    }
    /**
     * Fills the first shop slot, if one exists, then shows all filled slots in their fixed order.
     * The whole strip and its divider line are hidden when no slot is filled. The brand and
     * blogger callbacks below follow the same steps.
     */
    override fun onSearchGuessShopSuc(bean: GuessShopBean?) {
        val items = mGuessList.filter { it.type == "淘系店铺" }
        items.getOrNull(0)?.shopBean = bean
        val filter = mGuessList.filter { it.shopBean!=null || it.brandBean !=null || it.bloggerBean !=null }
        mGuessListAdapter.setNewData(filter)

        val isEmpty = mGuessList.none { it.shopBean!=null || it.brandBean !=null || it.bloggerBean !=null }
        if (isEmpty){
            mBinding.mViewRecordLine.visibility = View.GONE
            mBinding.mLlRecommend.visibility = View.GONE
        }else {
            mBinding.mViewRecordLine.visibility = View.VISIBLE
            mBinding.mLlRecommend.visibility = View.VISIBLE
        }

    }

    /**
     * Stores the brand guess in the "品牌" slot, if one exists, and then refreshes the strip in the
     * same way as the shop callback.
     */
    override fun onSearchGuessBrandSuc(bean: GuessBrandBean?) {
        val items = mGuessList.filter { it.type == "品牌" }
        items.getOrNull(0)?.brandBean = bean
        val filter = mGuessList.filter { it.shopBean!=null || it.brandBean !=null || it.bloggerBean !=null }
        mGuessListAdapter.setNewData(filter)

        val isEmpty = mGuessList.none { it.shopBean!=null || it.brandBean !=null || it.bloggerBean !=null }
        if (isEmpty){
            mBinding.mViewRecordLine.visibility = View.GONE
            mBinding.mLlRecommend.visibility = View.GONE
        }else {
            mBinding.mViewRecordLine.visibility = View.VISIBLE
            mBinding.mLlRecommend.visibility = View.VISIBLE
        }
    }

    override fun onSearchGuessBloggerSuc(sourceType: Int, bean: GuessBloggerBean?) {

        // Maps the presenter's source code to a slot label, with any other code going to "INS博主".
        // When no slot has that label, getOrNull yields null and the result is dropped.
        val type = when(sourceType){
            7 -> "Pinterest博主"
            5-> "小红书博主"
            else->"INS博主"
        }
        val items = mGuessList.filter { it.type == type }
        items.getOrNull(0)?.bloggerBean = bean
        val filter = mGuessList.filter { it.shopBean!=null || it.brandBean !=null || it.bloggerBean !=null }
        mGuessListAdapter.setNewData(filter)

        val isEmpty = mGuessList.none { it.shopBean!=null || it.brandBean !=null || it.bloggerBean !=null }
        if (isEmpty){
            mBinding.mViewRecordLine.visibility = View.GONE
            mBinding.mLlRecommend.visibility = View.GONE
        }else {
            mBinding.mViewRecordLine.visibility = View.VISIBLE
            mBinding.mLlRecommend.visibility = View.VISIBLE
        }
    }

    /**
     * Hides the loading view and turns the empty view back on, so an empty result shows the empty
     * layout. The "more brands" link shows only when there is at least one brand.
     */
    override fun onSearchBrandListSuc(list: List<BrandMainInfoBean>?) {
        mBinding.mViewBrandLoading.visibility = View.GONE
        mSearchBrandAdapter?.setNewData(list)
        mSearchBrandAdapter?.isUseEmpty(true)
        if (list.isNullOrEmpty()){
            mBinding.mTvCheckMoreBrand.visibility = View.GONE
        }else mBinding.mTvCheckMoreBrand.visibility = View.VISIBLE
    }

    /**
     * Clears each slot by its label, and the else branch covers every blogger label. The strip is
     * then hidden until a callback fills a slot again.
     */
    private fun reFreshGuessAdapter(){
        mGuessList.forEach { 
            when(it.type){
                "淘系店铺" ->{
                    it.shopBean = null
                }
                "品牌" ->{
                    it.brandBean = null
                }
                else ->{
                    it.bloggerBean = null
                }
            }
        }

        mBinding.mLlRecommend.visibility = View.GONE
        mBinding.mViewRecordLine.visibility = View.GONE
        mGuessListAdapter.setNewData(null)
    }

}
