package com.talravel.aidata.mvp.aidata.opt.view.activity

import com.talravel.aidata.adapter.GoodsCategoryFirstAdapter
import com.talravel.aidata.adapter.GoodsCategorySecondAdapter
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.opt.impl.NewCategoryModelContract
import com.talravel.aidata.mvp.aidata.opt.presenter.NewCategoryModelPresenter
import com.talravel.aidata.utils.SpUserInfoUtils

class NewCategoryModelActivity : BaseInjectActivity<NewCategoryModelPresenter>(), NewCategoryModelContract.View {

    private var mGoodsCategoryFirstAdapter: GoodsCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: GoodsCategorySecondAdapter? = null

    private val mParamsMap = HashMap<String, String>()

    private var mIsEdit = false

    // Picks the category to show from the list and updates the adapters and the request params.
    private fun checkCategory(it: ArrayList<CategoryBean>) {
        if (!mIsEdit){
            // Reads the saved user category id; blank means none is saved, so the first authorized
            // entry is used.
            var userCategoryId by SpUserInfoUtils("userCategoryId", "")
            if (userCategoryId.isNotBlank()){
                // Only an authorized entry with the saved id counts; otherwise this falls through
                // to the first authorized entry.
                val userCategory = it.filter { bean ->
                    bean.first?.id == userCategoryId && bean.authAble == true
                }
                if(userCategory.isNotEmpty()){
                    mParamsMap["rootCategoryId"] = userCategoryId
                    // Clears the second-level choice so a previous sub-category never pairs with a
                    // new root.
                    mParamsMap["categoryId"] = ""
                    mGoodsCategoryFirstAdapter?.selectId(userCategoryId)
                    mGoodsCategorySecondAdapter?.newData(userCategory[0].second)
                    setCategoryText(userCategory[0].first?.name)
                }else{
                    // If no entry is authorized, nothing is selected and mParamsMap keeps its
                    // previous values.
                    for (bean in it) {
                        if (bean.authAble == true) {
                            mParamsMap["rootCategoryId"] = bean.first?.id ?: ""
                            mParamsMap["categoryId"] = ""
                            mGoodsCategoryFirstAdapter?.selectId(bean.first?.id ?: "")
                            mGoodsCategorySecondAdapter?.newData(bean.second)
                            setCategoryText(bean.first?.name)
                            break
                        }
                    }
                }
            }else{
                for (bean in it) {
                    if (bean.authAble == true) {
                        mParamsMap["rootCategoryId"] = bean.first?.id ?: ""
                        mParamsMap["categoryId"] = ""
                        mGoodsCategoryFirstAdapter?.selectId(bean.first?.id ?: "")
                        mGoodsCategorySecondAdapter?.newData(bean.second)
                        setCategoryText(bean.first?.name)
                        break
                    }
                }
            }
        }
        else{
            // In edit mode the existing params are kept and reselected in the adapters when their
            // root is still present and authorized.
            val rootCategoryId = mParamsMap["rootCategoryId"]
            if (rootCategoryId.isNullOrBlank()) {
                for (bean in it) {
                    if (bean.authAble == true) {
                        mParamsMap["rootCategoryId"] = bean.first?.id ?: ""
                        mParamsMap["categoryId"] = ""
                        mGoodsCategoryFirstAdapter?.selectId(bean.first?.id ?: "")
                        mGoodsCategorySecondAdapter?.newData(bean.second)
                        setCategoryText(bean.first?.name)
                        // Properties are reset only when a different root is chosen here.
                        mParamsMap["propertyMap"] = ""
                        break
                    }
                }
            } else {
                val currList = it.filter { bean ->
                    bean.first?.id == rootCategoryId && bean.authAble == true
                }
                if (currList.isNotEmpty()) {
                    val bean = currList[0]
                    mGoodsCategoryFirstAdapter?.selectId(mParamsMap["rootCategoryId"] ?: "")
                    mGoodsCategorySecondAdapter?.newData(bean.second)
                    val categoryId = mParamsMap["categoryId"]
                    mGoodsCategorySecondAdapter?.selectId(categoryId ?: "")
                    var categoryText = bean.first?.name
                    // Appends the second-level name only when one is selected, e.g. "Dresses
                    // Mini".
                    if (categoryId.isNullOrBlank().not()) {
                        var secondName: String? = null
                        try {
                            // first throws when no second-level entry has this id; the catch then
                            // leaves secondName null instead of ending the call.
                            secondName = bean.second?.first { second -> second?.id == categoryId }?.name
                        } catch (_: Exception) {
                        }
                        categoryText = "$categoryText $secondName"
                    }
                    setCategoryText(categoryText)

                } else {
                    for (bean in it) {
                        if (bean.authAble == true) {
                            mParamsMap["rootCategoryId"] = bean.first?.id ?: ""
                            mParamsMap["categoryId"] = ""
                            mGoodsCategoryFirstAdapter?.selectId(bean.first?.id ?: "")
                            mGoodsCategorySecondAdapter?.newData(bean.second)
                            setCategoryText(bean.first?.name)
                            mParamsMap["propertyMap"] = ""
                            break
                        }
                    }
                }
            }
        }
    }

    override fun onGetCategoryDataError(errorDesc: String?) {
        // A null description shows no message, but loading is still hidden.
        errorDesc?.let {
            showError(it)
        }
        hideLoading()
    }
}
