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
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsFollowCountAdapter
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.FollowBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.FilterItemView

// This file is one excerpt of a larger class: it holds the date, price, property,
// category and follow-count filter handling of the goods library chooser. The members
// below are declared in the other excerpts and are used by the code here:
//   fun showError(msg: String)
//   private fun setFollowCountText()
//   private fun setPriceText()
//   private fun initRootCategoryId()
//   private fun setCategoryText(selectedText: String)
//   fun hideLoading()
//   class TextChangedListener : TextWatcher
class GoodsLibChooseManagerV2(private val mActivity: Activity, private val mEnterType: String, private val mParamsMap: HashMap<String, String?>)
    : GoodsMainManagerImpl, BaseGoodsFilterContract.View {

    private lateinit var mContentView: View

    private var mGoodsDateAdapter: BaseTypeAdapter? = null

    private var mGoodsPriceAdapter: GoodsPriceAdapter ?= null

    private var mBasePropertyFirstAdapter: BasePropertyFirstAdapter? = null

    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter ? = null

    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null

    private var mFollowCountData: List<FollowBean> = ArrayList()

    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter? = null

    private val mFollowCountMinTextListener: TextChangedListener
    private val mFollowCountMaxTextListener: TextChangedListener

    /**
     * 设置日期文本
     */
    private fun setDateText() {
        // A hidden date item has nothing to show, so neither the adapter selection nor the label
        // is touched.
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility == View.GONE) {
            return
        }

        val inputStartDate = mParamsMap["startDate"] ?: ""
        val inputEndDate = mParamsMap["endDate"] ?: ""
        val date = ArrayList<String>()
        // The "推荐" array has an extra one-year preset at index 3, which moves its custom-range
        // entry to index 4. The other array keeps custom at index 3.
        if (mEnterType == "推荐") {
            date.addAll(AppUtils.resource.getStringArray(R.array.home_tb_recommend_goods_array_date))
        } else {
            date.addAll(AppUtils.resource.getStringArray(R.array.zk_array_date))
        }

        val buffer = StringBuilder()
        // A preset matches only when the range ends yesterday. Any other pair, including an empty
        // one, falls through to the custom entry.
        if (inputStartDate == DateUtils.sevenBeforeDate && inputEndDate == DateUtils.yesterdayDate) {
            buffer.append(date[0])
            mGoodsDateAdapter?.select(date[0])
        } else if (inputStartDate == DateUtils.getDate(-15) && inputEndDate == DateUtils.yesterdayDate) {
            buffer.append(date[1])
            mGoodsDateAdapter?.select(date[1])
        }else if (inputStartDate == DateUtils.lastMonthDate && inputEndDate == DateUtils.yesterdayDate) {
            buffer.append(date[2])
            mGoodsDateAdapter?.select(date[2])
        } else if (inputStartDate == DateUtils.oneYearBefore && inputEndDate == DateUtils.yesterdayDate && mEnterType == "推荐") {
            buffer.append(date[3])
            mGoodsDateAdapter?.select(date[3])
        } else {
            // A one-day range is shown as a single date instead of "X至X".
            if (inputStartDate == inputEndDate){
                buffer.append(inputStartDate)
            }else{
                buffer.append(inputStartDate).append("至").append(inputEndDate)
            }
            // 如果是商品推荐
            if (mEnterType == "推荐") {
                mGoodsDateAdapter?.select(date[4])
            }else{
                mGoodsDateAdapter?.select(date[3])
            }
        }
        mGoodsDateAdapter?.setNewData(date)
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).setValue(buffer.toString())
    }

    /**
     * 重置价格
     */
    private fun resetPrice() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).visibility == View.GONE) {
            return
        }

        // Empty strings mark the price bounds as unset in the request map.
        mParamsMap["minPrice"] = ""
        mParamsMap["maxPrice"] = ""
        mContentView.findViewById<EditText>(R.id.etMaxPrice).setText("")
        mContentView.findViewById<EditText>(R.id.etMinPrice).setText("")

        mGoodsPriceAdapter?.select("", "")

        setPriceText()
    }

    override fun onGetPropertyDataError(errorDesc: String?) {
        if (errorDesc != null) {
            showError(errorDesc)
        }
        hideLoading()
    }

    override fun onGetPropertyDataSuccess(result: ArrayList<PropertyBean>?) {
        // 如果有风格属性，则去除
        val stylePropertyIndex = result?.indexOfFirst { it.propertyName == "风格" } ?: -1
        if (stylePropertyIndex != -1) {
            result?.removeAt(stylePropertyIndex)
        }
        if (result.isNullOrEmpty()) {
            mBasePropertyFirstAdapter?.setNewData(result)

            // The section is collapsed only if it is open, because changeStatus is called here
            // without knowing the current state.
            if (!mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).isCollapse()) {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
            }
            ToastUtils.showToast(mActivity.getString(R.string.tips_no_property_choose))
            hideLoading()
            return
        }
        mBasePropertyFirstAdapter?.setNewData(result)
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
        hideLoading()

    }

    /**
     * 分类数据加载成功
     */
    override fun onGetCategoryDataSuccess(result: ArrayList<CategoryBean>) {
        mGoodsCategoryFirstAdapter?.setNewData(result)

        // 重置状态
        if (mParamsMap["rootCategoryId"].isNullOrBlank()) {
            val firstAreaId = result.getOrNull(0)?.first?.id ?: ""
            mGoodsCategoryFirstAdapter?.selectId(firstAreaId)
            // 拿出第一分类的二级数据
            mGoodsCategorySecondAdapter?.setNewData(result.getOrNull(0)?.second)
            mGoodsCategorySecondAdapter?.selectId("")
            setCategoryText("")
        }else{
            mGoodsCategoryFirstAdapter?.selectId(mParamsMap["rootCategoryId"] ?: "")
            result.forEach {
                if (it.first?.id == (mParamsMap["rootCategoryId"] ?: "")) {
                    // 每次进来，刷新二级分类
                    mGoodsCategorySecondAdapter?.setNewData(it.second)
                    mGoodsCategorySecondAdapter?.selectId(mParamsMap["categoryId"] ?: "")
                    val secondNames = it.second?.filter {
                        it.id == (mParamsMap["categoryId"] ?: "")
                    } ?: ArrayList()
                    for (second in secondNames) {
                        // The label is set only when the chosen child's name differs from its
                        // root's name.
                        if (it.first?.name!= second.name)
                        setCategoryText(second.name ?: "")
                    }
                }
            }
        }

        // This runs after both branches so the root id is settled whatever path was taken.
        initRootCategoryId()
        hideLoading()
    }

    override fun onGetCategoryDataError(errorDesc: String?) {
        if (errorDesc != null) {
            showError(errorDesc)
        }
        hideLoading()
    }

    /**
     * 初始化粉丝
     */
    private fun initFollowCount() {
        mFollowCountData = initFollowData()

        // Because a root is passed, the layout is attached to flContent and the returned view is
        // flContent itself. The lookups below search its children.
        val view = mActivity.layoutInflater.inflate(
                R.layout.layout_goods_follow_count,
                mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).mView.findViewById<FrameLayout>(R.id.flContent)
        )

        view.findViewById<EditText>(R.id.etMinFollow).addTextChangedListener(mFollowCountMinTextListener)
        view.findViewById<EditText>(R.id.etMaxFollow).addTextChangedListener(mFollowCountMaxTextListener)

        view.findViewById<RecyclerView>(R.id.rvFollowCount).apply {
            // Three columns lay the seven presets out in three rows.
            layoutManager = GridLayoutManager(mActivity,3)
            mGoodsFollowCountAdapter = GoodsFollowCountAdapter(mActivity, R.layout.item_goods_choose_text, mFollowCountData)
            adapter = mGoodsFollowCountAdapter
        }
        val inputMinFollow = mParamsMap["minCollect"]
        val inputMaxFollow = mParamsMap["maxCollect"]
        mGoodsFollowCountAdapter?.select(inputMinFollow, inputMaxFollow)

        mGoodsFollowCountAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as FollowBean
            // Tapping the preset that is already active does nothing, so the map and the fields
            // are left as they are.
            if (item.minFollow == mParamsMap["minCollect"] && item.maxFollow == mParamsMap["maxCollect"]){
                return@setOnItemClickListener
            }
            // The fields are cleared before the map is written. The attached text listeners fire
            // on setText, so the preset values written next are what remain.
            view.findViewById<EditText>(R.id.etMinFollow).setText("")
            view.findViewById<EditText>(R.id.etMaxFollow).setText("")
            mParamsMap["minCollect"] = item.minFollow ?: ""
            mParamsMap["maxCollect"] = item.maxFollow ?: ""
            mGoodsFollowCountAdapter?.select(item.minFollow, item.maxFollow)
            setFollowCountText()
        }
    }

    /**
     * 初始化粉丝数据
     */
    private fun initFollowData(): List<FollowBean> {
        val temData = mutableListOf<FollowBean>()
        // An empty bound means that side is open. "不限" has both bounds empty.
        temData.add(FollowBean( "", "", "不限"))
        temData.add(FollowBean( "100", "", "100以下"))
        temData.add(FollowBean("200", "100",  "100-200"))
        temData.add(FollowBean("1000", "200",  "200-1000"))
        temData.add(FollowBean("5000", "1000", "1000-5000"))
        temData.add(FollowBean("10000", "5000",  "5000-10000"))
        temData.add(FollowBean("", "10000", "10000以上"))

        return temData
    }

    /**
     * 保存粉丝
     */
    private fun saveFollowCount(minFollow: Int?, maxFollow: Int?) {
        var tempMin = minFollow
        var tempMax = maxFollow

        // Reversed bounds are swapped, so 500 and 100 are saved as min 100 and max 500. There is
        // no swap when either bound is null.
        if (minFollow != null && maxFollow != null && minFollow > maxFollow) {
            tempMin = maxFollow
            tempMax = minFollow
        }

        // A null bound is stored as "", meaning open, while the adapter receives null for it.
        mParamsMap["minCollect"] = tempMin?.toString() ?: ""
        mParamsMap["maxCollect"] = tempMax?.toString() ?: ""

        mGoodsFollowCountAdapter?.select(tempMin?.toString(), tempMax?.toString())
        setFollowCountText()
    }
}
