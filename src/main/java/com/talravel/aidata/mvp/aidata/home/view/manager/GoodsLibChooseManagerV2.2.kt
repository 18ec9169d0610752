package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BasePropertyFirstAdapter
import com.talravel.aidata.adapter.BasePropertySecondAdapter
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.FilterItemView

class GoodsLibChooseManagerV2(private val mActivity: Activity) : BaseGoodsFilterContract.View, GoodsMainManagerImpl {
    private var mPresenter: GoodsBaseFilterPresenter? = null
    // 包括category在内的所有参数
    private var mParamsMap = HashMap<String, String>()
    private lateinit var mContentView: View

    private var mEnterType: String? = null

    private var mBasePropertyFirstAdapter: BasePropertyFirstAdapter? = null
    private var mBasePropertySecondAdapter: BasePropertySecondAdapter? = null

    private var mGoodsMarketTypeAdapter: BaseTypeAdapter? = null
    private var mGoodsJuHuaSuanAdapter: BaseTypeAdapter? = null

    private fun initProperty() {

        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).setOnClickListener {
            // Tapping an expanded section only collapses it; tapping a collapsed one requests
            // properties for the current category selection instead of toggling.
            if (!mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).isCollapse()) {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
            } else {
                val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""

                // With no root category chosen, nothing is requested and the section stays
                // collapsed.
                if (rootCategoryId.isEmpty()) {
                    // 用户没有选择品类不能搜索属性
                } else if (mParamsMap["categoryId"].isNullOrBlank()) {
                    // 用户选择的是大分类
                    if (CategoryUtils.mTaobaoSupportIndustryPropertyTagList.contains(rootCategoryId)
                        && mParamsMap["categoryId"].isNullOrBlank()
                        && mParamsMap["categoryIdList"].isNullOrBlank()
                    ) {
                        // 淘宝支持行业的属性标签
                        mPresenter?.getProperty(mParamsMap["rootCategoryId"] ?: "", "")
                    } else if (!mParamsMap["categoryIdList"].isNullOrBlank()){
                        // Otherwise a category list is sent without the root id. If neither branch
                        // matches, no request is made.
                        mPresenter?.getProperty("", mParamsMap["categoryIdList"]!!)
                    }
                } else {
                    // 用户选择的是小分类
                    val categoryId = mParamsMap["categoryId"]!!
                    if (categoryId.isNotBlank()) {
                        mPresenter?.getProperty(categoryId)
                    }
                }
            }
        }

        // 属性
        val propertyContainer: View =
            mActivity.layoutInflater.inflate(
                R.layout.layout_goods_property,
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).getMView()
                    .findViewById<FrameLayout>(R.id.flContent)
            )

        propertyContainer.findViewById<NesRecyclerView>(R.id.rvPropertyFirst).layoutManager = LinearLayoutManager(mActivity)
        propertyContainer.findViewById<RecyclerView>(R.id.rvPropertySecond).layoutManager = LinearLayoutManager(mActivity)

        mBasePropertySecondAdapter =
            BasePropertySecondAdapter(R.layout.item_goods_second)

        mBasePropertyFirstAdapter =
            BasePropertyFirstAdapter(R.layout.item_goods_first)

        propertyContainer.findViewById<NesRecyclerView>(R.id.rvPropertyFirst).adapter = mBasePropertyFirstAdapter
        propertyContainer.findViewById<RecyclerView>(R.id.rvPropertySecond).adapter = mBasePropertySecondAdapter

        val emptyView: TextView = mActivity.layoutInflater
            .inflate(R.layout.empty_category_list, propertyContainer.findViewById<RecyclerView>(R.id.rvCategorySecond)) as TextView
        emptyView.text = mActivity.resources.getString(R.string.selecet_property_first)

        mBasePropertySecondAdapter?.setEmptyView(emptyView)

        mBasePropertyFirstAdapter?.setOnItemClickListener { adapter, _, position ->
            //点击事件
            val propertyBean = adapter.data[position] as? PropertyBean ?: return@setOnItemClickListener

            val selectedItem = mBasePropertyFirstAdapter?.getSelectItem() ?: ""
            val propertyName = propertyBean.propertyName ?: return@setOnItemClickListener
            // Re-tapping the selected first-level property returns early, so the second list keeps
            // its selection and scroll position.
            if (propertyName.contentEquals(selectedItem)) {
                return@setOnItemClickListener
            } else {
                // The first list's selection is updated before the second list is refilled, so the
                // second list's selection is keyed to the new property name.
                mBasePropertyFirstAdapter?.selectItem(propertyName)
                mBasePropertySecondAdapter?.newData(
                    propertyName,
                    propertyBean.propertyValue
                )
                // The new values must start at the top, not at the previous list's scroll offset.
                propertyContainer.findViewById<RecyclerView>(R.id.rvPropertySecond).scrollToPosition(0)
            }

        }

        mBasePropertyFirstAdapter?.setOnSelectedFirstListener(object :
            BasePropertyFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(propertyBean: PropertyBean) {
                // Keeps the second list in step when the first adapter picks a property itself
                // rather than through a tap.
                mBasePropertySecondAdapter?.setNewData(propertyBean.propertyValue)
            }

        })

        mBasePropertySecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val propertyValue = adapter.data[position] as? String ?: return@setOnItemClickListener
            // With no first-level selection the name is empty, so the text becomes " value" with a
            // leading space.
            val propertyName = mBasePropertyFirstAdapter?.getSelectItem() ?: ""
            // Shown as "name value", separated by one space.
            val selectedText = "$propertyName $propertyValue"
            mBasePropertySecondAdapter?.selectId(propertyName, propertyValue)
            setPropertyText(selectedText)
        }
    }

    /**
     * 根据入口类型和品类控制季节、年份选择的显示
     */
    private fun initYearSeasonVisity(rootCategoryId: String) {
        // The 推荐 and 精选 entries always hide year/season and clear it, whatever the category.
        if (mEnterType == "推荐" || mEnterType == "精选") {
            mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility = View.GONE
            resetYearSeason()
        } else {
            // For other entries the section is shown only for root categories in the season/year
            // list. Hiding it also resets it, so no hidden year/season value stays in effect.
            if (CategoryUtils.mTaobaoSuppportSeasonYearIndustryList.contains(rootCategoryId)) {
                mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility = View.VISIBLE
            } else {
                mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility = View.GONE
                resetYearSeason()
            }
        }
    }

    /**
     * 市场类型初始化 不限、淘宝、天猫
     */
    private fun initMarketType() {
        // Reuses the presell layout and its rvPresell list as a plain single-choice list.
        val mLayoutPresell =
            mActivity.layoutInflater.inflate(
                R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).getMView()
                    .findViewById<FrameLayout>(R.id.flContent)
            )
        mLayoutPresell.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val list = ArrayList<String>().apply {
            add("不限")
            add("淘宝")
            add("天猫")
        }
        //创建并设置Adapter
        mGoodsMarketTypeAdapter =
            BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        mLayoutPresell.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsMarketTypeAdapter

        mGoodsMarketTypeAdapter?.setOnItemClickListener { adapter, _, position ->
            val selectData = adapter.data[position] as String
            if (selectData == mParamsMap["shopType"]) {
                return@setOnItemClickListener
            }
            // The label is stored as a shopType code: 天猫 becomes "1", 淘宝 becomes "0", and 不限
            // becomes an empty string.
            when (selectData) {
                "天猫" -> {
                    mParamsMap["shopType"] = "1"
                }
                "淘宝" -> {
                    mParamsMap["shopType"] = "0"
                }
                else -> {
                    mParamsMap["shopType"] = ""
                }
            }
            // The adapter tracks the selection by label, while the map holds the code.
            mGoodsMarketTypeAdapter?.select(selectData)
            setMarketTypeText()
        }
    }

    /**
     * 参与聚划算初始化
     */
    private fun initJuHuaSuan() {
        val juHuaSuanContentView =
            mActivity.layoutInflater.inflate(
                R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).getMView()
                    .findViewById<FrameLayout>(R.id.flContent)
            )
        juHuaSuanContentView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val list = ArrayList<String>().apply {
            add("不限")
            add("参与过聚划算的商品")
            add("未参与过聚划算的商品")
        }
        //创建并设置Adapter
        mGoodsJuHuaSuanAdapter =
            BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        juHuaSuanContentView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsJuHuaSuanAdapter

        mGoodsJuHuaSuanAdapter?.setOnItemClickListener { adapter, _, position ->
            val selectData = adapter.data[position] as String
            // A repeated tap on the option that is already active is ignored. 不限 is never
            // short-circuited, so it always clears both flags again.
            if ("1" == mParamsMap["isJhsItem"]) {
                if (selectData == "参与过聚划算的商品") {
                    return@setOnItemClickListener
                }
            }
            if ("1" == mParamsMap["isNotJhsItem"]) {
                if (selectData == "未参与过聚划算的商品") {
                    return@setOnItemClickListener
                }
            }

            when {
                selectData == "参与过聚划算的商品" -> {
                    mParamsMap["isNotJhsItem"] = ""
                    mParamsMap["isJhsItem"] = "1"
                }
                selectData == "未参与过聚划算的商品" -> {
                    mParamsMap["isNotJhsItem"] = "1"
                    mParamsMap["isJhsItem"] = ""
                }
                else -> {
                    mParamsMap["isNotJhsItem"] = ""
                    mParamsMap["isJhsItem"] = ""
                }
            }

            mGoodsJuHuaSuanAdapter?.select(selectData)
            setJUHUASUANText()
        }
    }
}
