/*
 * Shows one host's goods in a two-column grid and lets the user narrow the list by goods type
 * ("上新" or "热销"), date range, sort order and a filter dialog. Each selector writes its choice into
 * the presenter's fields and its mMap, then asks the presenter to reload. The first page and every
 * selector change call getGoodsList(true), and scrolling to the end calls getGoodsList(false); the
 * presenter answers through onGoodsDataSuc, which replaces or appends rows by page number. mTitle
 * is the shared state that decides the sort-field codes, the adapter type and which rank list
 * fills the sort popup. navigate resets everything and applies parameters from a jump event, and
 * item taps or long presses open detail pages or a picture dialog.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.databinding.FragmentTiktokHostListBaseBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.tiktok.defaults.DouyinEntryCategoryDefaults
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.activity.TiktokGoodsDetailActivity
import com.talravel.aidata.mvp.tiktok.host.impl.HostDetailGoodsSubContract
import com.talravel.aidata.mvp.tiktok.host.model.HostGoodsModel
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostDateModel
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostDetailJumpEvent
import com.talravel.aidata.mvp.tiktok.host.presenter.HostDetailGoodsSubPresenter
import com.talravel.aidata.mvp.tiktok.host.support.IChooseControlAbility
import com.talravel.aidata.mvp.tiktok.host.view.adapter.HostGoodsAdapter
import com.talravel.aidata.mvp.tiktok.host.view.fragment.filter.goods.goodsList.HostDetailGoodsListDataFetcher
import com.talravel.aidata.mvp.tiktok.host.view.fragment.filter.goods.goodsList.HostDetailGoodsListFilterItemRegister
import com.talravel.aidata.mvp.tiktok.host.view.fragment.filter.goods.goodsList.HostDetailGoodsListParamsConvert
import com.talravel.aidata.mvp.tiktok.host.view.support.INavigate
import com.talravel.aidata.mvp.tiktok.search.model.ListSearchBaseMapEvent
import com.talravel.aidata.mvp.tiktok.search.view.TikTokSearchActivity
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.DropDownView
import com.talravel.filter_ease.core.base.FilterDialogFragment
import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.network.support.ApiConstants

class HostGoodsListFragment : BaseInjectFragment<HostDetailGoodsSubPresenter>(),
    HostDetailGoodsSubContract.View, IChooseControlAbility, INavigate {
    /**
     * Also used as the tag when the filter dialog is shown through childFragmentManager.
     */
    override fun getFilterName(): String = "达人详情商品列表"

    companion object {
        /**
         * Only "id" is stored here, so initWidget falls back to "上新" for the goods type unless a
         * caller adds "title" to the arguments some other way.
         */
        fun newInstance(id: String): HostGoodsListFragment {
            val fragment = HostGoodsListFragment()
            val bundle = Bundle()
            bundle.putString("id", id)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId() = R.layout.fragment_tiktok_host_list_base

    /**
     * Filled by createViewByViewBinding; every view access below goes through it, so it must be
     * set before initWidget touches the views.
     */
    lateinit var mBinding: FragmentTiktokHostListBaseBinding

    private lateinit var mTopGoodsAdapter: HostGoodsAdapter
    /**
     * A local copy of the date keys and the navigation parameters, kept next to the presenter's
     * own mMap; getDate reads startDate from here.
     */
    val mMap = HashMap<String, String>()

    /**
     * The current goods type: "热销" maps to sort field "1" and adapter type "1", and any other
     * value maps to "4" and "2".
     */
    private var mTitle: String = "上新"
    private var mId: String = ""

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentTiktokHostListBaseBinding::bind)
        mBinding = binding
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    /**
     * Order matters: mTitle must be read from the arguments before the adapter, the sort view and
     * the type selector are built, because each of them reads it.
     */
    override fun initWidget() {
        super.initWidget()
        mId = arguments?.getString("id") ?: ""
        mPresenter.mId = mId
        mTitle = arguments?.getString("title") ?: "上新"
        mPresenter.mType = mTitle
        // For example, "热销" gives sort field "1" and "上新" gives "4", which are the same codes
        // requestDataBySort uses for position 0.
        mPresenter.mSortField = if (mTitle == "热销") "1" else "4"
        // The date drop-down's initial label "近30天" is set below to match this default window.
        setDate(
            DateUtils.getDate(-30), DateUtils.getYesterdayDate()
        )
        initSearchGoodAdapter()
        initSortView()
        initGoodsTypeSelectorView()
        initDateSelectorView()
        // The presenter's query map is posted as a sticky event before the search screen starts,
        // so that screen can still receive it when it registers with EventBus after launch.
        mBinding.mViewSearch.setOnClickListener {
            val intent = Intent(activity, TikTokSearchActivity::class.java)
            intent.putExtra("enterType", "hostDetailGoods")
            intent.putExtra("type", "goods")
            val data = ListSearchBaseMapEvent()
            data.anyMap = mPresenter.mMap
            EventBus.getDefault().postSticky(data)
            startActivity(intent)
        }
    }

    /**
     * Builds the date popup from TikTokHostDateModel.dateList; the labels in dataList are mapped
     * from it, so the two lists stay index-for-index parallel.
     */
    private fun initDateSelectorView() {
        val dateList = TikTokHostDateModel.dateList
        val dataList = dateList.map { it.desc }
        mDatePopupManager = SimpleRankPopupManager(mContext!!, object :
            SimpleRankPopupManager.OnDropDownPopupCallback {
            override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                // The same position indexes both dataList and dateList, so the label and the
                // DateBean that is requested always belong together.
                val data = dataList[position]
                mDatePopupManager.setSelect(position)
                mBinding.mDpDate.content = data
                requestDataByDate(dateList[position])
            }

            override fun configWindows(window: PopupWindow) {
                window.setOnDismissListener {
                    mBinding.mDpDate.shrink()
                }
            }
        })
        mBinding.mDpDate.content = "近30天"
        mDatePopupManager.setAdapterData(dataList)
        mBinding.mDpDate.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onShrink() {

            }

            override fun onExpand() {
                // The label can come from navigate as a description that is not in dataList; in
                // that case -1 is turned into 0 and the first entry is highlighted.
                var select = dataList.indexOfFirst {
                    it == mBinding.mDpDate.content
                }
                if (select == -1) select = 0
                mDatePopupManager.setSelect(select)
                mDatePopupManager.showPopupWindow(mBinding.mDpDate)
            }
        })
    }

    /**
     * Created in initDateSelectorView; it is lateinit, so it must not be touched before initWidget
     * has run.
     */
    lateinit var mDatePopupManager: SimpleRankPopupManager
    /**
     * Writes the range into all three date stores through setDate and then reloads from the first
     * page.
     */
    internal fun requestDataByDate(date: DateBean) {
        setDate(date.startDate, date.endDate)
        mPresenter.getGoodsList(true)
    }

    lateinit var mGoodTypePopupManager: SimpleRankPopupManager
    /**
     * The goods-type popup holds exactly two entries, and each one must match the strings that
     * setGoodsType and requestDataBySort compare against.
     */
    private fun initGoodsTypeSelectorView() {
        val typeList = arrayListOf("上新", "热销")
        mGoodTypePopupManager = SimpleRankPopupManager(mContext!!, object :
            SimpleRankPopupManager.OnDropDownPopupCallback {
            // The type is applied before the label changes; requestDataByGoodType also resets the
            // sort label to the first rank of the new list.
            override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                val data = typeList[position]
                requestDataByGoodType(data)
                mBinding.mDpGoodsType.content = data
                mGoodTypePopupManager.setSelect(position)
            }

            override fun configWindows(window: PopupWindow) {
                window.setOnDismissListener {
                    mBinding.mDpGoodsType.shrink()
                }
            }
        })
        mBinding.mDpGoodsType.content = mTitle
        mGoodTypePopupManager.setAdapterData(typeList)
        mBinding.mDpGoodsType.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onShrink() {

            }

            override fun onExpand() {
                // The adapter data is set again before the selection each time the popup opens,
                // and an unknown label falls back to index 0.
                var select = typeList.indexOf(mBinding.mDpGoodsType.content)
                if (select == -1) select = 0
                mGoodTypePopupManager.setAdapterData(typeList)
                mGoodTypePopupManager.setSelect(select)
                mGoodTypePopupManager.showPopupWindow(mBinding.mDpGoodsType)
            }
        })
    }

    /**
     * Switches every piece of type-dependent state together: the presenter type and sort field,
     * the adapter type and the rank list. It then resets the rank label to the first entry, which
     * relies on the rank array having at least one item. It does not reload; callers do that.
     */
    private fun setGoodsType(type: String) {
        mTitle = type
        mPresenter.mType = mTitle
        mPresenter.mSortField = if (mTitle == "热销") "1" else "4"
        mTopGoodsAdapter.type = if (mTitle == "热销") "1" else "2"
        refreshRankList()
        mBinding.mTvRank.text = mRankList[0]
    }

    /**
     * After the type changes, the sort always goes back to position 0, and the reload is left to
     * the presenter's setSort.
     */
    internal fun requestDataByGoodType(type: String) {
        setGoodsType(type)
        requestDataBySort(0)
    }

    /**
     * Created in initSortView and shows mRankList; its adapter data is set again every time it
     * opens, so refills of mRankList are picked up.
     */
    lateinit var mSortPopupManager: SimpleRankPopupManager
    /**
     * The list is cleared and refilled in place rather than replaced, so mRankList stays the same
     * object that was handed to the sort popup.
     */
    private fun refreshRankList() {
        val rankList = if (mTitle == "热销") {
            val topRanks =
                ArrayList(resources.getStringArray(R.array.array_tiktok_host_goods_hot_rank).toList())
            topRanks
        } else {
            val topRanks =
                ArrayList(resources.getStringArray(R.array.array_tiktok_host_goods_new_rank).toList())
            topRanks
        }
        mRankList.clear()
        mRankList.addAll(rankList)
    }

    /**
     * Position in this list is the index that requestDataBySort turns into sort codes, so the
     * order of the string arrays has to match that mapping.
     */
    val mRankList: MutableList<String> = ArrayList()
    /**
     * refreshRankList has to run first, because the popup data and the initial rank label both
     * read mRankList.
     */
    private fun initSortView() {
        refreshRankList()
        mSortPopupManager = SimpleRankPopupManager(mContext!!, object :
            SimpleRankPopupManager.OnDropDownPopupCallback {
            override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                // The selected position is sent to requestDataBySort as it is, so popup row order
                // equals sort-code order.
                val data = mRankList[position]
                requestDataBySort(position)
                mBinding.mTvRank.text = data
                mSortPopupManager.setSelect(position)
            }

            override fun configWindows(window: PopupWindow) {
                window.setOnDismissListener {
                    AnimationUtil.setRankAnimation(
                        mBinding.mTvRank,
                        mBinding.mIconRank, false
                    )
                }
            }
        })
        mSortPopupManager.setAdapterData(mRankList)
        mBinding.mTvRank.text = mRankList[0]
        mBinding.mViewRank.setOnClickListener {
            // The index is looked up from the label currently shown, which navigate may have set;
            // a label not in the list highlights the first row.
            var select = mRankList.indexOf(mBinding.mTvRank.text)
            if (select == -1) select = 0
            mSortPopupManager.setAdapterData(mRankList)
            mSortPopupManager.setSelect(select)
            mSortPopupManager.showPopupWindow(mBinding.mViewRank)
            // Starts the expand animation on the label and icon; the popup's dismiss listener
            // plays the reverse animation.
            AnimationUtil.setRankAnimation(mBinding.mTvRank, mBinding.mIconRank, true)
        }
    }

    /**
     * Positions come in pairs: even positions pass "1" and odd positions pass "0" for the same
     * field. Only the first two pairs depend on the type: "热销" position 2 gives ("1","2"), while
     * "上新" position 3 gives ("0","5"). Positions 4 and 5 use "7" and position 6 uses "3". Anything
     * else, including the -1 navigate can pass, falls to ("0","3").
     */
    internal fun requestDataBySort(position: Int) {
        when (position) {
            0 -> mPresenter.setSort("1", if (mTitle == "热销") "1" else "4")
            1 -> mPresenter.setSort("0", if (mTitle == "热销") "1" else "4")
            2 -> mPresenter.setSort("1", if (mTitle == "热销") "2" else "5")
            3 -> mPresenter.setSort("0", if (mTitle == "热销") "2" else "5")
            4 -> mPresenter.setSort("1", "7")
            5 -> mPresenter.setSort("0", "7")
            6 -> mPresenter.setSort("1", "3")
            else -> mPresenter.setSort("0", "3")
        }
    }

    /**
     * The defaults helper is told whether mRequestParams is non-blank, and then copyCategory
     * receives both mChooseInitParams and the presenter's query map.
     */
    override fun inflateChooseInitParams() {
        super.inflateChooseInitParams()
        DouyinEntryCategoryDefaults.applyIfFirstEntry(mChooseInitParams, mRequestParams.isNotBlank())
        DouyinEntryCategoryDefaults.copyCategory(
            mChooseInitParams,
            mPresenter.mMap
        )
    }

    /**
     * The first load goes through the presenter with true; load-more uses false.
     */
    override fun loadData() {
        mPresenter.getGoodsList(true)
    }

    /**
     * Builds the grid adapter and its long-press, tap, empty-view and load-more handlers; the
     * adapter type is taken from mTitle at build time and later changed by setGoodsType.
     */
    private fun initSearchGoodAdapter() {
        mTopGoodsAdapter = HostGoodsAdapter()
        mTopGoodsAdapter.type = if (mTitle == "热销") "1" else "2"
        mBinding.mRvList.layoutManager = GridLayoutManager(context, 2)
        mBinding.mRvList.addItemDecoration(RecyclerItemDecoration(73, AppUtils.dp2px(5f)))
        mBinding.mRvList.adapter = mTopGoodsAdapter
        // A new dialog is built on each long press from the pressed item. Returning true consumes
        // the gesture, so the item's click listener does not also fire.
        mTopGoodsAdapter.setOnItemLongClickListener { adapter, view, position ->
            val bean = mTopGoodsAdapter.data[position]
            // The flag is read through a SpUserInfoUtils delegate keyed "isWhalePick" with default
            // false. The collect-and-buy action is offered only when that flag is set and the
            // item's goodsType is "101" or "102".
            val isWhalePick by SpUserInfoUtils("isWhalePick", false)
            val isSupportUserWhalePick =
                isWhalePick && (bean.goodsType == "101" || bean.goodsType == "102")
            val mQuickCollectDialog = BasePictureDialog(
                requireContext(),
                onCollect = {
                    if (AppUtils.isFastClick()) {
                        return@BasePictureDialog
                    }
                    val blogInfoList = ArrayList<AddIntoInspirationBlogBean>()
                    val item = AddIntoInspirationBlogBean(
                        bean.itemId ?: "",
                        if (bean.goodsType == "101" || bean.goodsType == "102"
                        ) 8 else 18
                    )
                    blogInfoList.add(item)
                    if (bean.isRecorded != true) {
                        ToastUtils.showToast("该商品暂时不支持采集")
                        return@BasePictureDialog
                    }
                    val bean1 = WhalePickBean()
                    bean1.mainUrl = bean.picUrl
                    bean1.itemName = bean.title
                    bean1.shopId = bean.shopId
                    bean1.shopName = bean.shopName
                    bean1.categoryId = bean.categoryId
                    bean1.price = bean.goodsPrice
                    mQuickCollectManager.registerOnCollectByManualCallback {
                        EventBus.getDefault().postSticky(
                            BaseEventBean(
                                16,
                                GsonUtil.mGson.toJson(blogInfoList),
                                eventSubObj = GsonUtil.mGson.toJson(bean1)
                            )
                        )
                        val intent = Intent(
                            activity,
                            AddIntoInspirationActivity::class.java
                        )
                        intent.putExtra(
                            "url",
                            bean.picUrl
                        )
                        intent.putExtra("isItem", "0")
                        activity?.startActivity(intent)
                        activity?.overridePendingTransition(
                            R.anim.activity_pop_open,
                            R.anim.activity_pop_stay
                        )
                    }
                    mQuickCollectManager.quickCollect(blogInfoList)
                    val map = HashMap<String, String>()
                    map["dataSource"] = "抖音"
                    map["source"] = "长按弹窗"
                    BuriedPointUtil.buriedPoint(
                        context,
                        "collect_click",
                        "采集点击",
                        map
                    )
                },
                onDownLoad = {
                    val listData = arrayListOf<String>().apply {
                        // Only a non-null picUrl is added, so an item without a picture gives an
                        // empty list and the download returns early.
                        bean.picUrl?.let {
                            add(it)
                        }
                    }
                    if (listData.size == 0) {
                        return@BasePictureDialog
                    }
                    RxPermissions(this@HostGoodsListFragment)
                        .requestEachCombined(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ).subscribe {
                            when {
                                it.granted -> AppUtils.downloadMainUrl(listData)
                                it.shouldShowRequestPermissionRationale -> {
                                    ToastUtils.showToast("请先授权所需权限")
                                }
                                else -> {
                                    ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                                }
                            }
                        }
                },
                onRemove = { },
                isShowRemove = false,
                isShowCollectBuy = isSupportUserWhalePick,
                isShowPicSearch = true
            )
            // Picture search also needs CAMERA and opens CameraActivity with the TikTok platform
            // id and the item picture, or an empty string when there is none.
            mQuickCollectDialog.mOnPicSearch = {
                RxPermissions(this@HostGoodsListFragment)
                    .requestEachCombined(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    ).subscribe {
                        when {
                            it.granted -> {
                                val intent = Intent(activity, CameraActivity::class.java)
                                intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TIKTOK)
                                intent.putExtra("url", bean.picUrl ?: "")
                                startActivity(intent)
                            }
                            it.shouldShowRequestPermissionRationale -> {
                                ToastUtils.showToast("请先授权所需权限")
                            }
                            else -> {
                                ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                            }
                        }
                    }
            }
            // Runs the same steps as collect, with the same fast-click and isRecorded guards and
            // the same event 16. It posts the event directly instead of going through
            // mQuickCollectManager, opens the inspiration screen with isItem "1", and records no
            // buried point.
            mQuickCollectDialog.mOnCollectBuy = showCollectBuy@{
                if (AppUtils.isFastClick()) {
                    return@showCollectBuy
                }
                val blogInfoList = ArrayList<AddIntoInspirationBlogBean>()
                val item = AddIntoInspirationBlogBean(
                    bean.itemId ?: "",
                    if (bean.goodsType == "101" || bean.goodsType == "102"
                    ) 8 else 18,
                )
                blogInfoList.add(item)
                if (bean.isRecorded != true) {
                    ToastUtils.showToast("该商品暂时不支持采集")
                    return@showCollectBuy
                }
                val bean1 = WhalePickBean()
                bean1.mainUrl = bean.picUrl
                bean1.itemName = bean.title
                bean1.shopId = bean.shopId
                bean1.shopName = bean.shopName
                bean1.categoryId = bean.categoryId
                bean1.price = bean.goodsPrice
                EventBus.getDefault().postSticky(
                    BaseEventBean(
                        16,
                        GsonUtil.mGson.toJson(blogInfoList),
                        eventSubObj = GsonUtil.mGson.toJson(bean1)
                    )
                )
                val intent = Intent(
                    activity,
                    AddIntoInspirationActivity::class.java
                )
                intent.putExtra(
                    "url",
                    bean.picUrl
                )
                intent.putExtra("isItem", "1")
                activity?.startActivity(intent)
                activity?.overridePendingTransition(
                    R.anim.activity_pop_open,
                    R.anim.activity_pop_stay
                )
            }
            mQuickCollectDialog.show()
            true
        }
        // A tap needs a non-null itemId, or a system-error toast is shown. Recorded items open an
        // in-app detail screen, the Taobao one for goodsType "101" or "102" and the TikTok one
        // otherwise. Unrecorded items jump out: "101" and "102" go through startJumpPage, and
        // others open a Douyin product page built from itemId.
        mTopGoodsAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as HostGoodsModel
            var itemId = bean.itemId
            val picUrl = bean.picUrl
            val price = bean.goodsPrice
            val shopName = bean.shopName
            val title = bean.title
            val saleTime = bean.firstRecordTime
            if (itemId == null) {
                ToastUtils.showToast(resources.getString(R.string.system_error))
                return@setOnItemClickListener
            }
            val goodsType = bean.goodsType ?: ""
            if (bean.isRecorded == true) {
                KhLog.e(GsonUtil.mGson.toJson(bean))
                val intent =
                    if (goodsType == "102" || goodsType == "101") {
                        Intent(activity, TaoBaoGoodsDetailActivity::class.java)
                    } else {
                        Intent(activity, TiktokGoodsDetailActivity::class.java)
                    }
                intent.putExtra("itemId", itemId)
                intent.putExtra("picUrl", picUrl)
                intent.putExtra("price", price)
                intent.putExtra("shopName", shopName)
                intent.putExtra("title", title)
                intent.putExtra("saleTime", saleTime)
                startActivity(intent)
            } else {
                //商品抖音链接
                if (goodsType == "102" || goodsType == "101") {
                    AppUtils.startJumpPage(
                        requireActivity(),
                        itemId, true
                    )
                } else {
                    AppUtils.startJumpToDouyinGoodsDetail(
                        requireActivity(),
                        "https://haohuo.jinritemai.com/views/product/item2?id=$itemId",
                        itemId
                    )
                }
            }
        }
        // The empty view is inflated with no parent and kept hidden with isUseEmpty(false), so
        // nothing empty is shown before the first response arrives.
        val emptyBinding = LayoutBaseEmptyBinding.bind(
            layoutInflater.inflate(
                R.layout.layout_base_empty, null
            )
        )
        emptyBinding.mTvNoPictureTitle.visibility = View.GONE
        emptyBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        mTopGoodsAdapter.setEmptyView(emptyBinding.root)
        mTopGoodsAdapter.isUseEmpty(false)
        // Load-more asks the presenter for the next page with false, and onGoodsDataSuc ends or
        // completes the load-more state.
        mTopGoodsAdapter.setOnLoadMoreListener(
            { mPresenter.getGoodsList(false) },
            mBinding.mRvList
        )
    }

    /**
     * For a null or empty result, page 1 clears the list, while a later page keeps the rows
     * already shown; in both cases the empty view is enabled and load-more ends. For example, an
     * empty page 3 leaves pages 1 and 2 on screen. Non-empty data replaces the list on page 1 or
     * is appended otherwise, then load-more completes.
     */
    override fun onGoodsDataSuc(pageNo: Int, list: ArrayList<HostGoodsModel>?) {
        if (list == null || list.isEmpty()) {
            if (pageNo == 1) {
                mTopGoodsAdapter.setNewData(null)
            }
            mTopGoodsAdapter.isUseEmpty(true)
            mTopGoodsAdapter.loadMoreEnd()
            return
        }
        if (pageNo == 1) {
            mTopGoodsAdapter.setNewData(list)
        } else {
            mTopGoodsAdapter.addData(list)
        }
        mTopGoodsAdapter.isUseEmpty(false)
        mTopGoodsAdapter.loadMoreComplete()
    }

    /**
     * The dates are written to the presenter fields, to the local map and to the presenter's map,
     * and all three must change together so every reader sees the same range.
     */
    fun setDate(startDate: String, endDate: String) {
        mPresenter.startDate = startDate
        mPresenter.endDate = endDate
        mMap["startDate"] = startDate
        mMap["endDate"] = endDate
        mPresenter.mMap["startDate"] = startDate
        mPresenter.mMap["endDate"] = endDate
    }

    /**
     * Returns only the start date, or "" after resetParams has cleared mMap and before the next
     * setDate.
     */
    fun getDate(): String {
        return mMap["startDate"] ?: ""
    }

    /**
     * The count comes straight from mFilterFragment, which the parent reads through
     * onUpdateFilterCount.
     */
    override fun getFilterSelectCount(): Int {
        return mFilterFragment.getFilterSelectedNum()
    }

    /**
     * Wires the filter items, data fetcher and parameter converter for this list into
     * mFilterFragment, which has to happen before showFilter can present it.
     */
    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        mFilterFragment.setFilterItemRegister(HostDetailGoodsListFilterItemRegister())
            .setDataFetcher(HostDetailGoodsListDataFetcher())
            .setDataParamsConvert(HostDetailGoodsListParamsConvert())
    }

    /**
     * The dialog works on a copy of the current result, and an unchanged result returns without
     * reloading. Otherwise the presenter's map is replaced wholesale by the result, so keys placed
     * there earlier by setDate or navigate stay only if the result contains them; the presenter's
     * startDate and endDate fields are left as they were.
     */
    override fun showFilter(constraintParams: Map<String, String>) {
        val params = HashMap(mChooseResultParams)
        val filterFragment =
            mFilterFragment.setFilterData(params) {
                if (mChooseResultParams == it) return@setFilterData
                mChooseResultParams.clear()
                mChooseResultParams.putAll(it)
                mPresenter.mMap.clear()
                mPresenter.mMap.putAll(mChooseResultParams)
                mPresenter.getGoodsList(true)
                (parentFragment as? TikTokHostGoodsFragment)?.onUpdateFilterCount()
            }
        filterFragment.show(childFragmentManager, getFilterName())
    }

    /**
     * Returns the type to "上新", which also resets the rank label and adapter type, and empties
     * both query maps without reloading.
     */
    private fun resetParams() {
        mBinding.mDpGoodsType.content = "上新"
        setGoodsType("上新")
        mPresenter.mMap.clear()
        mMap.clear()
    }

    /**
     * Does nothing until the presenter exists. Otherwise it rebuilds the whole query from the
     * event, and the steps must keep this order. Reset runs first, then the dates and rank label
     * are read from the event before blog_time_type is removed from the event's own map, so that
     * key is not merged into the query maps.
     */
    override fun navigate(event: TikTokHostDetailJumpEvent) {
        if (!isPresenterInitialized()) return
        resetParams()
        var startDate = event.params["startDate"] ?: ""
        var endDate = event.params["endDate"] ?: ""
        var rankDesc = event.params["blog_time_type"] ?: ""
        val desc = TikTokHostDateModel.getDateDesc(startDate, endDate)
        event.params.remove("blog_time_type")
        mMap.putAll(event.params)
        mPresenter.mMap.putAll(event.params)
        val isLiveItem = event.params["isLiveItem"]
        // A missing isLiveItem or isVideoItem is passed as "", so the matching filter item is set
        // to an empty value rather than keeping its old one.
        mFilterFragment.updateFilterItemValue(
            "TikTok_IS_LIVE_ITEM",
            mapOf("isLiveItem" to (isLiveItem ?: ""))
        )
        val isVideoItem = event.params["isVideoItem"] ?: ""
        mFilterFragment.updateFilterItemValue(
            "TikTok_IS_VIDEO_ITEM",
            mapOf("isVideoItem" to (isVideoItem ?: ""))
        )
        (parentFragment as? TikTokHostGoodsFragment)?.onUpdateFilterCount()
        // Dates are applied after the params merge so they win over any date keys in the event;
        // the label uses the description looked up from the same dates.
        setDate(startDate, endDate)
        mBinding.mDpDate.content = desc
        // A type from the event resets the rank label to its first entry, which is why the event's
        // rank label is applied only after this step.
        if (!event.function.isNullOrBlank()) {
            mTitle = event.function
            mBinding.mDpGoodsType.content = mTitle
            setGoodsType(mTitle)
        }
        // With no rank in the event, the current label is kept; after a type change that is the
        // first rank of the new list.
        if (rankDesc.isNotBlank()) {
            mBinding.mTvRank.text = rankDesc
        } else {
            rankDesc = mBinding.mTvRank.text.toString()
        }
        // For example, with type "热销" and no rank in the event, the label is the first hot rank,
        // so position 0 sends ("1","1"). A rank label not found in mRankList gives -1, which falls
        // to the ("0","3") branch.
        val position = mRankList.indexOfFirst { it == rankDesc }
        requestDataBySort(position)
    }
}
