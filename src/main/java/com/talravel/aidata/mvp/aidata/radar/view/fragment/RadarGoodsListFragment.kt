/*
 * Shows a paged two-column grid of radar goods whose kind ("新品" or "预售") and optional shop id come
 * from the fragment arguments, and lets the user re-sort through a popup rank menu and narrow
 * results through a filter dialog. initVariables hands the type and shop id to the presenter
 * before any request is made. Every fetch goes through getGoodsData with three shared pieces of
 * state: the page offset mStart, the sort code mRankStatus and the filter map mChooseResultParams.
 * The presenter answers through onGetGoodsListSuccess or onGetGoodsListError, which replace the
 * list when mStart is 0 and append otherwise. Tapping an item posts the loaded list as a sticky
 * event and opens BrowseModeActivity at that position.
 */
package com.talravel.aidata.mvp.aidata.radar.view.fragment

import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.MaxHeightRecyclerView
import com.talravel.aidata.mvp.aidata.browse.view.activity.BrowseModeActivity
import com.talravel.aidata.mvp.aidata.radar.impl.RadarGoodsListContract
import com.talravel.aidata.mvp.aidata.radar.model.RadarGoodsBean
import com.talravel.aidata.mvp.aidata.radar.present.RadarGoodsListPresent
import com.talravel.aidata.mvp.aidata.radar.view.adapter.RadarGoodsAdapter
import com.talravel.aidata.mvp.aidata.radar.view.fragment.filter.goods.new_.RadarGoodsNewDataFetcher
import com.talravel.aidata.mvp.aidata.radar.view.fragment.filter.goods.new_.RadarGoodsNewItemRegister
import com.talravel.aidata.mvp.aidata.radar.view.fragment.filter.goods.new_.RadarNewGoodsParamsConvert
import com.talravel.aidata.mvp.aidata.radar.view.fragment.filter.goods.preSale.RadarGoodsPreSaleDataFetcher
import com.talravel.aidata.mvp.aidata.radar.view.fragment.filter.goods.preSale.RadarGoodsPreSaleItemRegister
import com.talravel.aidata.mvp.aidata.radar.view.fragment.filter.goods.preSale.RadarGoodsPreSaleParamsConvert
import com.talravel.aidata.mvp.aidata.radar.view.fragment.filter.shop.new_.RadarShopNewItemRegister
import com.talravel.aidata.mvp.aidata.radar.view.fragment.filter.shop.presale.RadarShopPreSaleItemRegister
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.filter.base.BaseDataFetcher
import com.talravel.filter_ease.core.base.FilterDialogFragment
import com.talravel.filter_ease.core.base.IFilterItemRegister
import com.talravel.filter_ease.core.base.impl.IParamsConvert
import kotlinx.android.synthetic.main.fragment_news_radar_goods_list.*
import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.constants.Constants

class RadarGoodsListFragment : BaseInjectFragment<RadarGoodsListPresent>(), RadarGoodsListContract.View, View.OnClickListener{


    private lateinit var mRadarGoodsAdapter: RadarGoodsAdapter
    /**
     * Offset of the page being requested: 0 on a fresh load, raised by 20 for each load-more, and
     * lowered by 20 again when that load-more fails.
     */
    private var mStart: Int = 0
    private var mRankWindow: PopupWindow? = null
    /**
     * Sort code sent with every request; "1" is the default and matches the first menu entry "最新".
     */
    private var mRankStatus: String = "1"
    private var mType: String = ""
    /**
     * Labels of the rank menu, in the same order as the rank adapter's positions, so a clicked
     * position indexes straight into this list.
     */
    var mRankList = ArrayList<String>()

    override fun initInject() {
        fragmentComponent.inject(this)

    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initVariables() {
        super.initVariables()
        // Falls back to "新品" when no type is passed; the type later decides the rank options, the
        // filter setup and whether a root category is preloaded.
        mType = arguments?.getString("type") ?: "新品"
        // An empty id means the list is not tied to a shop; this emptiness is tested when opening
        // details, building the filter and naming it.
        mPresenter.initShopId(arguments?.getString("id") ?: "")
        mPresenter.initType(mType)
    }

    override fun inflateChooseInitParams() {
        super.inflateChooseInitParams()
        if (mType == "新品") {
            // Both values are read through property delegates; the user id becomes the preference
            // key under which the saved root category id is looked up, with "" as the default.
            val userId: Int by SpUserInfoUtils("userId", 0)
            val defaultRootId: String by SpUtils(userId.toString(), "")
            Log.d("defaultRootId", defaultRootId)
            mChooseInitParams["rootCategoryId"] = defaultRootId
        }
    }

    override fun initWidget() {
        super.initWidget()
        // The adapter has to exist before initGoodsView, which attaches it and registers its
        // listeners.
        mRadarGoodsAdapter = RadarGoodsAdapter(this, mType, R.layout.item_aidata_goods)
        initGoodsView()
    }

    private fun initGoodsView() {
        val manager = GridLayoutManager(supportActivity, 2)
        rvGoodsList.layoutManager = manager

        rvGoodsList.adapter = mRadarGoodsAdapter
        mRadarGoodsAdapter.setOnItemClickListener { _, _, position ->
           startDetailActivity(position)
        }

        rvGoodsList.addItemDecoration(RecyclerItemDecoration(73, AppUtils.dp2px(5f)))
        // Fills mRankList here so the labels are ready before the popup is first opened.
        initRadioChildView()
        mRadarGoodsAdapter.setOnLoadMoreListener({
            // Load-more moves one page of 20 forward and fetches without the loading indicator,
            // since the adapter shows its own footer.
            mStart += 20
            getGoodsData(false)
        }, rvGoodsList)

        viewChoose.setOnClickListener(this)
    }

    private fun startDetailActivity(position: Int) {
        val intent = Intent(supportActivity, BrowseModeActivity::class.java)
        // The whole adapter list is posted sticky so the started activity can pick it up after it
        // starts; the position extra indexes into this same list.
        EventBus.getDefault().postSticky(BaseEventBean(Constants.EVENT_BROWSE_MODEL_START, mRadarGoodsAdapter.data))
        intent.putExtra("position", position)
        // type 0 marks the general list and 1 the shop-scoped list; goodType below is 0 for "新品"
        // and 1 for anything else.
        if (mPresenter.mShopId.isEmpty()) {
            intent.putExtra("type", 0)
        } else {
            intent.putExtra("type", 1)
        }

        if (mPresenter.mType == "新品") {
            intent.putExtra("goodType", 0)
        } else {
            intent.putExtra("goodType", 1)
        }
        startActivity(intent)
        activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
    }

    override fun loadData() {
        // A full reload starts again from offset 0 with the default sort code "1".
        mStart = 0
        mRankStatus = "1"
        getGoodsData()
    }

    private fun showPopWindow() {
        // The popup and its list are built only once and reused; later calls only recompute the
        // padding and show it again.
        if (mRankWindow == null) {
            val windowContentView = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mRankWindow = PopupWindow(windowContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            initRankRv(windowContentView)
            mRankWindow?.setOnDismissListener {
                //设置回调
                AnimationUtil.setRankAnimation(requireView().findViewById(R.id.mTvRank), requireView().findViewById(R.id.mIconRank), false)
            }
            // The root container covers the whole screen, so tapping anywhere outside the menu
            // items closes the popup.
            windowContentView?.findViewById<ConstraintLayout>(R.id.mRankCl)?.setOnClickListener {
                mRankWindow?.dismiss()
            }
            mRankWindow?.isOutsideTouchable = true
            mRankWindow?.isFocusable = true
        }

        // The top padding is the list's on-screen y minus the status bar height, so the menu
        // begins where the list begins; for example, a list at y 300 with a 60 px status bar gives
        // 240 px of padding.
        val location = IntArray(2)
        rvGoodsList.getLocationOnScreen(location)
        mRankWindow?.contentView?.let {
            it.findViewById<ConstraintLayout>(R.id.mRankCl)?.setPadding(0, (location[1] - StatusBarUtil.getStatusBarHeight(requireContext())), 0, 0)
        }
        AnimationUtil.setRankAnimation(requireView().findViewById(R.id.mTvRank), requireView().findViewById(R.id.mIconRank), true)
        mRankWindow?.showAtLocation(requireView().findViewById<View>(R.id.rvGoodsList), Gravity.TOP, 0, 0)
    }

    private fun initRankRv(view: View) {
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).layoutManager = LinearLayoutManager(activity)
        val adapter = BaseRankAdapter()
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).adapter = adapter
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).setBackgroundResource(R.drawable.bg_bottom_corner_8_gray_fafbfc_shape)
        adapter.setOnItemClickListener { _, _, position ->
            mRankWindow?.dismiss()
            // Choosing the option that is already selected only closes the menu and sends no new
            // request.
            if (position == adapter.mSelectedPosition) {
                return@setOnItemClickListener
            }
            val chooseStr = mRankList[position]
            mStart = 0
            // Turns a label into a sort code that does not follow menu order, for example "收藏量降序"
            // is 3 and "最快开售" is 4; a label not listed leaves the previous code in place.
            when (chooseStr) {
                "最新" -> {
                    mRankStatus = "1"
                }
                "销量降序" -> {
                    mRankStatus = "2"
                }
                "最快开售" -> {
                    mRankStatus = "4"
                }
                "收藏量降序" -> {
                    mRankStatus = "3"
                }
                "价格降序" -> {//价格排序 5：降序 6：升序
                    mRankStatus = "5"
                }
                "价格升序" -> {
                    mRankStatus = "6"
                }
            }
            getGoodsData()
            // Shows the chosen label on the trigger text and moves the highlight so the next tap
            // on the same entry is ignored.
            requireView().findViewById<TextView>(R.id.mTvRank).text = adapter.data[position]
            adapter.mSelectedPosition = position
            adapter.notifyDataSetChanged()
        }
        // Preselects the first entry, "最新", which matches the default sort code "1".
        adapter.mSelectedPosition = 0
        adapter.setNewData(mRankList)
    }

    private fun initRadioChildView() {
        requireView().findViewById<TextView>(R.id.mTvRank).setOnClickListener {
            showPopWindow()
        }
        // The second option depends on the type: "销量降序" for "新品", "最快开售" otherwise, which is why
        // position 1 can map to code 2 or 4.
        mRankList.add("最新")
        if (mType == "新品") {
            mRankList.add("销量降序")
        } else {
            mRankList.add("最快开售")
        }
        mRankList.add("收藏量降序")
        mRankList.add("价格降序")
        mRankList.add("价格升序")
    }

    /**
     * Enlarges and bolds the given button to 20 with fake bold, and unchecks and shrinks every
     * other button in the list to 14.
     */
    private fun changeStatus(selectorView: RadioButton, viewIds: List<RadioButton>) {
        viewIds.forEach {
            if (it == selectorView) {
                it.textSize = 20f
                it.paint.isFakeBoldText = true
            } else {
                if (it.isChecked) {
                    it.isChecked = false
                }
                it.textSize = 14f
                it.paint.isFakeBoldText = false
            }
        }
    }


    private fun getGoodsData(isShowLoading: Boolean = true) {
        if (isShowLoading){
            showLoading()
        }
        // Sends the current offset, filter map and sort code together, so any change to one of
        // them must happen before this call.
        mPresenter.getGoodsData(mStart, mChooseResultParams, mRankStatus)
    }

    override fun onClick(v: View) {
        mFilterFragment.setFilterData {
            // Confirming unchanged filters does nothing; otherwise the map is replaced, the root
            // category is saved for "新品", and loading restarts from offset 0.
            if (it == mChooseResultParams) return@setFilterData
            mChooseResultParams.clear()
            mChooseResultParams.putAll(it)
            if (mType == "新品"){
                CategoryUtils.changeSavedId(mChooseResultParams["rootCategoryId"]?.toString()?:"","taobao")
            }
            mStart = 0
            getGoodsData()
        }.show(childFragmentManager, getFilterName())
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        super.initFilterFragment(chooseFragment)
        val registry: IFilterItemRegister
        val convert: IParamsConvert
        val fetcher: BaseDataFetcher
        // The registry depends on both type and shop scope, while the converter and fetcher depend
        // on type alone; for any other type the method returns and the filter dialog is left
        // unconfigured.
        if (mType == "新品") {
            if (mPresenter.mShopId.isEmpty()) {
                registry = RadarGoodsNewItemRegister()
            } else {
                registry = RadarShopNewItemRegister()
            }
            convert = RadarNewGoodsParamsConvert()
            fetcher = RadarGoodsNewDataFetcher()
        } else if (mType == "预售") {
            if (mPresenter.mShopId.isEmpty()) {
                registry = RadarGoodsPreSaleItemRegister(supportActivity)
            } else {
                registry = RadarShopPreSaleItemRegister(supportActivity)
            }
            convert = RadarGoodsPreSaleParamsConvert()
            fetcher = RadarGoodsPreSaleDataFetcher()
        } else {
            return
        }
        mFilterFragment.setFilterItemRegister(registry).setDataFetcher(fetcher).setDataParamsConvert(convert)
    }

    /**
     * The returned name also serves as the fragment tag when the filter dialog is shown.
     */
    override fun getFilterName(): String {
        return if (mPresenter.mShopId.isEmpty()) {
            "新品雷达-" + mType
        } else {
            "新品雷达-店铺详情-" + mType
        }
    }

    override fun onGetGoodsListSuccess(start: Int, resultList: List<RadarGoodsBean>?) {
        hideLoading()
        setFilterNum()
        val size = resultList?.size
        // The empty view is enabled only for a null or empty result, so a failed or empty page
        // shows the placeholder built in setGoodsEmptyView.
        if (resultList.isNullOrEmpty()) {
            mRadarGoodsAdapter.isUseEmpty(true)
        } else {
            mRadarGoodsAdapter.isUseEmpty(false)
        }
        // More than 10 items is read as "there may be more pages"; for example, 20 items keeps
        // load-more active, while 8 items or a null list ends it.
        if (size != null && size > 10) {
            mRadarGoodsAdapter.loadMoreComplete()
        } else {
            mRadarGoodsAdapter.loadMoreEnd()
        }
        // This decision uses the field mStart, not the start that was passed back, so a new fetch
        // sent in the meantime decides whether the result replaces or appends.
        if (mStart == 0) {
            mRadarGoodsAdapter.setNewData(resultList)
        } else {
            resultList?.let { mRadarGoodsAdapter.addData(it) }
        }
    }

    override fun onGetGoodsListError(start: Int, errorDesc: String?) {
        hideLoading()
        setFilterNum()
        if (mStart == 0) {
            mRadarGoodsAdapter.setNewData(null)
        } else {
            // The offset is rolled back only when the failed request matches the current one, so
            // an outdated error cannot undo a newer step; with mStart 40 and a failure for 40 it
            // becomes 20, and the next load-more asks for 40 again.
            if (start == mStart) mStart -= 20
            mRadarGoodsAdapter.loadMoreFail()
        }
        showError(errorDesc)
    }

    private fun setFilterNum() {
        // Before the filter dialog is set up, the count is 0, which hides the badge.
        val chooseNum = if (isFilterInit()) mFilterFragment.getFilterSelectedNum() else 0
        if (chooseNum == 0) {
            requireView().findViewById<TextView>(R.id.mTvChooseNum).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.mTvChooseNum).visibility = View.VISIBLE
        }
        requireView().findViewById<TextView>(R.id.mTvChooseNum).text = "${chooseNum}"
        // The empty view is rebuilt after every response because its text depends on the badge
        // visibility set just above.
        setGoodsEmptyView()
    }

    private fun setGoodsEmptyView() {
        val emptyView = layoutInflater.inflate(R.layout.layout_base_empty, null)
        // With no active filters it shows the general tip without a title; with filters it shows
        // the filter title and a detail text.
        if (requireView().findViewById<TextView>(R.id.mTvChooseNum).visibility == View.GONE) {
            emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
            emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.recommend_empty_tips)
        } else {
            emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.VISIBLE
            emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).text = getString(R.string.filter_empty_tips)
            emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.filter_empty_detail_tips)
        }
        mRadarGoodsAdapter.emptyView = emptyView
    }

    override fun showError(msg: String?) {
        super.showError(msg)
        // Adds a toast on top of the base handling, only when a message is present.
        msg?.let { ToastUtils.showToast(it) }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_news_radar_goods_list
    }
}
