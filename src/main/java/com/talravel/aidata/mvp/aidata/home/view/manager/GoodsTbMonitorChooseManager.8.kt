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
import com.talravel.aidata.adapter.GoodsFollowCountAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.FollowBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.widget.FilterItemView

class GoodsTbMonitorChooseManager constructor(activity: Activity) : BaseGoodsFilterContract.View, GoodsMainManagerImpl {
    private var mActivity: Activity = activity
    lateinit var mContentView: View

    private var mParamsMap: HashMap<String, String> = HashMap()

    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null
    private var mBasePropertyFirstAdapter: BasePropertyFirstAdapter? = null

    private var mSaleCount: List<SaleBean>? = null
    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null
    private var mSaleCountMinTextListener: TextChangedListener? = null
    private var mSaleCountMaxTextListener: TextChangedListener? = null
    private var mFollowCountData: List<FollowBean>? = null
    private var mFollowCountMinTextListener: TextChangedListener? = null
    private var mFollowCountMaxTextListener: TextChangedListener? = null
    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter? = null

    override fun onGetPropertyDataSuccess(result: ArrayList<PropertyBean>?) {
        // A null result still goes to the adapter, and the filter status and loading state are
        // still refreshed.
        if (result == null) {
            mBasePropertyFirstAdapter?.setNewData(result)
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
            hideLoading()
            return
        }
        mBasePropertyFirstAdapter?.setNewData(result)
        mBasePropertyFirstAdapter?.setNewData(result)
        mBasePropertyFirstAdapter?.let {
            // re-apply the previously selected property to the new data
            val index = it.data.indexOfFirst { it1 -> it1.propertyName == it.mSelect }
            if (index != -1) {
                // The stored selection is cleared before the click is replayed, so the listener
                // runs with no current selection and selects the matched item again.
                it.mSelect = ""
                it.onItemClickListener.onItemClick(it, null, index)
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
        hideLoading()
    }


    override fun onGetCategoryDataSuccess(result: ArrayList<CategoryBean>) {
        mGoodsCategoryFirstAdapter?.setNewData(result)

        // An empty string means no category is selected at that level.
        val selectFirst = mParamsMap["rootCategoryId"] ?: ""
        val selectSecond = mParamsMap["categoryId"] ?: ""
        mGoodsCategoryFirstAdapter?.selectId(selectFirst)
        mGoodsCategorySecondAdapter?.selectId(selectSecond)


        val stringBuilder = StringBuilder()
        mGoodsCategoryFirstAdapter?.data?.forEach {
            // With no root selected, every pass only clears the second-level list, so the label
            // ends up empty.
            if (selectFirst.isBlank()) {
                mGoodsCategorySecondAdapter?.setNewData(null)
                return@forEach
            }
            if (!it.first?.id.isNullOrBlank() && selectFirst.contentEquals(it.first?.id
                            ?: "")
            ) {
                // The short name is preferred over the full name, and the same text is kept in
                // rootCategoryName.
                stringBuilder.append(it.first?.rootCategoryShortName ?: it.first?.name)
                mParamsMap["rootCategoryName"] = it.first?.rootCategoryShortName ?: it.first?.name ?: ""
                mGoodsCategorySecondAdapter?.setNewData(it.second)
            }
            // Every group's children are checked, not only the selected root's, and a matching
            // name is appended after a space, as in "Root Child".
            if (!selectSecond.isBlank()) {
                it.second?.forEach { i ->
                    if (!i.id.isNullOrBlank() && selectSecond.contentEquals(i.id ?: "")) {
                        stringBuilder.append(" ")
                        mParamsMap["categoryName"] = i.name ?: ""
                        stringBuilder.append(i.name)
                    }
                }
            }
        }

        setCategoryText(stringBuilder.toString())
        hideLoading()
    }

    override fun onGetCategoryDataError(errorDesc: String?) {
        // A null description shows no error, but loading is still hidden.
        errorDesc?.let { showError(it) }
        hideLoading()
    }




    private fun initFollowCount() {
        mFollowCountData = initFollowData()
        val layoutView = mActivity.layoutInflater.inflate(R.layout.layout_goods_follow_count, mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).mView.findViewById<FrameLayout>(R.id.flContent))

        layoutView.findViewById<EditText>(R.id.etMinFollow).addTextChangedListener(mFollowCountMinTextListener)
        layoutView.findViewById<EditText>(R.id.etMaxFollow).addTextChangedListener(mFollowCountMaxTextListener)

        // Three columns put the seven preset ranges on three rows.
        layoutView.findViewById<RecyclerView>(R.id.rvFollowCount).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsFollowCountAdapter = GoodsFollowCountAdapter(mActivity, R.layout.item_goods_choose_text, mFollowCountData)
        layoutView.findViewById<RecyclerView>(R.id.rvFollowCount).adapter = mGoodsFollowCountAdapter

        val minFollow = mParamsMap["minCollect"]
        val maxFollow = mParamsMap["maxCollect"]
        // The range already stored in mParamsMap is marked as selected when the panel is built.
        mGoodsFollowCountAdapter?.select(minFollow, maxFollow)
        mGoodsFollowCountAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as FollowBean
            // Tapping the range that is already selected does nothing and keeps any typed bounds.
            if (item.minFollow == mParamsMap["minCollect"] && item.maxFollow == mParamsMap["maxCollect"]) {
                return@setOnItemClickListener
            }
            // Setting the text fires the attached text listeners, so the preset bounds are written
            // to mParamsMap only after both fields are emptied.
            layoutView.findViewById<EditText>(R.id.etMinFollow).setText("")
            layoutView.findViewById<EditText>(R.id.etMaxFollow).setText("")

            mParamsMap["minCollect"] = item.minFollow ?: ""
            mParamsMap["maxCollect"] = item.maxFollow ?: ""
            mGoodsFollowCountAdapter?.select(item.minFollow, item.maxFollow)
            mGoodsFollowCountAdapter?.notifyDataSetChanged()
            setFollowCountText()
        }


    }

    private fun initFollowData(): List<FollowBean> {
        return  arrayListOf<FollowBean>().apply {
            // Each entry gives the upper bound before the lower one; an empty string leaves that
            // side open, so the first entry has no bound at all.
            add(FollowBean("", "", "不限"))
            add(FollowBean("100", "", "100以下"))
            add(FollowBean("200", "100", "100-200"))
            add(FollowBean("1000", "200", "200-1000"))
            add(FollowBean("5000", "1000", "1000-5000"))
            add(FollowBean("10000", "5000", "5000-10000"))
            add(FollowBean("", "10000", "10000以上"))
        }
    }


    private fun saveFollowCount(followCountMin: Int?, followCountMax: Int?) {
        var followCountMin = followCountMin
        var followCountMax = followCountMax
        // swap the bounds when they were entered the wrong way round
        if (followCountMin != null && followCountMax != null &&
                followCountMin > followCountMax) {
            // apply returns its receiver, the old max, which is captured before the block
            // overwrites followCountMax, so the two values swap; min 500 and max 200 become 200
            // and 500.
            followCountMin = followCountMax.apply {
                followCountMax = followCountMin
            }
        }
        // A missing bound is stored as an empty string, which leaves that side of the range open.
        mParamsMap["minCollect"] = followCountMin?.toString() ?: ""
        mParamsMap["maxCollect"] = followCountMax?.toString() ?: ""
        mGoodsFollowCountAdapter?.select(followCountMin?.toString(), followCountMax?.toString())
        setFollowCountText()
    }

    private fun setFollowCountText() {
        val minFollow = mParamsMap["minCollect"]
        val maxFollow = mParamsMap["maxCollect"]
        val stringBuilder = StringBuilder()

        // For example, 200 and 1000 give "200-1000", equal bounds give a single number, only 10000
        // gives "10000以上", and no bounds give an empty value.
        if (!minFollow.isNullOrBlank() && !maxFollow.isNullOrBlank()){
            if (minFollow == maxFollow){
                stringBuilder.append(minFollow)
            }else{
                stringBuilder.append(minFollow)
                stringBuilder.append("-")
                stringBuilder.append(maxFollow)
            }
        }else if (!minFollow.isNullOrBlank()){
            stringBuilder.append(minFollow)
            stringBuilder.append("以上")
        }else if (!maxFollow.isNullOrBlank()){
            stringBuilder.append(maxFollow)
            stringBuilder.append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).setValue(stringBuilder.toString())
    }


    private fun initSaleCount() {
        mSaleCount = initSaleData()
        val layoutView = mActivity.layoutInflater.inflate(R.layout.layout_goods_sale_count, mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).mView.findViewById<FrameLayout>(R.id.flContent))

        layoutView.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
        layoutView.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)

        layoutView.findViewById<RecyclerView>(R.id.rvSaleCount).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsSaleCountAdapter = GoodsSaleCountAdapter(mActivity, R.layout.item_goods_choose_text, mSaleCount)
        layoutView.findViewById<RecyclerView>(R.id.rvSaleCount).adapter = mGoodsSaleCountAdapter

        val minSale = mParamsMap["minVolume"]
        val maxSale = mParamsMap["maxVolume"]
        mGoodsSaleCountAdapter?.select(minSale, maxSale)
        mGoodsSaleCountAdapter?.setOnItemClickListener { adapter, view, position ->
            initSaleCountItemClick(this, layoutView, adapter, view, position)
        }

    }
}
