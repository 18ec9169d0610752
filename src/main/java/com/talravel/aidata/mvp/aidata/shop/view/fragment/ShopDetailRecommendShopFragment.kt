/*
 * Shows shops similar to the one whose id arrives in the fragment arguments, and opens shop or
 * product detail screens from that list. The view binding is set first, then initVariables reads
 * the shop id, initWidget registers with EventBus and builds the adapter, and lazyLoadData sends
 * the request through the presenter. onGetShopSimilarShopList fills the adapter when the result
 * comes back. EventBus handlers keep each row's follow state in sync, and they reload the list
 * when the hide-monitored-shops setting changes. Follow taps either open FollowSettingDialog or go
 * straight to onBaseSubscribeItemClick, and onGetShopGroupSuc opens the group dialog.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.frame.model.TeamGroupBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.databinding.FragmentShopDetailRecommendShopBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.findshop.model.FindShopModel
import com.talravel.aidata.mvp.aidata.findshop.view.adapter.FindShopAdapter
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.FollowSettingDialog
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.ShopGroupSettingDialog
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.shop.impl.DetailMainContract
import com.talravel.aidata.mvp.aidata.shop.model.SaleTrendBean
import com.talravel.aidata.mvp.aidata.shop.model.ShopDetailCategoryNewTrendBean
import com.talravel.aidata.mvp.aidata.shop.model.ShopMonitorItemBean
import com.talravel.aidata.mvp.aidata.shop.model.TiktokShopDetailSaleDataInfoBean
import com.talravel.aidata.mvp.aidata.shop.model.TrendCategoryBean
import com.talravel.aidata.mvp.aidata.shop.presenter.DetailMainPresenter
import com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity
import com.talravel.aidata.mvp.aidata.shop.view.fragment.base.BaseTaobaoShopDetailFragment
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.mvp.aidata.common.feature.V283FeatureConstants

class ShopDetailRecommendShopFragment : BaseTaobaoShopDetailFragment<DetailMainPresenter>(), DetailMainContract.View {

    /**
     * Assigned in createViewByViewBinding and read by initAdapter and setEmptyView, so binding
     * must happen before initWidget runs.
     */
    private lateinit var mBinding: FragmentShopDetailRecommendShopBinding

    override fun getLayoutId(): Int {
        return R.layout.fragment_shop_detail_recommend_shop
    }

    @SuppressLint("AutoDispose")
    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        // The delegated binding is copied into mBinding so that the other methods can reach the
        // views without the delegate.
        val binding by viewBinding(FragmentShopDetailRecommendShopBinding::bind)
        mBinding = binding
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    /**
     * Stays empty when the argument is missing, and then loadRecommendShop shows a system error
     * instead of sending a request.
     */
    private var mShopId: String = ""

    override fun initVariables() {
        super.initVariables()
        mShopId = arguments?.getString("shopId") ?: ""
    }

    override fun initWidget() {
        super.initWidget()
        // Needed for both @Subscribe handlers below; it is paired with the unregister call in
        // onDestroyView.
        EventBus.getDefault().register(this)
        initAdapter()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // The request waits for lazyLoadData rather than view creation, so the list is only
        // fetched when the base class triggers a lazy load.
        loadRecommendShop()
    }

    /**
     * Nullable, so every use goes through ?. and becomes a no-op if initAdapter has not run.
     */
    private var mFindShopAdapter: FindShopAdapter? = null

    private fun initAdapter() {
        // The callback gets position -1 for the shop itself or an index into the item's
        // topNewItemList, which openByPosition dispatches on.
        mFindShopAdapter = FindShopAdapter(this, "推荐店铺") { item, position -> openByPosition(item, position) }

        mFindShopAdapter?.setIsNeedGrayBg(true)

        // A tap on the whole row always opens the shop detail; the cast assumes the adapter data
        // holds FindShopModel items.
        mFindShopAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position]
            openPictureShopDetail(item as FindShopModel)
        }

        mFindShopAdapter?.setOnSubscribeChangeListener { item ->
            if (true == item.follow) {
                FollowSettingDialog(
                    requireContext(),
                    item.shopId ?: "",
                    {
                        mPresenter.getRecommendGroup(item.shopId ?: "")
                    }
                ) {
                    onBaseSubscribeItemClick("淘系店铺", item.shopId, true, this.javaClass.name)
                }.apply {
                    // Guards against showing the dialog a second time if it is already visible.
                    if (!this.isShowing) {
                        this.show()
                    }
                }
            } else {
                onBaseSubscribeItemClick("淘系店铺", item.shopId, false, this.javaClass.name)
            }
        }



        mBinding.rvRecommendShop.layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
        mBinding.rvRecommendShop.adapter = mFindShopAdapter

        mBinding.rvRecommendShop.addItemDecoration(
            RecyclerItemDecoration(
                13,
                AppUtils.dp2px(15F)
            )
        )

        setEmptyView()

    }

    /**
     * Sent to the server as the flag "1" when true and "0" when false, and changed only by
     * onToggleRecommendHideMonitor.
     */
    private var mExcludeMonitorShop = false

    private fun loadRecommendShop() {
        // Returns before showLoading, so a blank id shows a toast but never shows the loading
        // state.
        if (mShopId.isBlank()) {
            ToastUtils.showToast(R.string.system_error)
            return
        }

        // The loading state is hidden again in onGetShopSimilarShopList.
        showLoading()

        // For example, shop "123" with hiding enabled sends {shopId=123,
        // excludeMonitorShopFlag=1}.
        mPresenter.getSimilarShopList(hashMapOf(
            "shopId" to mShopId,
            "excludeMonitorShopFlag" to (if (mExcludeMonitorShop) "1" else "0")
        ))
    }

    /**
     * position 为 -1 跳转到店铺详情，否则跳转到对应位置的商品详情
     */
    private fun openByPosition(item: FindShopModel, position: Int) {
        // For example, position -1 opens the shop page, and position 2 opens the third product in
        // topNewItemList.
        if (position == -1) {
            openPictureShopDetail(item)
        } else {
            openGoodsDetail(item, position)
        }
    }

    private fun openPictureShopDetail(item: FindShopModel) {
        if (item.shopId.isNullOrBlank()) {
            ToastUtils.showToast(R.string.system_error)
            return
        }
        // The shop fields are copied into a ShopMonitorItemBean and serialized with Gson, and
        // ShopDetailActivity receives that JSON string under "shopInfo".
        val intent = ShopMonitorItemBean(
            logoUrl = item.logoUrl,
            follow = item.follow,
            shopName = item.shopName,
            shopId = item.shopId,
            shopUrl = item.shopUrl,
            sellerName = item.sellerName,
            shopType = item.shopType,
            shopStyle = item.shopStyle,
            isTmall = item.isTmall,
            ).let {

            GsonUtil.mGson.toJson(it)
        }
        startActivity(
            Intent(requireContext(), ShopDetailActivity::class.java).putExtra(
                "shopInfo",
                intent
            )
        )
    }

    private fun openGoodsDetail(item: FindShopModel, position: Int) {
        // getOrNull returns null for a null list or an out-of-range position, so both cases end in
        // the toast below.
        val childItem = item.topNewItemList?.getOrNull(position)
        val targetId = childItem?.itemId
        if (targetId.isNullOrBlank()) {
            ToastUtils.showToast(R.string.system_error)
            return
        }

        // Only shopName comes from the parent shop; every other extra comes from the child item.
        val intent = Intent(requireContext(), TaoBaoGoodsDetailActivity::class.java)
            .putExtra("itemId", targetId)
            .putExtra("picUrl", childItem?.picUrl)
            .putExtra("collect", childItem?.collect)
            .putExtra("price", childItem?.cPrice)
            .putExtra("shopName", item.shopName)
            .putExtra("shopId", childItem?.shopId)
            .putExtra("title", childItem?.title)
            .putExtra("saleTime", childItem?.saleTime)
        startActivity(intent)
    }


    /**
     * 设置默认的空view
     */
    @SuppressLint("WrongConstant")
    private fun setEmptyView() {
        // Inflated without a parent, so the adapter owns its placement as the empty view.
        val layout = layoutInflater.inflate(R.layout.layout_base_empty, null)
        val binding = LayoutBaseEmptyBinding.bind(layout)
        binding.mTvNoPictureTitle.visibility = View.VISIBLE
        binding.mTvNoPictureTitle.text = getString(R.string.tips_no_similar_shop)
        binding.mTvNoPicture.text = getString(R.string.tips_no_similar_shop_detail)
        // Adds 100dp of padding above and below so the empty message sits away from the list
        // edges.
        binding.mLl.setPadding(0, AppUtils.dp2px(100F), 0, AppUtils.dp2px(100F))
        mFindShopAdapter?.setEmptyView(layout)
        // Without this flag the adapter would not display the empty view when the data is empty.
        mFindShopAdapter?.isUseEmpty(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the register call in initWidget, so that events stop reaching a fragment whose
        // view is gone.
        EventBus.getDefault().unregister(this)
    }
    /*** --------------------------- 网络回调 START--------------------------- ***/

    override fun onGetCategorySuc(list: ArrayList<CategoryBean>?) {
    }

    /**
     * Only the similar-shop and shop-group callbacks act in this fragment; this one and the other
     * contract callbacks around it do nothing.
     */
    override fun onFollowShopError() {
    }

    override fun onGetShopSaleInfoSuc(result: TiktokShopDetailSaleDataInfoBean?) {
    }

    override fun onGetShopSaleInfoError(errorDesc: String?) {
    }

    override fun onGetSaleTrendSuccess(result: SaleTrendBean?) {
    }

    override fun onGetSaleTrendError(errorDesc: String?) {
    }

    override fun onGetTrendCategorySuccess(type: Int, result: ArrayList<TrendCategoryBean>?) {
    }

    override fun onGetTrendCategoryError(type: Int, errorDesc: String?) {
    }

    override fun onGetNewTrendSuccess(result: ArrayList<ShopDetailCategoryNewTrendBean>?) {
    }

    override fun onGetNewTrendError(errorDesc: String?) {
    }

    override fun onGetShopSimilarShopList(result: ArrayList<FindShopModel>?) {
        hideLoading()
        // A fresh empty view is installed before the data is replaced, so a null or empty result
        // shows the no-similar-shop message.
        setEmptyView()
        mFindShopAdapter?.setNewData(result)
        // Marks loading as finished after the first page, so the whole list comes from this one
        // response.
        mFindShopAdapter?.loadMoreEnd()
    }

    /*** --------------------------- 网络回调 END--------------------------- ***/

    /**
     * 刷新订阅状态
     */
    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        // Only Taobao-shop subscription events apply here; other event types are ignored.
        if (event.type != "淘系店铺") {
            return
        }
        // Every row whose shopId equals the event id is updated in place, and only those rows are
        // redrawn.
        mFindShopAdapter?.data?.forEachIndexed { index, _ ->
            if (event.id == mFindShopAdapter?.data?.get(index)?.shopId) {
                //需要刷新订阅状态;
                mFindShopAdapter?.data?.get(index)?.follow = event.isSubscribed
                mFindShopAdapter?.notifyItemChanged(index)
            }
        }
    }

    @Subscribe
    fun onToggleRecommendHideMonitor(event: BaseEventBean) {
        when(event.eventId) {
            V283FeatureConstants.EVENT_TOGGLE_RECOMMEND_HIDE_MONITOR -> {
                // An event whose payload is not a Boolean is ignored.
                val isSetting = event.eventObj as? Boolean  ?: return
                // A value that has not changed skips the reload, so repeated toggles to the same
                // state send no new request.
                if (mExcludeMonitorShop == isSetting) {
                    return
                }
                mExcludeMonitorShop = isSetting
                loadRecommendShop()
            }
            else -> {}
        }
    }

    override fun onGetShopGroupSuc(shopId: String, list: ArrayList<TeamGroupBean>?) {
        // Opens ShopGroupSettingDialog for the shop id passed in, with an empty string as the
        // third argument.
        ShopGroupSettingDialog(requireActivity(), shopId, "").show()
    }

}
