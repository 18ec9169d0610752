/*
 * Shows a picture's design labels as a list of groups keyed by label type. initWidget attaches a
 * linear layout manager and the adapter to the RecyclerView and must run before initDesignData,
 * which uses the adapter. initDesignData switches between the content and no-data layouts, groups
 * labels by type, takes the title from the type-1 group, and gives the adapter both the full type
 * map and an ordered list of groups.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.picture.view.adapter.PictureDetailLabelDesignAdapter

class PictureDesignFragment : BaseFragment() {

    /**
     * Created in initWidget; reading it earlier throws because it is lateinit.
     */
    private lateinit var mDesignAdapter: PictureDetailLabelDesignAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_base_picture_design
    }

    override fun initWidget() {
        super.initWidget()
        view!!.findViewById<RecyclerView>(R.id.mRvDesign).layoutManager = LinearLayoutManager(this.context)
        mDesignAdapter = PictureDetailLabelDesignAdapter(this, R.layout.item_label_design)
        view!!.findViewById<RecyclerView>(R.id.mRvDesign).adapter = mDesignAdapter
    }

    fun initDesignData(it: PictureDetailBean.BoxLabelRet?, platformId: Int) {
        // Returns without changing anything when the view or its content layout is absent, such as
        // when the view has not been created.
        if (view?.findViewById<ConstraintLayout>(R.id.mClDesign) == null) {
            return
        }
        // Null data clears the adapter and shows the no-data layout in place of the content.
        if (it == null) {
            mDesignAdapter.setNewData(null)
            view!!.findViewById<ConstraintLayout>(R.id.mClDesign).visibility = View.GONE
            view!!.findViewById<LinearLayout>(R.id.llDesignNoData).visibility = View.VISIBLE
            return
        } else {
            view!!.findViewById<LinearLayout>(R.id.llDesignNoData).visibility = View.GONE
        }

        if (view!!.findViewById<ConstraintLayout>(R.id.mClDesign).visibility != View.VISIBLE) {
            view!!.findViewById<ConstraintLayout>(R.id.mClDesign).visibility = View.VISIBLE
        }

        // Example: labels a, b, c of types 2, 1, 2 give the map {2: [a, c], 1: [b]}, so the title
        // comes from b and the groups become [[a, c], []].
        val formatLabelList = formatLabelList(it)
        val sortList = sortLabel(formatLabelList)
        val designLabelList = formatLabelList[1]
        view!!.findViewById<TextView>(R.id.mTvDesignTitle).text = designLabelList?.getOrNull(0)?.tag
        // The adapter receives the whole type map, including types the ordered list leaves out,
        // such as type 1.
        mDesignAdapter.mMap = formatLabelList
        if (sortList.isEmpty()) {
            (this.parentFragment as PictureDetailFragment).designDataIsEmpty()
        }
        mDesignAdapter.mPlatformId = platformId
        mDesignAdapter.setNewData(sortList)
    }

    /**
     * Only keys 2 and 11 can contribute labels; any other types present in the map are dropped
     * from the result.
     */
    private fun sortLabel(labelMap: HashMap<Int, ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray>>): ArrayList<ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray>> {
        val sortList = ArrayList<ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray>>()
        // label types in display order; -1 always appends an empty group
        addListElement(labelMap, sortList, 2)
        addListElement(labelMap, sortList, 11)
        addListElement(labelMap, sortList, -1)
        return sortList
    }

    private fun addListElement(labelMap: HashMap<Int, ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray>>, sortList: ArrayList<ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray>>, type: Int) {
        // Any other type is looked up in the map, and a missing key adds nothing.
        val list = if (type == -1) ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray>() else labelMap[type]
        if (list != null) {
            sortList.add(list)
        }
    }

    private fun formatLabelList(list: PictureDetailBean.BoxLabelRet?): LinkedHashMap<Int, ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray>> {
        val labelMap = LinkedHashMap<Int, ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray>>()
        list?.finalLabelArray?.forEach {
            // Labels that are null or have a null type are grouped under key 0; null elements are
            // still added to that group.
            val key = it?.type ?: 0
            if (labelMap[key] == null) {
                val labelList = ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray>()
                labelList.add(it)
                labelMap[key] = labelList
            } else {
                labelMap[key]?.add(it)
            }
        }
        return labelMap
    }
}
