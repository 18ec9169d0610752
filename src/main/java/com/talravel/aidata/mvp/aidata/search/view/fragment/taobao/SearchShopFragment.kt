/*
 * Shows paged shop search results in a list and lets the user sort them by three rank tabs. Each
 * query, sort change or load-more calls the presenter's doSearch with the current text, page and
 * rank, and the presenter answers through onSearchSuccess or onSearchError. mSearchStr, mPageNo
 * and mRank are shared by all these paths, and every new query or sort resets mPageNo to 1. The
 * subscribe button in each row branches on the shop's crawl and follow state. A one-time monitor
 * guide popup is checked after scrolls and first-page loads, and EventBus follow-state events keep
 * the rows' follow flags current.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.taobao

import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RadioButton

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.frame.model.TeamGroupBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.databinding.FragmentSearchRecyclerBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.databinding.PopWindowMonitorShopBinding
import com.talravel.aidata.mvp.aidata.findshop.model.FindShopModel
import com.talravel.aidata.mvp.aidata.findshop.view.adapter.FindShopAdapter
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.FollowSettingDialog
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.ShopGroupSettingDialog
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.search.impl.OnSearchTextChangeListener
import com.talravel.aidata.mvp.aidata.search.impl.SearchShopContract
import com.talravel.aidata.mvp.aidata.search.presenter.SearchShopPresenter
import com.talravel.aidata.mvp.aidata.shop.model.ShopMonitorItemBean
import com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity
import com.talravel.aidata.mvp.aidata.shop.view.dialog.ActivateShopDialog
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.TrackLogManager
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TrialRestrictionViewDelegate

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SearchShopFragment : BaseInjectFragment<SearchShopPresenter>(), SearchShopContract.View,
    OnSearchTextChangeListener {

    private var mActivateShopDialog: ActivateShopDialog? = null
    private lateinit var mBinding: FragmentSearchRecyclerBinding
    private var mFollowSettingDialog: FollowSettingDialog? = null
    private var mMonitorShopGuideWindow: PopupWindow? = null
    /**
     * Last query text; null until the first onTextChange, and sent as an empty string in that
     * case.
     */
    private var mSearchStr: String? = null
    private lateinit var mShopAdapter: FindShopAdapter
    private var mShopGroupSettingDialog: ShopGroupSettingDialog? = null
    private lateinit var mShopGuidePopBinding: PopWindowMonitorShopBinding
    private val mTypeTabs = ArrayList<RadioButton>()
    /**
     * 1-based page of the last request; load-more increments it and a failed load-more rolls it
     * back.
     */
    private var mPageNo = 1
    private var mRank = "0"//排序方式 0-默认 1-销量 9-粉丝数

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        val binding by viewBinding(FragmentSearchRecyclerBinding::bind)
        mBinding = binding
    }

    override fun initWidget() {
        super.initWidget()
        // Registration here is paired with the unregister in onDestroy; without it, isShopFollow
        // never receives follow-state events.
        EventBus.getDefault().register(this)
        initRg()
        initAdapter()
    }

    private fun initRg() {
        mTypeTabs.apply {
            add(mBinding.mRbDef)
            add(mBinding.mRbSale)
            add(mBinding.mRbFans)
        }
        // mRbPrice is not one of the three tabs in mTypeTabs, so this call paints every tab gray.
        changeTypeStatus(R.id.mRbPrice, mTypeTabs)
        mBinding.mRgRank.setOnCheckedChangeListener { _, checkId ->
            changeTypeStatus(checkId, mTypeTabs)
            // Maps the checked tab to the rank code sent to doSearch; any other id falls back to
            // "0".
            mRank = when (checkId) {
                R.id.mRbDef -> "0"
                R.id.mRbSale -> "1"
                R.id.mRbFans -> "9"
                else -> "0"
            }
            // A new sort always restarts from page 1. No loading indicator is shown here, unlike
            // onTextChange.
            mPageNo = 1
            mPresenter.doSearch(mSearchStr ?: "", mPageNo, mRank)

        }
    }

    /**
     * Paints only the tab whose id equals checkId dark; all others get the gray color, so an id
     * outside the list leaves them all gray.
     */
    private fun changeTypeStatus(checkId: Int, mTypeTabs: List<RadioButton>) {
        mTypeTabs.forEach {
            if (it.id != checkId) {
                it.setTextColor(AppUtils.getColor(R.color.gray_85))
            } else {
                it.setTextColor(AppUtils.getColor(R.color.black_21))
            }
        }
    }

    private fun initAdapter() {
        // Position 4 opens the shop page with isGoodsPage set. Any other position is read as a
        // 1-based index into topNewItemList, so position 1 reads element 0.
        mShopAdapter = FindShopAdapter(this, "精选") { shopModel, position ->
            if (position == 4) {
                val shopInfo = ShopMonitorItemBean(
                    shopId = shopModel.shopId,
                    shopName = shopModel.shopName,
                    shopUrl = shopModel.shopUrl,
                    follow = shopModel.follow,
                    isTmall = shopModel.isTmall,
                    sellerName = shopModel.sellerName
                )

                startActivity(
                    Intent(
                        mActivity, ShopDetailActivity::class.java
                    ).putExtra("shopInfo", GsonUtil.mGson.toJson(shopInfo)).apply {
                        putExtra("isGoodsPage", true)
                    }
                )
            } else if ((shopModel.topNewItemList?.size ?: 0) < position -1){
                ToastUtils.showToast(resources.getString(R.string.system_error))
            }else {
                // getOrNull covers the case the size check lets through. Position 2 with 1 item
                // returns null, and the null itemId then shows the same error toast.
                val item = shopModel.topNewItemList?.getOrNull(position - 1)
                val itemId = item?.itemId
                if (itemId == null) {
                    ToastUtils.showToast(resources.getString(R.string.system_error))
                } else {
                    val intent = Intent(requireContext(), TaoBaoGoodsDetailActivity::class.java)
                    intent.putExtra("itemId", itemId)
                    intent.putExtra("picUrl", item.picUrl)
                    intent.putExtra("collect", item.collect)
                    intent.putExtra("price", item.cPrice)
                    intent.putExtra("shopName", shopModel.shopName)
                    intent.putExtra("shopId", item.shopId)
                    intent.putExtra("title", item.title)
                    intent.putExtra("saleTime", item.saleTime)
                    startActivity(intent)
                }
            }
        }
        // The flag is read once at setup; if the guide was already marked shown, no scroll
        // listener is added and only first-page loads call checkSubBtn.
        val guides by SpUtils("SHOP_MONITOR_GUIDE", false)
        if (!guides) {
            mBinding.rvSearch.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {//停止状态
                            Log.d("position", "SCROLL_STATE_IDLE")
                            // The guide is looked for only when scrolling stops, because only then
                            // are the completely visible rows final.
                            checkSubBtn(recyclerView)
                        }
                        RecyclerView.SCROLL_STATE_DRAGGING -> {//拖动状态
                            Log.d("position", "SCROLL_STATE_DRAGGING")
                        }
                        RecyclerView.SCROLL_STATE_SETTLING -> {//惯性滑动
                            Log.d("position", "SCROLL_STATE_SETTLING")
                        }
                    }
                }
            })
        }
        mShopAdapter.setOnSubscribeChangeListener {
            // A crawlImportantStatus of 0 sends the user to activation instead of follow settings;
            // the dialog is built once and then reused.
            if (it.crawlImportantStatus == 0) {
                if (mActivateShopDialog == null) {
                    mActivateShopDialog = ActivateShopDialog(requireContext()) {
                        mPresenter.setActivate(it.shopId ?: "")
                    }
                }
                mActivateShopDialog?.let {
                    // Only calls show when the dialog is not already visible, so repeated taps do
                    // not stack it.
                    if (!it.isShowing) {
                        mActivateShopDialog?.show()
                    }
                }
                return@setOnSubscribeChangeListener
            }
            // A followed shop gets a new FollowSettingDialog. Its first callback asks the
            // presenter for the shop's groups, whose answer arrives in onGetShopGroupSuc; its
            // second calls onBaseSubscribeItemClick with true.
            if (it.follow == true) {
                mFollowSettingDialog = FollowSettingDialog(
                    requireContext(),
                    it.shopId ?: "",
                    { shopId ->
                        mPresenter.getRecommendGroup(shopId)
                    },
                    { shopId ->
                        onBaseSubscribeItemClick(
                            "淘系店铺",
                            shopId,
                            true,
                            this.javaClass.name
                        )
                    })
                if (mFollowSettingDialog?.isShowing == true) {
                    return@setOnSubscribeChangeListener
                }
                mFollowSettingDialog?.show()
            } else {
                // An unfollowed shop records both tracking events before onBaseSubscribeItemClick
                // is called with false.
                BuriedPointUtil.buriedPoint(
                    context,
                    "monitoring_click",
                    "监控点击",
                    hashMapOf("monitored_entity" to "淘系店铺")
                )
                TrackLogManager.sendZhiyiNewTrackLog(5400011, "", map2 = "淘系店铺")
                onBaseSubscribeItemClick(
                    "淘系店铺",
                    it.shopId,
                    false,
                    this.javaClass.name
                )
            }

        }
        mShopAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as FindShopModel
            BuriedPointUtil.buriedPoint(
                context,
                "search_result_click",
                "搜索结果点击",
                mapOf("tab" to "淘系")
            )

            val shopInfo = ShopMonitorItemBean(
                shopId = item.shopId,
                shopName = item.shopName,
                shopUrl = item.shopUrl,
                follow = item.follow,
                isTmall = item.isTmall,
                sellerName = item.sellerName
            )
            // Unlike the position-4 callback above, this intent has no isGoodsPage extra.
            startActivity(
                Intent(
                    mActivity, ShopDetailActivity::class.java
                ).putExtra("shopInfo", GsonUtil.mGson.toJson(shopInfo))
            )
        }
        mBinding.rvSearch.layoutManager = LinearLayoutManager(mContext)
        mBinding.rvSearch.adapter = mShopAdapter
        // Advances the page before requesting it; onSearchError undoes this increment if the
        // request fails.
        mShopAdapter.setOnLoadMoreListener({
            mPageNo++
            mPresenter.doSearch(mSearchStr ?: "", mPageNo, mRank)
        }, mBinding.rvSearch)
        mShopAdapter.setEnableLoadMore(true)
        // Runs after the adapter is created and attached, because setEmptyView uses mShopAdapter.
        setEmptyView()
    }


    override fun onTextChange(string: String) {
        // Repeating the current text triggers no new request.
        if (string == mSearchStr) {
            return
        }

        // The text is stored before the presenter check, so a query typed before the presenter is
        // ready is picked up later by loadData.
        mSearchStr = string
        if (!mIsInitPresenter) {
            return
        }
        showLoading()
        mPageNo = 1
        mPresenter.doSearch(mSearchStr ?: "", mPageNo, mRank)
    }

    override fun loadData() {
        super.loadData()
        // Searches only when a query already exists; a null or empty query leaves the list as it
        // is.
        if (!mSearchStr.isNullOrEmpty()) {
            showLoading()
            mPageNo = 1
            mPresenter.doSearch(mSearchStr ?: "", mPageNo, mRank)
        }
    }

    override fun onSearchSuccess(result: MutableList<FindShopModel>?) {
        hideLoading()
        // The empty view stays off unless page 1 comes back as an empty list; a null result leaves
        // it off.
        mShopAdapter.isUseEmpty(false)

        if (mPageNo == 1) {
            // On page 1 the trial delegate is reset before new data replaces the old rows.
            mTrialRestrictionViewDelegate?.resetWrapper()

            if (result?.size == 0) {
                mShopAdapter.isUseEmpty(true)
            }
            mShopAdapter.setNewData(result)
            // The 250 ms delay gives the new rows time to lay out, so the guide check sees real
            // visible positions.
            AppUtils.runOnUIDelayed({
                checkSubBtn(mBinding.rvSearch)
            }, 250)
        } else {
            result?.let { mShopAdapter.addData(it) }
        }

        // Fewer than 20 results is taken as the last page. Example: 19 rows end loading, and
        // exactly 20 rows allow another load-more. The flag passed to loadMoreEnd comes from the
        // trial delegate, or is false when there is none.
        if ((result?.size ?: 0) < 20) {
            val enable = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            mShopAdapter.loadMoreEnd(enable)
        } else {
            mShopAdapter.loadMoreComplete()
        }
    }

    override fun onSearchError(errorDesc: String?) {
        // Only load-more failures roll back the page. Example: page 3 fails, mPageNo returns to 2,
        // and the next load-more asks for page 3 again.
        if (mPageNo > 1) {
            mPageNo--
            mShopAdapter.loadMoreFail()
        }
        mShopAdapter.isUseEmpty(true)
        showError(errorDesc)
        hideLoading()
    }

    private fun setEmptyView() {
        // The empty view is installed but kept disabled until a search result or error turns it
        // on.
        val emptyView = LayoutBaseEmptyBinding.inflate(layoutInflater)
        emptyView.mTvNoPictureTitle.visibility = View.GONE
        emptyView.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        mShopAdapter.setEmptyView(emptyView.root)
        mShopAdapter.isUseEmpty(false)
    }

    @Subscribe
    fun isShopFollow(event: SubscribeStatusChangeEventBean) {
        // Only events of the "淘系店铺" type apply here, and events without an id or a state are
        // ignored.
        if (event.type != "淘系店铺") {
            return
        }
        val id = event.id
        val b = event.isSubscribed
        if (id == null || b == null) {
            return
        }
        // Every row with a matching shopId is updated and redrawn, so duplicate entries of a shop
        // all stay in sync.
        mShopAdapter.data.forEachIndexed { index, findShopModel ->
            if (id == findShopModel.shopId) {
                findShopModel.follow = b
                mShopAdapter.notifyItemChanged(index)
            }
        }
    }

    override fun showError(msg: String?) {
        super.showError(msg)
        // Shows a toast only for a non-null message, after the base class has handled the error.
        if (msg != null) {
            ToastUtils.showToast(msg)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onActivateShopError(errorDesc: String?) {
        ToastUtils.showLongToast(errorDesc ?: "系统繁忙,请稍后再试")

    }

    override fun onActivateShopSuccess() {
        ToastUtils.showToast("激活店铺成功")
    }

    override fun onGetShopGroupSuc(shopId: String, list: ArrayList<TeamGroupBean>?) {
        // Opens the group dialog with the shop id; the received list is not passed to it.
        mShopGroupSettingDialog =
            ShopGroupSettingDialog(requireActivity(), shopId, "").apply {
                show()
            }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_recycler
    }

    private fun showShopGuidePopWindow(view: View) {
        // The popup and its binding are built only on the first call; later calls just move the
        // content and show it again.
        if (mMonitorShopGuideWindow == null) {
            val contentView = layoutInflater.inflate(R.layout.pop_window_monitor_shop, null)
            mShopGuidePopBinding = PopWindowMonitorShopBinding.bind(contentView)
            mMonitorShopGuideWindow =
                PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                    isOutsideTouchable = true
                }
            mMonitorShopGuideWindow?.isFocusable = true
            mShopGuidePopBinding.mClMonitorShop?.visibility = View.VISIBLE
            val tips = resources.getString(R.string.monitor_shop_tips)
            val spannableString = SpannableString(tips)
            // Bolds the first "监控" and the next character. The tips string must contain that text,
            // because indexOf returns -1 otherwise and setSpan does not accept a negative start.
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                tips.indexOf("监控"),
                tips.indexOf("监控") + 2,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            mShopGuidePopBinding.mTvMonitorTips.text = spannableString
            mShopGuidePopBinding.mTvMonitorTips.movementMethod = LinkMovementMethod.getInstance()
            mShopGuidePopBinding.mSvMonitor.setFullColor(AppUtils.getColor(R.color.blue_8ca3ff))
            // The touch listener is attached 250 ms after the popup is built. From then on, any
            // touch on the content dismisses the window and returns false, so the touch is not
            // consumed.
            AppUtils.runOnUIDelayed({
                mShopGuidePopBinding.mClMonitorShop.setOnTouchListener { _, _ ->
                    mMonitorShopGuideWindow?.dismiss()
                    false
                }
            }, 250)

        }
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // The full-screen popup's content is pushed down to the button's screen top plus 4 dp.
        // Example: a button at y = 600 px on a 3x screen gives a top padding of 612 px.
        mShopGuidePopBinding.mClMonitorShop.setPadding(0, location[1] + AppUtils.dp2px(4f), 0, 0)
        mMonitorShopGuideWindow?.showAtLocation(
            view,
            Gravity.TOP,
            0,
            0
        )
    }

    private fun checkSubBtn(recyclerView: RecyclerView?) {
        if (recyclerView == null) {
            return
        }
        // Assigning to guides goes through the SpUtils delegate, not a local variable.
        var guides by SpUtils("SHOP_MONITOR_GUIDE", false)
        // Runs only while the guide flag is unset and the fragment is visible.
        if (!guides && mIsFragmentVisible) {
            // When no row is completely visible, both positions are -1, so no index matches and
            // nothing is shown.
            val first = (recyclerView.layoutManager as LinearLayoutManager)
                .findFirstCompletelyVisibleItemPosition()
            val last = (recyclerView.layoutManager as LinearLayoutManager)
                .findLastCompletelyVisibleItemPosition()

            mShopAdapter.data.forEachIndexed { index, findShopModel ->
                if (first <= index && index <= last) {
                    // Picks the first completely visible row that is not followed (a null follow
                    // does not count) and has a crawl status other than 0. Setting guides to true
                    // stops later rows from matching in the same pass.
                    if (!guides && findShopModel.follow == false && findShopModel.crawlImportantStatus != 0) {
                        guides = true
                        // If the row's subscribe view cannot be found, the flag is still set but
                        // no popup appears.
                        mShopAdapter.getViewByPosition(index, R.id.llSubscribe)?.let {
                            showShopGuidePopWindow(it)
                        }
                    }

                }
            }
        }
    }

    override fun onFragmentInVisible() {
        super.onFragmentInVisible()
        // Hides the guide when the fragment is no longer visible, so it does not stay over another
        // page.
        mMonitorShopGuideWindow?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * Turns on the trial limit for this page, and onSearchSuccess then uses the delegate built
     * below.
     */
    override fun enablePageTrialLimit() = true

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        // The delegate wraps rvSearch, the same list that onSearchSuccess resets and wraps after
        // results arrive.
        return TrialRestrictionViewDelegate(supportActivity, mBinding.rvSearch)
    }

}
