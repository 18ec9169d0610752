/*
 * Shows a goods detail screen whose pager holds a style page and, when the presenter reports
 * related fabrics, a second fabric page. loadData asks the presenter for fabrics using the item id
 * from the intent. onGetRelativeFabric then builds the tab list, the pager adapter and the top tab
 * strip, in that order. Until that callback arrives, the style fragment does not exist, so the
 * title-bar clicks check that it is initialized. Page changes and the menu button branch on
 * whether the current page title is "面料".
 */
package com.talravel.aidata.mvp.aidata.goods.view.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActTaobaoGoodsDetailRootBinding
import com.talravel.aidata.mvp.aidata.goods.impl.TaoBaoGoodsDetailContract
import com.talravel.aidata.mvp.aidata.goods.model.FabricBean
import com.talravel.aidata.mvp.aidata.goods.presenter.ProxyFabricListPresenter
import com.talravel.aidata.mvp.aidata.goods.presenter.TaoBaoGoodsDetailPresenter
import com.talravel.aidata.mvp.aidata.goods.view.fragment.TaoBaoGoodsDetailFragment
import com.talravel.aidata.mvp.aidata.goods.view.fragment.fabric.FabricDetailFragment
import com.talravel.aidata.mvp.aidata.goods.view.fragment.fabric.FabricListFragment
import com.talravel.aidata.mvp.aidata.home.view.adapter.RemoveableFragmentAdapter
import com.talravel.aidata.mvp.tiktok.gallery.view.widget.SimpleMenuPopupManager
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseListFragment
import com.talravel.aidata.mvp.zxh.note.model.FragmentTab
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.FragmentHelper
import com.talravel.aidata.utils.adapter.OnPageChangeListenerAdapter
import com.talravel.aidata.widget.DropDownView
import com.talravel.aidata.widget.changeVisibleState
import com.talravel.aidata.widget.tab.TabLayoutAdapter

class TaoBaoGoodsDetailActivity : BaseInjectActivity<TaoBaoGoodsDetailPresenter>(),
    TaoBaoGoodsDetailContract.View {

    /**
     * Assigned only in generateFragmentTab, so any access before the presenter callback must be
     * guarded with isInitialized.
     */
    private lateinit var mGoodsDetailFragment: TaoBaoGoodsDetailFragment

    /**
     * Filled by generateFragmentTab; entry i is page i of the pager and tab i of the strip, with
     * the style page always at index 0.
     */
    private val mFragmentTabList: ArrayList<FragmentTab> = arrayListOf()

    private lateinit var mTabLayoutAdapter: TabLayoutAdapter

    /**
     * Stays empty when the intent lacks an "itemId" extra, and is passed on unchanged to the
     * presenter and analytics.
     */
    private var mGoodsId = ""

    private val mBinding by viewBinding(ActTaobaoGoodsDetailRootBinding::inflate)

    override fun initInject() {
        super.initInject()
        activityComponent.inject(this)
    }

    override fun initVariables() {
        super.initVariables()

        mGoodsId = intent.getStringExtra("itemId") ?: ""
    }

    override fun initPresenter() {
        super.initPresenter()
        // Registers this activity as the view that receives onGetRelativeFabric.
        mPresenter.attachView(this)
    }

    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setLightMode(this)
        StatusBarUtil.setColor(this, resources.getColor(R.color.white), 0)
    }

    override fun initWidget() {
        super.initWidget()
        initTitleBarWidget()
    }

    private fun initTitleBarWidget() {
        mBinding.ivClose.setOnClickListener {
            finish()
        }
        // On the fabric page the activity shows its own popup; otherwise the popup is delegated to
        // the style fragment, once that fragment exists.
        mBinding.mIvMenu.setOnClickListener {
            if (isCurrentFabricPage()) {
                showNormalMenuPopWindow(it)
            } else if (::mGoodsDetailFragment.isInitialized) {
                mGoodsDetailFragment.showMenuPopWindow()
            }
        }
        mBinding.mIconCamera.setOnClickListener {
            if (::mGoodsDetailFragment.isInitialized) {
                mGoodsDetailFragment.openCameraSearch()
            }
        }
        initTipManager()
    }

    private var mSimpleMenuPopupManager: SimpleMenuPopupManager? = null

    private fun showNormalMenuPopWindow(anchorView: View) {
        // Created once and reused; its callback fills the menu with a single back-to-home entry.
        if (mSimpleMenuPopupManager == null) {
            mSimpleMenuPopupManager =
                SimpleMenuPopupManager(this, object : SimpleMenuPopupManager.OnMenuPopupCallback {

                    override fun onBindData(data: MutableList<String>) {
                        data.add(getString(R.string.back_to_home))
                    }

                    override fun onItemClickListener(item: String) {
                        // The callback returns the item text, so the choice is matched against the
                        // same localized string that was added.
                        if (item == getString(R.string.back_to_home)) {

                            App.getInstance()
                                .backToFirstActivity()
                        }
                    }

                })
        }
        mSimpleMenuPopupManager?.showPopupWindow(anchorView)
    }

    private fun initTipManager() {
        mBinding.fvMonitorTip.setOnClickListener {
            if (::mGoodsDetailFragment.isInitialized) {
                mGoodsDetailFragment.showRiskControlMonitorTips()
            }
        }
    }

    // 初始化ViewPage 控件
    private fun initViewPager(promotionFabrics: List<FabricBean>) {
        // Must run first, because the adapter, the offscreen limit and the tab strip all read
        // mFragmentTabList.
        val isSingleFabric = generateFragmentTab(promotionFabrics)

        val adapter = RemoveableFragmentAdapter(
            supportFragmentManager,
            mFragmentTabList.map { it.title }.toTypedArray(),
            mFragmentTabList.map { it.fragment },
            false
        )
        // The limit equals the page count (1 or 2), so every page is kept alive when switching.
        mBinding.mVp.offscreenPageLimit = mFragmentTabList.size
        mBinding.mVp.addOnPageChangeListener(object : OnPageChangeListenerAdapter() {
            override fun onPageSelected(position: Int) {
                mTabLayoutAdapter.select(position)
                // For example, if position 1 is the fabric tab, the title is "面料", so the monitor
                // tip and camera are hidden and the fabric recommendation is reported for
                // mGoodsId.
                val currentFabricPage = isCurrentFabricPage()
                mBinding.fvMonitorTip.changeVisibleState(!currentFabricPage)
                mBinding.mIconCamera.changeVisibleState(!currentFabricPage)

                if (currentFabricPage) {
                    mPresenter.reportRecommendFabrics(mGoodsId)
                }
            }
        })
        // Swiping is disabled, so pages change only when a tab in the strip is clicked.
        mBinding.mVp.isScrollEnabled(false)
        mBinding.mVp.adapter = adapter
        initTopTabLayout()
        // Passes true only when a fabric page was added, which means two tabs exist.
        mBinding.mTabLayout.changeVisibleState(isSingleFabric)
    }

    // 初始化款式和面料的fragment
    private fun generateFragmentTab(promotionFabrics: List<FabricBean>): Boolean {
        // True whenever the list holds at least one fabric; the same value is returned to control
        // the tab strip.
        val isSingleFabric: Boolean = promotionFabrics.isNotEmpty()

        //款式fragment
        mGoodsDetailFragment = TaoBaoGoodsDetailFragment()
        mFragmentTabList.add(
            FragmentTab(
                "款式", mGoodsDetailFragment
            )
        )

        //面料fragment
        if (isSingleFabric) {
            // With several fabrics, a list fragment is fed the already loaded fabrics through a
            // proxy presenter, and load-more is turned off. With exactly one fabric, a detail
            // fragment is built from that fabric's fields instead.
            if (promotionFabrics.size > 1) {
                val fragment = FabricListFragment()
                fragment.arguments = Bundle()
                val config = ZxhBaseListFragment.Config().apply {
                    enableLoadMore = false
                }
                fragment.arguments?.apply {
                    putParcelable("extra_key_config", config)
                }

                // The proxy presenter serves the list from mCacheFabrics rather than loading it
                // again.
                val childPresenter = ProxyFabricListPresenter().apply {
                    mCacheFabrics = promotionFabrics
                }
                fragment.setChildPresenter(childPresenter)

                val fragmentTab = FragmentTab(
                    "面料",
                    fragment
                )
                mFragmentTabList.add(fragmentTab)
            } else {
                // Safe here, because the list is non-empty and its size is not above 1.
                val fabric = promotionFabrics.first()
                // Each null field becomes an empty string, so every argument passed to the detail
                // fragment is a non-null string.
                val params = mapOf(
                    "fabricId" to (fabric.fabricId ?: ""),
                    "sourceChannel" to (fabric.localSourceChannel ?: ""),
                    "entityId" to (fabric.localEntityId ?: ""),
                    "deliveryType" to (fabric.deliveryType ?: ""),
                    "projectId" to (fabric.projectId ?: ""),
                    "local_wechat_qr" to (fabric.wechatQrCode ?: "")
                )

                val fragmentTab = FragmentTab(
                    "面料",
                    FragmentHelper.newInstance(FabricDetailFragment::class.java, params)
                )

                mFragmentTabList.add(fragmentTab)
            }
        }
        return isSingleFabric
    }

    //初始化切换款式面料的TabLayout
    private fun initTopTabLayout() {
        // A horizontal RecyclerView serves as the tab strip; its titles come from
        // mFragmentTabList, so it must be built after that list is filled.
        mTabLayoutAdapter = TabLayoutAdapter(R.layout.adapter_tab_layout_wrap_width)
        mBinding.mTabLayout.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBinding.mTabLayout.adapter = mTabLayoutAdapter
        mTabLayoutAdapter.setNewData(mFragmentTabList.map { it.title })
        // Setting currentItem triggers onPageSelected, which then selects the tab and updates the
        // title-bar views.
        mTabLayoutAdapter.setOnItemClickListener { _, _, position ->
            mBinding.mVp.currentItem = position
        }

    }

    /**
     * 当前是否是面料预览
     */
    fun isCurrentFabricPage() =
        mBinding.mVp.adapter?.getPageTitle(mBinding.mVp.currentItem) == "面料"

    fun isCurrentRecommendFabricList(): Boolean {
        // Checks the fragment type rather than the title, so it is true only for the multi-fabric
        // list page; getOrNull returns false while the list is still empty.
        return mFragmentTabList.getOrNull(mBinding.mVp.currentItem)?.fragment is FabricListFragment
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, tagged with the data source and the item id, which may be empty.
        val map = HashMap<String, String>().apply {
            put("dataSource", "淘系")
            put("Id", mGoodsId)
        }
        BuriedPointUtil.buriedPoint(this, "style_detail_page", "商品+款式详情页", map)
    }

    fun getMonitorTipAnchorView(): DropDownView = mBinding.fvMonitorTip

    fun getMenuAnchorView(): View = mBinding.mIvMenu

    fun getImageSearchView(): View = mBinding.mIconCamera

    /**
     * Back always closes this screen directly, without passing through the default handling.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.act_taobao_goods_detail_root
    }

    override fun loadData() {
        super.loadData()
        // Requests the related fabrics, which is the only shown path that leads to building the
        // pages.
        mPresenter.getRelativeFabric(mGoodsId)
    }

    override fun onGetRelativeFabric(promotionFabrics: List<FabricBean>) {
        // Called with the presenter's fabric list; an empty list produces a single style page.
        initViewPager(promotionFabrics)
    }

}
