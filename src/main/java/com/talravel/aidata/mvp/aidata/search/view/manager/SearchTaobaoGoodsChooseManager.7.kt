package com.talravel.aidata.mvp.aidata.search.view.manager

import android.app.Activity
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BasePropertyFirstAdapter
import com.talravel.aidata.adapter.BasePropertySecondAdapter
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.FilterItemView

class SearchTaobaoGoodsChooseManager : GoodsMainManagerImpl
    , BaseGoodsFilterContract.View {

    // Must be assigned before initProperty runs, or the lateinit access throws.
    private lateinit var mActivity: Activity
    private var mBasePropertyFirstAdapter: BasePropertyFirstAdapter? = null
    private var mBasePropertySecondAdapter: BasePropertySecondAdapter? = null

    //region 属性
    private fun initProperty(){
       mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).setOnClickListener {
           // An expanded panel only collapses on click; properties are fetched only when it is
           // being opened.
           if (!mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).isCollapse()) {
               mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
           } else {
               val rootCategoryId = mParamsMap["rootCategoryId"]?:""
               // A precise categoryId wins; the root category is used only when neither categoryId
               // nor categoryIdList is set and the root is in the supported list; otherwise
               // categoryIdList is sent.
               if (!rootCategoryId.isEmpty()) {
                   if (!mParamsMap["categoryId"].isNullOrBlank()) {
                       mParamsMap["categoryId"]?.let { mPresenter?.getProperty(it) }
                   } else if (CategoryUtils.mTaobaoSupportIndustryPropertyTagList.contains(rootCategoryId)
                           && (mParamsMap["categoryId"].isNullOrBlank() && mParamsMap["categoryIdList"].isNullOrBlank())) {
                       //未选择二级分类时按一级分类获取属性
                       mPresenter?.getProperty(mParamsMap["rootCategoryId"]?:"","")
                   }else if (!mParamsMap["categoryIdList"].isNullOrBlank()) {
                       mParamsMap["categoryIdList"]?.let { mPresenter?.getProperty("", it) }
                   }
               }
           }
       }

        val propertyView = mActivity.layoutInflater.inflate(R.layout.layout_goods_property, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).getMView().findViewById<FrameLayout>(R.id.flContent))
        propertyView.findViewById<NesRecyclerView>(R.id.rvPropertyFirst).layoutManager = LinearLayoutManager(mActivity)
        propertyView.findViewById<RecyclerView>(R.id.rvPropertySecond).layoutManager = LinearLayoutManager(mActivity )
        mBasePropertySecondAdapter = BasePropertySecondAdapter(R.layout.item_goods_second)
        mBasePropertyFirstAdapter =  BasePropertyFirstAdapter(R.layout.item_goods_first)
        propertyView.findViewById<NesRecyclerView>(R.id.rvPropertyFirst).adapter = mBasePropertyFirstAdapter
        propertyView.findViewById<RecyclerView>(R.id.rvPropertySecond).adapter = mBasePropertySecondAdapter

        //设置空数据显示
        val empty = mActivity.layoutInflater.inflate(R.layout.empty_category_list, propertyView.findViewById<RecyclerView>(R.id.rvCategorySecond)) as TextView
        empty.text = mActivity.resources.getString(R.string.selecet_property_first)
        mBasePropertySecondAdapter?.emptyView = empty
        mBasePropertyFirstAdapter?.setOnItemClickListener { adapter, view, position ->
            if (adapter.data[position] !is PropertyBean) {
                return@setOnItemClickListener
            }
            val propertyBean = adapter.data[position] as PropertyBean
            val selectItem = mBasePropertyFirstAdapter?.getSelectItem()?:""
            propertyBean.propertyName?.let {
                // Clicking the already-selected property does nothing, so the value list and its
                // scroll position are kept.
                if (it.contentEquals(selectItem)) {
                    return@setOnItemClickListener
                }else {
                    mBasePropertyFirstAdapter?.selectItem(it)
                    mBasePropertySecondAdapter?.newData(propertyBean.propertyName,propertyBean.propertyValue)
                    // New values start from the top instead of the old list's offset.
                    propertyView.findViewById<RecyclerView>(R.id.rvPropertySecond).scrollToPosition(0)
                }
            }

        }
       //设置一级标签的回调函数
        mBasePropertyFirstAdapter?.setOnSelectedFirstListener(object : BasePropertyFirstAdapter.OnSelectedFirstListener{
            override fun onSelected(propertyBean: PropertyBean) {
                mBasePropertySecondAdapter?.setNewData(propertyBean.propertyValue)
            }

        })
        mBasePropertySecondAdapter?.setOnItemClickListener{adapter, view, position ->
            if (adapter.data[position] !is String) {
                return@setOnItemClickListener
            }
            val selectItem = mBasePropertyFirstAdapter?.getSelectItem()?:""
            val value = adapter.data[position] as String

            // Joined as "<property> <value>", e.g. "A" and "x" give "A x".
            val selectedText = "$selectItem $value"

            mBasePropertySecondAdapter?.selectId(selectItem,value)
            // The field shows every value in the adapter's selection, not only the one just
            // clicked.
            setPropertyText(selectedText)
        }


    }

    //endregion
    //region 请求

    private fun initPresenter() {
        mPresenter = GoodsBaseFilterPresenter()
        // Presenter calls elsewhere are null-safe, so any made before this point are silently
        // skipped.
        mPresenter?.attachView(this )
    }
    //endregion

    //region 视图显示隐藏.

    private fun initYearSeasonVisity(rootCategoryId : String) {
        if ( CategoryUtils.mTaobaoSuppportSeasonYearIndustryList.contains(rootCategoryId)) {
            mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility = View.VISIBLE
        }else {
            mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility = View.GONE
            //状态清空
            resetYearSeason()
        }
    }

    private fun initShopTypeVisity(rootCategoryId: String) {
        // Only an empty string hides and resets the shop type; a blank but non-empty id still
        // shows it.
        if (rootCategoryId != "") {
            mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.VISIBLE
        }else {
            mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.GONE
            //状态清空
            resetShopType()
        }
    }


    ///根据一级分类设置各筛选项的显示
    private fun initRootCategoryId() {
        // Everything is hidden first so that options shown for a previous root category don't stay
        // visible.
        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.GONE
        // Year/season runs before the blank check so it is also hidden and reset when there is no
        // root category.
        initYearSeasonVisity(mParamsMap["rootCategoryId"]?:"")
        if (mParamsMap["rootCategoryId"].isNullOrBlank()) {
            return
        }else {
            //ui操作
            when (mParamsMap["rootCategoryId"]) {
                "50008165" ->{mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.VISIBLE}
                "16","30" -> {mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.VISIBLE}
            }
            //有值就显示
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
            mPresenter?.getShopTypeList(mParamsMap["rootCategoryId"]?:"")
            mPresenter?.getUserCustom(mParamsMap["rootCategoryId"]?:"")
            // Supported roots always show properties; other roots hide them when categoryIdList is
            // set, and otherwise show them only when categoryId is set.
            if (CategoryUtils.mTaobaoSupportIndustryPropertyTagList.contains(mParamsMap["rootCategoryId"])){
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.VISIBLE
            }else if(!CategoryUtils.mTaobaoSupportIndustryPropertyTagList.contains(mParamsMap["rootCategoryId"])
                    && ( !mParamsMap["categoryIdList"].isNullOrBlank())){

                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.GONE

            }else if(!mParamsMap["categoryId"].isNullOrBlank()
                    || !mParamsMap["categoryIdList"].isNullOrBlank()){
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.VISIBLE
            }
        }
    }

 //endregion

    //region 视图操作，结果返回
    private fun setPropertyText(selectedText: String) {
        var text = ""
        val selectList = mBasePropertySecondAdapter?.getMSelectList()
        // Map.forEach with a key/value lambda needs API 24; on older devices the text stays empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            selectList?.forEach { key, value ->
                value.forEach { value1 ->
                    text += "$value1、"
                }

            }
        }
        if (text.isNotEmpty()){
            // Drops the trailing separator, e.g. values "a" and "b" give "a、b、", trimmed to "a、b".
            text = text.subSequence(0, text.length - 1).toString()
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).setValue(text)
    }


    private fun getCategoryData() {
        showLoading()
        mPresenter?.getCategoryData()
    }


    private var mPresenter: GoodsBaseFilterPresenter? = null
    private lateinit var mContentView: View
    // Keys read here are rootCategoryId, categoryId and categoryIdList; a missing key is treated
    // as "".
    private var mParamsMap: HashMap<String, String> = HashMap()
    private var mViewLoading: View? = null


    override fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }



}
