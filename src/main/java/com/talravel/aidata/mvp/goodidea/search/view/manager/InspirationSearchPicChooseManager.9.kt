package com.talravel.aidata.mvp.goodidea.search.view.manager

import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseMultiTypeAdapter
import com.talravel.aidata.mvp.goodidea.search.impl.InspirationSearchImpl
import com.talravel.aidata.mvp.zhikuan.design.view.adapter.ColorsTypeAdapter
import com.talravel.aidata.mvp.zhikuan.design.view.adapter.GoodsTypeAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeFirstAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeSecondAdapter
import com.talravel.aidata.widget.FilterItemView

class InspirationSearchPicChooseManager : InspirationSearchImpl {

    private lateinit var mContentView: View

    private var mParamsMap: HashMap<String, String> = HashMap()
    private var mDesignStyleAdapter: BaseMultiTypeAdapter? = null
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
    private var mDesignColorsAdapter: ColorsTypeAdapter? = null
    private var mDesignSilhouetteAdapter: GoodsTypeAdapter? = null

    /**
     * Reapplies the selections stored in mParamsMap to every adapter and label. Null adapters are
     * skipped, but mContentView must already be set or the lateinit access throws.
     */
    private fun showDesign() {
        //select Color
        setColorsText()
        mDesignColorsAdapter?.select(mParamsMap["colorName"] ?: "")

        //select Style
        val designStyles = (mParamsMap["styleFirstName"] ?: "").split(",")
        setDesignSimpleText(mContentView.findViewById(R.id.mFiStyles), mParamsMap["styleFirstName"] ?: "")
        mDesignStyleAdapter?.selectList(designStyles)

        //select Silhouette
        setDesignSimpleText(mContentView.findViewById(R.id.mFiSilhouette), mParamsMap["silhouette"] ?: "")
        mDesignSilhouetteAdapter?.select(mParamsMap["silhouette"] ?: "")

        //select Patterns
        var firstAdapter = mDesignPatternsFirstAdapter
        var secondAdapter = mDesignPatternsSecondAdapter
        // A missing first-level name falls back to "不限", which later clears the second-level list
        // for this group.
        var firstName = mParamsMap["patternsFirstName"] ?: "不限"
        var secondName = mParamsMap["patternsSecondName"] ?: ""
        var fiItem = mContentView.findViewById<FilterItemView>(R.id.mFiPatterns)
        setDesignSecondAdapter(firstAdapter, secondAdapter, firstName, secondName, fiItem)

        //select lining
        firstAdapter = mDesignLiningFirstAdapter
        secondAdapter = mDesignLiningSecondAdapter
        firstName = mParamsMap["liningFirstName"] ?: "不限"
        secondName = mParamsMap["liningSecondName"] ?: ""
        fiItem = mContentView.findViewById(R.id.mFiLining)
        setDesignSecondAdapter(firstAdapter, secondAdapter, firstName, secondName, fiItem)

        //select ingredients
        firstAdapter = mDesignIngredientsFirstAdapter
        secondAdapter = mDesignIngredientsSecondAdapter
        firstName = mParamsMap["ingredientsFirstName"] ?: "不限"
        secondName = mParamsMap["ingredientsSecondName"] ?: ""
        fiItem = mContentView.findViewById(R.id.mFiIngredients)
        setDesignSecondAdapter(firstAdapter, secondAdapter, firstName, secondName, fiItem)

        //select technology
        firstAdapter = mDesignTechnologyFirstAdapter
        secondAdapter = mDesignTechnologySecondAdapter
        firstName = mParamsMap["technologyFirstName"] ?: "不限"
        secondName = mParamsMap["technologySecondName"] ?: ""
        fiItem = mContentView.findViewById(R.id.mFiTechnology)
        setDesignSecondAdapter(firstAdapter, secondAdapter, firstName, secondName, fiItem)

        //select collarType
        firstAdapter = mDesignCollarTypeFirstAdapter
        secondAdapter = mDesignCollarTypeSecondAdapter
        firstName = mParamsMap["collarTypeFirstName"] ?: "不限"
        secondName = mParamsMap["collarTypeSecondName"] ?: ""
        fiItem = mContentView.findViewById(R.id.mFiCollarType)
        setDesignSecondAdapter(firstAdapter, secondAdapter, firstName, secondName, fiItem)
    }

    /**
     * The label shows only the first name when the second is empty or "不限", otherwise both joined
     * by a space, e.g. "A" and "B" give "A B".
     */
    private fun setDesignSecondAdapter(firstAdapter: OptCategoryTypeFirstAdapter?, secondAdapter: OptCategoryTypeSecondAdapter?, firstName: String, secondName: String, view: FilterItemView) {
        if (secondName == "") {
            setDesignText(firstName, view)
        } else if (secondName == "不限") {
            setDesignText(firstName, view)
        } else {
            setDesignText("$firstName $secondName", view)
        }
        firstAdapter?.selectName(firstName)
        // A first name of "不限" or empty means no first-level choice, so the second-level list is
        // emptied.
        if (!(firstName == "不限" || firstName == "")) {
            // Every entry whose name matches replaces the second-level data, so with duplicate
            // names the last match wins.
            firstAdapter?.data?.forEach {
                val nameFirst = it.name ?: ""
                if (!nameFirst.isNullOrBlank()) {
                    if (nameFirst == firstName) {
                        val list = arrayListOf<ChildrenBean>()
                        // The second-level list always starts with a "不限" entry. If there are no
                        // children, that entry alone is not shown and the list is cleared.
                        list.add(ChildrenBean(null, "不限"))
                        if (it.children != null) list.addAll(it.children!!)
                        if (list.size == 1) {
                            secondAdapter?.setNewData(null)
                        } else {
                            secondAdapter?.setNewData(list)
                        }
                    }
                }
            }
            // This runs after setNewData so the selection applies to the newly loaded list.
            secondAdapter?.selectName(secondName)
        } else {
            secondAdapter?.setNewData(null)
        }
    }

}
