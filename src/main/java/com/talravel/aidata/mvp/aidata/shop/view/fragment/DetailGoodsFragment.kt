/*
 * Shows one shop's goods in a two-column paged grid, in a normal mode or a picture mode picked
 * from the fragment arguments. A first lazy load, a sort choice, a filter result, load-more and
 * shield actions all go through getGoodsData. It builds a request map from the page number, sort
 * field and type, shop id, mode and filter params, then hands it to the presenter. The presenter
 * answers through onGetGoodsDataSuccess or onGetGoodsDataError, which replace or append adapter
 * data and set the load-more state. Outside picture mode, canShowShopData must set permission 3
 * before any request goes out. In picture mode, tapping opens a gallery for a result; its returned
 * index and the EventBus page-sync events share mPageNo with this fragment to extend the list and
 * restore the scroll position.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment

import android.app.Activity
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.base.BaseWebViewActivity
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.FragmentShopDetailGoodsLibBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.databinding.NoGoodsViewAuthorityViewBinding
import com.talravel.aidata.databinding.PopWindowRankMenuListBinding
import com.talravel.aidata.mvp.aidata.collect.view.activity.CollectBuyActivity
import com.talravel.aidata.mvp.aidata.common.feature.GoodsDetailPageSyncEvent
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainGoodsAdapter
import com.talravel.aidata.mvp.aidata.home.view.support.GoodsShieldDelegate
import com.talravel.aidata.mvp.aidata.piclib.view.activity.TaobaoNewImageGalleryDetailActivity
import com.talravel.aidata.mvp.aidata.shop.impl.DetailGoodsContract
import com.talravel.aidata.mvp.aidata.shop.presenter.DetailGoodsPresenter
import com.talravel.aidata.mvp.aidata.shop.presenter.ShopDetailPresenter
import com.talravel.aidata.mvp.aidata.shop.view.fragment.base.BaseTaobaoShopDetailFragment
import com.talravel.aidata.mvp.aidata.shop.view.fragment.filter.goods.TaoBaoShopDetailGoodsDataFetcher
import com.talravel.aidata.mvp.aidata.shop.view.fragment.filter.goods.TaoBaoShopDetailGoodsItemRegister
import com.talravel.aidata.mvp.aidata.shop.view.fragment.filter.goods.TaoBaoShopDetailGoodsParamsConvert
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ClipboardUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.filter_ease.core.base.FilterDialogFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.HashMap

class DetailGoodsFragment : BaseTaobaoShopDetailFragment<DetailGoodsPresenter>(), DetailGoodsContract.View, View.OnClickListener {

    /*淘系店铺详情商品*/
    companion object {
        /**
         * Marks the gallery launch so onActivityResult can ignore every other result.
         */
        private const val REQUEST_CODE_PICTURE_DETAIL = 28302
    }
    lateinit var mBinding: FragmentShopDetailGoodsLibBinding
    /*httpparmas*/
    //页号
    var mPageNo = 1
    private var mShopId = ""
    /**
     * Picture mode replaces this default with firstInsertTime in initRadioChildView, so the first
     * request matches the preselected sort label.
     */
    private var mSortField = "saleTime"  //sort field
    private var mSortType = "desc" //sort type
    /**
     * True when the last page returned at least 20 items; resolveNextDetailPageNo reads it, and
     * sync events overwrite it.
     */
    private var mHasMorePageData = true

    /*看图详情返回后待恢复的滚动位置*/
    private var mPendingRestoreIndex = -1
    /**
     * With mPendingRestoreIndex and the next field, holds what the gallery returned; -1 in each
     * means nothing is pending, and clearPendingRestoreState resets all three together.
     */
    private var mPendingRestoreTotalCount = -1
    private var mPendingRestoreNextPageNo = -1

    /**
     * Labels for the sort popup, filled in initRadioChildView; initRankRv matches their exact text
     * to pick a sort field.
     */
    private val mRankList = arrayListOf<String>()
    private lateinit var mGoodsAdapter: HomeMainGoodsAdapter
    private lateinit var mPopWindowBinding: PopWindowRankMenuListBinding
    /**
     * Read from the arguments in getShopId; it switches the sort options, the tap behaviour and
     * the permission gate in getGoodsData.
     */
    private var mIsPictureMode = false
    /**
     * Set by canShowShopData; outside picture mode only 3 lets getGoodsData send a request.
     */
    private var mViewPermission = 0
    /**
     * Created on the first showPopWindow call and reused afterwards.
     */
    private var mWindow: PopupWindow? = null

    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        // The delegated binding is copied into the lateinit field so the other methods can use it
        // directly.
        val binding by viewBinding(FragmentShopDetailGoodsLibBinding::bind)
        mBinding = binding
    }

    override fun initPresenter() {
        //P层绑定V层
        mPresenter.attachView(this)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initVariables() {
        super.initVariables()
        // initRadioChildView reads mIsPictureMode to build the sort list, so the mode must be
        // known by then.
        getShopId()
    }

    override fun inflateChooseInitParams() {
        super.inflateChooseInitParams()
    }

    override fun initWidget() {
        super.initWidget()
        // Paired with the unregister in onDestroyView; receives shield updates and gallery
        // page-sync events.
        EventBus.getDefault().register(this)

        //初始化Rv
        val paramsGridLayoutManager = GridLayoutManager(mContext,2)
        mBinding.rvGoodsList.layoutManager =paramsGridLayoutManager
        mGoodsAdapter = HomeMainGoodsAdapter(requireActivity(), R.layout.item_aidata_goods, "3")
        mBinding.rvGoodsList.adapter = mGoodsAdapter
        val dimenSpace = AppUtils.dp2px(5F)
        // Adds item spacing of 5dp converted to pixels.
        mBinding.rvGoodsList.addItemDecoration(
            RecyclerItemDecoration(
                73,
                dimenSpace
            )
        )
        /*初始化下拉筛选*/
        initRadioChildView()

        mGoodsAdapter.setOnLoadMoreListener(
            {
                // The page number advances before the request; onGetGoodsDataError steps it back
                // if that page fails.
                mPageNo++
                getGoodsData(false)
            }, mBinding.rvGoodsList
        )

        mBinding.viewChoose.setOnClickListener(this)

        mGoodsAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as HomeMainGoodsBean
            // In picture mode the gallery gets the whole loaded list as JSON, the tapped position,
            // the request params without a page number, and the next page to fetch, so it can keep
            // paging on its own; it returns its position through onActivityResult.
            if (mIsPictureMode) {
                startActivityForResult(
                    Intent(activity, TaobaoNewImageGalleryDetailActivity::class.java)
                        .putExtra(
                            "goodsDetailDataList",
                            GsonUtil.getMGson().toJson(mGoodsAdapter.data)
                        )
                        .putExtra("goodsDetailInitialIndex", position)
                        .putExtra(
                            "goodsDetailSource",
                            "shopPictureGoods"
                        )
                        .putExtra(
                            "goodsDetailRequestParams",
                            GsonUtil.getMGson().toJson(buildDetailRequestParams())
                        )
                        .putExtra(
                            "goodsDetailRequestPageNo",
                            resolveNextDetailPageNo()
                        ),
                    REQUEST_CODE_PICTURE_DETAIL
                )
                return@setOnItemClickListener
            }
            val url = item.picUrl
            val collect = item.collect
            val id = item.itemId
            val price = item.cprice
            val shopName = item.shopName
            val title = item.title
            val saleTime = item.saleTime
            // Without an item id there is nothing to open, so only a toast is shown.
            if (id == null) {
                ToastUtils.showToast(resources.getString(R.string.system_error))
                return@setOnItemClickListener
            }

            //点击跳转商品详情
            val intent = Intent(activity, TaoBaoGoodsDetailActivity::class.java)
            intent.apply {
                putExtra("itemId", id)
                putExtra("picUrl", url)
                putExtra("collect", collect)
                putExtra("price", price)
                putExtra("shopName", shopName)
                putExtra("title", title)
                putExtra("saleTime", saleTime)
            }
            startActivity(intent)
        }
        //长按info
        mGoodsAdapter.setOnItemLongClickListener { _, _, position ->
            val item = mGoodsAdapter.data[position] as HomeMainGoodsBean
            // The preference-backed delegate is read fresh on each long press.
            val isWhalePick: Boolean by SpUserInfoUtils("isWhalePick", false)
            BasePictureDialog(requireContext(),
                {
                    BaseWebViewActivity.startActivity(requireContext(), true, item.clickUrl, item.shopName, item.itemId)
                },
                {
                    ClipboardUtil(requireContext()).copyHtml("", item.itemId)
                    ToastUtils.showToastWithImg(getString(R.string.item_id_has_been_copy), R.mipmap.ic_toast_copy)
                }, {
            }, isShowRemove = false, isWhalePick = isWhalePick, isShowPicSearch = true
            ).apply {
                // The shield action clears the list and requests again with the current sort and
                // filters.
                setShieldFunction(item.isShield, {
                    mGoodsAdapter.setNewData(null)
                    getGoodsData()
                })
                setOnPicSearch {
                    (requireContext() as BaseActivity).openImageSearch(item.picUrl ?: "", 8)
                }
                setShowCollectBuy {
                    requireContext().apply {
                        startActivity(Intent(this, CollectBuyActivity::class.java).apply {
                            putExtra(CollectBuyActivity.PIC, item.picUrl)
                        })
                    }
                }
            }.show()
            // Returning true consumes the long press, so no click follows it.
            true
        }

        initTopButton(paramsGridLayoutManager)
    }

    private fun initTopButton(gridLayoutManager: GridLayoutManager) {
        //默认隐藏
        mBinding.fabTop.hide()

        //点击回到顶部
        mBinding.fabTop.setOnClickListener {
            mBinding.rvGoodsList.scrollToPosition(0)
        }

        //动态隐藏按钮
        mBinding.rvGoodsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The button shows as soon as the first visible item is past position 0 and hides
                // again at the top.
                if (gridLayoutManager.findFirstVisibleItemPosition() > 0) {
                    mBinding.fabTop.show()
                } else {
                    mBinding.fabTop.hide()
                }
            }
        })
    }

    private fun showPopWindow() {
        // Only the first call inflates and wires the popup; later calls just reposition and show
        // it.
        if (null == mWindow) {
            val view = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mPopWindowBinding = PopWindowRankMenuListBinding.bind(view)
            mWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            initRankRv(view)

            //消失动画
            mWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(mBinding.mTvRank, mBinding.mIconRank, false)
            }
            mPopWindowBinding.mRankCl.setOnClickListener { mWindow?.dismiss() }

            // Outside touch plus focus let a tap outside or the back key dismiss the popup, which
            // runs the reverse arrow animation.
            mWindow?.isOutsideTouchable = true
            mWindow?.isFocusable = true

        }
        //设置高度，防止挡住tab
        val pos = IntArray(2)
        mBinding.rvGoodsList.getLocationOnScreen(pos)
        // The top padding is the list's screen y minus the status bar height, so the menu starts
        // below the tab bar; e.g. a list at y=300 with a 60px status bar gives 240px of padding.
        mPopWindowBinding.mRankCl.setPadding(0, pos[1] - StatusBarUtil.getStatusBarHeight(requireContext()), 0, 0)
        //设置动画
        AnimationUtil.setRankAnimation(mBinding.mTvRank, mBinding.mIconRank, true)
        mWindow?.showAtLocation(mBinding.rvGoodsList, Gravity.TOP, 0, 0)
    }



    private fun initRankRv(view: View) {
        // 初始化排序弹窗的RecyclerView
        mPopWindowBinding.mRvRank.layoutManager = LinearLayoutManager(activity)
        val mRankAdapter = BaseRankAdapter()
        mPopWindowBinding.mRvRank.adapter = mRankAdapter
        // 设置背景圆角
        mPopWindowBinding.mRvRank.setBackgroundResource(R.drawable.bg_bottom_corner_8_gray_fafbfc_shape)
        //设置rv item的点击事件
        mRankAdapter.setOnItemClickListener { _, _, position ->
            // 隐藏POP弹窗
            mWindow?.dismiss()
            // 重复点击，返回
            if (position == mRankAdapter.mSelectedPosition) return@setOnItemClickListener
            // The label text, not the position, picks the sort, because both modes share this
            // handler.
            val mRaking = mRankList[position]
            //判断是否有数据
            if (!mGoodsAdapter.data.isNullOrEmpty()) {
                //滚动到头部
                mBinding.rvGoodsList.scrollToPosition(0)
            }
            // Each branch resets the page to 1 before requesting, so the new sort starts from the
            // first page; the picture-mode labels map onto firstInsertTime and cPrice. A label
            // with no branch sends no request, though the header and selection below still change.
            when (mRaking) {
                "最新上架" -> {
                    mPageNo = 1
                    mSortField = "saleTime"
                    mSortType = "desc"
                    getGoodsData()
                }
                "收藏量降序" -> {
                    mPageNo = 1
                    mSortField = "collect"
                    mSortType = "desc"
                    getGoodsData()
                }
                "销售额降序" -> {
                    mPageNo = 1
                    mSortField = "totalSaleAmount"
                    mSortType = "desc"
                    getGoodsData()
                }
                "销量降序" -> {
                    mPageNo = 1
                    mSortField = "totalSaleVolume"
                    mSortType = "desc"
                    getGoodsData()
                }
                "价格降序" -> {
                    mPageNo = 1
                    mSortField = "cPrice"
                    mSortType = "desc"
                    getGoodsData()
                }
                "价格升序" -> {
                    mPageNo = 1
                    mSortField = "cPrice"
                    mSortType = "asc"
                    getGoodsData()
                }
                "收录时间" -> {
                    mPageNo = 1
                    mSortField = "firstInsertTime"
                    mSortType = "desc"
                    getGoodsData()
                }
                "售价降序" -> {
                    mPageNo = 1
                    mSortField = "cPrice"
                    mSortType = "desc"
                    getGoodsData()
                }
                "售价升序" -> {
                    mPageNo = 1
                    mSortField = "cPrice"
                    mSortType = "asc"
                    getGoodsData()
                }
            }
            // The header text and the selection are updated only after a non-repeated pick.
            mBinding.mTvRank.text = mRankAdapter.data[position]
            mRankAdapter.select(mRankAdapter.data[position])
        }

        // The first label is preselected to match the default sort field.
        mRankAdapter.select(mRankList[0])
        mRankAdapter.setNewData(mRankList)
    }

    private fun initRadioChildView() {
        mBinding.mTvRank.setOnClickListener {
            showPopWindow()
        }
        // Picture mode offers only collection time and price sorts and starts on collection time;
        // normal mode keeps saleTime.
        if (mIsPictureMode) {
            mSortField = "firstInsertTime"
            mBinding.mTvRank.text = "收录时间"
            mRankList.add("收录时间")
            mRankList.add("售价降序")
            mRankList.add("售价升序")
        } else {
            mBinding.mTvRank.text = "最新上架"
            mRankList.add("最新上架")
            mRankList.add("销量降序")
            mRankList.add("销售额降序")
            mRankList.add("收藏量降序")
            mRankList.add("价格降序")
            mRankList.add("价格升序")
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // The first visible load requests page 1, still subject to the gate in getGoodsData.
        getGoodsData()
    }

    override fun onClick(v: View) {
        // Only viewChoose registers this listener, so any click opens the filter dialog; its
        // results come back through the handler.
        mFilterFragment.setFilterData(callback = ChooseResultChangeHandler(this)).show(childFragmentManager, getFilterName())
    }

    fun getGoodsData(isShowLoading: Boolean = true) {
        // Requests are skipped entirely unless the fragment is in picture mode or has full view
        // permission.
        if (!mIsPictureMode && mViewPermission != 3) {
            return
        }
        if (isShowLoading) {
            showLoading()
        }
        mPresenter.getGoodsData(buildParams())
        // Refreshes the filter count badge and the empty view before the response arrives, so an
        // empty result shows the right message.
        setEmptyNum()
    }

    private fun buildParams(): HashMap<String, Any> {
        return HashMap<String, Any>().apply {
            // The page number is sent as a string while the other values keep their types.
            put("pageNo", mPageNo.toString())
            put("sortField", mSortField)
            put("sortType", mSortType)
            put("shopId", mShopId)
            put("shopDetailPictureMode", mIsPictureMode)
            // Filter params are added last, so they overwrite any earlier key with the same name.
            putAll(mChooseResultParams)
        }
    }

    private fun buildDetailRequestParams(): HashMap<String, Any> {
        return buildParams().apply {
            // The gallery supplies its own page number, so pageNo is dropped from the shared
            // params.
            remove("pageNo")
        }
    }

    override fun onGetGoodsDataSuccess(pageNo: Int?, result: MutableList<HomeMainGoodsBean>?) {
        hideLoading()
        setGoodsEmpty()
        val pageSize = result?.size ?: 0
        // A page of 20 or more marks more data; 15 items gives false, yet since 15 > 10 load-more
        // still stays enabled below.
        mHasMorePageData = pageSize >= 20
        if ((pageSize) > 10) {
            //未加载完
            mGoodsAdapter.loadMoreComplete()
        } else {
            //显示加载完毕
            mGoodsAdapter.loadMoreEnd()
        }
        //load data
        if (pageNo != 1) {
            result?.let { mGoodsAdapter.addData(it) }
        } else {
            // Page 1 replaces the data and jumps to the top, so a new sort or filter does not keep
            // the old scroll offset.
            mGoodsAdapter.setNewData(result)
            if (!result.isNullOrEmpty()) {
                mBinding.rvGoodsList.scrollToPosition(0)
            }
        }
        // Each success moves a pending gallery restore along, which may request another page.
        tryRestoreScrollPosition()
    }


    /**
     * 设置已选条数
     */
    private fun setEmptyNum() {
        // Counts as 0 while the filter fragment is not yet initialised.
        val selectNum = if (isFilterInit()) mFilterFragment.getFilterSelectedNum() else 0
        if (selectNum == 0) {
            mBinding.mTvChooseNum.visibility = View.GONE
        } else {
            mBinding.mTvChooseNum.visibility = View.VISIBLE
        }
        mBinding.mTvChooseNum.text = selectNum.toString()
        setGoodsEmpty()
    }

    /**
     * 设置空数据
     */
    private fun setGoodsEmpty() {
        val view = layoutInflater.inflate(R.layout.layout_base_empty, null)
        val emptyViewBinding = LayoutBaseEmptyBinding.bind(view)
        // Reads the badge text set in setEmptyNum to tell an empty unfiltered result from an empty
        // filtered one.
        if (mBinding.mTvChooseNum.text == "0") {
            //推荐空
            emptyViewBinding.mTvNoPictureTitle.visibility = View.GONE
            emptyViewBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        } else {
            //筛选空
            emptyViewBinding.mTvNoPictureTitle.visibility = View.VISIBLE
            emptyViewBinding.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
            emptyViewBinding.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
        }
        mGoodsAdapter.setEmptyView(view)
    }

    private fun setAuthorityEmpty() {
        val view = layoutInflater.inflate(R.layout.no_goods_view_authority_view, null)
        val noGoodsViewAuthorityViewBinding = NoGoodsViewAuthorityViewBinding.bind(view)
        val content = mActivity?.resources?.getString(R.string.can_monitor_count) ?: ""
        val intStr = String.format(content, ShopDetailPresenter.mCanMonitorCount)
        val strLength = ShopDetailPresenter.mCanMonitorCount.toString().length
        val style = SpannableString(intStr)
        // Colours the inserted count starting at character 28 for as many characters as the count
        // has digits; e.g. a count of 150 colours characters 28 to 30.
        style.setSpan(ForegroundColorSpan(ContextCompat.getColor(App.instance, R.color.app_color)), 28, 28 + strLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        noGoodsViewAuthorityViewBinding.tvMonitor.text = style
        mGoodsAdapter.setEmptyView(view)
    }

    private fun setNoDailyDataEmpty() {
        val view = layoutInflater.inflate(R.layout.layout_shop_no_daily_data, null)
        mGoodsAdapter.setEmptyView(view)
    }

    override fun onGetGoodsDataError(pageNo: Int?, errorDesc: String?) {
        hideLoading()
        // A failed later page steps mPageNo back, so retrying load-more asks for the same page; a
        // failed first page clears the list.
        if (pageNo != 1) {
            mPageNo--
            mGoodsAdapter.loadMoreFail()
        } else {
            mGoodsAdapter.setNewData(null)
        }
        showError(errorDesc)
        // A pending restore is dropped on failure so no further pages are chained for it.
        if (mPendingRestoreIndex >= 0) {
            clearPendingRestoreState()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the gallery carries a position to restore.
        if (requestCode != REQUEST_CODE_PICTURE_DETAIL || resultCode != Activity.RESULT_OK) {
            return
        }
        // A missing intent or extra becomes -1, which tryRestoreScrollPosition treats as nothing
        // to do.
        mPendingRestoreIndex = data?.getIntExtra("goodsDetailResultIndex", -1) ?: -1
        mPendingRestoreTotalCount = data?.getIntExtra("goodsDetailResultTotalCount", -1) ?: -1
        mPendingRestoreNextPageNo = data?.getIntExtra("goodsDetailResultNextPageNo", -1) ?: -1
        tryRestoreScrollPosition()
    }

    private fun tryRestoreScrollPosition() {
        val targetIndex = mPendingRestoreIndex
        if (targetIndex < 0) {
            return
        }
        // The target is already loaded, so the scroll is posted to run after layout and the
        // pending state is cleared.
        if (mGoodsAdapter.data.size > targetIndex) {
            mBinding.rvGoodsList.post {
                mBinding.rvGoodsList.scrollToPosition(targetIndex)
            }
            clearPendingRestoreState()
            return
        }
        // Loads another page when the gallery saw more items than are loaded, or paged beyond
        // mPageNo while at least 10 items are loaded; e.g. index 45 with 40 loaded and a total of
        // 60 requests the next page. If neither holds, the state stays pending and nothing is
        // requested.
        val needLoadMore = mPendingRestoreTotalCount > mGoodsAdapter.data.size ||
            (mPendingRestoreNextPageNo > mPageNo &&
            mGoodsAdapter.data.size >= 10)
        if (needLoadMore) {
            mPageNo++
            getGoodsData(false)
        }
    }

    private fun clearPendingRestoreState() {
        mPendingRestoreIndex = -1
        mPendingRestoreTotalCount = -1
        mPendingRestoreNextPageNo = -1
    }

    /**
     * Gives the page after the current one, or 0 when no more data is expected; e.g. page 3 with
     * more data gives 4.
     */
    private fun resolveNextDetailPageNo(): Int {
        return when {
            mHasMorePageData && mPageNo > 0 -> mPageNo + 1
            else -> 0
        }
    }

    override fun showError(msg: String?) {
        // A null message and the team-not-monitoring message produce no toast.
        val message = msg ?: return
        if (message == "团队未监控该店铺，无权查看") return
        ToastUtils.showToast(message)
    }

    /*start code-----------------------------------------data init----------------------------------------------------start*/
    private fun getShopId() {
        // A missing shop id becomes an empty string, and a missing mode flag means normal mode.
        mShopId = arguments?.getString("shopId") ?: ""
        mIsPictureMode = arguments?.getBoolean("shopDetailPictureMode") == true
    }



    override fun getLayoutId(): Int {
        return R.layout.fragment_shop_detail_goods_lib
    }

    fun canShowShopData(viewPermission: Int) {
        // Stored first so getGoodsData can gate on it, including requests made from
        // notifyDataChanged.
        mViewPermission = viewPermission
        when (viewPermission) {
            // Levels 1 and 2 hide the tab bar, turn on the empty view and clear the list, each
            // with its own empty layout.
            1 -> {
                setNoDailyDataEmpty()
                mBinding.clTab.visibility = View.GONE
                mGoodsAdapter.isUseEmpty(true)
                mGoodsAdapter.setNewData(null)
            }
            2 -> {
                // Picture mode treats level 2 like full access and shows the tab bar.
                if (mIsPictureMode) {
                    mBinding.clTab.visibility = View.VISIBLE
                    notifyDataChanged()
                    return
                }
                setAuthorityEmpty()
                mBinding.clTab.visibility = View.GONE
                mGoodsAdapter.isUseEmpty(true)
                mGoodsAdapter.setNewData(null)
            }
            else -> {
                mBinding.clTab.visibility = View.VISIBLE
                notifyDataChanged()
            }

        }
    }


    /**
     * Returns different names for the two modes, so each mode has its own filter identity.
     */
    override fun getFilterName(): String {
        return if (mIsPictureMode) {
            "淘系看图模式店铺详情-商品"
        } else {
            "淘系店铺详情-商品"
        }
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        super.initFilterFragment(chooseFragment)
        // Registers the item register, the params converter and the data fetcher for the filter
        // dialog in one chain.
        mFilterFragment
            .setFilterItemRegister(TaoBaoShopDetailGoodsItemRegister(getSupportActivity()))
            .setDataParamsConvert(TaoBaoShopDetailGoodsParamsConvert())
            .setDataFetcher(TaoBaoShopDetailGoodsDataFetcher())

    }

    /**
     * Returns different page ids for the two modes.
     */
    override fun getSamePageId(): String {
        return if (mIsPictureMode) {
            "淘系看图模式店铺详情-全部"
        } else {
            "淘系店铺详情-全部"
        }
    }

    /*end code-------------------------------------------data init-------------------------------------------------end*/
    /*start code-----------------------------------------event bus----------------------------------------------------start*/

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the register in initWidget so no events reach a destroyed view.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: BaseEventBean) {
        // The delegate updates the shield state of the loaded items from the event.
        GoodsShieldDelegate.updateItemShieldState(mGoodsAdapter.data, event)
    }


    @Subscribe
    fun onGoodsDetailPageSync(event: GoodsDetailPageSyncEvent) {
        // Only gallery sync events from shop picture mode, for this shop and while in picture
        // mode, are applied.
        if (event.source != "shopPictureGoods") {
            return
        }
        if (!mIsPictureMode || event.shopId != mShopId) {
            return
        }
        if (event.appendList.isNotEmpty()) {
            appendDetailSyncData(event.appendList)
        }
        // mPageNo becomes one less than the gallery's next page but never moves backwards; e.g.
        // nextPageNo 5 with mPageNo 3 gives 4, while nextPageNo 0 keeps 3.
        mPageNo = (event.nextPageNo - 1).coerceAtLeast(mPageNo)
        // A next page of 0 or less means the gallery found no more data.
        mHasMorePageData = event.nextPageNo > 0
    }

    private fun appendDetailSyncData(appendList: List<HomeMainGoodsBean>) {
        if (appendList.isEmpty()) {
            return
        }
        // Ids already in the adapter are collected so gallery pages already loaded here are not
        // added twice.
        val existingIds = mGoodsAdapter.data
            .mapNotNull { it?.itemId }
            .toHashSet()
        val appendData = appendList.filter { item ->
            val itemId = item.itemId
            // Items with a blank id are always kept; HashSet.add returns false on a repeat, so
            // duplicates within appendList are dropped too.
            itemId.isNullOrBlank() || existingIds.add(itemId)
        }
        if (appendData.isNotEmpty()) {
            mGoodsAdapter.addData(appendData)
        }
    }
    /*end code-------------------------------------------event bus-------------------------------------------------end*/
}
