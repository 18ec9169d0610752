package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BasePropertyFirstAdapter
import com.talravel.aidata.adapter.BasePropertySecondAdapter
import com.talravel.aidata.adapter.GoodsAreaFirstAdapter
import com.talravel.aidata.adapter.GoodsAreaSecondAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.impl.OnChooseItemClick
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.FilterItemView

class GoodsLibChooseManager(
        private var mActivity: Activity,
        private var mOnChooseItemClick: OnChooseItemClick
) : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private lateinit var mContentView: View
    private var mPresenter: GoodsBaseFilterPresenter? = null
    private var mParamsMap: HashMap<String, String> = HashMap()
    //地域相关

    private var mGoodsAreaFirstAdapter: GoodsAreaFirstAdapter? = null
    private var mGoodsAreaSecondAdapter: GoodsAreaSecondAdapter? = null

    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null

    private var mBasePropertyFirstAdapter: BasePropertyFirstAdapter? = null //属性一级
    private var mBasePropertySecondAdapter: BasePropertySecondAdapter? = null //属性二级

    private fun onAreaFirstClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // Tapping the selected province again returns early, so the city list and params are not
        // rebuilt.
        if (mGoodsAreaFirstAdapter?.mSelectPosition == i) {
            // 选中的是同一个
            return
        }

        //选择的是全国，清空cityName
        if (i == 0) {
            // If the area item is hidden, resetArea does nothing, so the first list keeps its
            // earlier selection.
            resetArea()
            return
        }

        val baseBean = mGoodsAreaFirstAdapter?.data?.get(i)
        mGoodsAreaFirstAdapter?.selectPosition(i)
        mParamsMap["province"] = baseBean?.province ?: ""
        // Picking a province always clears the city, so a city from the previous province never
        // stays in the params.
        mParamsMap["city"] = ""
        // A province without cities gets an empty second list instead of keeping the previous
        // province's cities.
        if (baseBean?.cityArr.isNullOrEmpty()) {
            mGoodsAreaSecondAdapter?.newData(ArrayList())
        } else {
            baseBean?.cityArr?.let {
                mGoodsAreaSecondAdapter?.newData(it)
            }

        }
        setAreaText()
    }

    private fun onAreaSecondClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // City taps resolve against the province selected in the first list, falling back to index
        // 0 when that adapter is missing.
        val baseBean = mGoodsAreaFirstAdapter?.data?.get(mGoodsAreaFirstAdapter?.mSelectPosition ?: 0)
        val secondName = mGoodsAreaSecondAdapter?.mSelectName
        val city = baseBean?.cityArr?.getOrNull(i) ?: ""
        // Tapping the city that is already selected changes nothing and fires no callback.
        if (secondName == city) {
            return
        }
        mParamsMap["city"] = baseBean?.cityArr?.getOrNull(i) ?: ""
        mGoodsAreaSecondAdapter?.selectPosition(baseBean?.cityArr?.getOrNull(i) ?: "")
        setAreaText()
        // The callback fires only on a city pick; a province pick or a reset updates the text
        // without notifying.
        this.mOnChooseItemClick.onClick(
                mContentView.findViewById<FilterItemView>(R.id.mFiArea).getTitle(),
                mContentView.findViewById<FilterItemView>(R.id.mFiArea).getValue())
    }

    //清空地域
    private fun resetArea() {
        // While the area item is hidden, the province and city params are left untouched.
        if (mContentView.findViewById<FilterItemView>(R.id.mFiArea).visibility == View.GONE) {
            return
        }
        mParamsMap["province"] = ""
        mParamsMap["city"] = ""
        mGoodsAreaFirstAdapter?.selectPosition(0)
        mGoodsAreaSecondAdapter?.newData(ArrayList())
        setAreaText()
    }

    //入驻类型
    private fun initEnterType() {
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).visibility = View.GONE
        initGoodsLibsVisity()
    }

    //店铺风格

    private fun resetShopStyle() {
        // While the shop style item is hidden, the shopStyle param and list selection are left as
        // they are.
        if (mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility == View.GONE) {
            return
        }
        mParamsMap["shopStyle"] = ""
        mGoodsShopStyleAdapter?.clearList()
        setShopStyleText("")
    }

    //属性
    private fun initProperty() {
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).setOnClickListener {
            // A click on an expanded item only collapses it; properties are requested only when
            // expanding from collapsed.
            if (!mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).isCollapse()) {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
                return@setOnClickListener
            }
            // Nothing is requested until a root category is set.
            val rootId = mParamsMap["rootCategoryId"] ?: ""
            if (rootId.isEmpty()) {
                return@setOnClickListener
            }
            if (mParamsMap["categoryId"].isNullOrBlank().not() && mParamsMap["categoryId"].isNullOrBlank()) {
                return@setOnClickListener
            }
            // A non-blank categoryId takes priority over rootCategoryId and categoryIdList.
            if (mParamsMap["categoryId"].isNullOrBlank().not()) {
                mPresenter?.getProperty(mParamsMap["categoryId"]!!)
            } else {
                // Roots in mTaobaoSupportIndustryPropertyTagList with neither categoryId nor
                // categoryIdList load properties by root alone.
                if (CategoryUtils.mTaobaoSupportIndustryPropertyTagList.contains(rootId)
                        && mParamsMap["categoryId"].isNullOrBlank()
                        && mParamsMap["categoryIdList"].isNullOrBlank()) {
                    mPresenter?.getProperty(rootId = mParamsMap["rootCategoryId"] ?: "",
                            categoryIdList = "")
                    return@setOnClickListener
                }
                //取一级
                if (mParamsMap["categoryIdList"].isNullOrBlank().not() && mParamsMap["categoryIdList"].isNullOrBlank()) {
                    return@setOnClickListener
                }
                // Otherwise properties load by categoryIdList only; with that blank too, nothing
                // is requested.
                if (mParamsMap["categoryIdList"].isNullOrBlank().not()) {
                    //获取一集品类属性，不传递root
                    mPresenter?.getProperty(rootId = "", categoryIdList = mParamsMap["categoryIdList"]!!)
                }
            }
        }
        // Inflating with a root attaches the layout into flContent and returns that root, so the
        // lookups below search inside flContent.
        val providerView =
                mActivity.layoutInflater.inflate(
                        R.layout.layout_goods_property,
                        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).getMView().findViewById<FrameLayout>(R.id.flContent))
        providerView.findViewById<NesRecyclerView>(R.id.rvPropertyFirst).layoutManager = LinearLayoutManager(mActivity)
        providerView.findViewById<RecyclerView>(R.id.rvPropertySecond).layoutManager = LinearLayoutManager(mActivity)
        mBasePropertySecondAdapter = BasePropertySecondAdapter(R.layout.item_goods_second)

        mBasePropertyFirstAdapter = BasePropertyFirstAdapter(R.layout.item_goods_first)
        providerView.findViewById<NesRecyclerView>(R.id.rvPropertyFirst).adapter = mBasePropertyFirstAdapter
        providerView.findViewById<RecyclerView>(R.id.rvPropertySecond).adapter = mBasePropertySecondAdapter
        val emptyView = mActivity.layoutInflater.inflate(R.layout.empty_category_list, providerView.findViewById<RecyclerView>(R.id.rvCategorySecond)) as TextView
        emptyView.text = mActivity.resources.getString(R.string.selecet_property_first)
        mBasePropertySecondAdapter?.emptyView = emptyView
        mBasePropertyFirstAdapter?.setOnItemClickListener { adapter, view, position ->
            adapter.data[position].let {
                val bean = (it as? PropertyBean) ?: return@setOnItemClickListener
                // The first list tracks its selection by property name; tapping the selected name
                // again does nothing.
                val selectItem = mBasePropertyFirstAdapter?.getSelectItem() ?: ""
                val propertyName = bean.propertyName ?: return@setOnItemClickListener
                if (propertyName.contentEquals(selectItem)) {
                    return@setOnItemClickListener
                }
                mBasePropertyFirstAdapter?.selectItem(propertyName)
                mBasePropertySecondAdapter?.newData(bean.propertyName, bean.propertyValue)
                // The new value list starts from the top instead of keeping the old scroll offset.
                providerView.findViewById<RecyclerView>(R.id.rvPropertySecond).scrollToPosition(0)
            }
        }
        mBasePropertyFirstAdapter?.setOnSelectedFirstListener(object : BasePropertyFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(propertyBean: PropertyBean) {
                mBasePropertySecondAdapter?.setNewData(propertyBean.propertyValue)
            }
        })
        mBasePropertySecondAdapter?.setOnItemClickListener { adapter, view, position ->
            adapter.data[position].let {
                val secondValue = (it as? String) ?: return@setOnItemClickListener

                val firstValue = mBasePropertyFirstAdapter?.getSelectItem() ?: ""
                // For example, first "Color" and second "Red" give "Color Red".
                val selectText = firstValue + " " + secondValue
                mBasePropertySecondAdapter?.selectId(firstValue, secondValue)
                setPropertyText(selectText)

                // Every value tap reports to the callback, including a tap on the value already
                // selected.
                mOnChooseItemClick.onClick(
                        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).getTitle(),
                        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).getValue())
            }
        }
    }


}
