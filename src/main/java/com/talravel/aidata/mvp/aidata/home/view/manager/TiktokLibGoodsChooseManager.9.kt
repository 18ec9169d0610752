package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.impl.OnChooseItemClick
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContractExt
import com.talravel.aidata.widget.FilterItemView

/**
 * Builds the filter panels for related host count, video participation and recommendation. Each
 * choice is written into mParamsMap, shown as the matching FilterItemView value, and then reported
 * through mOnChooseItemClick.
 */
class TiktokLibGoodsChooseManager : TiktokBaseManagerContractExt.View, GoodsMainManagerImpl {
    private lateinit var mOnChooseItemClick: OnChooseItemClick

    /**【相关主播数】*/
    private var mRelatedHostNumAdapter: GoodsPriceAdapter? = null
    private var mRelatedHostNumData: ArrayList<PriceBean>? = null

    private var mParamsMap: HashMap<String, String> = HashMap()
    private lateinit var mActivity: Activity

    private lateinit var mContentView: View

    private var mIsRecommendAdapter: BaseTypeAdapter? = null
    private lateinit var mRelatedHostMinTextListener: TextChangedListener

    private lateinit var mRelatedHostMaxTextListener: TextChangedListener
    //region 是否带货视频
    private var mIsVideoAdapter: BaseTypeAdapter? = null

    /**带货视频*/
    private fun initIsVideoGoodsList() {
        // With a non-null root, inflate attaches the layout to flContent and returns flContent
        // itself, so the lookups below search inside it.
        val mContentLayout =
            mActivity.layoutInflater.inflate(
                R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiIsVideoGoods).mView
                    .findViewById<FrameLayout>(R.id.flContent)
            )
        mContentLayout.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val list = ArrayList<String>()
        list.add("不限")
        list.add("参与过")
        list.add("未参与过")

        mIsVideoAdapter =
            BaseTypeAdapter(
                mActivity,
                R.layout.item_goods_choose_line_text,
                list
            )
        mContentLayout.findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsVideoAdapter
        //带货视频item点击事件
        mIsVideoAdapter?.setOnItemClickListener { adapter, _, position ->
            var title = adapter.data[position] as String
            // Picking the current choice again returns early, so onClick is not reported twice for
            // the same value.
            if (title == mIsVideoAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            // "不限" becomes empty so that it falls into the else branch, which drops isVideoItem
            // instead of storing a value.
            if (title == "不限") {
                title = ""
            }
            when (title) {
                "参与过" -> {
                    mParamsMap["isVideoItem"] = "1"
                    mIsVideoAdapter?.select(title)
                    setIsVideoGoods(title)
                }
                "未参与过" -> {
                    mParamsMap["isVideoItem"] = "0"
                    mIsVideoAdapter?.select(title)
                    setIsVideoGoods(title)
                }
                else -> {
                    resetIsVideoGoods()
                }
            }
            // The value is read after the when block has updated it, so the callback receives the
            // new selection.
            mOnChooseItemClick.onClick(
                mContentView.findViewById<FilterItemView>(R.id.mFiIsVideoGoods).title,
                mContentView.findViewById<FilterItemView>(R.id.mFiIsVideoGoods).value
            )
        }
    }

    private fun setIsVideoGoods(title: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiIsVideoGoods).value = title
    }

    private fun resetIsVideoGoods() {
        mParamsMap.remove("isVideoItem")
        mIsVideoAdapter?.select("")
        setIsVideoGoods("")
    }

    //endregion

    //region 商品相关主播数
    /**商品相关主播数*/
    private fun resetRelatedHostNum() {
        // The reset keeps both keys with empty values rather than removing them, unlike the other
        // two filters.
        mParamsMap["minHasGoodsStreamerNum"] = ""
        mParamsMap["maxHasGoodsStreamerNum"] = ""
        mContentView.findViewById<FilterItemView>(R.id.mFiRelatedHostNum)
            .findViewById<EditText>(R.id.etMaxHost).setText("")
        mContentView.findViewById<FilterItemView>(R.id.mFiRelatedHostNum)
            .findViewById<EditText>(R.id.etMinHost).setText("")
        mRelatedHostNumAdapter?.select("", "")
        setRelatedHostNumText()
    }

    /**商品相关主播数*/
    private fun initRelatedHostNum() {
        mRelatedHostNumData = initRelatedHostNumData()
        val mContentLayout =
            mActivity.layoutInflater.inflate(
                R.layout.layout_goods_host,
                mContentView.findViewById<FilterItemView>(R.id.mFiRelatedHostNum).mView
                    .findViewById<FrameLayout>(R.id.flContent)
            )

        //region 自定义主播数
        mContentLayout.findViewById<EditText>(R.id.etMinHost).addTextChangedListener(mRelatedHostMinTextListener)
        mContentLayout.findViewById<EditText>(R.id.etMaxHost).addTextChangedListener(mRelatedHostMaxTextListener)
        //endregion

        mContentLayout.findViewById<RecyclerView>(R.id.rvHost).layoutManager = GridLayoutManager(mActivity, 3)
        mRelatedHostNumAdapter =
            GoodsPriceAdapter(
                mActivity, R.layout.item_goods_choose_text, mRelatedHostNumData
            )
        mContentLayout.findViewById<RecyclerView>(R.id.rvHost).adapter = mRelatedHostNumAdapter

        // Values stored before this panel is built are preselected here. A missing key passes
        // null.
        var minPrice: String? = mParamsMap["minHasGoodsStreamerNum"]
        var maxPrice: String? = mParamsMap["maxHasGoodsStreamerNum"]
        mRelatedHostNumAdapter?.select(minPrice, maxPrice)

        //主播数item点击事件
        mRelatedHostNumAdapter?.setOnItemClickListener { adapter, _, position ->
            val priceBean: PriceBean = adapter.data[position] as PriceBean
            // Clicking the preset that is already selected does nothing. Both bounds must match
            // the stored values for the click to be ignored.
            if (priceBean.minPrice == mParamsMap["minHasGoodsStreamerNum"] && priceBean.maxPrice == mParamsMap["maxHasGoodsStreamerNum"]) {
                return@setOnItemClickListener
            }

            // The custom inputs are cleared before the preset is stored. Any text listeners fired
            // by setText therefore run first, and the preset values are what remain in the map.
            mContentLayout.findViewById<EditText>(R.id.etMinHost).setText("")
            mContentLayout.findViewById<EditText>(R.id.etMaxHost).setText("")

            minPrice = priceBean.minPrice
            mParamsMap["minHasGoodsStreamerNum"] = minPrice ?: ""
            maxPrice = priceBean.maxPrice
            mParamsMap["maxHasGoodsStreamerNum"] = maxPrice ?: ""
            mRelatedHostNumAdapter?.select(priceBean.minPrice, priceBean.maxPrice)
            setRelatedHostNumText()
            mOnChooseItemClick.onClick(
                mContentView.findViewById<FilterItemView>(R.id.mFiRelatedHostNum).title,
                mContentView.findViewById<FilterItemView>(R.id.mFiRelatedHostNum).value
            )
        }
    }

    private fun setRelatedHostNumText() {
        val minPrice: String? = mParamsMap["minHasGoodsStreamerNum"]
        val maxPrice: String? = mParamsMap["maxHasGoodsStreamerNum"]
        val value = StringBuilder()

        // Blank and missing bounds are treated alike. With min 5 and max 10 this gives "5-10",
        // with only 50 "50以上", with only 5 "5以下", with both 10 just "10", and with neither an
        // empty value.
        val min = !minPrice.isNullOrBlank()
        val max = !maxPrice.isNullOrBlank()
        if (min && max) {
            if (minPrice == maxPrice) {
                value.append(minPrice)
            } else {
                value.append(minPrice)
                value.append("-")
                value.append(maxPrice)
            }
        } else if (min) {
            value.append(minPrice)
            value.append("以上")
        } else if (max) {
            value.append(maxPrice)
            value.append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiRelatedHostNum).value = value.toString()
    }

    /**商品相关主播数*/
    private fun initRelatedHostNumData(): ArrayList<PriceBean> {
        val mData = ArrayList<PriceBean>()

        mData.add(PriceBean("", "", "不限"))
        mData.add(PriceBean("5", "", "5以下"))
        mData.add(PriceBean("10", "5", "5-10"))
        mData.add(PriceBean("20", "10", "10-20"))
        mData.add(PriceBean("50", "20", "20-50"))
        mData.add(PriceBean("", "50", "50以上"))

        return mData
    }
    //endregion

    //region 是否推荐
    private fun initIsRecommend() {
        val mContentLayout =
            mActivity.layoutInflater.inflate(
                R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiIsZhiyiRecommend).mView
                    .findViewById<FrameLayout>(R.id.flContent)
            )
        mContentLayout.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val list = ArrayList<String>()
        val stringArray = mActivity.resources.getStringArray(R.array.array_is_zhiyi_recommend)
        list.addAll(stringArray)

        mIsRecommendAdapter =
            BaseTypeAdapter(
                mActivity,
                R.layout.item_goods_choose_line_text,
                list
            )
        mContentLayout.findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsRecommendAdapter
        //推荐item点击事件
        mIsRecommendAdapter?.setOnItemClickListener { adapter, _, position ->
            val title = adapter.data[position] as String
            if (title == mIsRecommendAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            val showValue = if (title == "不限") "" else title
            // position 1 means recommended, position 2 means not recommended
            val index = list.indexOf(title)
            var choose = ""
            if (index == 1) {
                choose = "1"
            } else if (index == 2) {
                choose = "0"
            }

            mParamsMap["isStreamerRecommend"] = choose
            mIsRecommendAdapter?.select(title)
            setIsRecommend(showValue)

            mOnChooseItemClick.onClick(
                mContentView.findViewById<FilterItemView>(R.id.mFiIsZhiyiRecommend).title,
                mContentView.findViewById<FilterItemView>(R.id.mFiIsZhiyiRecommend).value
            )
        }
        // The recommendation row starts with no value shown.
        setIsRecommend("")
    }

    private fun setIsRecommend(title: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiIsZhiyiRecommend).value = title
    }

    private fun resetIsRecommend() {
        mParamsMap.remove("isStreamerRecommend")
        mIsRecommendAdapter?.select("")
        setIsRecommend("")
    }
    //endregion
}
