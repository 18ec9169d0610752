package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseCategoryFirstAdapter
import com.talravel.aidata.adapter.BaseCategorySecondAdapter
import com.talravel.aidata.adapter.BasePropertyFirstAdapter
import com.talravel.aidata.adapter.BasePropertySecondAdapter
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsFollowCountAdapter
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.FollowBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.FilterItemView

/**
 * Filter map values use two empty forms: most reset methods store "" under each key, while the
 * date, year-season, age and length resets remove their keys.
 */
class OptHotTagGoodsManager : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null
    private lateinit var mContentView: View
    private lateinit var mParamsMap: HashMap<String, String>
    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null
    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter? = null
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
    private var mGoodsLengthAdapter: BaseTypeAdapter? = null
    private var mGoodsAgeAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsTaobaoLiveAdapter: BaseTypeAdapter? = null
    private var mGoodsMarketTypeAdapter: BaseTypeAdapter? = null
    private var mGoodsMarketStyleAdapter: BaseTypeAdapter? = null
    private var mGoodsJuHuaSuanAdapter: BaseTypeAdapter? = null
    private var mGoodsStatusAdapter: BaseTypeAdapter? = null
    private var mGoodsYearSeaonAdapter: BaseTypeAdapter? = null
    private var mGoodsDateAdapter: BaseTypeAdapter? = null
    private var mBasePropertyFirstAdapter: BasePropertyFirstAdapter? = null
    private var mBasePropertySecondAdapter: BasePropertySecondAdapter? = null
    private lateinit var mFollowCountData: List<FollowBean>
    private lateinit var mActivity: Activity
    private var mEnterType: String? = null
    private lateinit var mFollowCountMinTextListener: TextChangedListener
    private lateinit var mFollowCountMaxTextListener: TextChangedListener

    /**
     * Taps arriving too quickly after the previous one are dropped, so a double tap cannot hide
     * the panel twice.
     */
    private fun onRootViewClick(view: View) {
        if (AppUtils.isFastClick()) {
            return
        }
        hide()
    }

    private fun resetSaleCount() {
        mParamsMap.put("minVolume", "")
        mParamsMap.put("maxVolume", "")
        mContentView.findViewById<EditText>(R.id.etMaxSale).setText("");
        mContentView.findViewById<EditText>(R.id.etMinSale).setText("");
        mGoodsSaleCountAdapter?.select("", "")
        setSaleCountText()
    }

    private fun resetTaobaoLive() {
        // Live status is stored as two separate flags, and both are cleared.
        mParamsMap.put("isLiveItem", "")
        mParamsMap.put("isNotLiveItem", "")
        mGoodsTaobaoLiveAdapter?.select("")
        setTaobaoLiveText()
    }

    private fun resetMarketType() {
        mParamsMap.put("shopType", "")
        mGoodsMarketTypeAdapter?.select("")
        setMarketTypeText()
    }

    private fun resetGoodsStatus() {
        mParamsMap.put("itemStatus", "")
        mParamsMap.put("saleTypeStatus", "")
        mGoodsStatusAdapter?.select("")
        setGoodsStatusText()
    }

    private fun resetJuHuaSuan() {
        mParamsMap.put("isNotJhsItem", "")
        mParamsMap.put("isJhsItem", "")
        mGoodsJuHuaSuanAdapter?.select("")
        setJUHUASUANText()
    }

    private fun resetMarketStyle() {
        mParamsMap.put("isNotMallItem", "")
        mParamsMap.put("isMallItem", "")
        mGoodsMarketStyleAdapter?.select("")
        setMallStyleText()
    }

    private fun resetProperty() {
        mParamsMap.put("propertyName", "")
        mParamsMap.put("propertyValue", "")
        mBasePropertyFirstAdapter?.setNewData(null)
        mBasePropertySecondAdapter?.setNewData(null)
        mBasePropertySecondAdapter?.clearList()
        // The property item is collapsed only when expanded, since changeStatus toggles.
        if (!mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).isCollapse()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
        }
        setPropertyText("")
    }

    private fun resetFollowCount() {
        mParamsMap.put("minCollect", "")
        mParamsMap.put("maxCollect", "")
        mContentView.findViewById<EditText>(R.id.etMaxFollow).setText("");
        mContentView.findViewById<EditText>(R.id.etMinFollow).setText("");
        mGoodsFollowCountAdapter?.select("", "")
        setFollowCountText()
    }

    private fun resetCategory() {
        mParamsMap.put("rootCategoryId", "")
        mParamsMap.put("categoryId", "")
        mGoodsCategoryFirstAdapter?.selectId("")
        mGoodsCategorySecondAdapter?.newData(null)
        setCategoryText("")
    }

    /**
     * Keys are removed rather than set to "", so setDateText sees both dates empty and clears the
     * selection.
     */
    private fun resetDate() {
        mParamsMap.remove("startDate")
        mParamsMap.remove("endDate")
        mParamsMap.remove("date_type")
        setDateText()
    }

    private fun resetYearSeason() {
        mParamsMap.remove("yearSeason")
        mGoodsYearSeaonAdapter?.select("不限")
        setYearSeasonText()
    }

    private fun resetAge() {
        mParamsMap.remove("age")
        mGoodsAgeAdapter?.clearList()
        setAgeText()
    }

    private fun resetLength() {
        mParamsMap.remove("length")
        mGoodsLengthAdapter?.select("不限")
        setLengthText()
    }

    private fun setDateText() {
        val startDate = mParamsMap.get("startDate") ?: ""
        val endDate = mParamsMap.get("endDate") ?: ""
        val dateType = AppUtils.getResource().getStringArray(R.array.zk_array_date);
        val strBuffer = StringBuilder()
        // Presets are matched before the custom branch, and each must end yesterday. A range that
        // matches no preset is shown as a custom range.
        if (startDate == DateUtils.getSevenBeforeDate() && endDate == DateUtils.getYesterdayDate()) {
            strBuffer.append(dateType[0])
            mGoodsDateAdapter?.select(dateType[0])
        } else if (startDate == DateUtils.getDate(-15) && endDate == DateUtils.getYesterdayDate()) {
            strBuffer.append(dateType[1])
            mGoodsDateAdapter?.select(dateType[1])
        } else if (startDate == DateUtils.getLastMonthDate() && endDate == DateUtils.getYesterdayDate()) {
            strBuffer.append(dateType[2])
            mGoodsDateAdapter?.select(dateType[2])
        } else if (startDate == "" && endDate == "") {
            // Both dates are "" after resetDate, because removed keys read as null and fall back
            // to "". The label is then blank and no date option is selected.
            mGoodsDateAdapter?.select("")
        } else {
            // A single day shows one date; otherwise it shows "start至end". Either way the fourth
            // entry of zk_array_date is selected.
            if (startDate == endDate) strBuffer.append(startDate) else strBuffer.append(startDate).append("至").append(endDate)
            mGoodsDateAdapter?.select(dateType[3])
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).setValue(strBuffer.toString())
    }

    private fun resetPrice() {
        mParamsMap.put("minPrice", "")
        mParamsMap.put("maxPrice", "")
        mContentView.findViewById<EditText>(R.id.etMaxPrice).setText("");
        mContentView.findViewById<EditText>(R.id.etMinPrice).setText("");
        mGoodsPriceAdapter?.select("", "")
        setPriceText()
    }

    override fun onGetPropertyDataSuccess(result: ArrayList<PropertyBean>?) {
        if (result.isNullOrEmpty()) {
            // The empty or null result is still passed on so the first-level list is cleared. The
            // item is collapsed only if it is currently expanded.
            mBasePropertyFirstAdapter?.setNewData(result)
            if (!mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).isCollapse()) mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
            ToastUtils.showToast(mActivity.getString(R.string.tips_no_property_choose))
        } else {
            mBasePropertyFirstAdapter?.setNewData(result);
            mBasePropertyFirstAdapter?.let {
                // Re-applies the previously selected property name to the freshly loaded list.
                val index = it.data.indexOfFirst { item ->
                    item.propertyName == it.mSelect
                }
                if (index != -1) {
                    // mSelect is cleared before the listener runs, so it handles the item at index
                    // as a fresh selection. The click is passed a null view.
                    it.mSelect = ""
                    it.onItemClickListener.onItemClick(it, null, index)
                }
            }
            // This toggles the property item whether or not it is already expanded, unlike the
            // empty branch above.
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
        }
        // Loading is hidden on both the empty and non-empty paths.
        hideLoading()
    }

    override fun onGetPropertyDataError(errorDesc: String?) {
        errorDesc?.let { showError(it) }
        hideLoading()
    }

    override fun onGetCategoryDataSuccess(result: ArrayList<CategoryBean>) {
        if (mEnterType == "商品库热销") {
            // For this entry type the first category is dropped before display.
            result.removeAt(0)
            mGoodsCategoryFirstAdapter?.setNewData(result);
            // A missing or blank rootCategoryId falls back to the first remaining category.
            // Otherwise the saved id is re-selected.
            val b = mParamsMap.get("rootCategoryId")?.isBlank() ?: true
            if (b) {//默认选中第一项
                mGoodsCategoryFirstAdapter?.selectId(result[0].first?.id ?: "")
            } else {
                mGoodsCategoryFirstAdapter?.selectId(mParamsMap.get("rootCategoryId") ?: "")
            }
            // Runs after the selection above so it sees the chosen first-level id.
            initRootCategoryId()
        } else {
            mGoodsCategoryFirstAdapter?.setNewData(result)
        }
        hideLoading()
    }


    override fun onGetCategoryDataError(errorDesc: String?) {
        errorDesc?.let { showError(errorDesc) }
        hideLoading()
    }


    /**
     * 点赞+收藏
     */
    private fun initFollowCount() {
        mFollowCountData = initFollowData()
        // The follow-count layout is inflated straight into the item's flContent container.
        val rootView = mActivity.layoutInflater.inflate(R.layout.layout_goods_follow_count, mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).mView.findViewById<FrameLayout>(R.id.flContent))
        // Both TextChangedListener fields must be assigned before this method runs, or the
        // lateinit access throws.
        rootView.findViewById<EditText>(R.id.etMinFollow).addTextChangedListener(mFollowCountMinTextListener)
        rootView.findViewById<EditText>(R.id.etMaxFollow).addTextChangedListener(mFollowCountMaxTextListener)
        rootView.findViewById<RecyclerView>(R.id.rvFollowCount).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsFollowCountAdapter = GoodsFollowCountAdapter(mActivity, R.layout.item_goods_choose_text, mFollowCountData)
        rootView.findViewById<RecyclerView>(R.id.rvFollowCount).adapter = mGoodsFollowCountAdapter
        val min = mParamsMap["minCollect"]
        val max = mParamsMap["maxCollect"]
        // Restores any saved range. Either bound may be null when the key was never set.
        mGoodsFollowCountAdapter?.select(min, max)
        mGoodsFollowCountAdapter?.setOnItemClickListener { adapter, view, i ->
            val item = adapter.getItem(i) as FollowBean
            // A preset writes both bounds into the map before the custom min/max inputs are
            // cleared. This keeps the preset and hand-typed values from both showing at once.
            mParamsMap.put("minCollect", item.min)
            mParamsMap.put("maxCollect", item.max)
            setFollowCountText()
            rootView.findViewById<EditText>(R.id.etMinFollow).setText("")
            rootView.findViewById<EditText>(R.id.etMaxFollow).setText("")
        }
    }
}
