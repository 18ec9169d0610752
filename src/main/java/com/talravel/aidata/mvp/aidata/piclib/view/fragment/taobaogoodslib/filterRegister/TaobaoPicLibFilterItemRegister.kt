/*
 * Builds the filter row list for the Taobao picture-library screen from a saved query map of
 * string keys and values. The industry, library, library-type, property and first-sale-date
 * entries are added to a new list in that fixed order. Each entry takes its preset value from the
 * map, or "" when the key is absent. The library-type buttons and the visibility of the property
 * and date entries are worked out from other keys in the same map, chiefly type, Sell_type,
 * rootCategoryId and categoryIdList.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filterRegister

import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.home.model.BaseFilterBean
import com.talravel.aidata.mvp.aidata.lib.presenter.HomeGoodsLibraryPresenter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.base_filter.BaseFilterConstants
import com.talravel.aidata.widget.base_filter.BaseFilterItemRegister

class TaobaoPicLibFilterItemRegister: BaseFilterItemRegister {

    private val picLibFirstSaleDateTimeUnContainLimitRule: ArrayList<String> by lazy {
        val list = ArrayList<String>()
        list.add("首发热销")
        list.add("当季新品")
        list.add("推荐")
        list.add("精选")
        list
    }

    override fun injectFilterItem(map: HashMap<String, String>): ArrayList<BaseFilterBean> {
        val mBeanList = ArrayList<BaseFilterBean>()
        val rootCategoryId = map["rootCategoryId"] ?: ""
        val categoryId = map["categoryIdList"]?.let {
            // A comma means several categories are selected, so no single categoryId is preset;
            // "12,34" gives "", while "12" stays "12".
            if (it.contains(",")) "" else it
        } ?: ""
        mBeanList.add(BaseFilterBean("行业", true, "rootCategoryId","categoryId",categoryId,rootCategoryId, required = false, typeFilter = BaseFilterConstants.TYPE_CATEGORY))
        val type = map["type"] ?: ""
        mBeanList.add(BaseFilterBean("商品库", show = true,key1 = "type", value1 = type, required = false, typeFilter = BaseFilterConstants.TYPE_CORNER_BUTTON_TEXT))
        val sell_type = map["Sell_type"] ?: ""
        // The library-type button labels depend on the current type; activity names come from the
        // presenter's list, with null names turned into "", and a missing or unknown type gives no
        // buttons.
        val titleList = if (map["type"] == "热销") {
            HomeGoodsLibraryPresenter.mHotTitleList
        } else if (map["type"] == "活动") {
            HomeGoodsLibraryPresenter.mGoodsLibActiveBeanList.map { it.activityName ?: "" } as ArrayList
        } else if (map["type"] == "新品") {
            HomeGoodsLibraryPresenter.mNewTitleList
        } else {
            ArrayList()
        }
        mBeanList.add(BaseFilterBean("商品库类型", key1 = "Sell_type", value1 = sell_type,typeFilter = BaseFilterConstants.TYPE_CORNER_BUTTON_TEXT,buttonTextList = titleList))
        val string = AppUtils.getResource().getString(R.string.goods_field)
        val value = map["propertyValue"] ?: ""
        val show = CategoryUtils.mTaobaoSupportIndustryPropertyTagList.contains(map["rootCategoryId"])
        // For a root category in the supported list, properties show only when exactly one
        // category is chosen: "12" shows them, "12,34", "" or a missing key hides them; any other
        // root always shows them.
        val realShow = if (show) {
            //所选行业支持属性时，只有单选二级行业才显示属性
            map["categoryIdList"].isNullOrEmpty().not() && map["categoryIdList"]?.contains(",") == false
        } else {
            true
        }
        mBeanList.add(BaseFilterBean(string,show = realShow,key1 = "propertyValue",value1 =  value, isMultiSelect = true, typeFilter = BaseFilterConstants.TYPE_PROPERTY,type = "picLib"))
        val freshTypeString = AppUtils.getResource().getString(R.string.first_sale_time)
        val value2 = map["saleStartDate"] ?: ""
        val value3 = map["saleEndDate"] ?: ""
        // Visible only when Sell_type is one of the four listed values, for example "推荐"; bindKey1
        // ties this entry to Sell_type, and its button labels come from the tb_array_sale_date
        // string array.
        mBeanList.add(BaseFilterBean(name = freshTypeString,show = sell_type in listOf("首发热销", "当季新品", "推荐", "精选"),key1 = "saleStartDate",key2 = "saleEndDate",value1 = value2,value2 = value3, showDateTimeUnContainLimitRule = picLibFirstSaleDateTimeUnContainLimitRule, bindKey1 = "Sell_type", isSingleSelect = false, typeFilter = BaseFilterConstants.TYPE_DATE,buttonTextList = arrayListOf(*AppUtils.getResource().getStringArray(R.array.tb_array_sale_date))))
        return mBeanList
    }
}
