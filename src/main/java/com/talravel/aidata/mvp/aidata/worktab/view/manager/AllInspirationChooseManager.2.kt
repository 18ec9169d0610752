package com.talravel.aidata.mvp.aidata.worktab.view.manager

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseMultiTypeAdapter
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.design.view.adapter.GoodsTypeAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueListBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeFirstAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeSecondAdapter
import com.talravel.aidata.mvp.zhikuan.inspiration.impl.InspirationImpl
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.FilterItemView

/**
 * Keeps the chosen filters in mParamsMap as string pairs. The reset methods remove a key or write
 * the value that means unselected.
 */
class AllInspirationChooseManager(var mFragment: Fragment) :
    InspirationImpl {
    private lateinit var mContentView: View
    private var mDesignCollarTypeFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignCollarTypeSecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignIngredientsFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignIngredientsSecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignLiningFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignLiningSecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignPatternsFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignPatternsSecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignSilhouetteAdapter: GoodsTypeAdapter? = null
    private var mDesignStyleAdapter: BaseMultiTypeAdapter? = null
    private var mDesignTechnologyFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignTechnologySecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mGoodsTodayRecommendAdapter: BaseTypeAdapter? = null

    private var mParamsMap: HashMap<String, String> = HashMap()
    private var mMarkStatusAdapter: BaseTypeAdapter? = null

    private fun setMarkStatusText() {
        // Only the codes "0" to "3" have labels. A missing or unknown markStatus gives "", which
        // is passed to both the adapter and the filter item.
        val n = when (mParamsMap["markStatus"]) {
            "0" -> {
                "未提交审核"
            }
            "1" -> {
                "已通过"
            }
            "2" -> {
                "已拒回"
            }
            "3" -> {
                "待审核"
            }
            else -> {
                ""
            }
        }

        mMarkStatusAdapter?.select(n)
        mContentView.findViewById<FilterItemView>(R.id.mFiMarkStatus).setValue(n)
    }

    /**
     * 重置标签状况
     */
    private fun resetMarkStatus() {
        // The key is removed rather than set to a code, so the label lookup falls to its else
        // branch.
        mParamsMap.remove("markStatus")

        setMarkStatusText()
    }

    private fun initChildFlag() {
        // The show-config card is always hidden in this panel.
        mContentView.findViewById<CardView>(R.id.mFiShowConfig).visibility = View.GONE
        mContentView.findViewById<ImageView>(R.id.mIcon).setOnClickListener {
            // 已有且未选中时切换为选中，否则一律取消选中
            if (mParamsMap["childrenFlag"] != "1" && mParamsMap.containsKey("childrenFlag")) {
                mParamsMap["childrenFlag"] = "1"
                Glide.with(mContentView.findViewById<ImageView>(R.id.mIcon))
                    .load(R.drawable.icon_options)
                    .into(mContentView.findViewById(R.id.mIcon))
            } else {
                mParamsMap["childrenFlag"] = "0"
                Glide.with(mContentView.findViewById<ImageView>(R.id.mIcon))
                    .load(R.drawable.icon_unselected_all)
                    .into(mContentView.findViewById(R.id.mIcon))
            }
        }
        // Runs after the listener is attached so the key holds "0" before any click, which lets
        // the first click select.
        resetChildFlag()
    }

    /**
     * 重置童装
     */
    private fun resetChildFlag(){
        //"childrenFlag" @值 0:取消选中 1:选中
        mParamsMap["childrenFlag"] = "0"
        Glide.with(mContentView.findViewById<ImageView>(R.id.mIcon))
            .load(R.drawable.icon_unselected_all)
            .into(mContentView.findViewById(R.id.mIcon))
    }

    private fun initIsTodayRecommend() {
        // With a non-null root, inflate attaches the layout to flContent and returns flContent, so
        // later lookups search inside it.
        val mContent = mFragment.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFrom).getMView()
                .findViewById<FrameLayout>(R.id.flContent)
        )
        mContent.findViewById<RecyclerView>(R.id.rvPresell)
            .layoutManager = LinearLayoutManager(mFragment.activity)
        // List order is the display order. "不限" means no filter and removes fromCsFlag instead of
        // storing a value.
        val textList: MutableList<String> = ArrayList()
        textList.add("不限")
        textList.add("是")
        textList.add("否")

        mGoodsTodayRecommendAdapter = BaseTypeAdapter(
            mFragment.requireActivity(),
            R.layout.item_goods_choose_line_text,
            textList
        )

        mContent.findViewById<RecyclerView>(R.id.rvPresell)
            .adapter = mGoodsTodayRecommendAdapter

        mGoodsTodayRecommendAdapter?.setOnItemClickListener { adapter, view, position ->
            val mResult = adapter.data[position] as String

            // "是" maps to "1", "否" to "0", and anything else removes the key.
            if (mResult == "是") {
                mParamsMap["fromCsFlag"] = "1"
            } else if (mResult == "否") {
                mParamsMap["fromCsFlag"] = "0"
            } else {
                mParamsMap.remove("fromCsFlag")
            }

            mGoodsTodayRecommendAdapter?.select(mResult)

            setTodayRecommendText()
        }

        // Restores the selection from mParamsMap so a rebuilt panel shows the earlier choice. A
        // missing key selects "" rather than "不限".
        when (mParamsMap["fromCsFlag"]) {
            "1" -> {
                mGoodsTodayRecommendAdapter?.select("是")

            }
            "0" -> {
                mGoodsTodayRecommendAdapter?.select("否")
            }
            else -> {
                mGoodsTodayRecommendAdapter?.select("")
            }
        }

        // Syncs the row label with the restored state before any click.
        setTodayRecommendText()
    }

    private fun setTodayRecommendText() {
        if (mParamsMap["fromCsFlag"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFrom).setValue("是")
        } else if (mParamsMap["fromCsFlag"] == "0") {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFrom).setValue("否")
        } else {
            // A missing or unexpected fromCsFlag clears the label by passing null.
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFrom).setValue(null)
        }

    }

    private fun resetDesign() {
        // For "鞋靴" every design sub-filter is reset and the design block is hidden, but the goods
        // type row stays visible.
        when (mParamsMap["gender"]) {
            "鞋靴" -> {
                resetDesignLining()
                resetDesignPatterns()
                resetDesignStyle()
                resetDesignColor()
                resetDesignTechnology()
                resetDesignCollarType()
                resetDesignIngredients()
                resetDesignSilhouette()
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).visibility = View.VISIBLE
                mContentView.findViewById<LinearLayout>(R.id.mLlDesignContent).visibility = View.GONE
            }
            // This branch leaves the visibility of mLlDesignContent as it was.
            null, "" -> {
                //不是服饰或者鞋靴就不显示服饰分类
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).visibility = View.GONE
                resetCategory()
            }
            else -> {
                //都不为空，就展示所有内容
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsType).visibility = View.VISIBLE
                mContentView.findViewById<LinearLayout>(R.id.mLlDesignContent).visibility = View.VISIBLE
            }
        }
    }

    private fun initDesignView(categoryData: FliterDataBean) {
        // Visibility is set from gender before the design sections are rebuilt.
        resetDesign()
        // The Gson round trip turns itemTreeValue, whatever its runtime type, into an
        // ItemTreeValueListBean.
        val mData = GsonUtil.mGson.fromJson(
            GsonUtil.mGson.toJson(categoryData.itemTreeValue),
            ItemTreeValueListBean::class.java
        )
        // Null children builds no sections.
        for (datum in mData.children ?: mutableListOf()) {
            // Sections are matched by itemName against string resources, or the literal "色系" for
            // colour. Names that match nothing are ignored.
            when (datum.itemName) {
                "色系" -> {
                    initColor(datum)
                }
                AppUtils.getString(R.string.styles) -> {
                    // Each pass creates new adapters, replacing those from an earlier call. The
                    // adapter is assigned just above, so the !! sees a non-null value.
                    mDesignStyleAdapter = BaseMultiTypeAdapter(R.layout.item_goods_choose_text,null)
                    initDesignSimpleDeck(datum,
                        mContentView.findViewById<FilterItemView>(R.id.mFiStyles),
                        mDesignStyleAdapter!!,"styleFirstName")
                }
                AppUtils.getString(R.string.patterns) -> {
                    // Each double-deck section takes a first and a second level adapter, and its
                    // own pair of param keys, e.g. "patternsFirstName" and "patternsSecondName".
                    mDesignPatternsSecondAdapter =
                        OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                    mDesignPatternsFirstAdapter =
                        OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                    initDesignDoubleDeck(datum,
                        mContentView.findViewById<FilterItemView>(R.id.mFiPatterns),
                        mDesignPatternsFirstAdapter!!,
                        mDesignPatternsSecondAdapter!!,
                                         "patternsFirstName",
                                         "patternsSecondName")
                }
                AppUtils.getString(R.string.lining) -> {
                    mDesignLiningSecondAdapter =
                        OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                    mDesignLiningFirstAdapter =
                        OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                    initDesignDoubleDeck(datum,
                        mContentView.findViewById<FilterItemView>(R.id.mFiLining),
                        mDesignLiningFirstAdapter!!,
                        mDesignLiningSecondAdapter!!,
                                         "liningFirstName",
                                         "liningSecondName")
                }
                AppUtils.getString(R.string.ingredients) -> {
                    mDesignIngredientsSecondAdapter =
                        OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                    mDesignIngredientsFirstAdapter =
                        OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                    initDesignDoubleDeck(datum,
                        mContentView.findViewById<FilterItemView>(R.id.mFiIngredients),
                        mDesignIngredientsFirstAdapter!!,
                        mDesignIngredientsSecondAdapter!!,
                                         "ingredientsFirstName",
                                         "ingredientsSecondName")
                }
                AppUtils.getString(R.string.technology) -> {
                    mDesignTechnologySecondAdapter =
                        OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                    mDesignTechnologyFirstAdapter =
                        OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                    initDesignDoubleDeck(datum,
                        mContentView.findViewById<FilterItemView>(R.id.mFiTechnology),
                        mDesignTechnologyFirstAdapter!!,
                        mDesignTechnologySecondAdapter!!,
                                         "technologyFirstName",
                                         "technologySecondName")
                }
                AppUtils.getString(R.string.silhouette) -> {
                    mDesignSilhouetteAdapter = GoodsTypeAdapter(R.layout.item_goods_choose_text, null)
                    initDesignSimpleDeck(datum,
                        mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette),
                        mDesignSilhouetteAdapter!!,"silhouette")
                }
                AppUtils.getString(R.string.collar_type) -> {
                    mDesignCollarTypeSecondAdapter =
                        OptCategoryTypeSecondAdapter(R.layout.item_goods_second)
                    mDesignCollarTypeFirstAdapter =
                        OptCategoryTypeFirstAdapter(R.layout.item_goods_first)
                    initDesignDoubleDeck(datum,
                        mContentView.findViewById<FilterItemView>(R.id.mFiCollarType),
                        mDesignCollarTypeFirstAdapter!!,
                        mDesignCollarTypeSecondAdapter!!,
                                         "collarTypeFirstName",
                                         "collarTypeSecondName")
                }
            }
        }
    }
}
