package com.talravel.aidata.mvp.aidata.home.view.manager

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseCategoryFirstAdapter
import com.talravel.aidata.adapter.BaseCategorySecondAdapter
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.FilterItemView

/**
 * Keeps the filter selections in mParamsMap and shows or hides each filter row according to the
 * selected root category.
 */
class GoodsBaseChooseManager : BaseGoodsFilterContract.View,GoodsMainManagerImpl {

    private lateinit var mContentView: View
    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null
    private var mPresenter: GoodsBaseFilterPresenter? = null
    private var mParamsMap: HashMap<String, String> = HashMap()

    private fun initYearSeasonVisity(categoryId:String){
        if (CategoryUtils.mTaobaoSuppportSeasonYearIndustryList.any { it==categoryId }){
            mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility=View.VISIBLE
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility=View.GONE
            resetYearSeason()
        }
    }

    private fun initShopTypeVisity(categoryId:String){
        if (categoryId!=""){
            mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility=View.VISIBLE
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility=View.GONE
            resetShopType()
        }
    }




    companion object{

        /**
         * 商品标签点击事件
         */
        private fun onFirstCategoryClick(manager: GoodsBaseChooseManager, view: View, category: BaseQuickAdapter<*, *>, adapter: View, position: Int) {
            val item = category.data[position] as? CategoryBean
            item?:return
            val first = item.first ?: return
            val id = first.id ?: return

            // Clicking the already selected root returns before any reset, so the chosen filters
            // are kept.
            val oldCategoryId=manager.mParamsMap["rootCategoryId"]?:""
            if (id.contentEquals(oldCategoryId)){
                return
            }


            // Filter values are cleared before visibility is recalculated, so a filter hidden for
            // the new root never keeps a value from the old one.
            manager.resetProperty()//重置属性
            manager.resetShopType()//重置店铺类型
            manager.resetYearSeason()//重置年份季度
            manager.resetAge()//重置年龄
            manager.resetLength()//重置衣长
            manager.resetShopStyle()//重置风格

            if(id.isEmpty()){
                manager.setCategoryText("")
                manager.mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility=View.GONE
                manager.mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility=View.GONE
                manager.mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility=View.GONE
                manager.mParamsMap["rootCategoryName"]=""
                manager.mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility=View.GONE
                manager.mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility=View.GONE
                manager.mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility=View.GONE
            }else{
                //原始类目名称
                manager.setCategoryText(first.rootCategoryShortName ?: first.name)
                manager.mParamsMap["rootCategoryName"]=first.rootCategoryShortName?:(first.name?:"")
                // This Sell_type value hides style and shop type. The industry list check below
                // can only hide style further, never re-show it.
                if (manager.mParamsMap["Sell_type"]=="全款预售"){
                    manager.mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility=View.GONE
                    manager.mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility=View.GONE
                }else{
                    manager.mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility=View.VISIBLE
                    manager.mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility=View.VISIBLE
                }
                //检测taobao is support style
                if (CategoryUtils.mTaobaoSuppportShopStyleIndustryList.none { it == id }){
                    manager.mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility=View.GONE
                }

                if (CategoryUtils.mTaobaoSuppportAgeIndustryList.contains(id)){
                manager.mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility=View.VISIBLE
                }else{
                manager.mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility=View.GONE
                }

                if (CategoryUtils.mTaobaoSuppportLengthIndustryList.contains(id)){
                    manager.mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility=View.VISIBLE
                }else{
                    manager.mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility=View.GONE
                }


            }

            // For a root outside the year-season list this also resets the year-season value.
            manager.initYearSeasonVisity(id)//检测year season

            // Clearing categoryId means the next second-level click never counts as a repeat of a
            // choice made under the previous root.
            manager.mParamsMap["rootCategoryId"] = id
            manager.mParamsMap["categoryName"] = ""
            manager.mParamsMap["categoryId"] = ""

            manager.mPresenter?.getUserCustom(id)
            // Runs after the Sell_type branch above. Any non-empty id makes the shop type filter
            // visible here, and an empty id hides it and resets it again.
            manager.initShopTypeVisity(id)
            manager.mGoodsCategoryFirstAdapter?.selectId(id)

            // Replaces the second-level list with the new root's children and returns it to the
            // top.
            manager.mGoodsCategorySecondAdapter?.newData(item.second)

            view.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
        }

        /**
         * 商品二级点击点击事件
         */
        private fun onSecondCategoryClick(manager: GoodsBaseChooseManager, category: BaseQuickAdapter<*, *>, adapter: View, position: Int) {
            val list = category.data[position] as? CategoryBean.Second
            list?:return
            //首先在一级标签列表中找到选中商品
            val bean = manager.mGoodsCategoryFirstAdapter!!.data.first {
                it.first?.id == manager.mGoodsCategoryFirstAdapter!!.id
            }
            val first = bean.first as CategoryBean.First//一级标签
            // A repeat click on the same second-level id returns without resetting properties.
            val oldCategoryId = manager.mParamsMap["categoryId"]?:""
            val id = list.id ?: return
            //如果重复点击
            if (id.contentEquals(oldCategoryId)) return

            manager.resetProperty()
            val selectedText:String
            val categoryId:String
            // Position 0 is the "all" entry. It clears categoryId so only the root filters, and it
            // hides the property filter.
            if (position == 0) {//点击全部
                selectedText = if ((manager.mParamsMap["is_hide_sell_type"] ?: "") == "") {
                    first.rootCategoryShortName?:first.name?:""
                } else ""
                categoryId = ""
                manager.mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility=View.GONE
                manager.mParamsMap["categoryName"] = ""
            } else {
                // The root name is prefixed only when is_hide_sell_type is absent or empty. For
                // example, root short name "A" and second name "B" give "A B", and otherwise just
                // "B".
                selectedText = (if ((manager.mParamsMap["is_hide_sell_type"] ?: "") == "") {
                    (first.rootCategoryShortName ?: first.name) + " "
                } else "") + list.name
                categoryId = id
                manager.mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility=View.VISIBLE
                manager.mParamsMap["categoryName"] = list.name?:""
            }
            manager.mParamsMap["categoryId"] = categoryId

            manager.mGoodsCategorySecondAdapter?.selectId(categoryId)
            manager.setCategoryText(selectedText)
        }
    }
}
