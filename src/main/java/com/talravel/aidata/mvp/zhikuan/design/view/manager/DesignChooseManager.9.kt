package com.talravel.aidata.mvp.zhikuan.design.view.manager

import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseMultiTypeAdapter
import com.talravel.aidata.mvp.zhikuan.design.view.adapter.ColorsTypeAdapter
import com.talravel.aidata.mvp.zhikuan.design.view.adapter.GoodsTypeAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.impl.FindPictureImpl
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeFirstAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.view.adapter.OptCategoryTypeSecondAdapter
import com.talravel.aidata.widget.FilterItemView

/**
 * Fills the design filter views and their adapters from the stored parameters,
 * and wires each first and second level category selection.
 */
class DesignChooseManager : FindPictureImpl {

    /**
     * Must be assigned before showDesign runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContentView: View

    private var mParamsMap: HashMap<String, String> = HashMap()

    private var mDesignStyleAdapter: BaseMultiTypeAdapter? = null
    private var mDesignColorsAdapter: ColorsTypeAdapter? = null
    private var mDesignSilhouetteAdapter: GoodsTypeAdapter? = null

    //设计具体
    private var mDesignPatternsFirstAdapter: OptCategoryTypeFirstAdapter? = null// 图案
    private var mDesignPatternsSecondAdapter: OptCategoryTypeSecondAdapter? = null

    private var mDesignLiningFirstAdapter: OptCategoryTypeFirstAdapter? = null// 内衬
    private var mDesignLiningSecondAdapter: OptCategoryTypeSecondAdapter? = null

    private var mDesignIngredientsFirstAdapter: OptCategoryTypeFirstAdapter? = null// 成分
    private var mDesignIngredientsSecondAdapter: OptCategoryTypeSecondAdapter? = null

    private var mDesignTechnologyFirstAdapter: OptCategoryTypeFirstAdapter? = null// 工艺
    private var mDesignTechnologySecondAdapter: OptCategoryTypeSecondAdapter? = null

    private var mDesignCollarTypeFirstAdapter: OptCategoryTypeFirstAdapter? = null// 领型
    private var mDesignCollarTypeSecondAdapter: OptCategoryTypeSecondAdapter? = null


    private fun showDesign() {

        setColorsText()
        mDesignColorsAdapter?.select(mParamsMap["colorName"] ?: "")


        // A missing key yields [""] (one empty entry), not an empty list, since "".split(",")
        // returns a single empty string.
        var ss = mParamsMap["styleFirstName"]?.split(",")
        if (ss == null) {
            ss = ""?.split(",")
        }
        setDesignSimpleText(mContentView.findViewById<FilterItemView>(R.id.mFiStyles), mParamsMap["styleFirstName"] ?: "")
        mDesignStyleAdapter?.selectList(ss)

        setDesignSimpleText(mContentView.findViewById<FilterItemView>(R.id.mFiSilhouette), mParamsMap["silhouette"] ?: "")
        mDesignSilhouetteAdapter?.select(mParamsMap["silhouette"] ?: "")

        // With both keys missing, the label reads "不限" and the second level is cleared.
        val ff = mParamsMap["patternsFirstName"] ?: "不限"
        val ss1 = mParamsMap["patternsSecondName"] ?: ""
        setDesignSecondAdapter(mDesignPatternsFirstAdapter, mDesignPatternsSecondAdapter, ff, ss1, mContentView.findViewById<FilterItemView>(R.id.mFiPatterns))

        val fl = mParamsMap["liningFirstName"] ?: "不限"
        val ll = mParamsMap["liningSecondName"] ?: ""
        setDesignSecondAdapter(mDesignLiningFirstAdapter, mDesignLiningSecondAdapter, fl, ll, mContentView.findViewById<FilterItemView>(R.id.mFiLining))

        val fi = mParamsMap["ingredientsFirstName"] ?: "不限"
        val si = mParamsMap["ingredientsSecondName"] ?: ""
        setDesignSecondAdapter(mDesignIngredientsFirstAdapter, mDesignIngredientsSecondAdapter, fi, si, mContentView.findViewById<FilterItemView>(R.id.mFiIngredients))

        val ft = mParamsMap["technologyFirstName"] ?: "不限"
        val st = mParamsMap["technologySecondName"] ?: ""
        setDesignSecondAdapter(mDesignTechnologyFirstAdapter, mDesignTechnologySecondAdapter, ft, st, mContentView.findViewById<FilterItemView>(R.id.mFiTechnology))

        val fc = mParamsMap["collarTypeFirstName"] ?: "不限"
        val sc = mParamsMap["collarTypeSecondName"] ?: ""
        setDesignSecondAdapter(mDesignCollarTypeFirstAdapter, mDesignCollarTypeSecondAdapter, fc, sc, mContentView.findViewById<FilterItemView>(R.id.mFiCollarType))

    }


    private fun setDesignSecondAdapter(firstAdapter: OptCategoryTypeFirstAdapter?, secondAdapter: OptCategoryTypeSecondAdapter?, firstName: String, secondName: String, tv: FilterItemView) {
        // An empty or "不限" second name shows only the first name; otherwise both are joined with a
        // space, e.g. "A" and "B" give "A B".
        if (secondName == "") {
            setDesignText(firstName, tv)
        } else {
            if (secondName == "不限") {
                setDesignText(firstName, tv)
            } else {
                setDesignText("$firstName $secondName", tv)
            }
        }
        firstAdapter?.selectName(firstName)

        // "不限" or an empty first name means no first-level choice, so there is no second-level
        // list to show.
        if (firstName == "不限" || firstName == "") {
            secondAdapter?.setNewData(null)
        } else {
            // Every entry whose name equals firstName resets the list, so with duplicate names the
            // last match wins.
            firstAdapter?.data?.forEach { bean ->
                if (!(bean.name == null || bean.name!!.isBlank()) && bean.name == firstName) {

                    // second level always starts with the "unlimited" entry
                    val listSecond = mutableListOf<ChildrenBean>()
                    listSecond.add(ChildrenBean(null, "不限"))
                    bean.children?.let { listSecond.addAll(it) }

                    // Size 1 means the matched entry had no children (null or empty), so the
                    // second level is cleared instead of showing a lone "不限".
                    if (listSecond.size == 1) {
                        secondAdapter?.setNewData(null)
                    } else {
                        secondAdapter?.setNewData(listSecond)
                    }
                }
            }
            // Runs after the loop so the selection applies to the list just set; if no first-level
            // entry matched firstName, the previous list is kept.
            secondAdapter?.selectName(secondName)
        }
    }


    override fun onBrandPickResult(brand: String, position: Int) {

    }

}
