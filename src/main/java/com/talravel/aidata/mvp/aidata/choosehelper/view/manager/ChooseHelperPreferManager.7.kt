package com.talravel.aidata.mvp.aidata.choosehelper.view.manager

import android.app.Activity
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseCategoryFirstAdapter
import com.talravel.aidata.adapter.BaseCategorySecondAdapter
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.FilterItemView

class ChooseHelperPreferManager : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    /**
     * All setters read this map. It must be assigned before any of them runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mParamsMap: HashMap<String, String>
    private lateinit var mContentView: View
    private lateinit var mActivity: Activity
    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null
    private var mPresenter: GoodsBaseFilterPresenter? = null


    private fun setMarketTypeText() {
        // "1" and "0" are the only recognised shopType values. Anything else, including a missing
        // key, clears the item.
        if (mParamsMap["shopType"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.fiMarketType).setValue("天猫")
        } else if (mParamsMap["shopType"] == "0") {
            mContentView.findViewById<FilterItemView>(R.id.fiMarketType).setValue("淘宝")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.fiMarketType).setValue(null)
        }
    }

    private fun setTaobaoLiveText() {
        // isLiveItem wins when both flags are "1".
        if (mParamsMap["isLiveItem"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.fiTaobaoLive).setValue("参与过淘宝直播的商品")
        } else if (mParamsMap["isNotLiveItem"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.fiTaobaoLive).setValue("未参与过淘宝直播的商品")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.fiTaobaoLive).setValue(null)
        }
    }

    private fun setMallStyleText() {
        // isMallItem wins when both flags are "1".
        if (mParamsMap["isMallItem"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.fiMarketStyle).setValue("与商场同款商品")
        } else if (mParamsMap["isNotMallItem"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.fiMarketStyle).setValue("与商场不同款商品")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.fiMarketStyle).setValue(null)
        }
    }

    private fun setPriceText() {
        val minPrice = mParamsMap["minPrice"]
        val maxPrice = mParamsMap["maxPrice"]
        val salePriceBuilder = StringBuilder()
        // With 100 and 200 this gives "100-200". With 100 and 100 it gives "100". With only 100 it
        // gives "100以上". With only 200 it gives "200以下". With neither it gives an empty string.
        if (!minPrice.isNullOrBlank() && !maxPrice.isNullOrBlank()) {
            if (minPrice == maxPrice) {
                salePriceBuilder.append(minPrice)
            } else {
                salePriceBuilder.append(minPrice).append("-").append(maxPrice)
            }
        } else if (!minPrice.isNullOrBlank()) {
            salePriceBuilder.append(minPrice).append("以上")
        } else if (!maxPrice.isNullOrBlank()) {
            salePriceBuilder.append(maxPrice).append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsPrice).setValue(salePriceBuilder.toString())
    }

    private fun initPresenter() {
        mPresenter = GoodsBaseFilterPresenter()
        // This manager is the presenter's view, so its results, such as getUserCustom, come back
        // here.
        mPresenter?.attachView(this)
    }

    private fun initCategory() {
        val contentLayout = mActivity.layoutInflater.inflate(
            R.layout.layout_goods_category, mContentView.findViewById<FilterItemView>(R.id.fiGoodsCategory).getMView().findViewById(R.id.flContent)
        )
        contentLayout.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        contentLayout.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)
        mGoodsCategorySecondAdapter = BaseCategorySecondAdapter(R.layout.item_goods_second)
        mGoodsCategoryFirstAdapter = BaseCategoryFirstAdapter(R.layout.item_goods_first)
        contentLayout.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsCategoryFirstAdapter
        contentLayout.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsCategorySecondAdapter

        // Shown by the child list whenever its data is empty, for example after the root is
        // cleared.
        val emptyView = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null)
        mGoodsCategorySecondAdapter?.setEmptyView(emptyView)

        mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = (adapter.data[position] as? CategoryBean) ?: return@setOnItemClickListener
            val currentId = mParamsMap["rootCategoryId"] ?: ""
            // A null id or a tap on the root that is already selected returns here, since both
            // make this expression non-false. Neither the map nor the lists change then.
            if (bean.first?.id?.contentEquals(currentId) != false) {
                return@setOnItemClickListener
            }
            val helperinfo = bean.first.id ?: ""
            resetShopType()
            resetShopStyle()

            // An empty root id hides both shop-style and shop-type items and blanks the saved root
            // name.
            if (helperinfo.isEmpty()) {//未限定分类时设置为空
                setCategoryText("")
                mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.GONE
                mParamsMap.put("rootCategoryName","")
                mContentView.findViewById<FilterItemView>(R.id.fiShopType).visibility = View.GONE     //设置是否显示分-细-平-超,为空时不显示
            } else {
                setCategoryText(bean.first.rootCategoryShortName ?: bean.first.name)
                mParamsMap.put("rootCategoryName",bean.first.rootCategoryShortName ?: bean.first.name ?: "")
                Log.d("fiShopStyle", "6")
                mContentView.findViewById<FilterItemView>(R.id.fiShopType).visibility = View.VISIBLE     //设置是否显示分-细-平-超
                //只有支持店铺风格的一级类目才显示店铺风格
                if (CategoryUtils.mTaobaoSuppportShopStyleIndustryList.contains(helperinfo)) {
                    mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.VISIBLE
                } else {
                    mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.GONE
                }
            }

            // This is written after the visibility checks, so the root guard above compares
            // against the previous root.
            mParamsMap["rootCategoryId"] = helperinfo
            // Any child selection belonged to the previous root, so it is cleared.
            mParamsMap["categoryName"] = ""
            mParamsMap["categoryId"] = ""
            //获取该类目下的用户自定义设置
            mPresenter?.getUserCustom(helperinfo)
            initShopTypeVisity(helperinfo)
            mGoodsCategoryFirstAdapter?.selectId(helperinfo)
            mGoodsCategorySecondAdapter?.newData(bean.second)
            // The child list was just replaced, so it is scrolled back to the top.
            contentLayout.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
        }
        mGoodsCategoryFirstAdapter?.setOnSelectedFirstListener(object :
            BaseCategoryFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(categoryBean: CategoryBean) {
                mGoodsCategorySecondAdapter?.setNewData(categoryBean.second)
            }
        })
        mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, view, position ->
            val second = (adapter.data[position] as? CategoryBean.Second) ?: return@setOnItemClickListener
            // Throws if no root entry matches the first adapter's selected id, or if that entry's
            // first is null.
            val first =
                mGoodsCategoryFirstAdapter!!.data.first { it.first?.id == mGoodsCategoryFirstAdapter!!.id }.first!!
            val currentId = mParamsMap["categoryId"] ?: ""
            // Same guard as for the root list: a null id or the current categoryId ends the click
            // with no change.
            if (second.id?.contentEquals(currentId) != false) {
                return@setOnItemClickListener
            }
            var helperText: String
            val helperInfo: String
            // the first entry of the second list stands for the whole first-level category
            if (position == 0) {
                // An empty categoryId means the whole root category. The label shows only the
                // root's short name, or its name.
                helperInfo = ""
                helperText = first.rootCategoryShortName ?: (first.name ?: "")
                mParamsMap["categoryName"] = ""
            } else {
                helperInfo = second.id ?: ""
                // For example, root "女装" with child "连衣裙" reads "女装 连衣裙". A null name prints as
                // "null".
                helperText = "${first.rootCategoryShortName ?: first.name} ${second.name}"
                mParamsMap["categoryName"] = second.name ?: ""
            }
            mParamsMap["categoryId"] = helperInfo
            mGoodsCategorySecondAdapter?.selectId(helperInfo)
            setCategoryText(helperText)
        }
        // This rebuilds the selection and label from the saved map when the view opens. It runs
        // only if a root id is present.
        val rootCategoryId = mParamsMap["rootCategoryId"]
        if (!rootCategoryId.isNullOrBlank()) {
            val firstId = mParamsMap["rootCategoryId"] ?: ""
            val secondId = mParamsMap["categoryId"] ?: ""
            mGoodsCategoryFirstAdapter?.selectId(firstId)
            mGoodsCategorySecondAdapter?.selectId(secondId)
            val helperInfo = mGoodsCategoryFirstAdapter?.data
            val categoryTextBuilder = StringBuilder()
            helperInfo?.forEach {
                if (firstId.isBlank()) {
                    mGoodsCategorySecondAdapter?.setNewData(null)
                    return@forEach
                }
                // The matching root sets the label start and loads its children into the second
                // list.
                if (it.first?.id?.isNotBlank() == true && firstId.contentEquals(it.first?.id)) {
                    categoryTextBuilder.append(it.first?.rootCategoryShortName ?: it.first?.name)
                    mGoodsCategorySecondAdapter?.setNewData(it.second)
                }
                if (secondId.isBlank()) {
                    return@forEach
                }
                it.second?.forEach secondFor@{ second2 ->
                    if (second2.id?.isNotBlank() == true && secondId.contentEquals(second2.id)) {
                        // A matching child adds its name after a space, e.g. "女装 连衣裙".
                        categoryTextBuilder.append(" ").append(second2.name)
                        return@secondFor
                    }
                }
            }
            setCategoryText(categoryTextBuilder.toString())
        }
    }
}
