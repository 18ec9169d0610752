package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import android.widget.Switch

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseCategoryFirstAdapter
import com.talravel.aidata.adapter.BaseCategorySecondAdapter
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsGroupFirstAdapter
import com.talravel.aidata.adapter.GoodsGroupSecondAdapter
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.model.TeamGroupBean
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContract
import com.talravel.aidata.mvp.tiktok.monitor.presenter.TiktokBaseManagerPresenter
import com.talravel.aidata.mvp.tiktok.monitor.view.adapter.FromAreaAdapter
import com.talravel.aidata.widget.FilterItemView

class TiktokLibGoodsChooseManagerV2(activity: Activity,
                                    view: View, paramsMap: HashMap<String, String>? = null,
                                    function: (HashMap<String, String>) -> Unit
) : TiktokBaseManagerContract.View, GoodsMainManagerImpl {
    private lateinit var mContentView: View
    lateinit var mActivity: Activity
    private var mParamsMap: HashMap<String, String> = HashMap()
    private var mFunction: (HashMap<String, String>) -> Unit
    private var mResourceAdapter: BaseTypeAdapter? = null
    private var mIsMonitorShopAdapter: BaseTypeAdapter? = null
    private var mIsLiveAdapter: BaseTypeAdapter? = null
    private var mIsVideoAdapter: BaseTypeAdapter? = null
    private var mTotalSaleCountAdapter: GoodsSaleCountAdapter? = null
    private var mTotalSaleAmountAdapter: GoodsSaleCountAdapter? = null
    private var mCurrentSaleCountAdapter: GoodsSaleCountAdapter? = null
    private var mCurrentSaleAmountAdapter: GoodsSaleCountAdapter? = null
    private var mRelatedHostNumAdapter: GoodsPriceAdapter? = null
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
    private var mRelatedHostNumData: ArrayList<PriceBean>? = null
    private var mPriceData: ArrayList<PriceBean>? = null
    private var mShopScoreData: ArrayList<PriceBean>? = null
    private var mCosData: ArrayList<PriceBean>? = null
    private var mTotalSaleCount: List<SaleBean>? = null
    private var mTotalSaleAmount: List<SaleBean>? = null
    private var mIsMonitorHostAdapter: BaseTypeAdapter? = null
    private var mIsRecommendAdapter: BaseTypeAdapter? = null
    private var mStyleFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mStyleSecondAdapter: BaseCategorySecondAdapter? = null
    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null
    private var mFromAreaAdapter: FromAreaAdapter? = null
    private var mCountDateAdapter: BaseTypeAdapter? = null
    private var mCountDateFlag = false
    private var mTiktokTopListAdapter: BaseTypeAdapter? = null
    private var mRecordDateAdapter: BaseTypeAdapter? = null
    private var mShopScoreAdapter: BaseTypeAdapter? = null
    private var mCosAdapter: BaseTypeAdapter? = null
    private var mPresenter: TiktokBaseManagerPresenter? = null
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    var mBlur: Bitmap? = null
    private var mEnterType = ""
    private var mViewLoading:View?=null
    private var mGoodsFirstGroupAdapter: GoodsGroupFirstAdapter? = null
    private var mGoodsSecondGroupAdapter: GoodsGroupSecondAdapter? = null
    /**
     * Each text field gets its own listener with a distinct number from 1 to 12, so the fields can
     * be told apart; reusing a number would make two fields share it.
     */
    private var mTotalCountMinTextListener: TextChangedListener = TextChangedListener(1)
    private var mTotalCountMaxTextListener: TextChangedListener = TextChangedListener(2)
    private var mTotalAmountMinTextListener: TextChangedListener = TextChangedListener(3)
    private var mTotalAmountMaxTextListener: TextChangedListener = TextChangedListener(4)
    private var mCurrentCountMinTextListener: TextChangedListener = TextChangedListener(5)
    private var mCurrentCountMaxTextListener: TextChangedListener = TextChangedListener(6)
    private var mCurrentAmountMinTextListener: TextChangedListener = TextChangedListener(7)
    private var mCurrentAmountMaxTextListener: TextChangedListener = TextChangedListener(8)
    private var mPriceMinTextListener: TextChangedListener = TextChangedListener(9)
    private var mPriceMaxTextListener: TextChangedListener = TextChangedListener(10)
    private var mRelatedHostMinTextListener: TextChangedListener = TextChangedListener(11)
    private var mRelatedHostMaxTextListener: TextChangedListener = TextChangedListener(12)
    private var mMyGroupData: ArrayList<TeamGroupBean> = ArrayList()
    private var mTeamGroupData: ArrayList<TeamGroupBean> = ArrayList()

    init {
        mActivity = activity
        mFunction = function
        // Entries are copied into this class's own map, so later edits to mParamsMap never write
        // into the caller's map.
        if (paramsMap != null){
            paramsMap.forEach {
                mParamsMap[it.key] = it.value
            }
        }
        // Read from the copied map after the copy, so a "Sell_type" passed by the caller is seen;
        // a missing key gives "".
        mEnterType = mParamsMap["Sell_type"] ?: ""
        initRootView(view)
        // onViewCreate creates the presenter through initPresenter, so it must run before the
        // mPresenter calls below; with a null presenter those calls are skipped without error.
        onViewCreate(view)
        addStatusListener()
        initEnterType()
        mPresenter?.getCategoryData()
        mPresenter?.getFromAreaList()
        showView()
    }

    /**
     * Replaces the callback given to the constructor; later calls go to the new function.
     */
    override fun setFunction(function: (HashMap<String, String>) -> Unit) {
        mFunction = function
    }

    /**
     * The init steps only wire views and adapters, so later steps can rely on mContentView, which
     * is set first.
     */
    private fun onViewCreate(view: View){
        mContentView = view
        mViewLoading = view.findViewById(R.id.viewLoading)
        initPresenter()
        initCountDate()
        initSaleDate()
        initGoodsResource()
        initTotalSaleCount()
        initTotalSaleAmount()
        initCurrentSaleCount()
        initCurrentSaleAmount()
        initPrice()
        initFromArea()
        initShopScore()
        initCos()
        initTiktokTopList()
        initMonitorShopList()
        initIsLiveGoodsList()
        initIsVideoGoodsList()
        initRelatedHostNum()
        initIsRecommend()
        initMonitorHostList()
        initCategoryStyle()
        initIsToday()
        initCategory()
        showShopGroupView()
        // These two filters are inflated but always hidden in this screen.
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).visibility = View.GONE
        mContentView.findViewById<CardView>(R.id.mFiOnlyToday).visibility = View.GONE

    }

    private fun initCategory(){
        val categoryView = mActivity.layoutInflater.inflate(R.layout.layout_goods_category,mContentView.findViewById<FilterItemView>(R.id.mFiCategory).mView.findViewById<FrameLayout>(R.id.flContent))
        // Only the second-level list is visible; the first-level adapter still holds the root
        // categories and the current root id.
        categoryView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).visibility = View.GONE
        categoryView.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        categoryView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)
        mGoodsCategorySecondAdapter = BaseCategorySecondAdapter(R.layout.item_goods_second)
        mGoodsCategoryFirstAdapter = BaseCategoryFirstAdapter(R.layout.item_goods_first)
        categoryView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsCategoryFirstAdapter
        categoryView.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsCategorySecondAdapter
        val emptyView = mActivity.layoutInflater.inflate(
            R.layout.empty_category_list,
            null
        )
        // Shown in place of the second-level list while it has no rows, for example before any
        // root is loaded.
        mGoodsCategorySecondAdapter?.setEmptyView(emptyView)
        mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View, position: Int ->
            val item = (adapter.data[position] as? CategoryBean) ?: return@setOnItemClickListener
            val categoryId = mParamsMap["rootCategoryId"] ?: ""
            val category = item.first  ?:return@setOnItemClickListener
            val categoryName = category.name
            // A null id or a click on the root already stored in "rootCategoryId" returns early,
            // so re-selecting the current root keeps the chosen second-level category and skips
            // the style reload.
            if (category.id?.contentEquals(categoryId) != false) {
                return@setOnItemClickListener
            }
            // Switching root drops "categoryId" so a child id from the previous root is never sent
            // with the new root.
            mParamsMap["rootCategoryId"] = category.id ?: ""
            mParamsMap.remove("categoryId")
            // The selection is cleared before the new children are loaded, so no child row shows
            // as selected under the new root.
            mGoodsCategorySecondAdapter?.apply {
                selectId("")
                setNewData(item.second)
            }
            mGoodsCategoryFirstAdapter?.selectId(category.id ?: "")
            mPresenter?.getStyleData(category.id ?: "")
            setCategoryText(categoryName ?: "")
            // The child list is reused across roots, so it is scrolled back to the top after its
            // data is replaced.
            categoryView.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
        }
        mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View, position: Int ->
            val item = (adapter.data[position] as? CategoryBean.Second) ?: return@setOnItemClickListener
            // Fails when the selected first-level category is not in the list
            mGoodsCategoryFirstAdapter!!.data.first { it.first?.id == mGoodsCategoryFirstAdapter!!.getId() }.first as CategoryBean.First
            val categoryId = mParamsMap["categoryId"] ?: ""
            var selectedId = ""
            val categoryName: String
            // Same guard for the second level: a null id or the id already in "categoryId" changes
            // nothing.
            if (item.id?.contentEquals(categoryId) != false) {
                return@setOnItemClickListener
            }
            // Row 0 clears the filter whatever its id is, storing an empty "categoryId" and an
            // empty label instead of the row's own id and name.
            if (position == 0) {
                categoryName = ""
            }
            else {
                selectedId = item.id ?: ""
                categoryName = item.name ?: ""
            }
            mParamsMap["categoryId"] = selectedId
            mGoodsCategorySecondAdapter?.selectId(selectedId)
            setCategoryText(categoryName)
        }
        mPresenter?.getCategoryData()
    }
    /**
     * 重置类目选择器
     */
    private fun resetCategory() {
        // Only the second-level choice is reset; "rootCategoryId" keeps its value.
        mParamsMap["categoryId"] = ""
        mGoodsCategorySecondAdapter?.selectId("")
        setCategoryText("")
    }
    /**
     * 设置类目显示名
     */
    private fun setCategoryText(selectedText: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiCategory).setValue(selectedText)
    }


    private fun initIsToday() {
        // "isToday" is present as "1" only while the switch is on; turning it off removes the key
        // instead of storing another value.
        mContentView.findViewById<Switch>(R.id.mSwitch).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mParamsMap["isToday"] = "1"
            } else {
                mParamsMap.remove("isToday")
            }
        }
    }
}
