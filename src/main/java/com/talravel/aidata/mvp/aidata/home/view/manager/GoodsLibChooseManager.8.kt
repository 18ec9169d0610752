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
import com.talravel.aidata.mvp.aidata.home.impl.OnChooseItemClick
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.FilterItemView

class GoodsLibChooseManager(val mActivity: Activity, val mParamsMap: HashMap<String, String>,
                            private val mOnChooseItemClick:OnChooseItemClick, private val mEnterType: String? = null) :
        BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private lateinit var mContentView: View

    private var mGoodsDateAdapter: BaseTypeAdapter? = null

    //选择属性
    private var mBasePropertyFirstAdapter: BasePropertyFirstAdapter? = null

    //选择类目
    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null

    //选择价格
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null

    //选择收藏量
    private var mFollowCountData: List<FollowBean>? = null
    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter? = null
    private var mFollowCountMinTextListener: TextChangedListener? = null
    private var mFollowCountMaxTextListener: TextChangedListener? = null

    /**************功能性方法****************/
    /**
     * setDateText
     *
     * 设置选择时间文字
     */
    private fun setDateText() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility == View.GONE) {
            return
        }
        val startDate = mParamsMap["startDate"] ?: ""
        val endDate = mParamsMap["endDate"] ?: ""
        val dateList = ArrayList<String>()
        if (mEnterType == "推荐") {
            val array = AppUtils.resource.getStringArray(R.array.home_tb_recommend_goods_array_date)
            dateList.addAll(array)
        } else {
            val array = AppUtils.resource.getStringArray(R.array.zk_array_date)
            dateList.addAll(array)
        }
        val builder = StringBuilder()
        // The dateList indexes must match the order of the string arrays: 0 is 7 days, 1 is 15
        // days, 2 is last month, and 3 is one year (only in "推荐"). Each preset applies only when
        // endDate is yesterday.
        if (startDate == DateUtils.sevenBeforeDate && endDate == DateUtils.yesterdayDate) {
            builder.append(dateList[0])
            mGoodsDateAdapter?.select(dateList[0])
        } else if (startDate == DateUtils.getDate(-15) && endDate == DateUtils.yesterdayDate) {
            builder.append(dateList[1])
            mGoodsDateAdapter?.select(dateList[1])
        } else if (startDate == DateUtils.lastMonthDate && endDate == DateUtils.yesterdayDate) {
            builder.append(dateList[2])
            mGoodsDateAdapter?.select(dateList[2])
        } else if (startDate == DateUtils.oneYearBefore && endDate == DateUtils.yesterdayDate && mEnterType == "推荐") {
            builder.append(dateList[3])
            mGoodsDateAdapter?.select(dateList[3])
        } else {
            // With no dates in mParamsMap, both values are "" and so equal, and the shown value
            // becomes empty.
            if (startDate == endDate) {
                builder.append(startDate)
            } else {
                builder.append(startDate).append("至").append(endDate)
            }
            // A custom range selects the last array entry. That is index 4 for "推荐", whose array
            // has the extra one-year item, and index 3 otherwise.
            if (mEnterType == "推荐") {
                mGoodsDateAdapter?.select(dateList[4])
            } else {
                mGoodsDateAdapter?.select(dateList[3])
            }
        }
        mGoodsDateAdapter?.setNewData(dateList)
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).setValue(builder.toString())
    }

    /**
     * 重置选择价格
     */
    private fun resetPrice() {
        // A hidden price filter returns here, so minPrice and maxPrice stay as they were.
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).visibility == View.GONE) {
            return
        }
        mParamsMap["minPrice"] = ""
        mParamsMap["maxPrice"] = ""
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice)?.let {
            it.findViewById<EditText>(R.id.etMaxPrice)?.let {
                it.setText("")
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice)?.let {
            it.findViewById<EditText>(R.id.etMinPrice)?.let {
                it.setText("")
            }
        }
        mGoodsPriceAdapter?.select("", "")
        setPriceText()
    }

    /**************选择属性************************/
    override fun onGetPropertyDataError(errorDesc: String?) {
        errorDesc?.let { showError(it) }
        hideLoading()
    }

    override fun onGetPropertyDataSuccess(result: ArrayList<PropertyBean>?) {
        if (result.isNullOrEmpty()) {
            mBasePropertyFirstAdapter?.setNewData(result)
            // changeStatus toggles, so it only runs while the panel is expanded. An empty result
            // therefore always leaves it collapsed.
            if (!mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).isCollapse) {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
            }
            ToastUtils.showToast(mActivity.getString(R.string.tips_no_property_choose))
            hideLoading()
            return
        }
        mBasePropertyFirstAdapter?.setNewData(result)
        //重新选中之前选中的属性
        mBasePropertyFirstAdapter?.let {
            val index = it.data.indexOfFirst { bean -> bean.propertyName == it.mSelect }
            if (index != -1) {
                // mSelect is cleared before the click is replayed with a null view. The listener
                // then runs as if nothing were selected and must not depend on the view argument.
                it.mSelect = ""
                it.onItemClickListener.onItemClick(it, null, index)
            }
        }
        // This toggles without checking isCollapse, unlike the empty branch.
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
        hideLoading()
    }

    /***********选择类目*****************/
    override fun onGetCategoryDataSuccess(result: ArrayList<CategoryBean>) {
        mGoodsCategoryFirstAdapter?.setNewData(result)
        //如果没有点击一级类目,默认选中第一个一级类目，显示其二级类目
        if (mParamsMap["rootCategoryId"].isNullOrBlank()) {
            // getOrNull keeps an empty result from throwing. The first level then selects "" and
            // the second level gets null data.
            mGoodsCategoryFirstAdapter?.selectId(result.getOrNull(0)?.first?.id ?: "")
            mGoodsCategorySecondAdapter?.setNewData(result.getOrNull(0)?.second)
            mGoodsCategorySecondAdapter?.selectId("")
            setCategoryText("")
        } else {
            mGoodsCategoryFirstAdapter?.selectId(mParamsMap["rootCategoryId"] ?: "")
            result.forEach {
                //找到选中的一级类目，并且更新二级数据
                if (it.first?.id == mParamsMap["rootCategoryId"] ?: "") {
                    mGoodsCategorySecondAdapter?.setNewData(it.second)
                    mGoodsCategorySecondAdapter?.selectId(mParamsMap["categoryId"] ?: "")
                    //显示选中的二级类目名称
                    it.second?.filter { second -> second.id == (mParamsMap["categoryId"] ?: "") }
                            ?.forEach { second ->
                                if (it.first.name != second.name) {
                                    // This is skipped when the second-level name equals its
                                    // parent's name, so the category text keeps its earlier value.
                                    setCategoryText(second.name ?: "")
                                }
                            }
                }
            }
        }
        initRootCategoryId()
        hideLoading()
    }

    override fun onGetCategoryDataError(errorDesc: String?) {
        errorDesc?.let { showError(it) }
        hideLoading()
    }

    /*******************选择收藏量*******************/

    /**
     * initFollowCount
     *
     * 初始化收藏量布局
     */
    private fun initFollowCount() {
        mFollowCountData = initFollowData()
        // When inflate is given a root, it attaches the layout to flContent and returns flContent.
        // followCount is therefore the container, and the lookups below search inside it.
        val followCount = mActivity.layoutInflater.inflate(R.layout.layout_goods_follow_count,
                mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).mView.findViewById<FrameLayout>(R.id.flContent))
        followCount.let {
            // Both listeners must be assigned before this method runs, or nothing is registered.
            it.findViewById<EditText>(R.id.etMinFollow).addTextChangedListener(mFollowCountMinTextListener)
            it.findViewById<EditText>(R.id.etMaxFollow).addTextChangedListener(mFollowCountMaxTextListener)
            // Three columns show the seven ranges as rows of 3, 3 and 1.
            it.findViewById<RecyclerView>(R.id.rvFollowCount).layoutManager = GridLayoutManager(mActivity, 3)
            mGoodsFollowCountAdapter = GoodsFollowCountAdapter(mActivity, R.layout.item_goods_choose_text, mFollowCountData)
            it.findViewById<RecyclerView>(R.id.rvFollowCount).adapter = mGoodsFollowCountAdapter
            val minFollow = mParamsMap["minCollect"]
            val maxFollow = mParamsMap["maxCollect"]
            mGoodsFollowCountAdapter?.select(minFollow, maxFollow)
        }
        mGoodsFollowCountAdapter?.setOnItemClickListener { adapter, _, position ->
            //点击了某个收藏量，将左右两边的输入值都清空
            val bean = adapter.data[position] as FollowBean
            //点击已选中项不进行操作
            if (bean.minFollow == mParamsMap["minCollect"] && bean.maxFollow == mParamsMap["maxCollect"]) {
                return@setOnItemClickListener
            }
            // The fields are cleared before the preset is written to mParamsMap. Anything the text
            // listeners change on clearing is then overwritten.
            followCount.let {
                it.findViewById<EditText>(R.id.etMinFollow).setText("")
                it.findViewById<EditText>(R.id.etMaxFollow).setText("")
            }
            mParamsMap["minCollect"] = bean.minFollow ?: ""
            mParamsMap["maxCollect"] = bean.maxFollow ?: ""
            mGoodsFollowCountAdapter?.select(bean.minFollow, bean.maxFollow)
            setFollowCountText()
            mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).title,
                    mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).getValue())
        }
    }

    /**
     * initFollowData
     *
     * 初始化收藏量数据,所有项的收藏量区间
     */
    private fun initFollowData(): MutableList<FollowBean> {
        val list = ArrayList<FollowBean>()
        // The first two arguments are the bounds, upper first. For example, ("200", "100") means
        // 100-200. "" leaves a side open, so ("", "", "不限") clears both.
        list.add(FollowBean("", "", "不限"))
        list.add(FollowBean("100", "", "100以下"))
        list.add(FollowBean("200", "100", "100-200"))
        list.add(FollowBean("1000", "200", "200-1000"))
        list.add(FollowBean("5000", "1000", "1000-5000"))
        list.add(FollowBean("10000", "5000", "5000-10000"))
        list.add(FollowBean("", "10000", "10000以上"))
        return list
    }
}
