/*
 * Shows a two-column grid of product search results for a keyword, optionally limited to one shop
 * when a non-empty "shopId" argument is passed, and lets the user re-sort the list from a popup or
 * act on an item by tapping or long-pressing it. A new keyword arrives through onTextChange, which
 * resets filters and sort, then getData turns the filter map into request parameters via changeMap
 * and hands them to the presenter. Results come back through onSearchSuccess or onSearchError,
 * which page the data into mGoodsAdapter and decide when its empty view may show. The presenter's
 * mShopId, mSortField and mSortType are shared state that this fragment sets before each request.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.taobao

import android.Manifest
import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.databinding.FragmentSearchGoodsRecyclerBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.databinding.PopWindowRankMenuListBinding
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.model.PropertyModel
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainGoodsAdapter
import com.talravel.aidata.mvp.aidata.search.impl.OnSearchTextChangeListener
import com.talravel.aidata.mvp.aidata.search.impl.SearchGoodsContract
import com.talravel.aidata.mvp.aidata.search.presenter.SearchGoodsPresenter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TrialRestrictionViewDelegate
import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.network.support.ApiConstants

class SearchShopGoodsFragment : BaseInjectFragment<SearchGoodsPresenter>(),
    SearchGoodsContract.View,
    OnSearchTextChangeListener {

    /**
     * Assigned only on the first showPopWindow call, before initRankRv runs, so initRankRv and
     * later popups can use it.
     */
    private lateinit var mRankPopBinding: PopWindowRankMenuListBinding
    private lateinit var mGoodsAdapter: HomeMainGoodsAdapter
    /**
     * Raw filter values as strings; getData drops blank values before use, onTextChange clears it,
     * and setFilterNum counts its keys for the filter badge.
     */
    private val mParamMap = HashMap<String, String>()
    /**
     * Stays null until the first onTextChange; loadData does not fetch while it is null or empty.
     */
    private var mSearchStr: String? = null
    /**
     * Replaced by a fresh adapter in initRankRv when the popup is first built, so the instance
     * created here is only used before that.
     */
    private var mRankAdapter = BaseRankAdapter()
    /**
     * Sort labels shown in the popup; their order defines the positions used by mRankAdapter, and
     * their text is matched exactly in initRankRv's when block and in showPopWindow's indexOf
     * lookup.
     */
    private val mRankList = arrayListOf<String>()
    /**
     * Created lazily by showPopWindow and reused on later calls.
     */
    private var mWindow: PopupWindow? = null

    private lateinit var mBinding: FragmentSearchGoodsRecyclerBinding

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        // Attaches after the base class has set up the presenter so that view callbacks can reach
        // this fragment.
        mPresenter.attachView(this)
    }

    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        // The delegate binds to the inflated layout; it is copied into a lateinit field so the
        // other methods can use a plain property.
        val binding by viewBinding(FragmentSearchGoodsRecyclerBinding::bind)
        mBinding = binding
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_goods_recycler
    }

    override fun initWidget() {
        super.initWidget()
        // A missing argument becomes "", which means a general search; any other value switches to
        // shop mode and hides the filter-choice controls below.
        mPresenter.mShopId = arguments?.getString("shopId") ?: ""
        if (mPresenter.mShopId != "") {
            mBinding.mTvChooseNum.visibility = View.GONE
            mBinding.tvChoose.visibility = View.GONE
            mBinding.tvIconChoose.visibility = View.GONE
            mBinding.mViewChoose.visibility = View.GONE
        }
        mGoodsAdapter =
            HomeMainGoodsAdapter(requireActivity(), R.layout.item_aidata_goods, "3")
        // Each long press builds a new dialog bound to the pressed item, offering collect,
        // download, image search and collect-buy actions.
        mGoodsAdapter.setOnItemLongClickListener { _, _, position ->
            val itemBean: HomeMainGoodsBean = mGoodsAdapter.data[position]
            // Read from stored user info with a default of false; it decides whether the dialog
            // shows the collect-buy action.
            val isWhalePick by SpUserInfoUtils("isWhalePick", false)
            // The collect action is ignored on rapid repeat taps. It wraps the item id in a
            // single-entry list and copies the item's picture, name, shop, category, price and id
            // into a WhalePickBean.
            val mBasePictureDialog = BasePictureDialog(requireContext(), onCollect = {
                if (!AppUtils.isFastClick()) {
                    val rightList = arrayListOf<AddIntoInspirationBlogBean>()
                    val item = AddIntoInspirationBlogBean(itemBean.itemId ?: "", 8)
                    rightList.add(item)

                    val bean = WhalePickBean()
                    bean.mainUrl = itemBean.picUrl
                    bean.itemName = itemBean.title
                    bean.shopId = itemBean.shopId
                    bean.shopName = itemBean.shopName
                    bean.categoryId = itemBean.categoryId
                    bean.price = itemBean.cprice
                    bean.itemId = itemBean.itemId

                    // The callback is registered before quickCollect is called, so it is in place
                    // whenever the manager invokes it. It posts the list and bean as a sticky
                    // event and then opens the add-to-inspiration screen.
                    mQuickCollectManager.registerOnCollectByManualCallback {
                        // Posted as sticky so that a subscriber registering later, such as the
                        // screen started just below, can still receive it.
                        EventBus.getDefault().postSticky(
                            BaseEventBean(
                                16,
                                GsonUtil.mGson.toJson(rightList),
                                null,
                                GsonUtil.mGson.toJson(bean)
                            )
                        )
                        val intent =
                            Intent(activity, AddIntoInspirationActivity::class.java)
                        // "0" here and "1" in the collect-buy path is the only extra that tells
                        // the two entry points apart.
                        intent.putExtra("url", itemBean.picUrl)
                        intent.putExtra("isItem", "0")
                        activity?.startActivity(intent)
                        activity?.overridePendingTransition(
                            R.anim.activity_pop_open,
                            R.anim.activity_pop_stay
                        )
                    }
                    mQuickCollectManager.quickCollect(rightList)
                    // Analytics event for the collect click, tagged with the data source and the
                    // long-press dialog as its origin.
                    val paramMap = hashMapOf("dataSource" to "淘系", "source" to "长按弹窗")
                    BuriedPointUtil.buriedPoint(
                        context,
                        "collect_click",
                        "采集点击",
                        paramMap
                    )
                }
            }, onDownLoad = {
                val urls = arrayListOf<String>()
                itemBean.picUrl?.let { it1 -> urls.add(it1) }
                if (urls.size != 0) {
                    //需要动态权限
                    RxPermissions(this).requestEachCombined(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ).subscribe { permission ->
                        if (permission.granted) {
                            // requestEachCombined merges the results into one emission, so this
                            // branch runs only when both storage permissions are granted. The
                            // download runs only when the item has a picture URL.
                            AppUtils.downloadMainUrl(urls)
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // At least one permission was denied but can still be requested again.
                            ToastUtils.showToast("请先授权所需权限")
                        } else {
                            // A permission was denied with no further prompt allowed, so the user
                            // is sent to the system settings instead.
                            ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                        }
                    }
                }
            }, onRemove = {

            }, isGoodsDownload = true, isShowCollectBuy = isWhalePick, isShowDownload = true, isShowRemove = false)
            // Image search also needs CAMERA. It opens the camera screen for the Taobao platform
            // with the item's picture URL, or "" when there is none.
            mBasePictureDialog.setOnPicSearch {
                RxPermissions(this).requestEachCombined(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                ).subscribe { permission ->
                    if (permission.granted) {
                        val intent = Intent(activity, CameraActivity::class.java)
                        intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TAOBAO)
                        intent.putExtra("url", itemBean.picUrl ?: "")
                        startActivity(intent)
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        ToastUtils.showToast("请先授权所需权限")
                    } else {
                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                    }
                }
            }
            // Builds the same list and bean as the collect action, but posts the sticky event and
            // opens the screen directly, without going through mQuickCollectManager, and marks the
            // call with isItem "1".
            mBasePictureDialog.setShowCollectBuy {
                if (!AppUtils.isFastClick()) {
                    val rightList = arrayListOf<AddIntoInspirationBlogBean>()
                    val item = AddIntoInspirationBlogBean(itemBean.itemId ?: "", 8)
                    rightList.add(item)

                    val bean = WhalePickBean()
                    bean.mainUrl = itemBean.picUrl
                    bean.itemName = itemBean.title
                    bean.shopId = itemBean.shopId
                    bean.shopName = itemBean.shopName
                    bean.categoryId = itemBean.categoryId
                    bean.price = itemBean.cprice
                    bean.itemId = itemBean.itemId

                    EventBus.getDefault().postSticky(
                        BaseEventBean(
                            16,
                            GsonUtil.mGson.toJson(rightList),
                            null,
                            GsonUtil.mGson.toJson(bean)
                        )
                    )
                    val intent =
                        Intent(activity, AddIntoInspirationActivity::class.java)
                    intent.putExtra("url", itemBean.picUrl)
                    intent.putExtra("isItem", "1")
                    activity?.startActivity(intent)
                    activity?.overridePendingTransition(
                        R.anim.activity_pop_open,
                        R.anim.activity_pop_stay
                    )
                }
            }
            // The dialog is shown for this press only; each new long press creates its own dialog.
            mBasePictureDialog.show()
            // Returning true reports the long press as handled.
            return@setOnItemLongClickListener true
        }
        mBinding.rvSearch.layoutManager = GridLayoutManager(mContext, 2)
        mBinding.rvSearch.adapter = mGoodsAdapter
        // Paging passes false so the loading overlay stays hidden while more items are fetched.
        mGoodsAdapter.setOnLoadMoreListener({
            getData(false)
        }, mBinding.rvSearch)
        mBinding.rvSearch.addItemDecoration(
            RecyclerItemDecoration(
                73,
                AppUtils.dp2px(5f)
            )
        )
        // An empty view is installed but suppressed, so nothing says "no results" before the first
        // response arrives; onSearchSuccess and onSearchError turn it on.
        setEmptyView()
        mGoodsAdapter.isUseEmpty(false)
        // Logs an analytics event, then opens the Taobao detail screen with the tapped item's id,
        // picture, price, shop and title.
        mGoodsAdapter.setOnItemClickListener { adapter, _, position ->
            val map = mapOf("tab" to "淘系")
            BuriedPointUtil.buriedPoint(
                context,
                "search_result_click",
                "搜索结果点击",
                map
            )
            val bean = adapter.data[position] as HomeMainGoodsBean
            val intent =
                Intent(activity, TaoBaoGoodsDetailActivity::class.java)
            intent.putExtra("itemId", bean.itemId)
            intent.putExtra("picUrl", bean.picUrl)
            intent.putExtra("price", bean.cprice)
            intent.putExtra("shopId", bean.shopId)
            intent.putExtra("title", bean.title)
            startActivity(intent)
        }
        // Runs after the adapter is set up, and uses mPresenter.mShopId, which was set at the top
        // of this method.
        initRadioChildView()
    }

    override fun showLoading() {
        // Changes visibility only when needed; the loading view may be null, in which case nothing
        // happens.
        if (mViewLoading?.visibility != View.VISIBLE) {
            mViewLoading?.visibility = View.VISIBLE
        }
    }

    override fun hideLoading() {
        if (mViewLoading?.visibility != View.GONE) {
            mViewLoading?.visibility = View.GONE
        }
    }

    /**
     * If a keyword arrived before the presenter was ready, onTextChange only stored it, and this
     * call makes the first fetch with it.
     */
    override fun loadData() {
        super.loadData()
        if (!mSearchStr.isNullOrEmpty()) {
            getData(true)
        }
    }

    /**
     * Builds a fresh request map on each call. For example, mParamMap {"age":"1,2","city":" "}
     * loses city because its value is blank, age becomes ageLevelList ["1","2"], and itemLikeName
     * is added.
     */
    private fun getData(isShowLoading: Boolean) {
        val map = HashMap<String, Any>()
        map.putAll(mParamMap.filterValues { !it.isBlank() })
        changeMap(map)
        // Set after changeMap, so the keyword always wins over any same-named key; a null keyword
        // is sent as "".
        map["itemLikeName"] = mSearchStr ?: ""
        if (isShowLoading)
            showLoading()
        // Counts the raw mParamMap keys rather than the transformed map, and refreshes the empty
        // view before the request is made.
        setFilterNum()
        mPresenter.getGoodsData(map, isShowLoading)
    }

    /**
     * Rewrites the map in place into the shape the request expects; some source keys are removed
     * and others are kept next to their derived keys.
     */
    private fun changeMap(mMap: HashMap<String, Any>) {
        val list = ArrayList<PropertyModel>()
        // propertyValue holds JSON mapping a property name to a list of values. For example
        // {"a":["x","","y"],"b":[]} drops b because its list is empty, and turns a into
        // PropertyModel("a","x,y") after skipping blank entries.
        if (mMap.containsKey("propertyValue")) {
            if (mMap["propertyValue"] != "") {
                val string = mMap["propertyValue"] as String
                val type = object : TypeToken<LinkedHashMap<String, ArrayList<String>>>() {}.type
                val map: LinkedHashMap<String, ArrayList<String>> =
                    GsonUtil.mGson.fromJson<LinkedHashMap<String, ArrayList<String>>>(string, type)
                val filterMap = map.filter { it.value.size != 0 }
                filterMap.forEach { (key, value) ->
                    var replace = ""
                    value.forEach {
                        if (it != "") {
                            replace = if (replace == "") {
                                it
                            } else {
                                "$replace,${it}"
                            }
                        }
                    }
                    list.add(PropertyModel(key, replace))
                }
            }
            // Removed whether or not it could be parsed, so the raw JSON is never sent.
            mMap.remove("propertyValue")
        }
        // Because of the else-if, length is only handled when age is absent; when both are
        // present, length stays in the map as a plain string.
        if (mMap.containsKey("age")) {
            val ageLevelList = (mMap["age"] as String).split(",")
            mMap["ageLevelList"] = ageLevelList
            mMap.remove("age")
        } else if (mMap.containsKey("length")) {
            val length = mMap["length"] as String
            // Height goes into propertyList under a fixed property name rather than as its own
            // key.
            list.add(PropertyModel("参考身高", length))
            mMap.remove("length")
        }
        // propertyList is added only when at least one property was collected.
        if (list.isNotEmpty())
            mMap["propertyList"] = list
        // shopStyle and shopLabel gain list forms split on commas, while the original string keys
        // are kept.
        if (mMap.containsKey("shopStyle")) {
            val shopStyle = mMap["shopStyle"] as String
            mMap["shopStyleList"] = shopStyle.split(",")
        }
        if (mMap.containsKey("shopLabel")) {
            val shopLabel = mMap["shopLabel"] as String
            mMap["shopLabelList"] = shopLabel.split(",")
        }
        // Date keys are copied to the sale-date names; the originals are also kept.
        if (mMap.containsKey("startDate")) {
            mMap["saleStartDate"] = mMap["startDate"] ?: ""
        }
        if (mMap.containsKey("endDate")) {
            mMap["saleEndDate"] = mMap["endDate"] ?: ""
        }
    }

    /**
     * Builds the sort labels for the current mode. A general search starts with "综合" (score
     * descending). Shop mode has no such entry, so "最新上架" is first.
     */
    private fun initRadioChildView() {
        mRankList.clear()
        if (mPresenter.mShopId == "") {
            mPresenter.mSortField = "score"
            mPresenter.mSortType = "desc"
            mRankList.add("综合")
        } else {
            // In shop mode the sort is forced to saleTime descending unless it is already
            // saleTime, in which case the existing mSortType is kept.
            if (mPresenter.mShopId != "" && mPresenter.mSortField != "saleTime") {
                mPresenter.mSortField = "saleTime"
                mPresenter.mSortType = "desc"
            }
        }
        mRankList.add("最新上架")
        mRankList.add("销量降序")
        mRankList.add("收藏量降序")
        mRankList.add("价格降序")
        mRankList.add("价格升序")
        // Shows the first label, which matches the default sort chosen just above.
        mBinding.mTvRank.text = mRankList[0]
        mBinding.mTvRank.setOnClickListener {
            showPopWindow()
        }
    }

    /**
     * Creates the full-screen popup once. On every call it moves the list to the top of the
     * results and highlights the current sort.
     */
    private fun showPopWindow() {
        if (mWindow == null) {
            val view = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mRankPopBinding = PopWindowRankMenuListBinding.bind(view)
            mWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            initRankRv(view)
            // Reverses the label and icon animation whenever the popup closes, whether from a
            // choice or an outside tap.
            mWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(mBinding.mTvRank, mBinding.mIconRank, false)
            }
            mRankPopBinding.mRvRank.setBackgroundResource(R.drawable.bg_bottom_corner_8_gray_fafbfc_shape)
            // Tapping the dimmed area around the list closes the popup.
            mRankPopBinding.mRankCl.setOnClickListener {
                mWindow?.dismiss()
            }
            mWindow?.isOutsideTouchable = true
            mWindow?.isFocusable = true
        }
        // The list's top margin is the results grid's screen Y minus the status bar height. For
        // example, a grid at y=400 with a 60px status bar gives a margin of 340.
        val location = IntArray(2)
        mBinding.rvSearch.getLocationOnScreen(location)
        (mRankPopBinding.mRvRank.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            location[1] - StatusBarUtil.getStatusBarHeight(requireContext())
        AnimationUtil.setRankAnimation(mBinding.mTvRank, mBinding.mIconRank, true)
        // The highlighted row comes from the current label text; indexOf gives -1 when that label
        // is not in mRankList.
        mRankAdapter.mSelectedPosition = mRankList.indexOf(mBinding.mTvRank.text)
        mRankAdapter.notifyDataSetChanged()
        mWindow?.showAtLocation(mBinding.rvSearch, Gravity.TOP, 0, 0)
    }

    /**
     * Attaches the sort adapter and click handling to the popup's list and fills it with
     * mRankList, starting with position 0 selected.
     */
    private fun initRankRv(view: View) {
        mRankPopBinding.mRvRank.layoutManager =
            LinearLayoutManager(activity)
        mRankAdapter = BaseRankAdapter()
        mRankPopBinding.mRvRank.adapter = mRankAdapter
        // Choosing the already selected row only closes the popup, with no refetch.
        mRankAdapter.setOnItemClickListener { _, _, position ->
            mWindow?.dismiss()
            if (position == mRankAdapter.mSelectedPosition) {
                return@setOnItemClickListener
            }
            // Maps each label to a sort field and direction; a label with no match here keeps the
            // previous sort.
            when (mRankList[position]) {
                "综合" -> {
                    mPresenter.mSortField = "score"
                    mPresenter.mSortType = "desc"
                }
                "最新上架" -> {
                    mPresenter.mSortField = "saleTime"
                    mPresenter.mSortType = "desc"
                }
                "销量降序" -> {
                    mPresenter.mSortField = "totalSaleVolume"
                    mPresenter.mSortType = "desc"
                }
                "收藏量降序" -> {
                    mPresenter.mSortField = "collect"
                    mPresenter.mSortType = "desc"
                }
                "价格升序" -> {
                    mPresenter.mSortField = "cPrice"
                    mPresenter.mSortType = "asc"
                }
                "价格降序" -> {
                    mPresenter.mSortField = "cPrice"
                    mPresenter.mSortType = "desc"
                }
            }
            // Jumps to the top only when the list has items, before the new first page replaces
            // them.
            if (mGoodsAdapter.data.size != 0) {
                mBinding.rvSearch.scrollToPosition(0)
            }
            // Updates the label before getData, and moves the highlight only after the request has
            // started.
            mBinding.mTvRank.text = mRankAdapter.data[position]
            getData(true)
            mRankAdapter.mSelectedPosition = position
            mRankAdapter.notifyDataSetChanged()
        }
        mRankAdapter.mSelectedPosition = 0
        mRankAdapter.setNewData(mRankList)
    }

    /**
     * The same text twice does nothing. New text is stored even before the presenter is ready, so
     * that loadData can use it later.
     */
    override fun onTextChange(string: String) {
        if (string == mSearchStr)
            return
        mSearchStr = string
        if (!mIsInitPresenter) {
            return
        }
        // A new keyword clears all filters and restores the default sort for the current mode, the
        // same defaults initRadioChildView sets.
        mParamMap.clear()
        if (mPresenter.mShopId == "") {
            mPresenter.mSortField = "score"
            mPresenter.mSortType = "desc"
            mBinding.mTvRank.text = "综合"
        } else {
            mBinding.mTvRank.text = "最新上架"
            mPresenter.mSortField = "saleTime"
            mPresenter.mSortType = "desc"
        }
        if (mGoodsAdapter.data.size != 0) {
            mBinding.rvSearch.scrollToPosition(0)
        }
        getData(true)
    }

    /**
     * Page 1 resets the trial-restriction wrapper. Empty page-1 data clears the list, enables the
     * empty view and ends load-more. Non-empty data replaces page 1 or is appended for later
     * pages.
     */
    override fun onSearchSuccess(pageNo: Int, result: MutableList<HomeMainGoodsBean>) {
        hideLoading()

        if (1 == pageNo) {
            mTrialRestrictionViewDelegate?.resetWrapper()
        }

        if (result.isNullOrEmpty()) {
            if (pageNo == 1) {
                mGoodsAdapter.setNewData(null)
                mGoodsAdapter.isUseEmpty(true)
            }
            // On later pages, the delegate's result becomes loadMoreEnd's flag, and false is used
            // when no delegate exists.
            mGoodsAdapter.loadMoreEnd(
                if (1 == pageNo)
                    false
                else
                    mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            )
        } else {
            mGoodsAdapter.isUseEmpty(true)
            if (pageNo == 1) {
                mGoodsAdapter.setNewData(result)
            } else {
                mGoodsAdapter.addData(result)
            }
            mGoodsAdapter.loadMoreComplete()
        }
    }

    /**
     * The empty view is enabled so a failed first page can show it. Only later pages mark
     * load-more as failed, which allows paging to be retried.
     */
    override fun onSearchError(pageNo: Int, errorDesc: String?) {
        mGoodsAdapter.isUseEmpty(true)
        if (pageNo > 1) {
            mGoodsAdapter.loadMoreFail()
        }
        showError(errorDesc)
        hideLoading()
    }

    /**
     * Counts active filter groups for the badge; paired keys such as minPrice and maxPrice count
     * once. For example, minPrice, maxPrice and city give 2.
     */
    private fun setFilterNum() {
        var num = 0
        if (mParamMap.containsKey("categoryId")) {
            num++
            Log.d("setFilterNum", "1")
        }
        if (mParamMap.containsKey("propertyValue")) {
            num++
            Log.d("setFilterNum", "2")
        }
        if (mParamMap.containsKey("startDate")) {
            num++
            Log.d("setFilterNum", "3")
        }
        if (mParamMap.containsKey("yearSeason")) {
            num++
            Log.d("setFilterNum", "4")
        }
        if (mParamMap.containsKey("age")) {
            num++
            Log.d("setFilterNum", "5")
        }
        if (mParamMap.containsKey("minPrice") ||
            mParamMap.containsKey("maxPrice")
        ) {
            num++
            Log.d("setFilterNum", "6")
        }
        if (mParamMap.containsKey("minVolume") ||
            mParamMap.containsKey("maxVolume")
        ) {
            num++
            Log.d("setFilterNum", "7")
        }
        if (mParamMap.containsKey("minCollect") ||
            mParamMap.containsKey("maxCollect")
        ) {
            num++
            Log.d("setFilterNum", "8")
        }
        if (mParamMap.containsKey("city")) {
            num++
            Log.d("setFilterNum", "9")
        }
        if (mParamMap.containsKey("isNotJhsItem") ||
            mParamMap.containsKey("isJhsItem")
        ) {
            num++
            Log.d("setFilterNum", "10")
        }
        if (mParamMap.containsKey("length")) {
            num++
            Log.d("setFilterNum", "11")
        }
        if (mParamMap.containsKey("isLiveItem") ||
            mParamMap.containsKey("isNotLiveItem")
        ) {
            num++
            Log.d("setFilterNum", "12")
        }
        if (mParamMap.containsKey("itemStatus") ||
            mParamMap.containsKey("saleTypeStatus")
        ) {
            num++
            Log.d("setFilterNum", "13")
        }
        if (mParamMap.containsKey("shopType")) {
            num++
            Log.d("setFilterNum", "14")
        }
        if (mParamMap.containsKey("shopStyle")) {
            num++
            Log.d("setFilterNum", "15")
        }
        if (mParamMap.containsKey("shopLabel")) {
            num++
            Log.d("setFilterNum", "16")
        }
        if (mParamMap.containsKey("onlyFirstNewFlag")) {
            num++
            Log.d("setFilterNum", "17")
        }
        if (mParamMap.containsKey("isNotMallItem") ||
            mParamMap.containsKey("isMallItem")
        ) {
            num++
            Log.d("setFilterNum", "18")
        }
        // A count of zero hides the badge; setEmptyView then reads this visibility to choose its
        // wording.
        if (num != 0) {
            mBinding.mTvChooseNum.visibility = View.VISIBLE
        } else {
            mBinding.mTvChooseNum.visibility = View.GONE
        }
        mBinding.mTvChooseNum.text = num.toString()
        setEmptyView()
    }

    /**
     * Inflates a new empty view each time. Without active filters it shows the general tip; with
     * filters it shows the filter title and detail.
     */
    private fun setEmptyView() {
        val emptyView = LayoutBaseEmptyBinding.inflate(layoutInflater)
        if (mBinding.mTvChooseNum.visibility == View.GONE) {
            emptyView.mTvNoPictureTitle.visibility = View.GONE
            emptyView.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        } else {
            emptyView.mTvNoPictureTitle.visibility = View.VISIBLE
            emptyView.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
            emptyView.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
        }
        emptyView.mLl.setBackgroundColor(AppUtils.getColor(R.color.gray_fafbfc))
        mGoodsAdapter.emptyView = emptyView.root
        // Keeps the new view suppressed until the next response turns it on, so a stale "no
        // results" view never shows during a request.
        mGoodsAdapter.isUseEmpty(false)
    }

    override fun enablePageTrialLimit(): Boolean {
        // Turns on the trial-limit handling that onSearchSuccess uses through
        // mTrialRestrictionViewDelegate.
        return true
    }

    /**
     * The delegate is tied to the results list; onSearchSuccess resets it on page 1 and asks it to
     * wrap when a later page comes back empty.
     */
    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate =
        TrialRestrictionViewDelegate(supportActivity, mBinding.rvSearch)
}
