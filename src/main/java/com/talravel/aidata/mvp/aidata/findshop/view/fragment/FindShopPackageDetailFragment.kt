/*
 * Shows the shops of one package in a paged list with pull-to-refresh. A package id is read from
 * the fragment arguments or the host activity's intent, and shop pages are fetched through the
 * presenter, whose callbacks fill the list. Title and description start from the arguments; when
 * the title is blank, the full package list is fetched and the matching entry replaces the bean,
 * after which the header is redrawn. A view report is sent at most once per fragment instance.
 * Follow-state changes arrive over EventBus, which is registered in initWidget and unregistered in
 * onDestroy. A lazily built popup menu offers a return to the first activity.
 */
package com.talravel.aidata.mvp.aidata.findshop.view.fragment

import android.content.Intent
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.adapter.SystemMenuAdapter
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.FragmentFindShopPackageDetailBinding
import com.talravel.aidata.databinding.HeaderFindShopPackageDetailDescBinding
import com.talravel.aidata.databinding.SystemMenuListBinding
import com.talravel.aidata.mvp.aidata.findshop.impl.FindShopPackageContract
import com.talravel.aidata.mvp.aidata.findshop.model.FindShopPackageBean
import com.talravel.aidata.mvp.aidata.findshop.model.FindShopPackageShopBean
import com.talravel.aidata.mvp.aidata.findshop.model.toFindShopModel
import com.talravel.aidata.mvp.aidata.findshop.presenter.FindShopPackagePresenter
import com.talravel.aidata.mvp.aidata.findshop.view.adapter.FindShopPackageDetailAdapter
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.shop.model.ShopMonitorItemBean
import com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.ReachedBottomLoadMoreView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class FindShopPackageDetailFragment : BaseInjectFragment<FindShopPackagePresenter>(), FindShopPackageContract.View {
    private lateinit var mBinding: FragmentFindShopPackageDetailBinding
    private lateinit var mAdapter: FindShopPackageDetailAdapter

    private var mPackageBean: FindShopPackageBean? = null
    private var mWindow: PopupWindow? = null
    private var mWindowBinding: SystemMenuListBinding? = null
    /**
     * Set from the size of the last page received and reset to true on pull-to-refresh. While
     * false, load-more callbacks end paging without making a request.
     */
    private var mCanLoadMore = true
    private var mDescHeaderBinding: HeaderFindShopPackageDetailDescBinding? = null
    /**
     * Becomes true on the first request made with loading shown. Later loading requests without
     * forceRefresh, such as loadData after initWidget, are dropped; pull-to-refresh passes
     * forceRefresh to get past this guard.
     */
    private var mHasRequestedInitialData = false
    private var mHasReportedPackageView = false

    override fun getLayoutId(): Int = R.layout.fragment_find_shop_package_detail

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentFindShopPackageDetailBinding::bind)
        mBinding = binding
    }

    override fun initVariables() {
        super.initVariables()
        // Lookup order is the argument key, the argument fallback key, then the same two keys on
        // the activity intent, and the first non-null value wins. The bean is still built when all
        // four are missing, with a null id.
        val packageId =
            arguments?.getString("extra_package_id")
                ?: arguments?.getString("extra_package_id_fallback")
                ?: activity?.intent?.getStringExtra("extra_package_id")
                ?: activity?.intent?.getStringExtra("extra_package_id_fallback")
        val packageTitle = arguments?.getString("extra_package_title")
        val packageDesc = arguments?.getString("extra_package_desc")
        mPackageBean =
            FindShopPackageBean(
                packageId = packageId,
                title = packageTitle,
                description = packageDesc
            )
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initInject() {
        getFragmentComponent().inject(this)
    }

    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)

        // The status bar height is added to each header view's top margin, so the views sit below
        // the status bar rather than under it.
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(requireActivity())
        mBinding.mTvBack.layoutParams =
            (mBinding.mTvBack.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = resources.getDimensionPixelSize(R.dimen.dp12) + statusBarHeight
            }
        mBinding.mTvMore.layoutParams =
            (mBinding.mTvMore.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = resources.getDimensionPixelSize(R.dimen.dp12) + statusBarHeight
            }
        mBinding.mTvTitle.layoutParams =
            (mBinding.mTvTitle.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = resources.getDimensionPixelSize(R.dimen.dp13) + statusBarHeight
            }

        mBinding.mTvBack.setOnClickListener {
            activity?.finish()
        }
        mBinding.mTvMore.setOnClickListener {
            showPopWindow()
        }
        mBinding.mTvTitle.text = mPackageBean?.title ?: ""
        mBinding.mViewContentBg.layoutParams =
            (mBinding.mViewContentBg.layoutParams as FrameLayout.LayoutParams).apply {
                topMargin = resources.getDimensionPixelSize(R.dimen.dp44) + statusBarHeight
            }
        mBinding.mSwList.layoutParams =
            (mBinding.mSwList.layoutParams as FrameLayout.LayoutParams).apply {
                topMargin = statusBarHeight + resources.getDimensionPixelSize(R.dimen.dp74)
            }

        mBinding.mSwList.setColorSchemeColors(ContextCompat.getColor(requireActivity(), R.color.app_color))
        // A refresh re-enables paging and forces a loading request past the initial-request guard.
        mBinding.mSwList.setOnRefreshListener {
            mCanLoadMore = true
            requestPackageShopList(true, true)
        }
        mBinding.mRvList.layoutManager = LinearLayoutManager(context)
        mAdapter =
            FindShopPackageDetailAdapter(this) { shopData, position ->
                val targetItem = shopData.topNewItemList?.getOrNull(position - 1)
                val itemId = targetItem?.itemId
                if (targetItem == null || itemId.isNullOrBlank()) {
                    ToastUtils.showToast(resources.getString(R.string.system_error))
                    return@FindShopPackageDetailAdapter
                }

                val intent = Intent(requireContext(), TaoBaoGoodsDetailActivity::class.java)
                intent.putExtra("itemId", itemId)
                intent.putExtra("picUrl", targetItem.picUrl)
                intent.putExtra("collect", targetItem.collect)
                // Passed as a string, or as null when cPrice is null.
                intent.putExtra("price", targetItem.cPrice?.toString())
                intent.putExtra("shopName", shopData.shopName)
                intent.putExtra("shopId", targetItem.shopId)
                intent.putExtra("title", targetItem.title)
                intent.putExtra("saleTime", targetItem.saleTime)
                startActivity(intent)
            }
        val emptyView =
            layoutInflater.inflate(R.layout.layout_find_shop_package_detail_empty, null, false)
        emptyView.findViewById<TextView>(R.id.mTvTitle).text = "暂无店铺"
        emptyView.findViewById<TextView>(R.id.mTvDesc).text = "这个合集还没有可展示的店铺"
        mAdapter.setEmptyView(emptyView)

        mAdapter.setOnSubscribeChangeListener {
            // Forwards the shop id and its current follow state, with null counted as false. It
            // uses the same type string that onEventMainThread filters on.
            onBaseSubscribeItemClick("淘系店铺", it.shopId, it.follow == true, javaClass.name)
        }
        mAdapter.setOnLoadMoreListener({
            // Load-more goes straight to the presenter with loading hidden, skipping
            // requestPackageShopList's guard and view report. A null realPackageId returns without
            // any request.
            if (mCanLoadMore) {
                mPresenter.getPackageShopList(mPackageBean?.realPackageId ?: return@setOnLoadMoreListener, false)
            } else {
                mAdapter.loadMoreEnd()
            }
        }, mBinding.mRvList)
        mAdapter.setLoadMoreView(ReachedBottomLoadMoreView())

        // Must run after mAdapter is created, because the header is attached to the adapter.
        updatePackageHeader()

        mBinding.mRvList.adapter = mAdapter
        mBinding.mRvList.setPadding(mBinding.mRvList.paddingLeft, 0, mBinding.mRvList.paddingRight, mBinding.mRvList.paddingBottom)
        // This is the first loading request, and it also sends the view report. A later call from
        // loadData is dropped by mHasRequestedInitialData.
        requestPackageShopList(true, false)
        // The full package list is fetched only when no title came in the arguments.
        requestPackageMetadataIfNeed()
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val item = (adapter as? FindShopPackageDetailAdapter)?.getItem(position) ?: return@setOnItemClickListener
            startActivity(
                Intent(requireContext(), ShopDetailActivity::class.java)
                    .putExtra(
                        "shopInfo",
                        GsonUtil.mGson.toJson(
                            ShopMonitorItemBean(
                                shopId = item.shopId,
                                shopName = item.shopName,
                                shopUrl = item.shopUrl,
                                follow = item.follow,
                                isTmall = item.isTmall,
                                sellerName = item.sellerName
                            )
                        )
                    )
            )
        }
    }

    private fun updatePackageHeader() {
        // Set on every call, because onPackageListSuc may have replaced the bean.
        mBinding.mTvTitle.text = mPackageBean?.title.orEmpty()
        val packageDesc = mPackageBean?.description.orEmpty()
        // A blank description adds no header, and an existing header keeps its previous text.
        if (packageDesc.isBlank()) {
            return
        }
        // The header binding is inflated and attached only once; later calls only update its text.
        // setHeaderAndEmpty(true) keeps the header shown together with the empty view.
        val headerBinding =
            mDescHeaderBinding ?: HeaderFindShopPackageDetailDescBinding.inflate(layoutInflater).also {
                mDescHeaderBinding = it
                mAdapter.setHeaderView(it.root)
                mAdapter.setHeaderAndEmpty(true)
            }
        headerBinding.mTvDesc.text = packageDesc
    }

    private fun requestPackageMetadataIfNeed() {
        if (mPackageBean?.title.isNullOrBlank()) {
            mPresenter.getPackageList(false)
        }
    }

    override fun loadData() {
        requestPackageShopList(true, false)
    }

    /**
     * Matches on realPackageId. If the bean has no id or no entry matches, nothing changes;
     * otherwise the list entry's title and description replace the current ones.
     */
    override fun onPackageListSuc(list: ArrayList<FindShopPackageBean>?) {
        val packageId = mPackageBean?.realPackageId ?: return
        val target = list?.firstOrNull { it.realPackageId == packageId } ?: return
        mPackageBean = target
        updatePackageHeader()
    }

    override fun onPackageShopDataSuc(pageNo: Int, list: ArrayList<FindShopPackageShopBean>?) {
        // Stops the refresh spinner for first and later pages alike.
        mBinding.mSwList.isRefreshing = false
        val mappedList = list?.map { it.toFindShopModel() } ?: emptyList()
        val data = ArrayList(mappedList)
        // Page 1 replaces the adapter data, while any other page number appends to it.
        if (pageNo == 1) {
            mAdapter.setNewData(data)
        } else {
            mAdapter.addData(data)
        }
        // A page of 20 or more items means more may follow. For example, 20 items leads to
        // loadMoreComplete, while 7 items or an empty or null list leads to loadMoreEnd and blocks
        // further load-more requests.
        val canLoadMore = !list.isNullOrEmpty() && list.size >= 20
        mCanLoadMore = canLoadMore
        if (canLoadMore) {
            mAdapter.loadMoreComplete()
        } else {
            mAdapter.loadMoreEnd()
        }
    }

    override fun onPackageViewed(packageId: String) {
    }

    override fun onPackagesDismissed(packageIds: List<Long>) {
    }

    @Subscribe
    fun onEventMainThread(event: SubscribeStatusChangeEventBean) {
        // Events for any other type string are ignored.
        if (event.type != "淘系店铺") {
            return
        }
        val shopId = event.id ?: return
        var updated = false
        // Every item with the matching shopId is updated, not only the first. A single
        // notifyDataSetChanged follows, and it is skipped when nothing matched.
        mAdapter.data.forEach { item ->
            if (item.shopId == shopId) {
                item.follow = event.isSubscribed
                updated = true
            }
        }
        if (updated) {
            mAdapter.notifyDataSetChanged()
        }
    }

    private fun requestPackageShopList(isShowLoading: Boolean, forceRefresh: Boolean) {
        // Prefers the bean's realPackageId, then falls back to the same four keys as
        // initVariables. It returns without a request when all are null or the id is blank.
        val packageId =
            mPackageBean?.realPackageId
                ?: arguments?.getString("extra_package_id")
                ?: arguments?.getString("extra_package_id_fallback")
                ?: activity?.intent?.getStringExtra("extra_package_id")
                ?: activity?.intent?.getStringExtra("extra_package_id_fallback")
                ?: return
        if (packageId.isBlank()) {
            return
        }
        // The report runs before the guard, so it is sent even when this request is dropped.
        reportPackageViewIfNeed(packageId)
        // Drops repeated loading requests unless forced. Requests with isShowLoading false always
        // pass.
        if (isShowLoading && !forceRefresh && mHasRequestedInitialData) {
            return
        }
        if (isShowLoading) {
            mHasRequestedInitialData = true
        }
        mPresenter.getPackageShopList(packageId, isShowLoading)
    }

    private fun reportPackageViewIfNeed(packageId: String) {
        // The flag is set before the presenter call, so a second call never reports again, even if
        // the first report fails.
        if (mHasReportedPackageView) {
            return
        }
        mHasReportedPackageView = true
        mPresenter.viewPackage(packageId)
    }

    private fun showPopWindow() {
        // The popup and its menu adapter are built on the first tap and reused after that.
        if (mWindow == null) {
            val view = layoutInflater.inflate(R.layout.system_menu_list, null)
            val binding = SystemMenuListBinding.bind(view)
            mWindowBinding = binding
            initSystemAdapter(binding)
            mWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            mWindow!!.isOutsideTouchable = true
            mWindow!!.isFocusable = true
            // Tapping the full-screen root dismisses the popup.
            binding.mCl.setOnClickListener {
                mWindow?.dismiss()
            }
            // Places the menu content just below the More button: its top margin plus its measured
            // height.
            val titleParams = mBinding.mTvMore.layoutParams as ConstraintLayout.LayoutParams
            (binding.svUp.layoutParams as ConstraintLayout.LayoutParams)
                .topMargin = titleParams.topMargin + mBinding.mTvMore.height
        }
        mWindow?.showAtLocation(mBinding.mTvMore, Gravity.TOP, 0, 0)
    }

    private fun initSystemAdapter(binding: SystemMenuListBinding) {
        // Holds one entry, and the click handler compares against the same string.
        val list = arrayListOf(getString(R.string.back_to_home))
        val systemAdapter = SystemMenuAdapter()
        binding.mRvList.layoutManager = LinearLayoutManager(requireActivity())
        binding.mRvList.adapter = systemAdapter
        (binding.mLlContent.layoutParams as ConstraintLayout.LayoutParams)
            .height = AppUtils.dp2px(50f)
        systemAdapter.setNewData(list)
        systemAdapter.setOnItemClickListener { _, _, position ->
            if (list.getOrNull(position) == getString(R.string.back_to_home)) {
                App.instance.backToFirstActivity()
            }
            mWindow?.dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the popup and drops the references. Unregistering from EventBus stops follow
        // events from reaching this destroyed fragment.
        mWindow?.dismiss()
        mWindow = null
        mWindowBinding = null
        EventBus.getDefault().unregister(this)
    }
}
