package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseCategoryFirstAdapter
import com.talravel.aidata.adapter.BaseCategorySecondAdapter
import com.talravel.aidata.adapter.BasePropertyFirstAdapter
import com.talravel.aidata.adapter.BasePropertySecondAdapter
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsGroupFirstAdapter
import com.talravel.aidata.adapter.GoodsGroupSecondAdapter
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.impl.OnChooseItemClick
import com.talravel.aidata.mvp.aidata.home.model.TeamGroupBean
import com.talravel.aidata.mvp.tiktok.host.model.HostCoopShopBean
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContractExt
import com.talravel.aidata.mvp.tiktok.monitor.presenter.TiktokBaseManagerPresenter
import com.talravel.aidata.mvp.tiktok.monitor.view.adapter.FromAreaAdapter
import com.talravel.aidata.widget.FilterItemView

class TiktokLibGoodsChooseManager(
    activity: Activity,
    view: View,
    paramsMap: HashMap<String, String>? = null,
    function: (params: HashMap<String, String>) -> Unit
) : TiktokBaseManagerContractExt.View, GoodsMainManagerImpl {

    companion object {
        const val IS_ENABLE_PROPERTY_FILTER = "enablePropertyFilter"
    }

    override fun showCoopBrandList(shopList: List<HostCoopShopBean>) {
        // Delegates explicitly to the default in TiktokBaseManagerContractExt.View rather than to
        // GoodsMainManagerImpl's.
        super<TiktokBaseManagerContractExt.View>.showCoopBrandList(shopList)
    }

    override fun showCoopShopList(shopList: List<HostCoopShopBean>) {
        super<TiktokBaseManagerContractExt.View>.showCoopShopList(shopList)
    }
    var mActivity: Activity
    private lateinit var mContentView: View
    private var mPresenter: TiktokBaseManagerPresenter? = null
    var mChooseItemClickListener: OnChooseItemClick? = null
    private var mParamsMap = HashMap<String,String>()
    private var mFunction: (params: HashMap<String,String>) -> Unit
    var mBlur: Bitmap? = null
    private var mViewLoading: View? = null
    private var mEnterType: String = ""

    private var mBasePropertyFirstAdapter: BasePropertyFirstAdapter? = null
    private var mBasePropertySecondAdapter: BasePropertySecondAdapter? = null
    private var mCosAdapter: BaseTypeAdapter? = null
    private var mCosData: ArrayList<PriceBean>? = null
    private lateinit var mCountDateAdapter: BaseTypeAdapter
    private var mCountDateFlag = false
    private var mCurrentSaleAmountAdapter: GoodsSaleCountAdapter? = null
    private var mCurrentSaleCountAdapter: GoodsSaleCountAdapter? = null
    private lateinit var mFiItems: HashMap<Int, FilterItemView>
    private var mFromAreaAdapter: FromAreaAdapter? = null
    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null
    private var mGoodsFirstGroupAdapter: GoodsGroupFirstAdapter? = null
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
    private var mGoodsSecondGroupAdapter: GoodsGroupSecondAdapter? = null
    private var mIsLiveAdapter: BaseTypeAdapter? = null
    private var mIsMonitorHostAdapter: BaseTypeAdapter? = null
    private var mIsMonitorShopAdapter: BaseTypeAdapter? = null
    private var mIsRecommendAdapter: BaseTypeAdapter? = null
    private var mIsVideoAdapter: BaseTypeAdapter? = null
    private var mPriceData: ArrayList<PriceBean>? = null
    private var mRecordDateAdapter: BaseTypeAdapter? = null
    private var mRelatedHostNumAdapter: GoodsPriceAdapter? = null
    private var mRelatedHostNumData: ArrayList<PriceBean>? = null
    private var mResourceAdapter: BaseTypeAdapter? = null
    private var mShopScoreAdapter: BaseTypeAdapter? = null
    private var mShopScoreData: ArrayList<PriceBean>? = null
    private var mStyleFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mStyleSecondAdapter: BaseCategorySecondAdapter? = null
    private var mTiktokTopListAdapter: BaseTypeAdapter? = null
    private var mTotalSaleAmount: List<SaleBean>? = null
    private var mTotalSaleAmountAdapter: GoodsSaleCountAdapter? = null
    private var mTotalSaleCount: List<SaleBean>? = null
    private var mTotalSaleCountAdapter: GoodsSaleCountAdapter? = null

    /**
     * Ids 1 to 12 are distinct per field, in min/max pairs with odd for min and even for max. Keep
     * them unique when adding fields.
     */
    private var mTotalCountMinTextListener= TextChangedListener(1)
    private var mTotalCountMaxTextListener= TextChangedListener(2)
    private var mTotalAmountMinTextListener= TextChangedListener(3)
    private var mTotalAmountMaxTextListener= TextChangedListener(4)
    private var mCurrentCountMinTextListener= TextChangedListener(5)
    private var mCurrentCountMaxTextListener= TextChangedListener(6)
    private var mCurrentAmountMinTextListener= TextChangedListener(7)
    private var mCurrentAmountMaxTextListener= TextChangedListener(8)
    private var mPriceMinTextListener= TextChangedListener(9)
    private var mPriceMaxTextListener= TextChangedListener(10)
    private var mRelatedHostMinTextListener= TextChangedListener(11)
    private var mRelatedHostMaxTextListener= TextChangedListener(12)

    private var mMyGroupData = ArrayList<TeamGroupBean>()
    private var mTeamGroupData = ArrayList<TeamGroupBean>()
    /**
     * If no external listener is set, the click is only logged and then dropped.
     */
    private var mOnChooseItemClick: OnChooseItemClick = object : OnChooseItemClick {
        override fun onClick(chooseName: String, chooseValue: String) {
            KhLog.d("chooseItemClick $chooseName $chooseValue")
            mChooseItemClickListener?.onClick(chooseName, chooseValue)
        }
    }

    override fun setFunction(function: (params: HashMap<String, String>) -> Unit) {
        mFunction = function
    }

    /**
     * Order matters here. mParamsMap must be filled before Sell_type is read. onViewCreate sets
     * the lateinit mContentView and creates the presenter, so it must run before the listeners and
     * the presenter calls below.
     */
    init {
        mFunction = function
        mActivity = activity
        // Entries are copied into this instance's own map, so later writes to mParamsMap leave the
        // caller's map unchanged. A null map leaves it empty.
        if(paramsMap != null){
            for((k,v) in paramsMap){
                mParamsMap[k] = v
            }
        }
        // A missing Sell_type gives an empty enter type, not null.
        mEnterType = mParamsMap["Sell_type"] ?: ""
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        initEnterType()
        // mPresenter is nullable, so if initPresenter left it null these loads are silently
        // skipped.
        mPresenter?.getCategoryData()
        mPresenter?.getFromAreaList()
        show(paramsMap)
    }

    private fun onViewCreate(view: View) {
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
        initProperty()
        showShopGroupView()

    }

    private fun resetProperty(){
        // Keys are set to empty strings rather than removed, so they stay present in the params
        // map.
        mParamsMap["propertyName"] = ""
        mParamsMap["propertyValue"] = ""
        mBasePropertyFirstAdapter?.setNewData(null)
        mBasePropertySecondAdapter?.setNewData(null)
        // The list is both replaced with null and cleared, which resets its data and any state
        // clearList holds.
        mBasePropertySecondAdapter?.clearList()
        // Collapse only if expanded, because changeStatus toggles and would otherwise open the
        // panel.
        if(!mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).isCollapse){
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
        }
        setPropertyText("")
    }
    /**
     * 属性
     */
    private fun initProperty() {
        // The property filter is enabled only while a non-blank categoryId is present.
        changePropertyFilterEnable(!mParamsMap["categoryId"].isNullOrBlank())
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty)
            .setOnClickListener {
                // A click on an expanded panel just collapses it and fetches nothing.
                if (!mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).isCollapse) {
                    mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
                    return@setOnClickListener
                }
                val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
                // Without both rootCategoryId and a non-blank categoryId, the click does nothing
                // and the panel stays collapsed.
                if(rootCategoryId.isEmpty()) return@setOnClickListener
                if(mParamsMap["categoryId"].isNullOrBlank()) return@setOnClickListener
                // Non-null here because blank or null values returned above.
                val categoryId = mParamsMap["categoryId"]!!
                mPresenter?.getProperty(rootCategoryId, categoryId)
            }
        val layoutInflater = mActivity.layoutInflater
        // With a non-null root, inflate attaches the layout to flContent and returns flContent.
        // The lookups below therefore search inside it.
        val view = layoutInflater.inflate(
            R.layout.layout_goods_property,
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty)
                .getMView().findViewById<FrameLayout>(R.id.flContent)
        )
        view.let {
            it.findViewById<NesRecyclerView>(R.id.rvPropertyFirst).run {
                layoutManager = LinearLayoutManager(mActivity)
            }
            it.findViewById<RecyclerView>(R.id.rvPropertySecond).run {
                layoutManager = LinearLayoutManager(mActivity)
            }

            mBasePropertySecondAdapter = BasePropertySecondAdapter(R.layout.item_goods_second)

            mBasePropertyFirstAdapter = BasePropertyFirstAdapter(R.layout.item_goods_first)

            it.findViewById<NesRecyclerView>(R.id.rvPropertyFirst).adapter =
                mBasePropertyFirstAdapter
            it.findViewById<RecyclerView>(R.id.rvPropertySecond).adapter =
                mBasePropertySecondAdapter

            var emptyView: TextView? = null
            // Empty view for the second-level list, shown while it has no values.
            emptyView = mActivity.layoutInflater.inflate(R.layout.empty_category_list, view.findViewById<RecyclerView>(R.id.rvCategorySecond)) as TextView
            ( emptyView as TextView).text = mActivity.resources.getString(R.string.selecet_property_first)
            mBasePropertySecondAdapter?.emptyView = emptyView

            mBasePropertyFirstAdapter?.setOnItemClickListener { adapter, _, position ->
                val bean = (adapter.data[position] as? PropertyBean) ?: return@setOnItemClickListener
                val selectItem = mBasePropertyFirstAdapter?.getSelectItem() ?: ""
                // Items with a null propertyName are ignored.
                bean.propertyName?.let { propertyName ->
                    if (propertyName.contentEquals(selectItem)) {
                        return@setOnItemClickListener
                    }
                    mBasePropertyFirstAdapter?.selectItem(propertyName)
                    mBasePropertySecondAdapter?.newData(bean.propertyName, bean.propertyValue)
                    // The second list is reused across properties, so it is scrolled back to the
                    // top for the new values.
                    it.findViewById<RecyclerView>(R.id.rvPropertySecond).scrollToPosition(0)
                }
            }
            // Selection made by the first adapter itself also refills the second list with that
            // property's values.
            mBasePropertyFirstAdapter?.setOnSelectedFirstListener(object :
                BasePropertyFirstAdapter.OnSelectedFirstListener {
                override fun onSelected(propertyBean: PropertyBean) {
                    mBasePropertySecondAdapter?.setNewData(propertyBean.propertyValue)
                }

            })
            mBasePropertySecondAdapter?.setOnItemClickListener { adapter, _, position ->
                onPropertySecondItemClick(adapter, position)
            }
        }
    }
}
