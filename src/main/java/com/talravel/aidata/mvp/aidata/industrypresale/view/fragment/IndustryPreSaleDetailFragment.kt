/*
 * Shows a two-column, paged grid of Taobao presale goods for one of three presale types, chosen by
 * the "title" argument and stored as the presenter's mType. initVariables fills the presenter's
 * query map, loadData sets the default sort, and the filter dialog (set up per type in
 * initFilterFragment) replaces that map and reloads from page one when new values are confirmed. A
 * sort popup, built on first use, maps each label to a sort direction and field on the presenter.
 * Results arrive in onGetGoodsListSuc, which sets the empty view and paging state. EventBus events
 * reset filters on a root-category change and update shield state, and a long press opens a
 * picture dialog for collecting, downloading, image search and shielding.
 */
package com.talravel.aidata.mvp.aidata.industrypresale.view.fragment

import android.Manifest
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.goods.view.activity.GoodsDetailActivity
import com.talravel.aidata.mvp.aidata.home.model.BaseRootCategoryChangeEvent
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainGoodsAdapter
import com.talravel.aidata.mvp.aidata.home.view.support.GoodsShieldDelegate
import com.talravel.aidata.mvp.aidata.industrypresale.impl.IndustryPreSaleDetailContract
import com.talravel.aidata.mvp.aidata.industrypresale.presenter.IndustryPreSaleDetailPresenter
import com.talravel.aidata.mvp.aidata.industrypresale.view.fragment.filter.earnest.TaoBaoEarnestDataFetcher
import com.talravel.aidata.mvp.aidata.industrypresale.view.fragment.filter.earnest.TaoBaoEarnestParamsConvert
import com.talravel.aidata.mvp.aidata.industrypresale.view.fragment.filter.earnest.TaoBaoEarnestRegister
import com.talravel.aidata.mvp.aidata.industrypresale.view.fragment.filter.full_pay.TaoBaoFullSaleDataFetcher
import com.talravel.aidata.mvp.aidata.industrypresale.view.fragment.filter.full_pay.TaoBaoFullSaleParamsConvert
import com.talravel.aidata.mvp.aidata.industrypresale.view.fragment.filter.full_pay.TaoBaoFullSaleRegister
import com.talravel.aidata.mvp.aidata.industrypresale.view.fragment.filter.new_.TaoBaoNewSaleDataFetcher
import com.talravel.aidata.mvp.aidata.industrypresale.view.fragment.filter.new_.TaoBaoNewSaleParamsConvert
import com.talravel.aidata.mvp.aidata.industrypresale.view.fragment.filter.new_.TaoBaoNewSaleRegister
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.filter_ease.core.base.FilterDialogFragment
import kotlinx.android.synthetic.main.fragment_industry_presale_detail.*
import kotlinx.android.synthetic.main.layout_base_empty.view.*
import kotlinx.android.synthetic.main.pop_window_rank_menu_list.view.*
import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.widget.changeVisibleState
import org.greenrobot.eventbus.Subscribe
import java.util.ArrayList
import java.util.HashMap
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.constants.Constants

class IndustryPreSaleDetailFragment :BaseInjectFragment<IndustryPreSaleDetailPresenter>(),IndustryPreSaleDetailContract.View{
    /**
     * Read through the SpUserInfoUtils delegate under the key "isWhalePick", with false as the
     * default; it is only passed to the long-press picture dialog as isWhalePickList.
     */
    private val isWhalePick: Boolean by SpUserInfoUtils("isWhalePick", false)
    private lateinit var mAdapter: HomeMainGoodsAdapter
    /**
     * Built once by showPopWindow and then reused, so the sort list and its selected position last
     * between openings.
     */
    private var mWindow: PopupWindow? = null

    // 当前淘系根类目ID
    var mRootCategoryId = ""
    /**
     * Attaching the view lets presenter callbacks such as onGetGoodsListSuc reach this fragment.
     */
    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_industry_presale_detail
    }
    /**
     * The "title" argument becomes mPresenter.mType, which drives every per-type when in this
     * fragment. A missing argument gives "", which matches none of the three titles, so there is
     * no default sort, no filter setup, an empty sort menu and adapter type "5".
     */
    override fun initVariables() {
        super.initVariables()
        val title =arguments?.getString("title") ?: ""
        mRootCategoryId = CategoryUtils.getCurrentCategoryId("taobao")
        mPresenter.mType = title
        // Start and end are both yesterday, so the first query covers a single day.
        mPresenter.mMap["startDate"]= DateUtils.getYesterdayDate()
        mPresenter.mMap["endDate"]= DateUtils.getYesterdayDate()
        // The root id comes from CategoryUtils' saved "taobao" value, so this screen starts on the
        // last root category chosen anywhere that id is saved.
        mPresenter.mMap["rootCategoryId"]= mRootCategoryId
        mPresenter.mMap["categoryId"] = arguments?.getString("categoryId") ?: ""
    }
    /**
     * Copies the presenter's starting query into mChooseInitParams so the filter dialog opens on
     * the same values. Either date falls back to yesterday if the map has no entry for it.
     */
    override fun inflateChooseInitParams() {
        super.inflateChooseInitParams()
        mChooseInitParams["rootCategoryId"] = mRootCategoryId
        // A missing categoryId in the map becomes "" rather than null.
        mChooseInitParams["categoryId"] = mPresenter.mMap["categoryId"]?.toString() ?: ""
        mChooseInitParams["startDate"] = mPresenter.mMap["startDate"] ?: DateUtils.getYesterdayDate()
        mChooseInitParams["endDate"] = mPresenter.mMap["endDate"] ?: DateUtils.getYesterdayDate()
    }
    /**
     * Each default sort and label here equals the first entry of that type's list in initRankRv,
     * which is preselected at position 0, so the popup and the list agree before the user picks
     * anything.
     */
    override fun loadData() {
        super.loadData()
        when(mPresenter.mType){
            "全款预售" ->{
                mTvRank.text = "月销量最多"
                mPresenter.setSort("desc","sale30day")
            }
            "定金预售" ->{
                mTvRank.text = "本期预定最多"
                mPresenter.setSort("desc","aggPreSaleVolume")
            }
            "新品预热" ->{
                mTvRank.text = "最新上架"
                mPresenter.setSort("desc","saleTime")
            }
        }
        // Updates the filter-count badge, which also rebuilds the empty view.
        setFilterNum()
    }

    override fun initWidget() {
        super.initWidget()
        // Registered here and unregistered in onDestroy, so changeCategory and onBaseEvent receive
        // events only between those two calls.
        EventBus.getDefault().register(this)
        initAdapter()
        initRadioChildView()
        mSwList.isRefreshing = false
        mSwList.setColorSchemeColors(ContextCompat.getColor(requireActivity(), R.color.app_color))
        // Pull-to-refresh asks for page one (true). The spinner itself is turned off in
        // onGetGoodsListSuc once data arrives.
        mSwList.setOnRefreshListener {
            mPresenter.getGoodsList(true)
            hideLoading()
        }
        viewChoose.setOnClickListener {
            mFilterFragment.setFilterData {
                // Kotlin == compares map contents, so confirming the dialog with unchanged values
                // sends no request and leaves the badge as it is.
                if(it==mChooseResultParams)return@setFilterData
                // The presenter map is replaced, not merged, so any key missing from the dialog
                // result is dropped from the next query.
                mPresenter.mMap.clear()
                mPresenter.mMap.putAll(it)
                mChooseResultParams.clear()
                mChooseResultParams.putAll(it)
                setFilterNum()
                mPresenter.getGoodsList(true)
                // The new root id is saved through CategoryUtils only when it differs from the
                // current one.
                val rootCategoryId = it["rootCategoryId"]?.toString() ?: ""
                if (rootCategoryId != mRootCategoryId){
                    mRootCategoryId = rootCategoryId
                    // 这里更新分类 id
                    CategoryUtils.changeSavedId(mRootCategoryId, "taobao")
                }
            }.show(childFragmentManager, filterName)
        }
    }
    /**
     * Chooses the filter register, params converter and data fetcher for the current presale type.
     * An unknown type returns before calling any setter, so the dialog gets none of the three.
     */
    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        super.initFilterFragment(chooseFragment)
        // Destructures the Triple so all three parts always come from the same type branch.
        val (register, convert, fetcher) = when (mPresenter.mType) {
            "全款预售" -> {
                Triple(TaoBaoFullSaleRegister(supportActivity), TaoBaoFullSaleParamsConvert(),
                    TaoBaoFullSaleDataFetcher()
                )
            }
            "定金预售" -> {
                Triple(TaoBaoEarnestRegister(supportActivity), TaoBaoEarnestParamsConvert(),
                    TaoBaoEarnestDataFetcher()

                )
            }
            "新品预热" -> {
                Triple(TaoBaoNewSaleRegister(supportActivity), TaoBaoNewSaleParamsConvert()

                    , TaoBaoNewSaleDataFetcher())
            }
            else -> {
                return
            }
        }
        mFilterFragment.setFilterItemRegister(register).setDataFetcher(fetcher).
        setDataParamsConvert(convert)
    }
    /**
     * 点击排序按钮时显示排序弹窗
     */
    private fun initRadioChildView() {
        // The sort button's only job is to open the sort popup.
        mViewRank.setOnClickListener {
            showPopWindow()
        }
    }
    /**
     * 显示排序选项的弹窗
     */
    private fun showPopWindow() {
        // On first use this inflates the popup at full size, fills the sort list, and makes a tap
        // on the root layout, an outside touch or back dismiss it.
        if (mWindow == null) {
            var view = layoutInflater.inflate(
                R.layout.pop_window_rank_menu_list,
                null
            )
            mWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            initRankRv(view)
            // The dismiss listener plays the rank animation with false, undoing the true call made
            // just before showing.
            mWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(
                    mTvRank,
                    mIconRank,
                    false
                )
            }
            view.findViewById<ConstraintLayout>(R.id.mRankCl)?.setOnClickListener { mWindow?.dismiss() }
            mWindow?.isOutsideTouchable = true
            mWindow?.isFocusable = true
        }
        // location[1] is the list's top edge in screen pixels. The popup is shown at the top of
        // the screen, so the top padding pushes its content down to that edge: with the list top
        // at 400 px and a 60 px status bar, the padding is 340 px.
        val location = IntArray(2) //控件在屏幕中的位置,存储格式为x,y
        mSwList.getLocationOnScreen(location) //获取控件在屏幕中的位置
        // The padding is worked out again on every show because the list's position on screen can
        // change between openings.
        mWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mRankCl)?.setPadding(
            0,
            location[1] - StatusBarUtil.getStatusBarHeight(requireActivity()),
            0,
            0
        )
        AnimationUtil.setRankAnimation(
            mTvRank,
            mIconRank,
            true
        )
        mWindow?.showAtLocation(mSwList, Gravity.TOP, 0 , 0)
    }
    /**
     * 初始化排序弹窗中的选项
     */
    private fun initRankRv(view: View) {
        // Order matters: position 0 is preselected below and must match the default sort set in
        // loadData.
        val list1 = arrayListOf<String>()
        when(mPresenter.mType){
            "全款预售" ->{
                list1.add("月销量最多")
                list1.add("月销量最少")
                list1.add("最新上架")
                list1.add("最早上架")
                list1.add("销量最高")
                list1.add("销量最低")
                list1.add("销售额最高")
                list1.add("销售额最低")
                list1.add("收藏量最高")
                list1.add("收藏量最低")
                list1.add("评价数最高")
                list1.add("评价数最低")
                list1.add("价格最高")
                list1.add("价格最低")
            }
            "定金预售" ->{
                list1.add("本期预定最多")
                list1.add("本期预定最少")
                list1.add("总预订最多")
                list1.add("总预订最少")
                list1.add("销量最高")
                list1.add("销量最低")
                list1.add("销售额最高")
                list1.add("销售额最低")
                list1.add("收藏量最高")
                list1.add("收藏量最低")
                list1.add("评价数最高")
                list1.add("评价数最低")
                list1.add("最新上架")
                list1.add("最早上架")
                list1.add("价格最高")
                list1.add("价格最低")

            }
            "新品预热" ->{
                list1.add("最新上架")
                list1.add("最早上架")
                list1.add("收藏量最高")
                list1.add("收藏量最低")
                list1.add("价格最高")
                list1.add("价格最低")
            }
        }
        view.mRvRank.layoutManager = LinearLayoutManager(activity)
        val adapter1 = BaseRankAdapter()
        view.mRvRank.adapter = adapter1
        // Dismisses first, then ignores a tap on the row that is already selected, so picking the
        // current sort changes nothing.
        adapter1.setOnItemClickListener { _, _, position ->
            mWindow?.dismiss()
            if (position == adapter1.mSelectedPosition) {
                return@setOnItemClickListener
            }
            // Every label in the three lists has a branch: lowest, fewest and earliest map to
            // "asc", and their opposites map to "desc" on the same field.
            when (adapter1.data[position]) {
                "总预订最多" -> mPresenter.setSort(
                    "desc",
                    "totalPresaleVolume"
                )
                "总预订最少" -> mPresenter.setSort(
                    "asc",
                    "totalPresaleVolume"
                )
                "收藏量最低" -> mPresenter.setSort(
                    "asc",
                    "collect"
                )
                "收藏量最高" -> mPresenter.setSort(
                    "desc",
                    "collect"
                )
                "评价数最低" -> mPresenter.setSort(
                    "asc",
                    "commentCount"
                )
                "评价数最高" -> mPresenter.setSort(
                    "desc",
                    "commentCount"
                )
                "月销量最多" -> mPresenter.setSort(
                    "desc",
                    "sale30day"
                )
                "月销量最少" -> mPresenter.setSort(
                    "asc",
                    "sale30day"
                )
                "本期预定最多" -> mPresenter.setSort(
                    "desc",
                    "aggPreSaleVolume"
                )
                "本期预定最少" -> mPresenter.setSort(
                    "asc",
                    "aggPreSaleVolume"
                )
                "价格最低" -> mPresenter.setSort(
                    "asc",
                    "cPrice"
                )
                "价格最高" -> mPresenter.setSort(
                    "desc",
                    "cPrice"
                )
                "最新上架" -> mPresenter.setSort(
                    "desc",
                    "saleTime"
                )
                "最早上架" -> mPresenter.setSort(
                    "asc",
                    "saleTime"
                )
                "销量最低" -> mPresenter.setSort(
                    "asc",
                    "totalSaleVolume"
                )
                "销量最高" -> mPresenter.setSort(
                    "desc",
                    "totalSaleVolume"
                )
                "销售额最低" -> mPresenter.setSort(
                    "asc",
                    "totalSaleAmount"
                )
                "销售额最高" -> mPresenter.setSort(
                    "desc",
                    "totalSaleAmount"
                )
            }
            // The rank button label always shows the last chosen option.
            mTvRank.text = adapter1.data[position].toString()
            adapter1.mSelectedPosition = position
            adapter1.notifyDataSetChanged()
        }
        // Caps the list at 80% of the screen height minus three 44dp heights: on a 2000 px screen
        // at density 3 that is 1600 − 396 = 1204 px.
        view.mRvRank.setMaxHeight(AppUtils.getScreenHeight() * 0.8f - AppUtils.dp2px(44f) * 3)
        // Set before the data so the first row is drawn as selected.
        adapter1.mSelectedPosition = 0
        adapter1.setNewData(list1)
    }

    /**
     * 初始化商品数据adapter
     */
    private fun initAdapter() {
        // Each presale type passes its own type string to HomeMainGoodsAdapter; the deposit type
        // and any unknown type both get "5".
        val type:String = when(mPresenter.mType){
            "新品预热" -> "8"
            "全款预售" -> "3"
            else-> "5"
        }
        mRvList.addItemDecoration(
            RecyclerItemDecoration(
                73,
                AppUtils.dp2px(5f))
        )
        mAdapter = HomeMainGoodsAdapter(
            requireActivity(),
            R.layout.item_aidata_goods,
            type
        )
        // Turns on the adapter's presale flag for items on this screen.
        mAdapter.mIsShowPreSale = true
        mRvList.layoutManager = GridLayoutManager(mContext, 2)
        mRvList.adapter = mAdapter
        // Loading more asks the presenter for the next page (false), and onGetGoodsListSuc appends
        // it.
        mAdapter.setOnLoadMoreListener({
            mPresenter.getGoodsList(false)
        }, mRvList)
        // A tap opens GoodsDetailActivity with the item's fields as extras. A null itemId shows a
        // system-error toast and does not navigate, while other null fields are passed as they
        // are.
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data[position] as HomeMainGoodsBean
            val picUrl = item.picUrl
            val collect = item.collect
            val itemId = item.itemId
            val price = item.cprice
            val title = item.title
            val saleTime = item.saleTime
            if (itemId == null) {
                ToastUtils.showToast(resources.getString(R.string.system_error))
                return@setOnItemClickListener
            }
            val intent = Intent(activity, GoodsDetailActivity::class.java)
            intent.putExtra("itemId", itemId)
            intent.putExtra("picUrl", picUrl)
            intent.putExtra("collect", collect)
            intent.putExtra("price", price)
            // No shop name is taken from the item; an empty string is always sent.
            intent.putExtra("shopName", "")
            intent.putExtra("title", title)
            intent.putExtra("saleTime", saleTime)
            startActivity(intent)
        }
        // A long press opens BasePictureDialog with collect, download and an empty third action.
        // The listener returns true so the press does not also count as a tap.
        mAdapter.setOnItemLongClickListener { _, _, position ->
            val item : HomeMainGoodsBean = mAdapter.data[position] as HomeMainGoodsBean
            BasePictureDialog(
                requireContext(),
                {
                    // The isFastClick guard drops repeated taps. Each accepted tap sends one
                    // AddIntoInspirationBlogBean for the item (a null id becomes "") to
                    // quickCollect and logs a "collect_click" point with the Taobao source.
                    if (!AppUtils.isFastClick()) {
                        val data = arrayListOf<AddIntoInspirationBlogBean>()
                        val element = AddIntoInspirationBlogBean(item.itemId?:"", 8)
                        data.add(element)
                        val whalePickBean = WhalePickBean().also {
                            it.mainUrl = item.picUrl
                            it.itemName = item.title
                            it.shopId = item.shopId
                            it.shopName = item.shopName
                            it.categoryId = item.categoryId
                            it.price = item.cprice
                            it.itemId = item.itemId
                        }

                        // The callback is registered before quickCollect runs. Its body posts a
                        // sticky event carrying the list and the WhalePickBean as JSON, then opens
                        // AddIntoInspirationActivity with isItem "0". Because the event is sticky,
                        // the new screen can still read it after it starts.
                        mQuickCollectManager.registerOnCollectByManualCallback {
                            EventBus.getDefault().postSticky(
                                BaseEventBean(Constants.EVENT_ADD_INTO_INSPIRATION,
                                    GsonUtil.getMGson().toJson(data), eventSubObj = GsonUtil.getMGson().toJson(whalePickBean)
                                )
                            )
                            val mIntent = Intent(activity, AddIntoInspirationActivity::class.java)
                            mIntent.putExtra("url", item.picUrl)
                            mIntent.putExtra("isItem", "0")
                            activity?.startActivity(mIntent)
                            activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                        }
                        mQuickCollectManager.quickCollect(data)
                        val param = HashMap<String, String>()
                        param["dataSource"] = "淘系"
                        param["source"] = "长按弹窗"
                        BuriedPointUtil.buriedPoint(context, "collect_click","采集点击",param)
                    }
                },
                {
                    // Does nothing when the item has no picUrl. Otherwise it asks for both storage
                    // permissions before downloading.
                    val mUrlList = arrayListOf<String>()
                    item.picUrl?.let { mUrlList.add(it) }
                    if (mUrlList.size == 0) {
                        return@BasePictureDialog
                    }
                    // requestEachCombined emits one combined result, which counts as granted only
                    // if every listed permission is granted. A denial that can still show the
                    // rationale gets a short toast, and a permanent denial gets a toast pointing
                    // to system settings.
                    RxPermissions(this)
                        .requestEachCombined(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                        .subscribe { permission ->
                            when {
                                permission.granted -> {
                                    AppUtils.downloadMainUrl(mUrlList)
                                }
                                else -> when {
                                    permission.shouldShowRequestPermissionRationale -> {
                                        ToastUtils.showToast(
                                            "请先授权所需权限"
                                        )
                                    }
                                    else -> {
                                        ToastUtils.showToast(
                                            "请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\""
                                        )
                                    }
                                }
                            }
                        }
                },
                {

                }, false, isWhalePickList = isWhalePick, isCloseTagRemoveWhalePick = true, isReverseSimpleImageSearch = true
            ).apply {
                // Gives the dialog the item's current shield state. Choosing the action opens the
                // shield or unmask dialog for that itemId, with "" when the id is null.
                setShieldFunction(item.isShield) {
                    GoodsShieldDelegate.showShieldOrUnmaskDialog(
                        childFragmentManager,
                        item.itemId ?: "",
                        item.isShield
                    )
                }
                // Image search needs storage and camera permissions. When granted it opens
                // CameraActivity with the Taobao platform id and the picture URL ("" if null), and
                // the denial toasts work as in the download action.
                setOnPicSearch {
                    RxPermissions(this@IndustryPreSaleDetailFragment)
                        .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe { permission ->
                            when {
                                permission.granted -> {
                                    val intent = Intent(activity, CameraActivity::class.java)
                                    intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TAOBAO)
                                    intent.putExtra("url", item.picUrl ?: "")
                                    startActivity(intent)
                                }
                                permission.shouldShowRequestPermissionRationale -> ToastUtils.showToast(
                                    "请先授权所需权限"
                                )
                                else -> ToastUtils.showToast(
                                    "请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\""
                                )
                            }
                        }

                }
                // Builds the same payload as the collect action but posts the sticky event at
                // once, without quickCollect or a tracking point, and opens the add screen with
                // isItem "1".
                setShowCollectBuy {
                    if(!AppUtils.isFastClick()){
                        val data = arrayListOf<AddIntoInspirationBlogBean>()
                        val element = AddIntoInspirationBlogBean(item.itemId?:"", 8)
                        data.add(element)
                        val whalePickBean = WhalePickBean().also {
                            it.mainUrl = item.picUrl
                            it.itemName = item.title
                            it.shopId = item.shopId
                            it.shopName = item.shopName
                            it.categoryId = item.categoryId
                            it.price = item.cprice
                            it.itemId = item.itemId
                        }
                        EventBus.getDefault().postSticky(
                            BaseEventBean(Constants.EVENT_ADD_INTO_INSPIRATION,
                                GsonUtil.getMGson().toJson(data), eventSubObj = GsonUtil.getMGson().toJson(whalePickBean)
                            )
                        )
                        val mIntent = Intent(activity, AddIntoInspirationActivity::class.java)
                        mIntent.putExtra("url", item.picUrl)
                        mIntent.putExtra("isItem", "1")
                        activity?.startActivity(mIntent)
                        activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                    }
                }
            }.show()
            true
        }
    }
    /**
     * 布置数据为空时的提醒界面
     */
    private fun setGoodsEmpty() {
        // A fresh empty view is inflated on every call. Its text depends on whether the filter
        // badge is visible, so it is rebuilt after every badge update and every result.
        val mEmptyView = layoutInflater.inflate(
            R.layout.layout_base_empty,
            null
        )
        // A hidden badge means no filter is counted, so the general recommend hint is shown
        // without a title; otherwise the view tells the user the filters matched nothing.
        if (mTvLibChooseNum.visibility == View.GONE) {
            mEmptyView.mTvNoPictureTitle.visibility = View.GONE
            mEmptyView.mTvNoPicture.text =
                getString(R.string.recommend_empty_tips)
        } else {
            mEmptyView.mTvNoPictureTitle.visibility = View.VISIBLE
            mEmptyView.mTvNoPictureTitle.text =
                getString(R.string.filter_empty_tips)
            mEmptyView.mTvNoPicture.text =
                getString(R.string.filter_empty_detail_tips)
        }
        mAdapter.emptyView = mEmptyView
    }
    /**
     * 展示商品数据
     * 1. 进行空布局的安排
     * 2. 刷新刷新，更新结束loading的逻辑
     * 3. 是否需要加载更多
     * 4. 更新数据
     */
    override fun onGetGoodsListSuc(pageNo: Int, list: ArrayList<HomeMainGoodsBean>?) {
        // Paging keeps load-more open only when a page has more than 10 items: 20 items calls
        // loadMoreComplete, while 8 items or a null list ends paging.
        val size = list?.size
        setGoodsEmpty()

        if (mSwList.isRefreshing) {
            mSwList.isRefreshing = false
        }
        if (size != null && size > 10) {
            mAdapter.loadMoreComplete()
        } else {
            mAdapter.loadMoreEnd()
        }
        // Page one replaces the data and scrolls back to the top, so a new sort or filter starts
        // at the first item. Later pages are appended, and a null later page adds nothing.
        if (pageNo == 1) {
            mAdapter.setNewData(list)
            mRvList?.scrollToPosition(0)
        } else {
            if (list != null) {
                mAdapter.addData(list)
            }
        }
    }

    /**
     *  筛选弹窗名称
     */
    override fun getFilterName(): String {
        // Adding the type makes each presale type's filter dialog name distinct.
        return "行业预售-" +
                mPresenter.mType
    }
    /**
     *  显示已选筛选条件数量
     */
    private fun setFilterNum() {
        // The count is 0 until the filter fragment is set up. The badge is shown only when the
        // count is above 0, but its text is always set.
        val value: Int = if (isFilterInit()) {
            mFilterFragment.getFilterSelectedNum()
        } else {
            0
        }
        mTvLibChooseNum.changeVisibleState(value > 0)
        mTvLibChooseNum.text = value.toString()
        // Rebuilt here because the empty-view wording depends on the badge visibility set just
        // above.
        setGoodsEmpty()

    }

    /**
     * 切换淘系根分类后的更新逻辑
     */
    @Subscribe
    fun changeCategory(eventBean: BaseRootCategoryChangeEvent) {
        // Ignores events for the root id already in use. Otherwise both maps are reset to
        // yesterday's dates and the new root id, so the categoryId and every other filter value
        // are dropped.
        if (mRootCategoryId == eventBean.taobaoId) {
            return
        }
        mRootCategoryId = eventBean.taobaoId
        mChooseResultParams.clear()
        mPresenter.mMap.clear()
        mChooseResultParams["startDate"]= DateUtils.getYesterdayDate()
        mChooseResultParams["endDate"]= DateUtils.getYesterdayDate()
        mChooseResultParams["rootCategoryId"] = eventBean.taobaoId// 切换分类后 筛选条件的分类更新
        mPresenter.mMap.putAll(mChooseResultParams)
        // Clears every filter item, then sets only the Taobao category item to the new root, so
        // the dialog matches the reset query.
        mFilterFragment.resetAllFilterItemValue()
        mFilterFragment.updateFilterItemValue(
            "item_taobao_industry_taobao_category",
            mapOf("rootCategoryId" to mRootCategoryId)
        )
        setFilterNum()
        // Updates the badge, then reloads from page one with the reset query.
        mPresenter.getGoodsList(true)
    }
    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initWidget.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onBaseEvent(eventBean: BaseEventBean) {
        // Passes every BaseEventBean, whatever its type, to GoodsShieldDelegate together with the
        // adapter's current data.
        GoodsShieldDelegate.updateItemShieldState(mAdapter.data, eventBean)
    }
}
