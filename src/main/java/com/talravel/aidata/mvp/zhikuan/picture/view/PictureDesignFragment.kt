/*
 * Shows the design labels for one picture in a list inside this fragment's layout. initWidget must
 * run first, because it creates the lateinit adapter that initDesignData later fills.
 * initDesignData groups the labels by type with formatLabelList and orders the groups with
 * sortLabel. It then takes the title from the first type-1 label and passes the ordered groups to
 * the adapter. A null result clears the adapter and shows the no-data layout in place of the
 * content.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseZkFragment
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.picture.view.adapter.LabelDesignAdapter

class PictureDesignFragment : BaseZkFragment() {

    /**
     * Reading this before initWidget has assigned it throws UninitializedPropertyAccessException,
     * so initDesignData depends on initWidget having run.
     */
    private lateinit var mDesignAdapter : LabelDesignAdapter

    override fun initWidget() {
        super.initWidget()
        requireView().findViewById<RecyclerView>(R.id.mRvDesign).layoutManager = LinearLayoutManager(context)
        mDesignAdapter = LabelDesignAdapter(this,R.layout.item_label_design)
        requireView().findViewById<RecyclerView>(R.id.mRvDesign).adapter = mDesignAdapter
    }

    fun initDesignData(boxLabelRet: PictureDetailBean.BoxLabelRet?){
        // requireView throws if the fragment has no view yet, so this guard only catches a layout
        // that lacks mClDesign.
        if (requireView().findViewById<ConstraintLayout>(R.id.mClDesign) == null){
            return
        }
        if (boxLabelRet != null){
            requireView().findViewById<LinearLayout>(R.id.llDesignNoData).visibility = View.GONE
            if (requireView().findViewById<ConstraintLayout>(R.id.mClDesign).visibility != View.VISIBLE){
                requireView().findViewById<ConstraintLayout>(R.id.mClDesign).visibility = View.VISIBLE
            }
            val labelMap = formatLabelList(boxLabelRet)

            val sortList = sortLabel(labelMap)

            // Type 1 is never added to sortList; it only supplies the title, which becomes null
            // when no type-1 label exists.
            val mapTagName = labelMap[1]

            requireView().findViewById<TextView>(R.id.mTvDesignTitle).text = mapTagName?.getOrNull(0)?.tag
            mDesignAdapter.setNewData(sortList)
        }else{
            mDesignAdapter.setNewData(null)

            requireView().findViewById<ConstraintLayout>(R.id.mClDesign).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.llDesignNoData).visibility = View.VISIBLE
        }
    }

    /**
     * Only the eight listed types reach the adapter, in this fixed order; types 0, 1 and any
     * others are dropped. Example: groups for types 8, 1 and 2 give the list [group 2, group 8].
     */
    private fun sortLabel(labelMap: HashMap<Int, ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray>>)
    : ArrayList<ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray>>{
        val sortList = ArrayList<ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray>>()
        addListElement(labelMap, sortList, 2) // 图案纹样
        addListElement(labelMap, sortList, 11) // 设计细节
        addListElement(labelMap, sortList, 3)// 花型走向
        addListElement(labelMap, sortList, 4) // 花型构图
        addListElement(labelMap, sortList, 5) // 版型轮廓
        addListElement(labelMap, sortList, 13) // 工艺
        addListElement(labelMap, sortList, 20) // 风格
        addListElement(labelMap, sortList, 8) // 服装 最后
        return sortList
    }

    private fun addListElement(labelMap: HashMap<Int, ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray>>,
                               sortList: ArrayList<ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray>>, type: Int) {
        // The return inside the inline let leaves addListElement, so missing or empty groups add
        // nothing.
        labelMap[type]?.let {
            if (it.isNullOrEmpty()) {
                return
            }
            sortList.add(it)
        }
    }

    /**
     * Each type keeps its labels in input order; a null result or null label array gives an empty
     * map.
     */
    private fun formatLabelList(
        list: PictureDetailBean.BoxLabelRet?): HashMap<Int, ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray>> {
        val labelMap = HashMap<Int, ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray>>()
        list?.let { labels ->
            labels.finalLabelArray?.forEach { finalLabelArray ->
                // labels without a type are grouped under 0
                val type = finalLabelArray?.type ?: 0
                val tagLists = labelMap[type]
                if (tagLists == null) {
                    val tagList = ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray>()
                    tagList.add(finalLabelArray)
                    labelMap[type] = tagList
                } else {
                    tagLists.add(finalLabelArray)
                    labelMap[type] = tagLists
                }
            }
        }
        return labelMap
    }

    override fun getLayoutId(): Int = R.layout.fragment_base_picture_design

    /**
     * This override and initRootBottomBar do nothing for this fragment.
     */
    override fun initStatusBar(viewStatus: View) {

    }

    override fun initRootBottomBar() {

    }
}
