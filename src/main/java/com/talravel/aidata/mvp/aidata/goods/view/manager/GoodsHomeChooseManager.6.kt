package com.talravel.aidata.mvp.aidata.goods.view.manager

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsCategoryFirstAdapter
import com.talravel.aidata.adapter.GoodsCategorySecondAdapter
import com.talravel.aidata.adapter.GoodsDateAdapter
import com.talravel.aidata.adapter.GoodsFollowCountAdapter
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.adapter.GoodsPropertyFirstAdapter
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.FollowBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.widget.FilterItemView

/**
 * Edits the caller's map in place, so every filter change here is visible to whoever owns
 * mParamsMap.
 */
class GoodsHomeChooseManager(
        private val mActivity: Activity,
        private val mParamsMap: HashMap<String, String>)
    : GoodsMainManagerImpl,
    BaseGoodsFilterContract.View{
    private lateinit var mContentView: View
    //品类
    private var mGoodsCategoryFirstAdapter: GoodsCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: GoodsCategorySecondAdapter? = null
    //属性
    private var mGoodsPropertyFirstAdapter: GoodsPropertyFirstAdapter? = null
    private var mGoodsDateAdapter: GoodsDateAdapter? = null
    private var mGoodsSaleDateAdapter: GoodsDateAdapter? = null
    //年份季节
    private var mGoodsYearSeaonAdapter: GoodsDateAdapter? = null
    //商品年龄
    private var mGoodsAgeAdapter: GoodsDateAdapter? = null
    //商品价格
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
    //商品长度
    private var mGoodsLengthAdapter: GoodsDateAdapter? = null
    //关注数
    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter? = null
    /**
     * Stays empty until initFollowCount fills it and hands it to the adapter.
     */
    private var mFollowCountData: List<FollowBean> = ArrayList()
    private var mFollowCountMinTextListener: TextChangedListener? = null
    private var mFollowCountMaxTextListener: TextChangedListener? = null


    /**
     * Category keys are reset to empty strings rather than removed, and the second level is
     * emptied because it only holds children of a chosen root.
     */
    private fun resetCategory(){
        mParamsMap["rootCategoryId"] = ""
        mParamsMap["rootCategoryName"] = ""
        mParamsMap["categoryName"] = ""
        mParamsMap["categoryId"] = ""
        mGoodsCategoryFirstAdapter?.selectId("")
        mGoodsCategorySecondAdapter?.newData(null)
        setCategoryText("")
    }


    private fun resetDate(){
        mParamsMap["startDate"] = DateUtils.getDate(-30)
        mParamsMap["endDate"] = DateUtils.getYesterdayDate()
        setDateText()
    }

    private fun resetSaleDate(){
        mParamsMap["saleStartDate"] = ""
        mParamsMap["saleEndDate"] = ""
        setSaleDateText()
    }

    /**
     * Year-season, age and length are unrestricted when their key is absent, so the key is removed
     * and the "不限" option is highlighted.
     */
    private fun resetYearSeason(){
        mParamsMap.remove("yearSeason")
        mGoodsYearSeaonAdapter?.select("不限")
        setYearSeasonText()
    }

    private fun resetAge(){
        mParamsMap.remove("age")
        mGoodsAgeAdapter?.select("不限")
        setAgeText()
    }

    private fun resetLength(){
        mParamsMap.remove("length")
        mGoodsLengthAdapter?.select("不限")
        setLengthText()
    }
    /**
     * A stored range that matches one of the three presets ending yesterday shows the preset's
     * label. Any other range shows "start至end", or one date when start equals end, and selects the
     * custom entry.
     */
    private fun setDateText(){
        val startDate = mParamsMap["startDate"] ?: ""
        val endDate = mParamsMap["endDate"] ?: ""
        // Entries 0 to 2 name the presets checked below and entry 3 the custom range, so the array
        // needs at least four items.
        val dateArray = AppUtils.getResource().getStringArray(R.array.zk_array_date)
        val builder = StringBuilder()
        if (startDate == DateUtils.getSevenBeforeDate() && endDate == DateUtils.getYesterdayDate()){
            builder.append(dateArray[0])
            mGoodsDateAdapter?.select(dateArray[0])
        }else if (startDate == DateUtils.getDate(-15)
                && endDate == DateUtils.getYesterdayDate()) {
            builder.append(dateArray[1])
            mGoodsDateAdapter?.select(dateArray[1])
        }else if (startDate == DateUtils.getLastMonthDate() && endDate == DateUtils.getYesterdayDate()){
            builder.append(dateArray[2])
            mGoodsDateAdapter?.select(dateArray[2])
        }else {
            if (startDate == endDate) {
                builder.append(startDate)
            } else {
                builder.append(startDate)
                        .append("至")
                        .append(endDate)
            }
            mGoodsDateAdapter?.select(dateArray[3])
        }
        mContentView.findViewById<FilterItemView>(R.id.fiCountDate).setValue(builder.toString())
    }

    /**
     * Same matching as setDateText, but for the sale-date keys, whose reset leaves both empty so
     * the custom branch shows an empty value.
     */
    private fun setSaleDateText(){
        val startDate = mParamsMap["saleStartDate"] ?: ""
        val endDate = mParamsMap["saleEndDate"] ?: ""
        val dateArray = AppUtils.getResource().getStringArray(R.array.zk_array_date)
        val builder = StringBuilder()
        if (startDate == DateUtils.getSevenBeforeDate() && endDate == DateUtils.getYesterdayDate()) {
            mGoodsSaleDateAdapter?.select(dateArray[0])
            builder.append(dateArray[0])
        }else if (startDate == DateUtils.getDate(-15) && endDate == DateUtils.getYesterdayDate()) {
            mGoodsSaleDateAdapter?.select(dateArray[1])
            builder.append(dateArray[1])
        }else if (startDate == DateUtils.getLastMonthDate() && endDate == DateUtils.getYesterdayDate()) {
            mGoodsSaleDateAdapter?.select(dateArray[2])
            builder.append(dateArray[2])
        }else {
            if (startDate == endDate) {
                builder.append(startDate)
            } else {
                builder.append(startDate)
                        .append("至")
                        .append(endDate)
            }
            mGoodsSaleDateAdapter?.select(dateArray[3])
        }
        val fiCountDate = mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate)
        fiCountDate.setValue(builder.toString())
    }

    private fun resetPrice(){
        mParamsMap["minPrice"] = ""
        mParamsMap["maxPrice"] = ""
        mContentView.findViewById<EditText>(R.id.etMaxPrice).setText("")
        mContentView.findViewById<EditText>(R.id.etMinPrice).setText("")
        // Empty bounds leave no preset price range highlighted.
        mGoodsPriceAdapter?.select("","")
        setPriceText()
    }

    /**
     * Loading is hidden even when there is no error text to show.
     */
    override fun onGetPropertyDataError(errorDesc: String?) {
        errorDesc?.let {
            showError(it)
        }
        hideLoading()
    }

    /**
     * A null result still replaces the list, clearing the first-level properties.
     */
    override fun onGetPropertyDataSuccess(result: ArrayList<PropertyBean>?) {
        if (result == null) {
            mGoodsPropertyFirstAdapter?.setNewData(result)
            mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).changeStatus()
            hideLoading()
            return
        }
        mGoodsPropertyFirstAdapter?.setNewData(result)
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).changeStatus()
        hideLoading()
    }

    /**
     * New data is set before selectId so the stored ids are matched against the freshly loaded
     * items.
     */
    override fun onGetCategoryDataSuccess(result: ArrayList<CategoryBean>) {
        mGoodsCategoryFirstAdapter?.setNewData(result)
        val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
        val categoryId = mParamsMap["categoryId"] ?: ""
        mGoodsCategoryFirstAdapter?.selectId(rootCategoryId)
        mGoodsCategorySecondAdapter?.selectId(categoryId)
        val list = mGoodsCategoryFirstAdapter?.data
        val builder = StringBuilder()
        list?.forEach {
            // Without a root id there is no second level to show, so each pass just clears it.
            if (rootCategoryId.isBlank()){
                mGoodsCategorySecondAdapter?.setNewData(null)
                return@forEach
            }else{
                val firstId = it.first?.id ?: ""
                if (!firstId.isBlank()) {
                    if (rootCategoryId.contentEquals(firstId)) {
                        builder.append(it.first?.name)
                        // Display names are rebuilt from the loaded list, so a stale name in the
                        // map is overwritten whenever the id still matches.
                        mParamsMap["rootCategoryName"] = it.first?.name ?: ""
                        mGoodsCategorySecondAdapter?.setNewData(it.second)
                    }
                }
            }
            if (categoryId.isBlank()){
                return@forEach
            }else{
                // Second-level ids are searched under every first-level entry, not only the
                // matched root.
                it.second?.forEach { subIt ->
                    val secondId = subIt?.id ?: ""
                    if (!secondId.isBlank()) {
                        if (categoryId.contentEquals(secondId)) {
                            builder.append(" ")
                            mParamsMap["categoryName"] = subIt?.name ?: ""
                            builder.append(subIt?.name)
                        }
                    }
                }
            }
        }
        // Builds text as "root child", just "root", or empty when nothing matched.
        setCategoryText(builder.toString())
        hideLoading()
    }

    override fun onGetCategoryDataError(errorDesc: String?) {
        errorDesc?.let {
            showError(it)
        }
        hideLoading()
    }

    private fun initFollowCount(){
        mFollowCountData = initFollowData()
        val inflater = mActivity.layoutInflater
        // Passing flContent as the root attaches the follow layout into that container.
        val followLayout = inflater.inflate(R.layout.layout_goods_follow_count,
                mContentView.findViewById<FilterItemView>(R.id.fiFollowCount).mView.findViewById<FrameLayout>(R.id.flContent))

        followLayout.findViewById<EditText>(R.id.etMinFollow).addTextChangedListener(mFollowCountMinTextListener)
        followLayout.findViewById<EditText>(R.id.etMaxFollow).addTextChangedListener(mFollowCountMaxTextListener)
        followLayout.findViewById<RecyclerView>(R.id.rvFollowCount).layoutManager = GridLayoutManager(mActivity,3)
        mGoodsFollowCountAdapter = GoodsFollowCountAdapter(mActivity,R.layout.item_goods_choose_text,mFollowCountData)
        followLayout.findViewById<RecyclerView>(R.id.rvFollowCount).adapter = mGoodsFollowCountAdapter
        // Shows the stored range as selected when the panel is rebuilt.
        val minCollect = mParamsMap["minCollect"]
        val maxCollect = mParamsMap["maxCollect"]
        mGoodsFollowCountAdapter?.select(minCollect,maxCollect)

        mGoodsFollowCountAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                val bean = adapter?.data?.get(position) as FollowBean
                // Selecting the range that is already active changes nothing
                if (bean.minFollow == mParamsMap["minCollect"] && bean.maxFollow == mParamsMap["maxCollect"]){
                }else{
                    // Typed bounds are cleared so a preset and a custom range are never active at
                    // once.
                    followLayout.findViewById<EditText>(R.id.etMinFollow).setText("")
                    followLayout.findViewById<EditText>(R.id.etMaxFollow).setText("")
                    // A null bound on the preset is stored as an empty string, meaning that side
                    // is open.
                    mParamsMap["minCollect"] = bean.minFollow ?: ""
                    mParamsMap["maxCollect"] = bean.maxFollow ?: ""
                    mGoodsFollowCountAdapter?.select(bean.minFollow,bean.maxFollow)
                    mGoodsFollowCountAdapter?.notifyDataSetChanged()
                    setFollowCountText()
                }
            }
        })
    }
}
