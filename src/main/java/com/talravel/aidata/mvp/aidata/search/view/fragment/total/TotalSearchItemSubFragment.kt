/*
 * Shows one short block of results on the combined search page, for a single source type read from
 * the "type" argument, and lets the user open a result or jump to that type's full tab. initWidget
 * picks a list layout and adapter for the type and fills mParams from the current category. A
 * keyword change clears the list and stores the keyword. lazyLoadData sends keyword, type and
 * mParams to the presenter, which answers through onGetSearchListSuc. That callback fills the list
 * and then asks the parent fragment to load its next block. EventBus events update shield flags
 * and category filters while the view exists.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.total

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectLazyLoadFragment
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.databinding.FragmentSearchTotalSubBinding
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.home.model.BaseRootCategoryChangeEvent
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainGoodsAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.ZkBasePictureAdapter
import com.talravel.aidata.mvp.aidata.home.view.support.GoodsShieldDelegate
import com.talravel.aidata.mvp.aidata.search.impl.OnSearchTextChangeListener
import com.talravel.aidata.mvp.aidata.search.impl.TotalSearchItemSubContract
import com.talravel.aidata.mvp.aidata.search.presenter.TotalSearchItemSubPresenter
import com.talravel.aidata.mvp.aidata.search.view.activity.SearchActivity
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryDefaults
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryRequestEncoder
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryStore
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.activity.TiktokGoodsDetailActivity
import com.talravel.aidata.mvp.tiktok.home.model.TiktokBaseGoodsBean
import com.talravel.aidata.mvp.tiktok.home.view.adapter.TiktokSearchGoodsAdapter
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageDataEvent
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PictureDetailPageActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Keyword handling and result display both branch on the same type strings. A type that matches no
 * branch gets no adapter, so the adapter casts later on find nothing and do nothing.
 */
class TotalSearchItemSubFragment() : BaseInjectLazyLoadFragment<TotalSearchItemSubPresenter>(),
    TotalSearchItemSubContract.View, OnSearchTextChangeListener {

    private lateinit var mBinding: FragmentSearchTotalSubBinding

    /**
     * Type string from the fragment arguments. It stays empty when the argument is missing, and
     * then initWidget stops before any list setup.
     */
    private var mType = ""

    /**
     * Filter parameters sent with every search. Entries are only added or overwritten, never
     * removed, so a later blank id leaves the earlier value in place.
     */
    private var mParams = HashMap<String, Any>()

    /**
     * The last keyword received. An empty value means lazyLoadData sends no request.
     */
    private var mKeyWords = ""

    /**
     * Starts as 60dp converted to pixels and is not changed anywhere in this class.
     */
    private var mPageHeight = AppUtils.dp2px(60F)

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentSearchTotalSubBinding::bind)
        mBinding = binding
    }

    fun getPageHeight(): Int {
        return mPageHeight
    }

    /**
     * Writes the category filter for the current type into mParams. For 淘系商品 the id is used only
     * if it is not blank and matches the id of some entry in CategoryUtils.mTaobaoCategory;
     * otherwise the old rootCategoryId stays. 抖音商品 ignores the id and always applies the default
     * initial selection over the stored roots. Every other type stores the id under "gender".
     */
    private fun initParams(id: String) {
        if (mType == "淘系商品") {
            if (id.isBlank()) return
            val find = CategoryUtils.mTaobaoCategory.filter { it.first?.id == id }
            if (find.isEmpty()) {
                return
            }
            mParams["rootCategoryId"] = id
        } else if (mType == "抖音商品") {
            DouyinCategoryRequestEncoder.applyTo(
                mParams,
                DouyinCategoryStore.roots,
                DouyinCategoryDefaults.initialSelection(null)
            )
        } else {
            if (id.isBlank()) return
            mParams["gender"] = id
        }
    }

    /**
     * Registers for EventBus before any early return, so the unregister in onDestroyView always
     * has a matching registration.
     */
    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)
        mType = arguments?.getString("type") ?: ""
        if (mType == "") return
        // 小红书款式 is hidden without visibility rights. Returning here leaves mRvList without an
        // adapter, so later result callbacks do nothing for this block.
        if (mType == "小红书款式" && !AppUtils.checkHasVisibleXhsAuth()) {
            mBinding.root.visibility = View.GONE
            return
        }
        mBinding.mTvCheckMore.setOnClickListener {
            (activity as SearchActivity).changePage(mType)
        }
        // initAdapter sets its own click listener on mTvCheckMore, and that one replaces the
        // listener set just above.
        initAdapter(mType)
        initCategory()
    }

    /**
     * Reads the stored current category for each source: "taobao" for 淘系商品 and "zk" for the style
     * types. 抖音商品 passes an empty id because initParams does not use it.
     */
    private fun initCategory() {
        initParams(
            when {
                mType == "淘系商品" -> CategoryUtils.getCurrentCategoryId("taobao")
                mType == "抖音商品" -> ""
                else -> CategoryUtils.getCurrentCategoryId("zk")
            }
        )
    }

    private fun initAdapter(type: String) {
        when (type) {
            "INS款式" -> {
                initZkAdapter()
            }

            "Pinterest款式" -> {
                initZkAdapter()
            }

            "得物款式" -> {
                initZkAdapter()
            }

            "抖音商品" -> {
                initTiktokGoodAdapter()
            }

            "淘系商品" -> {
                initTaobaoGoodsAdapter()
            }

            "小红书款式" -> {
                initZkAdapter()
            }
        }
        // The label is set for any type, even one that got no adapter.
        mBinding.mTvCheckMore.text = "查看更多$mType"
        mBinding.mTvCheckMore.setOnClickListener {
            if (activity is SearchActivity) {
                (activity as SearchActivity).changePage(mType)
            }
        }
    }

    /**
     * The empty view is inflated against mRvList with attachToRoot false, so it gets list layout
     * params without being added yet. It is then turned off, and onGetSearchListSuc turns it on
     * only once a search has answered.
     */
    private fun initEmptyView(adapter: BaseQuickAdapter<*, *>) {
        adapter.setEmptyView(
            layoutInflater.inflate(
                R.layout.layout_search_total_empty,
                mBinding.mRvList as ViewGroup,
                false
            )
        )
        adapter.isUseEmpty(false)
    }

    private fun initTaobaoGoodsAdapter() {
        // The item layout and the "3" argument are passed to the adapter as they stand.
        val adapter =
            HomeMainGoodsAdapter(mActivity!!, R.layout.item_aidata_goods, "3")
        mBinding.mRvList.adapter = adapter
        val layoutManager = GridLayoutManager(supportActivity, 2)
        // the empty view spans the whole row, goods take one column each
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (adapter.getItemViewType(position) == BaseQuickAdapter.EMPTY_VIEW) 2 else 1
            }
        }
        mBinding.mRvList.layoutManager = layoutManager
        // Opening a detail page needs a non-null itemId. Without it the user sees a system-error
        // toast and nothing is logged. The other fields are passed as extras as they are, nulls
        // included.
        adapter.setOnItemClickListener { adapter, _, position ->
            val goodsChild = adapter.data[position] as HomeMainGoodsBean
            val picUrl = goodsChild.picUrl
            val isCollect = goodsChild.collect
            val itemId = goodsChild.itemId
            val price = goodsChild.cprice
            val shopName = goodsChild.shopName
            val shopId = goodsChild.shopId
            val comment = goodsChild.commentCount
            val title = goodsChild.title
            val saleTime = goodsChild.saleTime
            if (itemId == null) {
                ToastUtils.showToast(resources.getString(R.string.system_error))
                return@setOnItemClickListener
            }
            val intent = Intent(supportActivity, TaoBaoGoodsDetailActivity::class.java)
            intent.putExtra("itemId", itemId)
            intent.putExtra("picUrl", picUrl)
            intent.putExtra("collect", isCollect)
            intent.putExtra("price", price)
            intent.putExtra("shopName", shopName)
            intent.putExtra("shopId", shopId)
            intent.putExtra("comment", comment)
            intent.putExtra("title", title)
            intent.putExtra("saleTime", saleTime)
            startActivity(intent)
            BuriedPointUtil.buriedPoint(context, "search_result_click", "搜索结果点击", mapOf("tab" to "综合"))
            BuriedPointUtil.buriedPoint(context, "search_zh_click", "搜索结果页-综合内容点击", mapOf("module" to "款式"))
        }

        // Long press opens the picture dialog. Returning true consumes the event so the normal
        // click does not also fire.
        adapter.setOnItemLongClickListener { _, _, position ->
            val goodsChild = adapter.data[position] as HomeMainGoodsBean
            // Read from user preferences on each long press, with false as the default, so the
            // collect-buy entry follows the current stored value.
            val isWhalePick: Boolean by SpUserInfoUtils("isWhalePick", false)
            val pictureDialog = BasePictureDialog(
                mContext!!,
                {
                    val intent = Intent(supportActivity, TaoBaoGoodsDetailActivity::class.java)
                    intent.putExtra("itemId", goodsChild.itemId)
                    intent.putExtra("picUrl", goodsChild.picUrl)
                    startActivity(intent)
                },
                {
                    val intent = Intent(activity, SearchActivity::class.java)
                    intent.putExtra("picUrl", goodsChild.picUrl)
                    startActivity(intent)
                },
                {},
                isShowRemove = false,
                isShowCollectBuy = isWhalePick,
                isShowDownload = true,
                isGoodsDownload = true,
                isShowShield = true
            )
            // Shielding changes only the flag on this bean, so the whole list is refreshed to
            // redraw the item.
            pictureDialog.setShieldFunction(goodsChild.isShield) { shield ->
                goodsChild.isShield = shield
                mBinding.mRvList.adapter?.notifyDataSetChanged()
            }
            pictureDialog.setOnPicSearch {
                val intent = Intent(activity, SearchActivity::class.java)
                intent.putExtra("picUrl", goodsChild.picUrl)
                startActivity(intent)
            }
            pictureDialog.setShowCollectBuy {
                goodsChild.itemId?.let { AppUtils.startJumpPage(mActivity!!, it, true) }
            }
            pictureDialog.show()
            true
        }
        // The same decoration arguments are used for the 抖音商品 grid. The style grid uses 74 instead
        // of 73.
        mBinding.mRvList.addItemDecoration(
            RecyclerItemDecoration(
                73, AppUtils.dp2px(5F)
            )
        )
        initEmptyView(adapter)
    }

    /**
     * goodsType "101" or "102" marks an item that opens in the Taobao detail screen. Any other
     * value, null included, opens the Tiktok detail screen.
     */
    private fun initTiktokGoodAdapter() {
        val adapter = TiktokSearchGoodsAdapter()
        mBinding.mRvList.layoutManager = GridLayoutManager(context, 2)
        mBinding.mRvList.addItemDecoration(
            RecyclerItemDecoration(
                73, AppUtils.dp2px(5F)
            )
        )
        mBinding.mRvList.adapter = adapter
        adapter.setOnItemLongClickListener { _, _, position ->
            val goodsChild = adapter.data[position] as TiktokBaseGoodsBean
            val isWhalePick: Boolean by SpUserInfoUtils("isWhalePick", false)
            val pictureDialog = BasePictureDialog(
                context = mContext!!,
                onCollect = {
                    val intent = if (goodsChild.goodsType == "101" || goodsChild.goodsType == "102") {
                        Intent(activity, TaoBaoGoodsDetailActivity::class.java)
                    } else {
                        Intent(activity, TiktokGoodsDetailActivity::class.java)
                    }
                    intent.putExtra("itemId", goodsChild.itemId)
                    intent.putExtra("picUrl", goodsChild.picUrl)
                    startActivity(intent)
                },
                onDownLoad = {
                    val intent = Intent(activity, SearchActivity::class.java)
                    intent.putExtra("picUrl", goodsChild.picUrl)
                    startActivity(intent)
                },
                onRemove = {},
                isShowRemove = false,
                isShowDownload = true,
                isGoodsDownload = true,
                isShowCollectBuy = isWhalePick && (goodsChild.goodsType == "101" || goodsChild.goodsType == "102")
            )
            pictureDialog.setOnPicSearch {
                val intent = Intent(activity, SearchActivity::class.java)
                intent.putExtra("picUrl", goodsChild.picUrl)
                startActivity(intent)
            }
            pictureDialog.setShowCollectBuy {
                // Opens an external product page built from the item id. Nothing happens when
                // itemId is null.
                goodsChild.itemId?.let {
                    AppUtils.startJumpToDouyinGoodsDetail(
                        mActivity!!,
                        "https://haohuo.jinritemai.com/views/product/item2?id=$it",
                        it
                    )
                }
            }
            pictureDialog.show()
            true
        }
        // Both events are logged before the itemId check, so they are sent even when the click
        // then stops with a toast.
        adapter.setOnItemClickListener { adapter, _, position ->
            BuriedPointUtil.buriedPoint(context, "search_result_click", "搜索结果点击", mapOf("tab" to "综合"))
            BuriedPointUtil.buriedPoint(context, "search_zh_click", "搜索结果页-综合内容点击", mapOf("module" to "款式"))
            val goodsChild = adapter.data[position] as TiktokBaseGoodsBean
            val picUrl = goodsChild.picUrl
            val itemId = goodsChild.itemId
            val price = goodsChild.goodsPrice
            val shopName = goodsChild.shopName
            val goodsTitle = goodsChild.goodsTitle

            if (itemId == null) {
                ToastUtils.showToast(resources.getString(R.string.system_error))
                return@setOnItemClickListener
            }
            val goodsType = goodsChild.goodsType ?: ""
            // A null isRecorded counts as not recorded. Such items leave the app's detail screens:
            // types 101/102 go through startJumpPage, and all others go to the Douyin product URL
            // built from the id. Example: goodsType "205" with isRecorded false opens that URL.
            if (goodsChild.isRecorded != true) {
                if (goodsType == "101" || goodsType == "102") {
                    AppUtils.startJumpPage(mActivity!!, itemId, true)
                } else {
                    val url = "https://haohuo.jinritemai.com/views/product/item2?id=$itemId"
                    AppUtils.startJumpToDouyinGoodsDetail(mActivity!!, url, itemId)
                }
                return@setOnItemClickListener
            }
            val intent: Intent = if (goodsType == "101" || goodsType == "102") {
                Intent(
                    activity,
                    TaoBaoGoodsDetailActivity::class.java
                )
            } else {
                Intent(
                    activity,
                    TiktokGoodsDetailActivity::class.java
                )
            }
            intent.putExtra("itemId", itemId)
            intent.putExtra("picUrl", picUrl)
            intent.putExtra("price", price)
            intent.putExtra("shopName", shopName)
            intent.putExtra("title", goodsTitle)
            startActivity(intent)
        }
        initEmptyView(adapter)
    }

    /**
     * Used by all four style types. Items flow in a two-column staggered grid because picture
     * heights differ.
     */
    private fun initZkAdapter() {
        val adapter =
            ZkBasePictureAdapter(mActivity!!, R.layout.item_base_zk_picture)
        mBinding.mRvList.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(activity, PictureDetailPageActivity::class.java)
            // The full current list and the clicked position go out as a sticky event before the
            // activity starts. EventBus keeps sticky events, so the detail page still receives the
            // data when it registers after launch.
            EventBus.getDefault().postSticky(
                PictureDetailPageDataEvent(
                    adapter.data,
                    position
                )
            )
            activity?.startActivity(intent)
            BuriedPointUtil.buriedPoint(context, "search_result_click", "搜索结果点击", mapOf("tab" to "综合"))
            BuriedPointUtil.buriedPoint(context, "search_zh_click", "搜索结果页-综合内容点击", mapOf("module" to "款式"))
        }
        adapter.longClickEvent { _ -> }
        mBinding.mRvList.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        mBinding.mRvList.addItemDecoration(
            RecyclerItemDecoration(
                74, AppUtils.dp2px(5F)
            )
        )
        initEmptyView(adapter)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.fragment_search_total_sub

    override fun initPresenter() {
        super.initPresenter()
        // Attaching this view lets the presenter call back onGetSearchListSuc with results.
        mPresenter.attachView(this)
    }

    /**
     * Searches only when a keyword is stored. The request uses whatever mParams holds at that
     * moment.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        if (mKeyWords != "") {
            mPresenter.doSearch(mKeyWords, mType, mParams)
        }
    }

    /**
     * Repeating the same keyword returns at once, so the shown results are kept. A new keyword
     * clears the list and hides the empty view, so "no results" does not show while the new search
     * is pending. mTvCheckMore stays hidden until results arrive.
     */
    override fun onTextChange(string: String) {
        if (this.mKeyWords == string) {
            return
        }
        this.mKeyWords = string
        when (mType) {
            "淘系商品" -> {
                (mBinding.mRvList.adapter as? HomeMainGoodsAdapter)?.apply {
                    this.setNewData(null)
                    this.isUseEmpty(false)
                }
            }

            "抖音商品" -> {
                (mBinding.mRvList.adapter as? TiktokSearchGoodsAdapter)?.apply {
                    this.setNewData(null)
                    this.isUseEmpty(false)
                }
            }

            else -> {
                (mBinding.mRvList.adapter as? ZkBasePictureAdapter)?.apply {
                    this.setNewData(null)
                    this.isUseEmpty(false)
                }
            }
        }
        mBinding.mTvCheckMore.visibility = View.GONE
        notifyDataChanged()
    }

    /**
     * The list is cast without checks to the bean type the branch expects. A null list clears the
     * adapter. Turning the empty view on here means an answer with no items shows the empty
     * layout.
     */
    override fun onGetSearchListSuc(type: String, list: ArrayList<Any>?) {
        when (type) {
            "淘系商品" -> {
                (mBinding.mRvList.adapter as? HomeMainGoodsAdapter)?.apply {
                    this.setNewData(list as List<HomeMainGoodsBean>?)
                    this.isUseEmpty(true)
                }
            }

            "抖音商品" -> {
                (mBinding.mRvList.adapter as? TiktokSearchGoodsAdapter)?.apply {
                    this.setNewData(list as List<TiktokBaseGoodsBean>?)
                    this.isUseEmpty(true)
                }
            }

            else -> {
                (mBinding.mRvList.adapter as? ZkBasePictureAdapter)?.apply {
                    this.setNewData(list as List<BasePictureBean>?)
                    this.isUseEmpty(true)
                }
            }
        }
        // The more-link appears only when at least one item came back. Example: an empty list
        // leaves it hidden, but the parent is still told to continue.
        if (list.isNullOrEmpty()) mBinding.mTvCheckMore.visibility = View.GONE
        else mBinding.mTvCheckMore.visibility = View.VISIBLE

        (parentFragment as TotalSearchFragment).loadNextPage(mType)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the register call in initWidget. EventBus does not accept registering the same
        // object twice, so each new view needs this unregister first.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onBaseEvent(eventBean: BaseEventBean) {
        // Only the 淘系商品 block holds a HomeMainGoodsAdapter, so the other blocks ignore shield
        // events.
        val adapter = mBinding.mRvList.adapter as? HomeMainGoodsAdapter ?: return
        GoodsShieldDelegate.updateItemShieldState(adapter.data, eventBean)
    }

    @Subscribe
    fun changeCategory(eventBean: BaseRootCategoryChangeEvent) {
        // 抖音商品 keeps the default selection applied at startup. For the other types, the id from
        // the event is passed through initParams, which keeps its blank-id and Taobao match
        // checks.
        if (mType == "抖音商品") return
        initParams(if (mType == "淘系商品") eventBean.taobaoId else eventBean.zhikuanName)
        notifyDataChanged()
    }
}
