/*
 * Shows search results for one kind of entry in a single RecyclerView, and picks the adapter,
 * layout manager, decorations and item clicks once in initWidget from the "enterType" argument.
 * Keyword changes arrive through onTextChange, which clears the list and hands the keyword to the
 * presenter. setmMap copies extra filter values into the presenter's map. Result pages return
 * through onListSearchDataSuc, which replaces the list on page 1 and appends on later pages, and
 * it relies on the adapter built at init matching mEnterType. Four entry types turn on paging
 * trial limits, and the fragment stays registered on EventBus from initWidget until onDestroyView
 * so goods shield states can be updated.
 */
package com.talravel.aidata.mvp.aidata.list_search.view.fragment

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.databinding.LayoutCircleRecyclerBinding
import com.talravel.aidata.mvp.aidata.brand.view.activity.EBrandDetailActivity
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainGoodsAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.monitor.HomeShopOverviewAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.monitor.MonitorOverviewTopicAdapter
import com.talravel.aidata.mvp.aidata.home.view.support.GoodsShieldDelegate
import com.talravel.aidata.mvp.aidata.list_search.impl.ListSearchContract
import com.talravel.aidata.mvp.aidata.list_search.presenter.ListSearchPresenter
import com.talravel.aidata.mvp.aidata.search.impl.OnSearchTextChangeListener
import com.talravel.aidata.mvp.aidata.shop.model.ShopMonitorItemBean
import com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity
import com.talravel.aidata.mvp.aidata.top.model.TopBrandModel
import com.talravel.aidata.mvp.aidata.top.model.TopGoodsModel
import com.talravel.aidata.mvp.aidata.top.model.TopShopModel
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopBrandAdapter
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopGoodsAdapter
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopShopAdapter
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandInfoBean
import com.talravel.aidata.mvp.zhikuan.brand.view.activity.BrandMainDetailActivity
import com.talravel.aidata.mvp.zhikuan.subscribe.model.TopicBean
import com.talravel.aidata.mvp.zhikuan.subscribe.view.adapter.SubscribeBrandAdapter
import com.talravel.aidata.mvp.zhikuan.topic.view.activity.TopicDetailActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TopTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TrialRestrictionViewDelegate
import com.talravel.aidata.widget.LineDividerItemDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ListSearchFragment : BaseInjectFragment<ListSearchPresenter>(), ListSearchContract.View,
    OnSearchTextChangeListener {
    private lateinit var mBinding: LayoutCircleRecyclerBinding
    /**
     * The keyword last applied by onTextChange; it is compared with incoming text so a repeated
     * non-empty keyword is ignored.
     */
    private var mSearchStr: String = ""
    /**
     * Chosen once from the "enterType" argument, defaulting to "". Every later branch (result
     * handling, text changes, trial limits) switches on it, so it must not change after
     * initWidget.
     */
    private var mEnterType: String = ""
    var mMap: HashMap<String, String> = HashMap()

    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        // The binding is read once here and kept in mBinding, because every init and result method
        // reaches the list through mBinding.mRvList.
        val binding by viewBinding(LayoutCircleRecyclerBinding::bind)
        mBinding = binding
    }

    override fun initPresenter() {
        super.initPresenter()
        // Attaches this fragment as the view, so presenter callbacks such as onListSearchDataSuc
        // land here.
        mPresenter.attachView(this)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_circle_recycler
    }

    override fun initWidget() {
        super.initWidget()
        // Registered here and unregistered in onDestroyView; the two calls must stay paired so
        // that onEvent never runs on a destroyed view.
        EventBus.getDefault().register(this)
        mBinding.mRvList.setBackgroundColor(resources.getColor(R.color.white))
        mEnterType = arguments?.getString("enterType") ?: ""
        // The presenter keeps its own copy of the entry type, set before any adapter is built.
        mPresenter.mEnterType = mEnterType
        // Any value not listed, including "taobaoGoods" and the empty default, falls through to
        // the two-column goods grid.
        when (mEnterType) {
            "taobaoShop" -> initTaobaoShopAdapter()
            "brand" -> initBrandAdapter()
            "topic" -> initTopicAdapter()
            "leaderborad_taobaoBrand" -> initTopTaoBaoBrandAdapter()
            "leaderborad_taobaoShops" -> initTopTaoBaoShopAdapter()
            "leaderborad_taobaoGoods" -> initTopTaobaoGoodsAdapter()
            else -> initTaobaoGoodsAdapter()
        }
    }
    private fun initTopTaobaoGoodsAdapter() {
        // Leaderboard goods list: tapping an item opens the goods detail, or first clears the
        // picked mark set from the long-press dialog.
        val goodsAdapter = TopGoodsAdapter(this, R.layout.item_top_goods1)
        mBinding.mRvList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mBinding.mRvList.adapter = goodsAdapter
        mBinding.mRvList.addItemDecoration(LineDividerItemDecoration(AppUtils.getColor(R.color.gray_f0), 0, AppUtils.dp2px(16f), AppUtils.dp2px(16f)))

        goodsAdapter.setOnItemLongClickListener { adapter, view, position ->
            val bean = goodsAdapter.data[position]
            val isWhalePick by SpUserInfoUtils("isWhalePick", false)
            // The picture dialog gets empty callbacks except collect-buy, which marks the
            // long-pressed row; isWhalePick is read from stored user info each time the dialog
            // opens.
            var dialog = BasePictureDialog(requireContext(),
                {}, {}, {}, false, null, null,
                null, isWhalePick, null, true,
                null, true)
            dialog.setOnPicSearch {}
            dialog.setShowCollectBuy {
                // mark the item as picked; a later click clears the mark
                bean.isSelected = true
                adapter.notifyItemChanged(position)
            }
            dialog.show()
            // Returning true consumes the long press, so the normal click listener does not also
            // fire.
            true
        }
        goodsAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as TopGoodsModel
            // A picked row only loses its mark on tap; it opens the detail page on the next tap.
            if (bean.isSelected) {
                bean.isSelected = false
                adapter.notifyItemChanged(position)
            } else {
                val picUrl = bean.picUrl
                val collect = bean.collect
                val itemId = bean.itemId
                val price = bean.cprice
                val shopName = bean.shopName
                val shopId = bean.shopId
                val title = bean.title
                val saleTime = bean.saleTime
                // Without an item id the detail page cannot be opened, so the user sees a
                // system-error toast and nothing starts.
                if (itemId == null) {
                    ToastUtils.showToast(resources.getString(R.string.system_error))
                    return@setOnItemClickListener
                }
                val intent = Intent(context, TaoBaoGoodsDetailActivity::class.java)
                intent.putExtra("itemId", itemId)
                intent.putExtra("picUrl", picUrl)
                intent.putExtra("collect", collect)
                intent.putExtra("price", price)
                intent.putExtra("shopName", shopName)
                intent.putExtra("shopId", shopId)
                intent.putExtra("title", title)
                intent.putExtra("saleTime", saleTime)
                startActivity(intent)
            }
        }
        // Reaching the end of the list calls getListSearch(false); the same hook is used by every
        // adapter set up in this class.
        goodsAdapter.setOnLoadMoreListener({ mPresenter.getListSearch(false) }, mBinding.mRvList)
        // mType comes from the presenter map as a number, with 1 as the fallback. Example: "2"
        // gives 2, while "" or "abc" fails toIntOrNull and gives 1.
        goodsAdapter.mType = mPresenter.mMap.getStringValue("local_taobao_adapter_type").toIntOrNull() ?: 1
        goodsAdapter.mChainRatioType = mPresenter.mMap.getStringValue("local_ratdio_type")
        setEmptyView(goodsAdapter)
    }



    /**
     * Every adapter gets the same empty view with the title hidden and a fixed no-results text. It
     * starts switched off so that an empty list does not show "no results" before any response has
     * arrived.
     */
    private fun setEmptyView(adapter: BaseQuickAdapter<*, BaseViewHolder>) {
        val viewEmpty = LayoutBaseEmptyBinding.inflate(
            layoutInflater)
        viewEmpty.mTvNoPictureTitle.visibility = View.GONE
        viewEmpty.mTvNoPicture.text = "暂无搜索项"
        adapter.emptyView = viewEmpty.root
        adapter.isUseEmpty(false)
    }

    private fun initTopTaoBaoShopAdapter() {
        val topTaoBaoShopAdapter = TopShopAdapter(this)
        mBinding.mRvList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mBinding.mRvList.addItemDecoration(LineDividerItemDecoration(AppUtils.getColor(R.color.gray_f0), 0, AppUtils.dp2px(16f), AppUtils.dp2px(16f)))
        // Builds a ShopMonitorItemBean holding only the logo, seller name, shop id and shop name,
        // serialized as JSON under "shopInfo". This is the same extra and shape that the shop list
        // passes with its full item, so ShopDetailActivity gets one format from both lists.
        topTaoBaoShopAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as TopShopModel
            val shopModel =
                ShopMonitorItemBean(null, null, null, null, null,
                    bean.shopLogoUrl, null, null, null, null,
                    null, null, null, null, null,
                    bean.sellerName, null, null, bean.shopId ?: "", bean.shopName,
                    "")
            val intent = Intent(mActivity, ShopDetailActivity::class.java)
                .putExtra("shopInfo", GsonUtil.mGson.toJson(shopModel))
            startActivity(intent)
        }
        mBinding.mRvList.adapter = topTaoBaoShopAdapter
        topTaoBaoShopAdapter.setOnLoadMoreListener({ mPresenter.getListSearch(false) }, mBinding.mRvList)
        topTaoBaoShopAdapter.mType = mPresenter.mMap.getStringValue("local_taobao_adapter_type").toIntOrNull() ?: 1
        topTaoBaoShopAdapter.mChainRatioType = mPresenter.mMap.getStringValue("local_ratdio_type")
        setEmptyView(topTaoBaoShopAdapter)
    }

    private fun initTopTaoBaoBrandAdapter() {
        val topTaoBaoBrandAdapter = TopBrandAdapter(this)
        mBinding.mRvList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mBinding.mRvList.addItemDecoration(LineDividerItemDecoration(AppUtils.getColor(R.color.gray_f0), 0, AppUtils.dp2px(16f), AppUtils.dp2px(16f)))
        topTaoBaoBrandAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = topTaoBaoBrandAdapter.data[position] as TopBrandModel
            val intent = Intent(activity, EBrandDetailActivity::class.java)
            // Falls back to propertyValue when the leaderboard row has no brandName.
            intent.putExtra("brandName", bean.brandName ?: bean.propertyValue)
            startActivity(intent)
        }
        mBinding.mRvList.adapter = topTaoBaoBrandAdapter
        topTaoBaoBrandAdapter.setOnLoadMoreListener({ mPresenter.getListSearch(false) }, mBinding.mRvList)
        topTaoBaoBrandAdapter.mType = mPresenter.mMap.getStringValue("local_taobao_adapter_type").toIntOrNull() ?: 1
        topTaoBaoBrandAdapter.mChainRatioType = mPresenter.mMap.getStringValue("local_ratdio_type")
        setEmptyView(topTaoBaoBrandAdapter)
    }


    private fun initTopicAdapter() {
        mBinding.mRvList.layoutManager = LinearLayoutManager(activity)
        val mTopicAdapter = MonitorOverviewTopicAdapter(this, R.layout.item_monitor_overview_topic)
        mBinding.mRvList.adapter = mTopicAdapter
        mTopicAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mTopicAdapter.data[position]
            val intent = Intent(activity, TopicDetailActivity::class.java)
            // A null row sends empty id and name strings instead of failing.
            intent.putExtra("id", item?.topicId ?: "")
            intent.putExtra("name", item?.content ?: "")
            startActivity(intent)
        }
        mTopicAdapter.setOnLoadMoreListener({ mPresenter.getListSearch(false) }, mBinding.mRvList)
        mBinding.mRvList.addItemDecoration(RecyclerItemDecoration(34, AppUtils.dp2px(32f)))
        setEmptyView(mTopicAdapter)
    }

    private fun initBrandAdapter() {
        mBinding.mRvList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val adapter = SubscribeBrandAdapter(this, R.layout.item_subscribe_brand)
        mBinding.mRvList.adapter = adapter
        // The top padding with clipToPadding off leaves a gap above the first row at rest, but
        // rows still scroll under the padded area.
        mBinding.mRvList.setPadding(0, AppUtils.dp2px(9f), 0, 0)
        mBinding.mRvList.clipToPadding = false
        mBinding.mRvList.addItemDecoration(RecyclerItemDecoration(96, AppUtils.dp2px(32f)))
        setEmptyView(adapter)
        adapter.isUseEmpty(false)
        adapter.setOnLoadMoreListener({ mPresenter.getListSearch(false) }, mBinding.mRvList)
        adapter.setOnItemClickListener { _, view, position ->
            val bean = adapter.data[position]
            val intent = Intent(activity, BrandMainDetailActivity::class.java)
            intent.putExtra("brand", bean?.brand ?: "")
            startActivity(intent)
        }
    }


    /**
     * Page 1 replaces the adapter's data and later pages append to it. The unchecked list casts
     * rely on the presenter sending elements of the type that matches mEnterType, for example
     * TopShopModel for "leaderborad_taobaoShops".
     */
    override fun onListSearchDataSuc(pageNo: Int, list: ArrayList<Any>?) {
        (mBinding.mRvList.adapter as? BaseQuickAdapter<*, *>)?.run {
            isUseEmpty(true)
        }

        // An empty or null page ends paging. On page 1 it also clears the old rows, so the empty
        // view shows.
        if (list.isNullOrEmpty()) {
            val adapter = when (mEnterType) {
                "taobaoShop" -> mBinding.mRvList.adapter as HomeShopOverviewAdapter
                "taobaoGoods" -> mBinding.mRvList.adapter as HomeMainGoodsAdapter
                "brand" -> mBinding.mRvList.adapter as SubscribeBrandAdapter
                "topic" -> mBinding.mRvList.adapter as MonitorOverviewTopicAdapter
                "leaderborad_taobaoBrand" -> mBinding.mRvList.adapter as TopBrandAdapter
                "leaderborad_taobaoShops" -> mBinding.mRvList.adapter as TopShopAdapter
                "leaderborad_taobaoGoods" -> mBinding.mRvList.adapter as TopGoodsAdapter
                else -> return
            }
            // On page 1 nothing is wrapped and the end footer shows. On a later page the trial
            // delegate (when present) decides, and its result is passed to loadMoreEnd as the flag
            // that hides the end footer.
            val enableTrial= if (pageNo == 1) {
                adapter.setNewData(null)
                false
            } else {
                mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            }
            adapter.isUseEmpty(true)
            adapter.loadMoreEnd(enableTrial)
        } else {
            when (mEnterType) {
                "taobaoShop" -> {
                    val data = list as ArrayList<ShopMonitorItemBean>
                    val adapter = mBinding.mRvList.adapter as HomeShopOverviewAdapter
                    if (pageNo == 1) {
                        adapter.setNewData(data)
                    } else {
                        adapter.addData(data)
                    }
                    // Rows are present, so the empty view is switched off and the load-more state
                    // is reset to accept the next page.
                    adapter.isUseEmpty(false)
                    adapter.loadMoreComplete()
                }
                "taobaoGoods" -> {
                    val data = list as ArrayList<HomeMainGoodsBean>
                    val adapter = mBinding.mRvList.adapter as HomeMainGoodsAdapter
                    if (pageNo == 1) {
                        // A fresh first page resets the trial wrapper. This happens only for the
                        // types that enablePageTrialLimit turns on, so a new search starts without
                        // a leftover trial overlay.
                        mTrialRestrictionViewDelegate?.resetWrapper()
                        adapter.setNewData(data)
                    } else {
                        adapter.addData(data)
                    }
                    adapter.isUseEmpty(false)
                    adapter.loadMoreComplete()
                }
                "brand" -> {
                    val data = list as ArrayList<BrandInfoBean>
                    val adapter = mBinding.mRvList.adapter as SubscribeBrandAdapter
                    if (pageNo == 1) {
                        adapter.setNewData(data)
                    } else {
                        adapter.addData(data)
                    }
                    adapter.isUseEmpty(false)
                    adapter.loadMoreComplete()
                }
                "topic" -> {
                    val data = list as ArrayList<TopicBean>
                    val adapter = mBinding.mRvList.adapter as MonitorOverviewTopicAdapter
                    if (pageNo == 1) {
                        adapter.setNewData(data)
                    } else {
                        adapter.addData(data)
                    }
                    adapter.isUseEmpty(false)
                    adapter.loadMoreComplete()
                }
                "leaderborad_taobaoBrand" -> {
                    val adapter = mBinding.mRvList.adapter as TopBrandAdapter
                    if (pageNo == 1) {
                        mTrialRestrictionViewDelegate?.resetWrapper()
                        adapter.setNewData(list as List<TopBrandModel>?)
                    } else {
                        adapter.addData(list as List<TopBrandModel>)
                    }
                    adapter.isUseEmpty(false)
                    adapter.loadMoreComplete()
                }
                "leaderborad_taobaoShops" -> {
                    val adapter = mBinding.mRvList.adapter as TopShopAdapter
                    if (pageNo == 1) {
                        mTrialRestrictionViewDelegate?.resetWrapper()
                        adapter.setNewData(list as List<TopShopModel>?)
                    } else {
                        adapter.addData(list as List<TopShopModel>)
                    }
                    adapter.isUseEmpty(false)
                    adapter.loadMoreComplete()
                }
                "leaderborad_taobaoGoods" -> {
                    val adapter = mBinding.mRvList.adapter as TopGoodsAdapter
                    if (pageNo == 1) {
                        mTrialRestrictionViewDelegate?.resetWrapper()
                        adapter.setNewData(list as List<TopGoodsModel>?)
                    } else {
                        adapter.addData(list as List<TopGoodsModel>)
                    }
                    adapter.isUseEmpty(false)
                    adapter.loadMoreComplete()
                }
            }
        }
    }

    override fun onTextChange(string: String) {
        // Example: "abc" followed by "abc" stops here, while "" followed by "" runs twice, so
        // clearing the search box always resets the list.
        if (string == mSearchStr && string != "") return
        // Text that arrives before the presenter is set up is dropped and is not stored in
        // mSearchStr, so the same text can still apply once the presenter is ready.
        if (!mIsInitPresenter) return
        mSearchStr = string
        // Same mapping as in initWidget: unknown types resolve to HomeMainGoodsAdapter, the
        // adapter built for them there.
        val adapter = when (mEnterType) {
            "taobaoShop" -> mBinding.mRvList.adapter as HomeShopOverviewAdapter
            "taobaoGoods" -> mBinding.mRvList.adapter as HomeMainGoodsAdapter
            "brand" -> mBinding.mRvList.adapter as SubscribeBrandAdapter
            "topic" -> mBinding.mRvList.adapter as MonitorOverviewTopicAdapter
            "leaderborad_taobaoBrand" -> mBinding.mRvList.adapter as TopBrandAdapter
            "leaderborad_taobaoShops" -> mBinding.mRvList.adapter as TopShopAdapter
            "leaderborad_taobaoGoods" -> mBinding.mRvList.adapter as TopGoodsAdapter
            else -> mBinding.mRvList.adapter as HomeMainGoodsAdapter
        }
        // Old rows are cleared and the empty view is held back until the presenter answers, so "no
        // results" does not flash while the search runs.
        adapter.isUseEmpty(false)
        adapter.setNewData(null)
        mPresenter.setKeyWords(mSearchStr)
    }

    /**
     * Copies only non-null values into the presenter's map, overwriting existing keys. Keys that
     * are absent from the new map keep their earlier values.
     */
    fun setmMap(map: HashMap<String, Any>) {
        map.keys.forEach {
            map[it]?.run {
                mPresenter.mMap[it] = this
            }
        }
        // Only the leaderboard adapters read mType and mChainRatioType, so they are refreshed from
        // the updated map right away. Other adapters are left as they are.
        when(val adapter = mBinding.mRvList.adapter) {
            is TopGoodsAdapter -> {
                adapter.mType = mPresenter.mMap.getStringValue("local_taobao_adapter_type").toIntOrNull() ?: 1
                adapter.mChainRatioType = mPresenter.mMap.getStringValue("local_ratdio_type")
            }
            is TopShopAdapter -> {
                adapter.mType = mPresenter.mMap.getStringValue("local_taobao_adapter_type").toIntOrNull() ?: 1
                adapter.mChainRatioType = mPresenter.mMap.getStringValue("local_ratdio_type")
            }
            is TopBrandAdapter -> {
                adapter.mType = mPresenter.mMap.getStringValue("local_taobao_adapter_type").toIntOrNull() ?: 1
                adapter.mChainRatioType = mPresenter.mMap.getStringValue("local_ratdio_type")
            }
        }
    }

    /**
     * Shop list: each tap sends the whole item as JSON under "shopInfo". The empty view is turned
     * off before the adapter is attached.
     */
    private fun initTaobaoShopAdapter() {
        val layoutManager = LinearLayoutManager(activity)
        mBinding.mRvList.layoutManager = layoutManager
        val shopAdapter = HomeShopOverviewAdapter(this, R.layout.item_home_shop_list)
        setEmptyView(shopAdapter)
        shopAdapter.isUseEmpty(false)
        shopAdapter.setOnLoadMoreListener({ mPresenter.getListSearch(false) }, mBinding.mRvList)
        mBinding.mRvList.adapter = shopAdapter
        shopAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as ShopMonitorItemBean
            val intent = Intent(mActivity, ShopDetailActivity::class.java)
                .putExtra("shopInfo", GsonUtil.mGson.toJson(item))
            startActivity(intent)
        }
    }

    private fun initTaobaoGoodsAdapter() {
        // Two-column grid used for "taobaoGoods" and for any entry type that initWidget does not
        // list.
        val layoutManager = GridLayoutManager(supportActivity, 2)
        mBinding.mRvList.layoutManager = layoutManager
        val goodsAdapter =
            HomeMainGoodsAdapter(requireActivity(), R.layout.item_aidata_goods, "1")
        mBinding.mRvList.adapter = goodsAdapter
        goodsAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as HomeMainGoodsBean
            startDetailActivity(bean)
        }

        goodsAdapter.setOnItemLongClickListener { adapter, view, position ->
            val shopModel = goodsAdapter.data[position] as HomeMainGoodsBean
            val isWhalePick by SpUserInfoUtils("isWhalePick", false)
            BasePictureDialog(requireContext(),
                {}, {}, {}, false, null, null,
                null, isWhalePick, null, true,
                null, true, false).apply {
                    // The dialog starts from the item's current shield flag. Choosing to shield
                    // calls shieldAssetGoods, and choosing to unshield calls cancelShield, both
                    // with the item id and the bean itself.
                    setShieldFunction(shopModel.isShield, { shouldShield ->
                        if (shouldShield) {
                            mPresenter.shieldAssetGoods(shopModel.itemId, shopModel)
                            return@setShieldFunction
                        }
                        mPresenter.cancelShield(shopModel.itemId, shopModel)
                    })
                    setOnPicSearch {}
                    setShowCollectBuy {}
                }.show()
            true
        }
        val mSpaceH = AppUtils.dp2px(5f)
        goodsAdapter.setOnLoadMoreListener({ mPresenter.getListSearch(false) }, mBinding.mRvList)
        mBinding.mRvList.addItemDecoration(
            RecyclerItemDecoration(
                73,
                mSpaceH
            )
        )
        setEmptyView(goodsAdapter)

    }

    /**
     * Opens goods detail with the same extras as the leaderboard goods click, plus the comment
     * count under "comment". A null itemId shows an error toast and starts nothing.
     */
    private fun startDetailActivity(bean: HomeMainGoodsBean) {
        val picUrl = bean.picUrl
        val collect = bean.collect
        val itemId = bean.itemId
        val price = bean.cprice
        val shopName = bean.shopName
        val shopId = bean.shopId
        val comment = bean.commentCount
        val title = bean.title
        val saleTime = bean.saleTime
        if (itemId == null) {
            ToastUtils.showToast(resources.getString(R.string.system_error))
            return
        }
        val intent = Intent(supportActivity, TaoBaoGoodsDetailActivity::class.java)
        intent.putExtra("itemId", itemId)
        intent.putExtra("picUrl", picUrl)
        intent.putExtra("collect", collect)
        intent.putExtra("price", price)
        intent.putExtra("shopName", shopName)
        intent.putExtra("shopId", shopId)
        intent.putExtra("comment", comment)
        intent.putExtra("title", title)
        intent.putExtra("saleTime", saleTime)
        startActivity(intent)
    }

    fun getStartDate(): String {
        // Requires "startDate" to be present in the presenter map as a String; a missing or
        // differently typed value makes the cast throw.
        return mPresenter.mMap["startDate"] as String
    }

    fun getEndDate(): String {
        // Same requirement as getStartDate, for "endDate".
        return mPresenter.mMap["endDate"] as String
    }

    /**
     * Trial limits apply to the main goods search and the three leaderboard types; shop, brand and
     * topic searches are never limited.
     */
    override fun enablePageTrialLimit(): Boolean {
        return mEnterType == "taobaoGoods" ||
               mEnterType == "leaderborad_taobaoGoods" ||
                mEnterType == "leaderborad_taobaoShops" ||
                mEnterType == "leaderborad_taobaoBrand"
    }

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        // All types with the "leaderborad_" prefix get the leaderboard-style restriction view; the
        // rest, here only "taobaoGoods" among the limited types, get the default one. Both wrap
        // the same RecyclerView.
        if (mEnterType.startsWith("leaderborad_")) {
            return TopTrialRestrictionViewDelegate(supportActivity, mBinding.mRvList)
        }
        return TrialRestrictionViewDelegate(supportActivity, mBinding.mRvList)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: BaseEventBean) {
        // Only the goods-grid adapter holds items with a shield state; for every other entry type
        // the event is ignored.
        val adapter = mBinding.mRvList.adapter as? HomeMainGoodsAdapter ?: return
        GoodsShieldDelegate.updateItemShieldState(adapter.data, event)
    }
}
