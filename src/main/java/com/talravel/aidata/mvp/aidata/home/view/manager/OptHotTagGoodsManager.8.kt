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
import com.talravel.aidata.mvp.aidata.home.impl.OnChooseItemClick
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.FilterItemView

// Fills the filter labels of the hot-tag goods screen and builds the property picker.
class OptHotTagGoodsManager : BaseGoodsFilterContract.View, GoodsMainManagerImpl {
    private lateinit var mContentView: View
    private lateinit var mActivity: Activity
    private lateinit var mOnChooseItemClick: OnChooseItemClick

    private lateinit var mParamsMap: HashMap<String, String>

    private var mPresenter: GoodsBaseFilterPresenter? = null
    private var mGoodsPreSellDateAdapter: BaseTypeAdapter? = null

    private var mEnterType: String? = null

    /**
     * A missing Sell_type shows an empty string rather than a null value. The day and length
     * setters do the same.
     */
    private fun setTypeText() {
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).setValue(
            mParamsMap["Sell_type"]
                ?: ""
        )
    }

    private fun setJUHUASUANText() {
        // If both isJhsItem and isNotJhsItem are "1", the first branch wins. The live and mall
        // setters follow the same order.
        when {
            mParamsMap["isJhsItem"] == "1" -> mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).setValue(
                "参与过聚划算的商品"
            )
            mParamsMap["isNotJhsItem"] == "1" -> mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).setValue(
                "未参与过聚划算的商品"
            )
            else -> mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).setValue(null)
        }
    }

    private fun setMarketTypeText() {
        when {
            // Only "1" and "0" map to a label. A missing or other shopType clears it.
            mParamsMap["shopType"] == "1" -> mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).setValue("天猫")
            mParamsMap["shopType"] == "0" -> mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).setValue("淘宝")

            else -> mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).setValue(null)
        }
    }

    private fun setTaobaoLiveText() {
        when {
            mParamsMap["isLiveItem"] == "1" -> mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).setValue(
                "参与过淘宝直播的商品"
            )
            mParamsMap["isNotLiveItem"] == "1" -> mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).setValue(
                "未参与过淘宝直播的商品"
            )
            else -> mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).setValue(null)
        }
    }

    private fun setGoodsStatusText() {
        // Presale entry types read itemStatus ("2" or "1"). Every other entry type reads
        // saleTypeStatus ("2" or "3"), and any other value clears the label.
        if (mEnterType == "新品预售"
            || mEnterType == "全款预售"
            || mEnterType == "定金预售"
        ) {
            when {
                mParamsMap["itemStatus"] == "2" -> mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).setValue(
                    "预售中"
                )
                mParamsMap["itemStatus"] == "1" -> mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).setValue(
                    "已结束"
                )
                else -> mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).setValue(null)
            }
        } else {
            when {
                mParamsMap["saleTypeStatus"] == "2" -> mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).setValue(
                    "在售"
                )
                mParamsMap["saleTypeStatus"] == "3" -> mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).setValue(
                    "已下架"
                )
                else -> mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).setValue(null)
            }
        }
    }

    private fun setMallStyleText() {
        when {
            mParamsMap["isMallItem"] == "1" -> mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).setValue(
                "与商场同款商品"
            )
            mParamsMap["isNotMallItem"] == "1" -> mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).setValue(
                "与商场不同款商品"
            )
            else -> mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).setValue(null)
        }
    }

    private fun setTypeDayText() {
        mContentView.findViewById<FilterItemView>(R.id.mFiPreHotDate).setValue(
            mParamsMap["Sell_DAY_type"]
                ?: ""
        )
    }

    /**
     * All three day keys are removed together so an old min/max range does not outlive a cleared
     * label. The adapter is moved back to "不限" so the picker matches the params.
     */
    private fun resetTypeDay() {
        mParamsMap.remove("Sell_DAY_type")
        mParamsMap.remove("preHeatMaxDay")
        mParamsMap.remove("preHeatMinDay")

        mGoodsPreSellDateAdapter?.select("不限")
        setTypeDayText()
    }

    private var mBasePropertyFirstAdapter: BasePropertyFirstAdapter? = null
    private var mBasePropertySecondAdapter: BasePropertySecondAdapter? = null

    private fun initProperty() {
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).setOnClickListener {
            // An expanded picker collapses on tap and fetches nothing. Only a collapsed one goes
            // on to request properties, and then only if a root category is set.
            if (!mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).isCollapse) {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
                return@setOnClickListener
            }
            val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
            if (rootCategoryId.isEmpty()) return@setOnClickListener
            // A set categoryId always wins. Without it, a root in the supported industry list with
            // no categoryIdList is fetched by root alone. Otherwise a non-blank categoryIdList is
            // used, and if neither applies nothing is requested.
            if (mParamsMap["categoryId"].isNullOrBlank()) {
                if (CategoryUtils.mTaobaoSupportIndustryPropertyTagList.contains(rootCategoryId)
                    && mParamsMap["categoryId"].isNullOrBlank()
                    && mParamsMap["categoryIdList"].isNullOrBlank()
                ) {
                    mPresenter?.run {
                        getProperty(
                            mParamsMap["rootCategoryId"] ?: "",
                            ""
                        )
                    }
                    return@setOnClickListener
                }
                if (!mParamsMap["categoryIdList"].isNullOrBlank()) {
                    mPresenter?.run {
                        getProperty(
                            "",
                            mParamsMap["categoryIdList"]!!
                        )
                    }
                    return@setOnClickListener
                }
            } else {
                mPresenter?.run {
                    getProperty(
                        mParamsMap["categoryId"]!!
                    )
                }
                return@setOnClickListener
            }
        }

        // With a non-null root, inflate attaches the layout to flContent and returns flContent, so
        // the lookups below search inside that container.
        val view =
            mActivity.layoutInflater.inflate(
                R.layout.layout_goods_property,
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).mView
                    .findViewById<FrameLayout>(R.id.flContent)
            )
        view.findViewById<NesRecyclerView>(R.id.rvPropertyFirst).layoutManager = LinearLayoutManager(mActivity)
        view.findViewById<RecyclerView>(R.id.rvPropertySecond).layoutManager = LinearLayoutManager(mActivity)

        mBasePropertySecondAdapter = BasePropertySecondAdapter(R.layout.item_goods_second)
        mBasePropertyFirstAdapter = BasePropertyFirstAdapter(R.layout.item_goods_first)

        view.findViewById<NesRecyclerView>(R.id.rvPropertyFirst).adapter = mBasePropertyFirstAdapter
        view.findViewById<RecyclerView>(R.id.rvPropertySecond).adapter = mBasePropertySecondAdapter

        val empty = mActivity.layoutInflater.inflate(
            R.layout.empty_category_list,
            view.findViewById<RecyclerView>(R.id.rvCategorySecond)
        ) as TextView
        // The second list shows this prompt while it has no data, i.e. until a first-level
        // property is picked.
        empty.text = mActivity.resources.getString(R.string.selecet_property_first)
        mBasePropertySecondAdapter?.setEmptyView(empty)

        mBasePropertyFirstAdapter?.setOnItemClickListener { adapter, _, position ->
            (adapter.data[position] as? PropertyBean ?: return@setOnItemClickListener)
                .run {
                    val selected = mBasePropertyFirstAdapter?.selectItem ?: ""
                    val name = this.propertyName ?: return@setOnItemClickListener
                    // Tapping the already selected first-level property returns early, so the
                    // second list is not rebuilt and its scroll position is kept.
                    if (name.contentEquals(selected)) return@setOnItemClickListener
                    view.findViewById<NesRecyclerView>(R.id.rvPropertyFirst).scrollToPosition(position)
                    mBasePropertyFirstAdapter?.selectItem(name)
                    mBasePropertySecondAdapter?.newData(this.propertyName, this.propertyValue)
                    view.findViewById<RecyclerView>(R.id.rvPropertySecond).scrollToPosition(0)
                }
        }
        // When the first adapter reports a selection, the second list is replaced with that
        // property's values.
        mBasePropertyFirstAdapter?.setOnSelectedFirstListener(object : BasePropertyFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(propertyBean: PropertyBean) {
                mBasePropertySecondAdapter?.setNewData(propertyBean.propertyValue)
            }
        })
        mBasePropertySecondAdapter?.setOnItemClickListener { adapter, _, position ->

            val item = adapter.data[position] as? String
                ?: return@setOnItemClickListener
            val first = mBasePropertyFirstAdapter?.selectItem ?: ""
            // Joins the selected first-level name and the tapped value with a space, e.g. "A" and
            // "B" give "A B". With nothing selected, the text starts with a space.
            val text = "${first} $item"
            mBasePropertySecondAdapter?.selectId(first, item)
            setPropertyText(text)
            // This runs after setPropertyText, so the listener reads the new value from the view.
            mOnChooseItemClick.onClick(
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).title,
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).value
            )
        }
    }

    private fun setLengthText() {
        mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).setValue(
            mParamsMap["length"]
                ?: ""
        )
    }

}
