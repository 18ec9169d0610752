/*
 * Shows one category of results in a combined search page: the "type" argument picks a list
 * adapter, and each search-text change clears that list and asks the presenter to search that
 * category. The presenter returns results through onGetSearchListSuc. That method fills the
 * adapter, shows or hides the "check more" button and asks the parent TotalSearchFragment to load
 * its next page. Follow and subscribe changes made anywhere arrive over EventBus and update
 * matching rows in place. EventBus registration in initWidget is paired with unregistration in
 * onDestroyView. Row clicks open detail activities, follow dialogs or a contact page, and log
 * analytics events on the way.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.total

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.frame.model.TeamGroupBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.databinding.FragmentSearchTotalSubBinding
import com.talravel.aidata.mvp.aidata.findshop.model.FindShopModel
import com.talravel.aidata.mvp.aidata.findshop.view.adapter.FindShopAdapter
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.FollowSettingDialog
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.ShopGroupSettingDialog
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.aidata.mine.view.dialog.BloggerGroupSettingDialog
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseHostBean
import com.talravel.aidata.mvp.aidata.search.impl.OnSearchTextChangeListener
import com.talravel.aidata.mvp.aidata.search.impl.TotalSearchMainBodySubContract
import com.talravel.aidata.mvp.aidata.search.presenter.TotalSearchMainBodySubPresenter
import com.talravel.aidata.mvp.aidata.search.view.activity.SearchActivity
import com.talravel.aidata.mvp.aidata.shop.model.ShopMonitorItemBean
import com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity
import com.talravel.aidata.mvp.aidata.shop.view.dialog.ActivateShopDialog
import com.talravel.aidata.mvp.tiktok.host.view.activity.TikTokHostDetailActivity
import com.talravel.aidata.mvp.tiktok.host.view.dialog.HostGroupSettingDialog
import com.talravel.aidata.mvp.tiktok.search.model.TiktokBaseShopBean
import com.talravel.aidata.mvp.tiktok.search.view.adapter.TiktokSearchHostAdapter
import com.talravel.aidata.mvp.tiktok.search.view.adapter.TiktokSearchShopAdapter
import com.talravel.aidata.mvp.tiktok.shop.view.activity.TiktokShopDetailActivity
import com.talravel.aidata.mvp.tiktok.shop.view.dialog.TiktokShopGroupSettingDialog
import com.talravel.aidata.mvp.zhikuan.blogger.view.activity.BloggerDetailActivity
import com.talravel.aidata.mvp.zhikuan.search.model.CommonBloggerBean
import com.talravel.aidata.mvp.zhikuan.search.view.adapter.SearchBloggerAdapter
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.TrackLogManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.HashMap

/**
 * One instance handles one category, fixed by the "type" argument. It acts as the presenter's view
 * and as the search-text listener, so both the presenter and the hosting search screen drive it.
 */
class TotalSearchMainBodySubFragment : BaseInjectFragment<TotalSearchMainBodySubPresenter>(),
    TotalSearchMainBodySubContract.View, OnSearchTextChangeListener {

    private lateinit var mBinding: FragmentSearchTotalSubBinding
    /**
     * Stays empty until initWidget reads the "type" argument. It then decides which adapter is
     * built, which category doAsearch asks for, which EventBus events are handled and which
     * blogger platform ids are used.
     */
    private var mType = ""
    /**
     * Converted from 328dp to pixels once, when the fragment is constructed. It is read only
     * through getPageHeight.
     */
    private val mPageHeight = AppUtils.dp2px(328f)
    /**
     * Holds the last query passed to onTextChange, so a repeated identical query neither clears
     * the list nor searches again.
     */
    private var mSearchWords = ""

    fun getPageHeight() = mPageHeight

    override fun createViewByViewBinding() {
        // The delegated binding is read once here and kept in mBinding, which every other method
        // uses directly.
        val binding by viewBinding(FragmentSearchTotalSubBinding::bind)
        mBinding = binding
    }

    override fun initWidget() {
        super.initWidget()
        // Registration happens before the early returns below. A fragment with no type, or one
        // whose page is hidden, is still registered, so the unregister in onDestroyView always has
        // a matching register.
        EventBus.getDefault().register(this)
        mType = arguments?.getString("type") ?: ""
        // With no type, no adapter or click listener is installed and the list stays empty.
        if (mType == "") {
            return
        }

        // For this blogger type without visibility auth, the whole page is hidden and no adapter
        // is attached. Later adapter lookups on mRvList then find nothing.
        if (mType == "小红书博主" && !AppUtils.checkHasVisibleXhsAuth()) {
            mBinding.root.visibility = View.GONE
            return
        }
        mBinding.mTvCheckMore.setOnClickListener {
            (activity as SearchActivity).changePage(mType)
        }
        initAdapter(mType)
    }

    /**
     * Chooses the adapter builder for the category. The three blogger types share one builder and
     * are told apart later through mType, in getPlatformId and getSourceType. An unknown type
     * builds no adapter but still sets the button text and listener.
     */
    private fun initAdapter(type: String) {
        when (type) {
            "抖音店铺" -> {
                initTiktokShopAdapter()
            }
            "抖音达人" -> {
                initSearchHostAdapter()
            }
            "淘系店铺" -> {
                initTaobaoShopAdapter()
            }
            "INS博主" -> {
                initBloggerAdapter()
            }
            "Pinterest博主" -> {
                initBloggerAdapter()
            }
            "小红书博主" -> {
                initBloggerAdapter()
            }
        }
        mBinding.mTvCheckMore.text = "查看更多$mType"
        // This listener replaces the one set in initWidget and checks the host activity type
        // before casting.
        mBinding.mTvCheckMore.setOnClickListener {
            if (activity is SearchActivity) {
                (activity as SearchActivity).changePage(type)
            }
        }
    }

    /**
     * The empty view is inflated against mRvList for its layout params but not attached. It stays
     * disabled until onGetSearchListSuc turns it on, so "no results" is not shown before a search
     * has answered.
     */
    private fun initEmptyView(adapter: BaseQuickAdapter<*, *>) {
        adapter.emptyView = layoutInflater.inflate(
            R.layout.layout_search_total_empty,
            mBinding.mRvList, false
        )
        adapter.isUseEmpty(false)
    }

    private fun initTaobaoShopAdapter() {

        // clickType 4 opens the shop itself. Any other value is treated as a 1-based position in
        // topNewItemList, so clickType 2 opens the goods at index 1.
        val mShopAdapter = FindShopAdapter(this, "精选") { bean, clickType ->
            //点击全部 跳店铺
            if (clickType == 4) {
                val shopMonitorBean = ShopMonitorItemBean(
                    shopId = bean.shopId,
                    shopName = bean.shopName,
                    shopUrl = bean.shopUrl,
                    sellerName = bean.sellerName,
                    isTmall = bean.isTmall,
                    follow = bean.follow
                )
                // The shop summary travels to ShopDetailActivity as Gson JSON under "shopInfo".
                // The "isGoodsPage" flag is set only on this path, not on the row click below.
                val intent = Intent(mActivity, ShopDetailActivity::class.java).putExtra(
                    "shopInfo",
                    GsonUtil.mGson.toJson(shopMonitorBean)
                )
                intent.putExtra("isGoodsPage", true)
                startActivity(intent)
            } else {
                // Example: with 3 top items and clickType 3, 3 < 2 is false and index 2 is used.
                // With 1 item, 1 < 2 shows the error toast. With 2 items, the check passes,
                // getOrNull(2) gives null and the itemId check below shows the toast instead.
                if (bean.topNewItemList?.size ?: 0 < clickType - 1) {
                    ToastUtils.showToast(resources.getString(R.string.system_error))
                    return@FindShopAdapter
                } else {
                    val model = bean.topNewItemList?.getOrNull(clickType - 1)
                    val picUrl = model?.picUrl
                    // The "collect" extra carries model.collect and the "price" extra carries
                    // model.cPrice, as named in the putExtra calls below.
                    val cPrice = model?.collect
                    val itemId: String? = model?.itemId
                    val price: String? = model?.cPrice
                    val shopId: String? = model?.shopId
                    val shopName: String? = bean.shopName
                    val title: String? = model?.title
                    val saleTime: String? = model?.saleTime

                    // A null itemId also covers a missing model, so the detail screen is never
                    // opened without an item id.
                    if (itemId == null) {
                        ToastUtils.showToast(resources.getString(R.string.system_error))
                        return@FindShopAdapter
                    }
                    val intent = Intent(mContext, TaoBaoGoodsDetailActivity::class.java).apply {
                        this.putExtra("itemId", itemId)
                        this.putExtra("picUrl", picUrl)
                        this.putExtra("collect", cPrice)
                        this.putExtra("price", price)
                        this.putExtra("shopName", shopName)
                        this.putExtra("shopId", shopId)
                        this.putExtra("title", title)
                        this.putExtra("saleTime", saleTime)
                    }
                    startActivity(intent)
                }
            }
        }

        mShopAdapter.setIsNeedGrayBg(true)

        // Shops whose crawlImportantStatus is 0 get the activation dialog, and its confirmation
        // calls setActivate; the outcome arrives in onActivateShopSuccess or onActivateShopError.
        // Other shops are unfollowed or followed depending on follow. Inside the dialog lambdas,
        // it is the value the dialog passes back, not the shop bean.
        mShopAdapter.setOnSubscribeChangeListener {
            if (it.crawlImportantStatus != 0) {
                if (it.follow == true) {
                    // onSetting asks the presenter for the shop's group data, and the answer opens
                    // the group dialog in onGetShopGroupSuc.
                    FollowSettingDialog(
                        mContext!!,
                        it.shopId ?: "",
                        onSetting = {
                            mPresenter.getRecommendGroup(it)
                        },
                        onCancelFollow = {
                            onBaseSubscribeItemClick(
                                "淘系店铺",
                                it,
                                true,
                                javaClass.name
                            )
                        }).apply {
                        if (isShowing) return@apply
                        else show()
                    }
                } else {
                    // Following logs the analytics event and the track log before the subscribe
                    // call. The row's follow flag is updated later by refreshSubUiStatus when the
                    // change event arrives.
                    BuriedPointUtil.buriedPoint(
                        context,
                        "monitoring_click",
                        "监控点击",
                        HashMap<String, String>().apply { put("monitored_entity", "淘系店铺") }
                    )
                    TrackLogManager.sendZhiyiNewTrackLog(
                        5400011,
                        "",
                        entity = "淘系店铺"
                    )

                    onBaseSubscribeItemClick(
                        "淘系店铺",
                        it.shopId,
                        false,
                        javaClass.name
                    )
                }
            } else {
                ActivateShopDialog(mContext!!) {
                    mPresenter.setActivate(it.shopId ?: "")
                }.show()
            }
        }

        // A row click logs the two search-result click events and then opens the shop detail with
        // the same JSON "shopInfo" extra as the clickType 4 path.
        mShopAdapter.setOnItemClickListener { adapter, _, position ->
            val bean: FindShopModel = adapter.data[position] as FindShopModel
            BuriedPointUtil.buriedPoint(
                context,
                "search_result_click",
                "搜索结果点击",
                mapOf(
                    Pair("tab", "综合")
                )
            )
            BuriedPointUtil.buriedPoint(
                context,
                "search_zh_click",
                "搜索结果页-综合内容点击",
                mapOf(
                    Pair("module", "发布主体")
                )
            )
            val shopMonitorBean = ShopMonitorItemBean(
                shopId = bean.shopId,
                shopName = bean.shopName,
                shopUrl = bean.shopUrl,
                sellerName = bean.sellerName,
                isTmall = bean.isTmall,
                follow = bean.follow
            )
            val intent = Intent(mActivity, ShopDetailActivity::class.java).putExtra(
                "shopInfo",
                GsonUtil.mGson.toJson(shopMonitorBean)
            )
            startActivity(intent)
        }

        mBinding.mRvList.layoutManager = LinearLayoutManager(mContext)
        mBinding.mRvList.adapter = mShopAdapter

        initEmptyView(mShopAdapter)
    }

    private fun initTiktokShopAdapter() {
        mBinding.mRvList.layoutManager = LinearLayoutManager(context)
        // The adapter is declared first as a nullable var so the follow callback can refer to it.
        // The callback runs only on a later click, by which time the assignment below has
        // happened.
        var mShopAdapter: TiktokSearchShopAdapter? = null
        mShopAdapter = TiktokSearchShopAdapter(this) {
            if (it.isFollowed == true) {
                // Unlike the Taobao path, the dialog gets an empty id and the shop setting is
                // hidden. Settings open TiktokShopGroupSettingDialog directly instead of going
                // through the presenter.
                FollowSettingDialog(
                    requireActivity(),
                    "",
                    onSetting = { itemId ->
                        TiktokShopGroupSettingDialog(requireActivity(), it.shopId ?: "").show()
                    },
                    onCancelFollow = { itemId ->
                        onBaseSubscribeItemClick(
                            "抖音店铺",
                            it.shopId,
                            true,
                            javaClass.name
                        )
                    }).apply {
                    this.initHideShopSetting(true)
                    show()
                }
                // Rebinds every row from its unchanged data right after the dialog opens. The
                // stored isFollowed value changes only through refreshSubUiStatus.
                mShopAdapter!!.notifyDataSetChanged()
            } else {
                BuriedPointUtil.buriedPoint(
                    context,
                    "monitoring_click",
                    "监控点击",
                    HashMap<String, String>().apply { put("monitored_entity", "抖音店铺") }
                )
                // Subscribing calls onBaseSubscribeItemClick before the analytics and track log,
                // the reverse of the Taobao order.
                onBaseSubscribeItemClick(
                    "抖音店铺",
                    it.shopId,
                    false,
                    javaClass.name
                )
                TrackLogManager.sendZhiyiNewTrackLog(
                    5400011,
                    "",
                    entity = "抖音店铺"
                )
            }
        }
        mShopAdapter.setIsNeedGrayBg(true)

        mBinding.mRvList.adapter = mShopAdapter

        mShopAdapter.setOnItemClickListener { adapter, _, position ->
            BuriedPointUtil.buriedPoint(
                context,
                "search_result_click",
                "搜索结果点击",
                mapOf(
                    Pair("tab", "综合")
                )
            )
            BuriedPointUtil.buriedPoint(
                context,
                "search_zh_click",
                "搜索结果页-综合内容点击",
                mapOf(
                    Pair("module", "发布主体")
                )
            )
            // A null bean casts through as TiktokBaseShopBean? and then sends a null "id" extra.
            val shopBean = adapter.data[position] as TiktokBaseShopBean?
            startActivity(
                Intent(
                    activity,
                    TiktokShopDetailActivity::class.java
                ).putExtra("id", shopBean?.shopId)
            )
        }

        initEmptyView(mShopAdapter)
        // Added once per initAdapter call; initWidget calls initAdapter at most once.
        mBinding.mRvList.addItemDecoration(RecyclerItemDecoration(13, AppUtils.dp2px(8f)))
    }

    private fun initSearchHostAdapter() {
        val mHostAdapter = TiktokSearchHostAdapter(this)
        mHostAdapter.mTitle = ""
        //监控博主点击
        mHostAdapter.setOnSubscribeChangeListener {
            // Followed hosts open the same hidden-shop-setting dialog, with settings going to
            // HostGroupSettingDialog by streamerId. Unfollowed hosts are subscribed and then
            // logged.
            if (it.isFollowed == true) {
                FollowSettingDialog(
                    requireActivity(),
                    "",
                    onSetting = { _ ->
                        HostGroupSettingDialog(requireActivity(), it.streamerId ?: "").show()
                    },
                    onCancelFollow = { _ ->
                        onBaseSubscribeItemClick(
                            "抖音达人",
                            it.streamerId,
                            true,
                            javaClass.name
                        )
                    }).apply {
                    this.initHideShopSetting(true)
                    show()
                }
                // Rebinds every row from its current data; the followed flag itself changes only
                // in refreshSubUiStatus.
                mHostAdapter.notifyDataSetChanged()
            } else {
                onBaseSubscribeItemClick(
                    "抖音达人",
                    it.streamerId,
                    false,
                    javaClass.name
                )
                BuriedPointUtil.buriedPoint(
                    context,
                    "monitoring_click",
                    "监控点击",
                    HashMap<String, String>().apply { put("monitored_entity", "抖音达人") }
                )
                TrackLogManager.sendZhiyiNewTrackLog(
                    5400011,
                    "",
                    entity = "抖音达人"
                )
            }
        }
        mBinding.mRvList.layoutManager = LinearLayoutManager(context)
        mBinding.mRvList.adapter = mHostAdapter

        //博主点击
        mHostAdapter.setOnItemClickListener { adapter, _, position ->
            BuriedPointUtil.buriedPoint(
                context,
                "search_result_click",
                "搜索结果点击",
                mapOf(
                    Pair("tab", "综合")
                )
            )
            BuriedPointUtil.buriedPoint(
                context,
                "search_zh_click",
                "搜索结果页-综合内容点击",
                mapOf(
                    Pair("module", "发布主体")
                )
            )
            // The row is cast without a null check; its streamerId becomes the "id" extra for the
            // host detail screen.
            val bloggerBean = adapter.data[position] as TiktokBaseHostBean
            startActivity(
                Intent(
                    activity,
                    TikTokHostDetailActivity::class.java
                ).putExtra("id", bloggerBean.streamerId)
            )
        }
        initEmptyView(mHostAdapter)
    }

    /**
     * Shared by the INS, Pinterest and Xiaohongshu blogger categories. Every click path here first
     * checks Zk auth and sends users without it to ContractUsActivity with type "知款".
     */
    private fun initBloggerAdapter() {
        mBinding.mRvList.layoutManager = LinearLayoutManager(activity)

        val mAdapter = SearchBloggerAdapter(this, R.layout.item_blogger_lib)
        mAdapter.setIsNeedGrayBg(true)
        mBinding.mRvList.adapter = mAdapter

        mAdapter.setOnItemClickListener { _, _, position ->
            BuriedPointUtil.buriedPoint(
                context,
                "search_result_click",
                "搜索结果点击",
                mapOf(
                    Pair("tab", "综合")
                )
            )
            BuriedPointUtil.buriedPoint(
                context,
                "search_zh_click",
                "搜索结果页-综合内容点击",
                mapOf(
                    Pair("module", "发布主体")
                )
            )
            Log.d("MobclickAgent","search_result_click")
            // The auth check runs before the row bean is read, so users without auth never reach
            // the status check or the detail screen.
            if (!AppUtils.checkHasZkAuth()) {
                requireActivity().startActivity(
                    Intent(
                        requireActivity(),
                        ContractUsActivity::class.java
                    ).putExtra("type", "知款")
                )
                return@setOnItemClickListener
            }
            val bean = mAdapter.data[position] as CommonBloggerBean
            if (AppUtils.checkBloggerStatus(bean.status)) {
                return@setOnItemClickListener
            }
            val intent = Intent(activity, BloggerDetailActivity::class.java)
            intent.putExtra("bloggerId", bean.bloggerId)
            intent.putExtra(
                "type", when (bean.sourceType) {
                    1 -> {
                        11
                    }
                    7 -> {
                        50
                    }
                    else -> {
                        37
                    }
                }
            )
            activity?.startActivity(intent)
        }

        // Without auth, the contact page opens and notifyDataSetChanged rebinds the rows from
        // unchanged data. With auth, a currentSubscribed value other than 1 subscribes, and 1
        // opens the follow dialog.
        mAdapter.setOnSubscribeChangeListener {
            if (!AppUtils.checkHasZkAuth()) {
                requireActivity().startActivity(
                    Intent(
                        requireActivity(),
                        ContractUsActivity::class.java
                    ).putExtra("type", "知款")
                )
                mAdapter.notifyDataSetChanged()
                return@setOnSubscribeChangeListener
            }
            if (it.currentSubscribed != 1) {
                BuriedPointUtil.buriedPoint(
                    context,
                    "monitoring_click",
                    "监控点击",
                    HashMap<String, String>().apply { put("monitored_entity", "博主") }
                )
                TrackLogManager.sendZhiyiNewTrackLog(
                    5400011,
                    "",
                    entity = "博主"
                )
                // The bean's sourceType goes along with the blogger id, because refreshSubUiStatus
                // matches rows on both id and sourceType.
                onBaseSubscribeItemClick(
                    "博主",
                    it.bloggerId,
                    false,
                    javaClass.name,
                    it.sourceType
                )
            } else {
                // Settings here open BloggerGroupSettingDialog through onGetBloggerInGroupSuc
                // instead of through the presenter.
                FollowSettingDialog(
                    requireContext(),
                    it.bloggerId ?: "",
                    onSetting = { itemId ->
                        onGetBloggerInGroupSuc(it.bloggerId ?: "")
                    },
                    onCancelFollow = { itemId ->
                        onBaseSubscribeItemClick(
                            "博主",
                            it.bloggerId,
                            true,
                            javaClass.name,
                            it.sourceType
                        )
                    }).show()
                mAdapter.notifyDataSetChanged()
            }
        }

        // This path checks the blogger status before auth, the reverse of the row click. It takes
        // the detail type from mType through getPlatformId rather than from the bean's sourceType.
        mAdapter.setOnClickListener {
            if (AppUtils.checkBloggerStatus(it.status)) {
                return@setOnClickListener
            }
            if (!AppUtils.checkHasZkAuth()) {
                requireActivity().startActivity(
                    Intent(
                        requireActivity(),
                        ContractUsActivity::class.java
                    ).putExtra("type", "知款")
                )
                return@setOnClickListener
            }
            activity?.startActivity(
                Intent(
                    activity,
                    BloggerDetailActivity::class.java
                ).putExtra("bloggerId", it.bloggerId).putExtra("type", getPlatformId())
            )
        }

        initEmptyView(mAdapter)
    }

    /**
     * Maps the category to the detail-screen platform id: "INS博主" gives 11, "Pinterest博主" gives
     * 50, and every other type gives 37.
     */
    private fun getPlatformId(): Int {
        return if (mType == "INS博主") {
            11
        } else if (mType == "Pinterest博主") {
            50
        } else {
            37
        }
    }

    /**
     * Maps the category to a source type: "INS博主" gives 1, "Pinterest博主" gives 7, and anything
     * else gives 5. For example, "Pinterest博主" becomes the string "7" for the group dialog.
     */
    private fun getSourceType(): Int {
        return if (mType == "INS博主") {
            1
        } else if (mType == "Pinterest博主") {
            7
        } else {
            5
        }
    }

    /**
     * Public, and reached from the blogger follow dialog's settings action. The blogger source
     * type comes from mType, not from the row.
     */
    fun onGetBloggerInGroupSuc(bloggerId: String) {
        BloggerGroupSettingDialog(requireActivity(), bloggerId, getSourceType().toString()).show()
    }

    override fun initInject() {
        super.initInject()
        // Fills this fragment's injected members through the fragment component.
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        // Attaching the view lets presenter callbacks such as onGetSearchListSuc and the
        // activation results reach this fragment.
        mPresenter.attachView(this)
    }

    override fun getLayoutId() = R.layout.fragment_search_total_sub

    /**
     * An identical query returns at once. Otherwise the list is cleared, its empty view is turned
     * off so no "no results" shows while loading, "check more" is hidden and a search is
     * requested. The else branch covers every blogger type.
     */
    override fun onTextChange(string: String) {
        if (mSearchWords == string) {
            return
        }
        mSearchWords = string
        when (mType) {
            "抖音店铺" -> {
                (mBinding.mRvList.adapter as? TiktokSearchShopAdapter)?.apply {
                    setNewData(null)
                    isUseEmpty(false)
                }
            }
            "抖音达人" -> {
                (mBinding.mRvList.adapter as? TiktokSearchHostAdapter)?.apply {
                    setNewData(null)
                    isUseEmpty(false)
                }
            }
            "淘系店铺" -> {
                (mBinding.mRvList.adapter as? FindShopAdapter)?.apply {
                    setNewData(null)
                    isUseEmpty(false)
                }
            }
            else -> {
                (mBinding.mRvList.adapter as? SearchBloggerAdapter)?.apply {
                    setNewData(null)
                    isUseEmpty(false)
                }
            }
        }
        mBinding.mTvCheckMore.visibility = View.GONE
        // The result comes back through onGetSearchListSuc with the same type string.
        mPresenter.doSearch(string, mType)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register in initWidget, so events stop once the view is gone.
        EventBus.getDefault().unregister(this)
    }

    /**
     * A null error description falls back to a fixed busy message.
     */
    override fun onActivateShopError(errorDesc: String?) {
        ToastUtils.showLongToast(errorDesc ?: "系统繁忙,请稍后再试")
    }

    override fun onActivateShopSuccess() {
        ToastUtils.showToast("激活店铺成功")
    }

    /**
     * Because of erasure, as? ArrayList<X> checks only that the list is an ArrayList, not its
     * element types. Turning the empty view on here means an empty result now shows the empty
     * layout.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onGetSearchListSuc(type: String, list: ArrayList<Any>?) {
        when (type) {
            "抖音店铺" -> {
                (mBinding.mRvList.adapter as? TiktokSearchShopAdapter)?.apply {
                    setNewData(list as? ArrayList<TiktokBaseShopBean>)
                    isUseEmpty(true)
                }
            }
            "抖音达人" -> {
                (mBinding.mRvList.adapter as? TiktokSearchHostAdapter)?.apply {
                    setNewData(list as? ArrayList<TiktokBaseHostBean>)
                    isUseEmpty(true)
                }
            }
            "淘系店铺" -> {
                (mBinding.mRvList.adapter as? FindShopAdapter)?.apply {
                    setNewData(list as? ArrayList<FindShopModel>)
                    isUseEmpty(true)
                }
            }
            else -> {
                (mBinding.mRvList.adapter as? SearchBloggerAdapter)?.apply {
                    setNewData(list as? ArrayList<CommonBloggerBean>)
                    isUseEmpty(true)
                }
            }
        }

        // "Check more" is visible only when results exist. After that, the parent is asked to load
        // its next page for mType, whether the list was empty or not.
        if (list.isNullOrEmpty()) {
            mBinding.mTvCheckMore.visibility = View.GONE
        } else {
            mBinding.mTvCheckMore.visibility = View.VISIBLE
        }
        (parentFragment as TotalSearchFragment).loadNextPage(mType)
    }

    /**
     * The returned group list is not used; the dialog gets only the shop id and an empty third
     * argument.
     */
    override fun onGetShopGroupSuc(shopId: String, list: ArrayList<TeamGroupBean>?) {
        ShopGroupSettingDialog(requireActivity(), shopId, "").show()
    }

    /**
     * Dispatches on the event's type. Each branch returns unless this fragment shows that
     * category, so one event updates only the matching list. Matching rows get the new state and
     * are redrawn one at a time.
     */
    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        when (event.type) {
            "博主" -> {
                if (!mType.contains("博主")) {
                    return
                }
                // Converts the Boolean to the 1/0 encoding that currentSubscribed uses, where 1
                // means subscribed, as in the follow check above.
                val isFollowed = if (event.isSubscribed) 1 else 0
                // The list may have no adapter when the page was hidden for lack of access
                (mBinding.mRvList.adapter as? SearchBloggerAdapter)?.apply {
                    data.forEachIndexed { index, bean ->
                        if (event.sourceType == bean.sourceType && event.id == bean.bloggerId) {
                            bean.currentSubscribed = isFollowed
                            notifyItemChanged(index)
                        }
                    }
                }
            }
            "抖音店铺" -> {
                if (mType != "抖音店铺") {
                    return
                }
                // An event without an id ends the handler, because rows cannot be matched without
                // it.
                val bloggerId = event.id ?: return
                val isSubscribed = event.isSubscribed
                (mBinding.mRvList.adapter as TiktokSearchShopAdapter).apply {
                    data.forEachIndexed { index, bean ->
                        if (bloggerId == bean.shopId) {
                            bean.isFollowed = isSubscribed
                            notifyItemChanged(index)
                        }
                    }
                }
            }
            "抖音达人" -> {
                if (mType != "抖音达人") {
                    return
                }
                // Hosts are matched by streamerId, the same id passed to onBaseSubscribeItemClick
                // for them.
                val bloggerId = event.id ?: return
                val isSubscribed = event.isSubscribed
                (mBinding.mRvList.adapter as TiktokSearchHostAdapter).apply {
                    data.forEachIndexed { index, bean ->
                        if (bloggerId == bean.streamerId) {
                            bean.isFollowed = isSubscribed
                            notifyItemChanged(index)
                        }
                    }
                }
            }

            "淘系店铺" -> {
                // Uses contains rather than equality, so any type containing "淘系店铺" accepts the
                // event.
                if (!mType.contains("淘系店铺")) {
                    return
                }
                // Taobao rows store the state in follow rather than isFollowed, and match on
                // shopId.
                val bloggerId = event.id ?: return
                val isSubscribed = event.isSubscribed
                (mBinding.mRvList.adapter as FindShopAdapter).apply {
                    data.forEachIndexed { index, bean ->
                        if (bloggerId == bean.shopId) {
                            bean.follow = isSubscribed
                            notifyItemChanged(index)
                        }
                    }
                }
            }

        }
    }

}
