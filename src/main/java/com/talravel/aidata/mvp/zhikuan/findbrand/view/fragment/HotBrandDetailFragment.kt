/*
 * Shows a paged list of hot brands with three drop-down filters (industry, type, area), a
 * horizontal style-tag row and a switch, and sends every filter change to the presenter. Each
 * change stores the selection on the presenter and calls getFirstPageSearch; results come back
 * through onNewListResult or onListResultEmptyError, and load-more pages through onAddListResult
 * or onListResultNextError. Subscription changes arrive by EventBus, so rows stay in sync with
 * changes made elsewhere. While the "BRAND_MONITOR_GUIDE" preference is false, the first
 * completely visible unsubscribed row gets a one-off guide popup anchored to its monitor button.
 */
package com.talravel.aidata.mvp.zhikuan.findbrand.view.fragment

import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.databinding.FragmentHotBrandDetailBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.databinding.PopWindowMonitorShopBinding
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.FollowSettingDialog
import com.talravel.aidata.mvp.aidata.selection.view.support.adapter.MultiSelectAdapter
import com.talravel.aidata.mvp.aidata.selection.view.support.manager.MultiSelectPopLabelManager
import com.talravel.aidata.mvp.aidata.selection.view.support.manager.MultiSelectPopListManager
import com.talravel.aidata.mvp.aidata.selection.view.support.manager.SingleStyleManager
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandMainInfoBean
import com.talravel.aidata.mvp.zhikuan.brand.view.activity.BrandMainDetailActivity
import com.talravel.aidata.mvp.zhikuan.findbrand.impl.HotBrandDetailContract
import com.talravel.aidata.mvp.zhikuan.findbrand.present.HotBrandDetailPresent
import com.talravel.aidata.mvp.zhikuan.search.view.adapter.SearchBrandAdapter
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.TrackLogManager
import com.talravel.aidata.widget.DropDownView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * View half of HotBrandDetailContract; the injected HotBrandDetailPresent holds all filter state,
 * and this class only mirrors it in widgets.
 */
class HotBrandDetailFragment  : BaseInjectFragment<HotBrandDetailPresent>(), HotBrandDetailContract.View {

    /**
     * Built on the first showGuidePopWindow call and reused afterwards, together with
     * mWindowsBinding, which is only assigned at that point.
     */
    private var mMonitorGuideWindow: PopupWindow? = null

    private lateinit var mBinding: FragmentHotBrandDetailBinding
    private lateinit var mWindowsBinding: PopWindowMonitorShopBinding

    /**
     * Id of the drop-down whose shared filter popup is open; it stays 0 until a drop-down is first
     * expanded, and then no drop-down matches it.
     */
    private var mCurrentShowPopFilterViewId = 0
    /**
     * Lets the shared filter callbacks turn mCurrentShowPopFilterViewId back into its
     * DropDownView.
     */
    private val mDropDownViewArray = mutableListOf<DropDownView>()
    private lateinit var mFilterPopupManager: SingleStyleManager
    /**
     * Stays null until the first onShowStyleList, so the style-down button does nothing before the
     * style list has loaded.
     */
    private var mStylePopupManager: MultiSelectPopLabelManager? =null
    private var mStyleTagAdapter: MultiSelectAdapter? = null


    private lateinit var mSearchBrandAdapter: SearchBrandAdapter


    override fun getLayoutId() = R.layout.fragment_hot_brand_detail

    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        // The delegate is read once here and the result is cached in mBinding for the rest of the
        // fragment.
        val binding by viewBinding(FragmentHotBrandDetailBinding::bind)
        mBinding = binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with the register call in initWidget, so a recreated view does not leave a second
        // subscriber.
        EventBus.getDefault().unregister(this)
    }

    override fun initWidget() {
        super.initWidget()
        initRvStyle()
        EventBus.getDefault().register(this)
        mBinding.mRvList.layoutManager = LinearLayoutManager(activity)
        mSearchBrandAdapter = SearchBrandAdapter(
            this,
            R.layout.item_search_brand
        )
        mBinding.mRvList.adapter = mSearchBrandAdapter
        setEmptyView(mSearchBrandAdapter)
        // Hides the empty view until the first result arrives; onNewListResult and
        // onListResultEmptyError turn it back on.
        mSearchBrandAdapter.isUseEmpty(false)
        // Each load-more request asks the presenter for the next page, which is answered by
        // onAddListResult or onListResultNextError.
        mSearchBrandAdapter.setOnLoadMoreListener(
             { mPresenter.getNextPageSearch() },
            mBinding.mRvList
        )
        // The preference is read once here, so the scroll listener is only attached when the guide
        // had not been shown when the view was built; checkSubBtn reads the flag again on every
        // call.
        val guided by SpUtils("BRAND_MONITOR_GUIDE", false)
        if (!guided) {
            mBinding.mRvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            Log.d("position", "SCROLL_STATE_IDLE")
                            // Only an idle list is checked, because the completely-visible
                            // positions are only stable once scrolling has stopped.
                            checkSubBtn(recyclerView)
                        }
                        RecyclerView.SCROLL_STATE_DRAGGING -> Log.d("position", "SCROLL_STATE_DRAGGING")
                        RecyclerView.SCROLL_STATE_SETTLING -> Log.d("position", "SCROLL_STATE_SETTLING")
                    }
                }
            })
        }
        mSearchBrandAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as BrandMainInfoBean
            val intent = Intent(activity, BrandMainDetailActivity::class.java)
            // A null brand is passed as an empty string, both in the extra and in the tracking
            // map.
            intent.putExtra("brand", bean.brand ?: "")
            startActivity(intent)
            BuriedPointUtil.buriedPoint(context, "brand_library_content_click", "品牌库_内容点击", mapOf("brandName" to (bean.brand ?: "")))
        }

        mSearchBrandAdapter.setOnSubscribeChangeListener { bean ->

            if (bean.currentSubscribed != null && bean.currentSubscribed == 1){
                FollowSettingDialog(requireActivity(), "", {}, { _ ->
                    onBaseSubscribeItemClick(
                        "品牌",
                        bean.brand,
                        true,
                        javaClass.name
                    )
                }).apply { initHideShopSetting(false) }.show()
                // Runs as soon as the dialog is shown, not when its callback fires.
                mSearchBrandAdapter.notifyDataSetChanged()
            }else{
                BuriedPointUtil.buriedPoint(context, "monitoring_click", "监控点击", hashMapOf("monitored_entity" to "品牌"))
                TrackLogManager.sendZhiyiNewTrackLog(5400011, "", monitored_entity = "品牌")
                onBaseSubscribeItemClick("品牌", bean.brand, false, javaClass.name)
            }
        }
        initFilterPopupManager()
        mBinding.mDvIndustry.setOnDropDownCallback(mDropDownCallback)
        mBinding.mDvType.setOnDropDownCallback(mDropDownCallback)
        mBinding.mDvArea.setOnDropDownCallback(mDropDownCallback)
        // The list is cleared first so that running initWidget again does not add the drop-downs
        // twice.
        mDropDownViewArray.clear()
        mDropDownViewArray.addAll(listOf(mBinding.mDvIndustry, mBinding.mDvType, mBinding.mDvArea))
        mBinding.mViewSwitch.setOnClickListener {
            mBinding.mSwitch.isSelected = !mBinding.mSwitch.isSelected
            // The presenter flag is the inverse of the switch: a selected switch means
            // showSubBrandFlag is false. The list is reloaded from the first page.
            mPresenter.showSubBrandFlag = !mBinding.mSwitch.isSelected
            mPresenter.getFirstPageSearch()
        }
    }

    /**
     * 初始化筛选框信息
     */
    private fun initFilterPopupManager() {
        // One popup manager serves all three drop-downs; mCurrentShowPopFilterViewId tells the
        // callbacks which one the popup belongs to.
        mFilterPopupManager = MultiSelectPopListManager(mContext!!, object : SingleStyleManager.OnPopManagerCallback {
            override fun onSelected(list: List<String>) {
                val view = mDropDownViewArray.find { it.id == mCurrentShowPopFilterViewId }
                view?.let {
                    // The badge shows how many values are selected, for example 3 for three chosen
                    // areas.
                    it.setSelectNum(list.size)
                    when (it.id) {
                        R.id.mDvIndustry -> {
                            mPresenter.mIndustryList = list
                        }
                        R.id.mDvArea -> {
                            mPresenter.mAreaList = list
                        }
                        R.id.mDvType -> {
                            // The type selection is passed through the presenter's
                            // filterSelectedTypeList before it is stored, unlike industry and
                            // area.
                            mPresenter.mTypeList = mPresenter.filterSelectedTypeList(list)
                        }
                        else -> return
                    }
                    mPresenter.getFirstPageSearch()
                }
            }

            override fun configWindows(window: PopupWindow) {
                // Dismissing the popup collapses the drop-down that opened it.
                window.setOnDismissListener {
                    val view = mDropDownViewArray.find { it.id == mCurrentShowPopFilterViewId }
                    view?.shrink()
                }
            }
        })
    }

    /**
     * Only expansion does work: it picks the presenter's option list by the "地区", "行业" or "类型"
     * item name, and copies that drop-down's current selection.
     */
    private val mDropDownCallback = object : DropDownView.OnDropDownCallbackV2() {
        override fun onExpand(dpView: DropDownView) {
            if (dpView != null) {
                val mutableList: MutableList<String> = mutableListOf()
                var list: List<String>? = null
                when (dpView.id) {
                    R.id.mDvArea -> {
                        list = mPresenter.getFilterItemListByItemName("地区")
                        mutableList.addAll(mPresenter.mAreaList ?: emptyList())
                    }
                    R.id.mDvIndustry -> {
                        list = mPresenter.getFilterItemListByItemName("行业")
                        mutableList.addAll(mPresenter.mIndustryList ?: emptyList())
                    }
                    R.id.mDvType -> {
                        list = mPresenter.getFilterItemListByItemName("类型")
                        mutableList.addAll(mPresenter.mTypeList ?: emptyList())
                    }
                }

                // If the presenter gives no option list, no popup is shown and
                // mCurrentShowPopFilterViewId keeps its old value.
                if (list != null) {
                    mCurrentShowPopFilterViewId = dpView.id
                    // The popup is shown first, then filled, then pre-checked with a copy of the
                    // selection stored on the presenter.
                    mFilterPopupManager.showPopupWindow(dpView)
                    mFilterPopupManager.setAdapterData(list)
                    mFilterPopupManager.setSelect(mutableList)
                }
            }
        }

        override fun onShrink(dpView: DropDownView) {
        }
    }


    /**
     * Sets up the horizontal style-tag row. A tap toggles the tag through selectedId, copies the
     * adapter's whole selection to the presenter, reloads the list and centres the tapped tag.
     */
    private fun initRvStyle() {
        mStyleTagAdapter = MultiSelectAdapter(R.layout.adapter_multi_label_radius_15dp)
        val manager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        mBinding.mRvStyle.layoutManager = manager
        mBinding.mRvStyle.adapter = mStyleTagAdapter
        mStyleTagAdapter?.setOnItemClickListener { _, view, i ->
            mStyleTagAdapter?.getItem(i)?.let {
                mStyleTagAdapter?.selectedId(it)
                mPresenter.mStyleList = mStyleTagAdapter?.mSelectedId
                mPresenter.getFirstPageSearch()
                scrollToCenter(manager, i, view)
            }

        }
        // Opens the full style popup under mClStyle with every tag and the presenter's current
        // selection, and animates the arrow open; the popup's dismiss listener animates it closed.
        mBinding.mViewStyleDown.setOnClickListener {
            if (mStylePopupManager != null) {
                mStylePopupManager?.showPopupWindow(mBinding.mClStyle)
                mStylePopupManager?.setAdapterData(mStyleTagAdapter?.data ?: emptyList())
                mStylePopupManager?.setSelect(mPresenter.mStyleList ?: emptyList())
                AnimationUtil.animateExpand(mBinding.mItvStyleDown)
            }
        }
    }

    /**
     * Called again on every onShowStyleList, so each new style list replaces the previous popup
     * manager.
     */
    private fun initStylePopupManager() {
        mStylePopupManager = MultiSelectPopLabelManager(mContext!!, object : SingleStyleManager.OnPopManagerCallback {
            override fun onSelected(list: List<String>) {
                // Replaces the row's selection with the popup's, reloads, and then scrolls the row
                // so the first selected tag is centred, if it is still in the adapter data.
                mStyleTagAdapter?.selectIds(list)
                mPresenter.mStyleList = mStyleTagAdapter?.mSelectedId
                mPresenter.getFirstPageSearch()
                mPresenter.mStyleList?.firstOrNull()?.apply {
                    mStyleTagAdapter?.data?.indexOf(this)?.let {
                        if (it != -1) {
                            scrollToCenter(mBinding.mRvStyle.layoutManager as? LinearLayoutManager, it, null)
                        }
                    }
                }
            }

            override fun configWindows(window: PopupWindow) {
                window.setOnDismissListener {
                    AnimationUtil.animateCollapse(mBinding.mItvStyleDown)
                }
            }
        }, true)
    }

    /**
     * Scrolls so that the item's left edge sits at half the screen width minus half the item
     * width. For example, a 1080 px screen and a 200 px tag give an offset of 540 - 100 = 440,
     * which centres the tag. Without a child view, 80 dp converted to pixels is used as the width.
     */
    private fun scrollToCenter(manager: LinearLayoutManager?, secondIndex: Int, childAt: View?) {
        val itemWidth = (childAt?.width ?: AppUtils.dp2px(80f))
        val offset = AppUtils.getDisplayMetrics().widthPixels / 2 - itemWidth / 2
        manager?.scrollToPositionWithOffset(secondIndex, offset)
    }

    /**
     * Loads the first page of brands and the filter option lists that the drop-downs read on
     * expand.
     */
    override fun loadData() {
        mPresenter.getFirstPageSearch()
        mPresenter.getFilterItemList()
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    /**
     * Clears the rows, shows the empty view and stops further load-more requests.
     */
    override fun onListResultEmptyError() {
        mSearchBrandAdapter.isUseEmpty(true)
        mSearchBrandAdapter.loadMoreEnd()
        mSearchBrandAdapter.setNewData(null)
    }

    override fun onListResultNextError() {
        mSearchBrandAdapter.loadMoreEnd()
    }

    /**
     * Replaces the data rather than appending it. The guide check is delayed by 250 ms so it reads
     * positions after the new rows are laid out. The list only returns to the top when something
     * was loaded.
     */
    override fun onNewListResult(list: MutableList<BrandMainInfoBean>?, noMore: Boolean) {

        mSearchBrandAdapter.isUseEmpty(true)
        mSearchBrandAdapter.setNewData(list)
        AppUtils.runOnUIDelayed({
            checkSubBtn(mBinding.mRvList)
        }, 250)
        if (!list.isNullOrEmpty()) {
            mBinding.mRvList.scrollToPosition(0)
        }
        if (noMore) {
            mSearchBrandAdapter.loadMoreEnd()
        } else {
            mSearchBrandAdapter.loadMoreComplete()
        }

    }

    /**
     * An empty or null page appends nothing, but the load-more state is still updated from noMore.
     */
    override fun onAddListResult(list: MutableList<BrandMainInfoBean>?, noMore: Boolean) {
        if (!list.isNullOrEmpty()) {
            mSearchBrandAdapter.addData(list)
        }
        if (noMore) {
            mSearchBrandAdapter.loadMoreEnd()
        } else {
            mSearchBrandAdapter.loadMoreComplete()
        }
    }

    /**
     * The tag row is filled before the popup manager is rebuilt, because the style-down button
     * reads the adapter data when it opens.
     */
    override fun onShowStyleList(list: MutableList<String>) {
        mStyleTagAdapter?.setNewData(list)
        initStylePopupManager()
    }

    private fun setEmptyView(adapter: SearchBrandAdapter) {
        val inflater = LayoutInflater.from(activity)
        // Inflated without a parent, so the adapter decides the layout params.
        val view = inflater.inflate(R.layout.layout_base_empty, null, false)
        val binding = LayoutBaseEmptyBinding.bind(view)
        binding.mTvNoPictureTitle.visibility = View.GONE
        binding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        adapter.setEmptyView(view)
        // The empty view stays hidden until a result arrives.
        adapter.isUseEmpty(false)
    }

    /**
     * Only events of type "品牌" apply. Every row whose brand equals event.id is set to 1 or 0 and
     * redrawn, so duplicate rows all update.
     */
    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        if (event.type != "品牌") {
            return
        }
        val status = if (event.isSubscribed)  1 else 0
        for ((index, bean) in mSearchBrandAdapter.data.withIndex()) {
            if (event.id == bean.brand) {
                bean.currentSubscribed = status
                mSearchBrandAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Builds the full-screen guide window once. It bolds the first two-character "监控" in the tip
     * text, and dismisses on any touch of the content panel; that touch listener is attached only
     * after 250 ms, so touches in that first interval do not close the window.
     */
    private fun showGuidePopWindow(view: View) {
        if (mMonitorGuideWindow == null) {
            val inflate = layoutInflater.inflate(R.layout.pop_window_monitor_shop, null)
            mMonitorGuideWindow = PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            mWindowsBinding = PopWindowMonitorShopBinding.bind(inflate)
            with(mMonitorGuideWindow) {
                this?.isOutsideTouchable = true
                this?.isFocusable = true
                mWindowsBinding.mClMonitorShop.visibility = View.VISIBLE
                //“监控”二字加粗
                val text = resources.getString(R.string.monitor_brand_tips)
                val sp = SpannableString(text)

                sp.setSpan(StyleSpan(Typeface.BOLD), text.indexOf("监控"), text.indexOf("监控") + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                mWindowsBinding.mTvMonitorTips.text = sp
                mWindowsBinding.mTvMonitorTips.movementMethod = LinkMovementMethod.getInstance()
                mWindowsBinding.mSvMonitor.setFullColor(AppUtils.getColor(R.color.blue_8ca3ff))
                AppUtils.runOnUIDelayed({
                    mWindowsBinding.mClMonitorShop.setOnTouchListener { v, event ->
                        mMonitorGuideWindow?.dismiss()
                        // Returning false leaves the touch unconsumed after dismissing.
                        return@setOnTouchListener false
                    }
                }, 250)
            }
        }
        // The panel's top padding is the anchor's on-screen y plus 4 dp, so with Gravity.TOP its
        // content starts level with the monitor button.
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        mWindowsBinding.mClMonitorShop.setPadding(0, location[1]+ AppUtils.dp2px(4f),0,0)
        mMonitorGuideWindow?.showAtLocation(view, Gravity.TOP, 0, 0)
    }

    /**
     * Shows the guide for at most one row per call. When the flag is false and the fragment is
     * visible, it takes the first row inside the completely visible range, for example rows 2 to
     * 5, whose currentSubscribed is null or not 1. Setting guided stops the loop, and that
     * assignment goes through the same SpUtils delegate it was read from. If the row's mTvMonitor
     * view is not found, nothing is shown.
     */
    private fun checkSubBtn(recyclerView: RecyclerView?) {
        if (recyclerView==null) return
        var guided by SpUtils("BRAND_MONITOR_GUIDE", false)
        if (!guided && mIsFragmentVisible) {
            val firstPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
            val findLastVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
            for ((index, bean) in mSearchBrandAdapter.data.withIndex()) {
                if (firstPosition <= index && index <= findLastVisibleItemPosition) {
                    if (!guided && (bean.currentSubscribed == null || bean.currentSubscribed != 1)) {
                        guided = true
                        val subView = mSearchBrandAdapter.getViewByPosition(index, R.id.mTvMonitor)
                         subView?.let {
                             showGuidePopWindow(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps the guide window from staying on screen after the fragment is hidden.
     */
    override fun onFragmentInVisible() {
        super.onFragmentInVisible()
        if (mMonitorGuideWindow?.isShowing == true) {
            mMonitorGuideWindow?.dismiss()
        }
    }
}
