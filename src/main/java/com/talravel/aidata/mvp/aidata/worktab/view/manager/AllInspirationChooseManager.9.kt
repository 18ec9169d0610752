package com.talravel.aidata.mvp.aidata.worktab.view.manager

import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseMultiTypeAdapter
import com.talravel.aidata.mvp.zhikuan.design.view.adapter.ColorsTypeAdapter
import com.talravel.aidata.mvp.zhikuan.design.view.adapter.GoodsTypeAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeFirstAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeSecondAdapter
import com.talravel.aidata.mvp.zhikuan.inspiration.impl.InspirationImpl
import com.talravel.aidata.widget.FilterItemView

/**
 * Restores the saved filter choices from mParamsMap into the filter views and their adapters.
 */
class AllInspirationChooseManager : InspirationImpl {

    private lateinit var mContentView: View
    private var mParamsMap: HashMap<String, String> = HashMap()

    private var mDesignColorsAdapter: ColorsTypeAdapter? = null
    private var mDesignStyleAdapter: BaseMultiTypeAdapter? = null
    private var mDesignSilhouetteAdapter: GoodsTypeAdapter? = null
    private var mDesignPatternsFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignPatternsSecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignLiningFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignLiningSecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignIngredientsFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignIngredientsSecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignTechnologyFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignTechnologySecondAdapter: OptCategoryTypeSecondAdapter? = null
    private var mDesignCollarTypeFirstAdapter: OptCategoryTypeFirstAdapter? = null
    private var mDesignCollarTypeSecondAdapter: OptCategoryTypeSecondAdapter? = null

    private fun showDesign() {
        setColorsText()

        mDesignColorsAdapter?.select(mParamsMap["colorName"] ?: "")

        //风格
        val styleFirstName = mParamsMap["styleFirstName"] ?: ""
        // Splitting an empty string yields one empty entry, not an empty list.
        val mStyleFirstList = styleFirstName.split(",")
        var name = mParamsMap["styleFirstName"] ?: ""
        setDesignSimpleText(mContentView.findViewById<FilterItemView>(R.id.mFiStyles), name)
        mDesignStyleAdapter?.selectList(mStyleFirstList)

        //廓型
        name = mParamsMap["silhouette"] ?: ""
        setDesignSimpleText(mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette), name)
        mDesignSilhouetteAdapter?.select(mParamsMap["silhouette"] ?: "")

        //图案
        var firstName = mParamsMap["patternsFirstName"] ?: "不限"
        var secondName = mParamsMap["patternsSecondName"] ?: ""
        setDesignSecondAdapter(
            mDesignPatternsFirstAdapter,
            mDesignPatternsSecondAdapter,
            firstName,
            secondName,
            mContentView.findViewById<FilterItemView>(R.id.mFiPatterns)
        )
        //里料
        firstName = mParamsMap["liningFirstName"] ?: "不限"
        secondName = mParamsMap["liningSecondName"] ?: ""
        setDesignSecondAdapter(
            mDesignLiningFirstAdapter,
            mDesignLiningSecondAdapter,
            firstName,
            secondName,
            mContentView.findViewById<FilterItemView>(R.id.mFiLining)
        )
        //成份
        firstName = mParamsMap["ingredientsFirstName"] ?: "不限"
        secondName = mParamsMap["ingredientsSecondName"] ?: ""
        setDesignSecondAdapter(
            mDesignIngredientsFirstAdapter,
            mDesignIngredientsSecondAdapter,
            firstName,
            secondName,
            mContentView.findViewById<FilterItemView>(R.id.mFiIngredients)
        )
        //工艺
        firstName = mParamsMap["technologyFirstName"] ?: "不限"
        secondName = mParamsMap["technologySecondName"] ?: ""
        setDesignSecondAdapter(
            mDesignTechnologyFirstAdapter,
            mDesignTechnologySecondAdapter,
            firstName,
            secondName,
            mContentView.findViewById<FilterItemView>(R.id.mFiTechnology)
        )
        //领子
        firstName = mParamsMap["collarTypeFirstName"] ?: "不限"
        secondName = mParamsMap["collarTypeSecondName"] ?: ""
        setDesignSecondAdapter(
            mDesignCollarTypeFirstAdapter,
            mDesignCollarTypeSecondAdapter,
            firstName,
            secondName,
            mContentView.findViewById<FilterItemView>(R.id.mFiCollarType)
        )
    }

    // Shows the chosen first/second level names in the filter view and syncs both adapters
    private fun setDesignSecondAdapter(
        firstAdapter: OptCategoryTypeFirstAdapter?,
        secondAdapter: OptCategoryTypeSecondAdapter?,
        firstName: String,
        secondName: String,
        itemFilterView: FilterItemView
    ) {
        // An empty or "不限" second name shows only the first name; otherwise both are joined with a
        // space, so "A" and "B" display as "A B".
        when (secondName) {
            "" -> {
                setDesignText(firstName, itemFilterView)
            }
            "不限" -> {
                setDesignText(firstName, itemFilterView)
            }
            else -> {
                setDesignText("$firstName $secondName", itemFilterView)
            }
        }
        firstAdapter?.selectName(firstName)
        // With no first-level choice there are no children to offer, so the second-level list is
        // emptied.
        if (firstName == "不限" || firstName == "") {
            secondAdapter?.setNewData(null)
        } else {
            val data = firstAdapter?.data
            data?.forEach {
                val name = it.name ?: ""
                // Blank names never match, so a category with a null or blank name never fills the
                // second-level list.
                if (name.isNotBlank() && name == firstName) {
                    val list = ArrayList<ChildrenBean>()
                    // The "不限" entry always comes first in the second-level list, ahead of the
                    // category's children.
                    list.add(ChildrenBean(null, "不限"))
                    it.children?.let { childList -> list.addAll(childList) }
                    // A list holding only "不限" means the category has no children, so the
                    // second-level list is cleared rather than showing a lone "不限".
                    if (list.size == 1) {
                        secondAdapter?.setNewData(null)
                    } else {
                        secondAdapter?.setNewData(list)
                    }
                }
            }
            // Runs after the data is replaced so the selection applies to the new second-level
            // list.
            secondAdapter?.selectName(secondName)
        }
    }

    /**
     * Intentionally empty; brand picks are not handled here.
     */
    override fun onBrandPickResult(brand: String, position: Int) {
    }

    /**
     * Intentionally empty; the callback is not stored or called.
     */
    override fun setFunction(function: (HashMap<String, String>) -> Unit) {
    }
}
