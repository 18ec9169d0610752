/*
 * Binds groups of picture-detail labels into list rows, where each row holds the labels of one
 * type. Type 2 rows show up to three colour circles and type 11 rows show text chips, both in a
 * TagFlowLayout. A tap on a tag opens DesignDetailActivity when AppUtils.checkHasZkAuth() passes
 * and ContractUsActivity otherwise. A row of any other type ignores its own item and lists the
 * remaining types from mMap through a nested PictureDetailLaberDesignSubAdapter. mMap and
 * mPlatformId are read at bind time, so they must be set before rows bind.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.adapter

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.zhikuan.design.view.activity.DesignDetailActivity
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.picture.view.fragment.inspiration.InspirationPictureDetailFragment
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.flow.FlowLayout
import com.talravel.aidata.widget.flow.TagAdapter
import com.talravel.aidata.widget.flow.TagFlowLayout
import com.talravel.aidata.network.support.ApiConstants

/**
 * Each item is one list of labels, and the row's type is taken from the first element of that
 * list.
 */
class PictureDetailLabelDesignAdapter(fragment: Fragment, layoutRes: Int) : BaseQuickAdapter<ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray>, BaseViewHolder>(layoutRes) {
    /**
     * Labels grouped by type, read only by the fallback branch; when it is null or empty, that row
     * is hidden.
     */
    var mMap: HashMap<Int, ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray>>? = null
    var mFragment: Fragment = fragment
    /**
     * Platform id copied into each DesignDetailActivity intent and into the nested adapter.
     */
    var mPlatformId = ApiConstants.PLATFORM_ID_INS


    override fun convert(
        helper: BaseViewHolder,
        item: ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray>
    ) {
        // An empty list or a null first label gives -1, which gets the general heading and falls
        // into the else branch.
        val type = item.getOrNull(0)?.type ?: -1
        helper.itemView.findViewById<TextView>(R.id.mTvLabelName).text = getTypeName(type)
        // Rows are recycled, so visibility is reset here because an earlier bind may have hidden
        // the row or swapped the flow layout for the RecyclerView.
        helper.itemView.visibility = View.VISIBLE
        helper.itemView.findViewById<TextView>(R.id.mTvLabelName).setTextColor(AppUtils.getResource().getColor(R.color.black_21))
        helper.getView<TagFlowLayout>(R.id.mTvLabelValues).visibility = View.VISIBLE
        helper.itemView.findViewById<RecyclerView>(R.id.mRvList).visibility = View.GONE
        when (type) {
            2 -> {
                //显示圆形的标签
                val sortLabel = ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray>()
                // Keeps at most the first three non-null labels; for five labels with a null at
                // index 1, the labels at indices 0, 2 and 3 are kept.
                item.forEach {
                    if (it != null && sortLabel.size < 3) {
                        sortLabel.add(it)
                    }
                }
                val adapter = object :
                    TagAdapter<PictureDetailBean.BoxLabelRet.FinalLabelArray>(sortLabel) {
                    override fun getView(
                        parent: FlowLayout?,
                        position: Int,
                        t: PictureDetailBean.BoxLabelRet.FinalLabelArray
                    ): View {
                        val inflater = LayoutInflater.from(parent?.context)
                        // Inflates against the row's own flow layout without attaching it, so the
                        // tag gets that layout's params.
                        val flowLayout = helper.getView<TagFlowLayout>(R.id.mTvLabelValues)
                        val tvLable: View = inflater.inflate(
                            R.layout.item_picture_label,
                            flowLayout as ViewGroup?,
                            false
                        )
                        // The text is cleared and hidden so that only the circle shows.
                        tvLable.findViewById<TextView>(R.id.mTvLabelName).text = ""
                        tvLable.findViewById<TextView>(R.id.mTvLabelName).visibility = View.GONE
                        val drawable = GradientDrawable()
                        // A white swatch gets a thin grey outline so it stays visible;
                        // upper-casing lets "#ffffff" match too.
                        if (t.color?.uppercase() == "#FFFFFF") {
                            drawable.setStroke(AppUtils.dp2px(0.5f), AppUtils.getColor(R.color.gray_e6))
                        }
                        // A null or unparseable colour string falls back to transparent instead of
                        // throwing.
                        drawable.setColor(runCatching { Color.parseColor(t.color) }.getOrDefault(Color.TRANSPARENT))
                        drawable.shape = GradientDrawable.OVAL
                        tvLable.findViewById<View>(R.id.mViewCircle).layoutParams.height = AppUtils.dp2px(20f)
                        tvLable.findViewById<View>(R.id.mViewCircle).layoutParams.width = AppUtils.dp2px(20f)
                        tvLable.findViewById<View>(R.id.mViewCircle).background = drawable
                        return tvLable
                    }
                }
                val flowLayout = helper.getView<TagFlowLayout>(R.id.mTvLabelValues)
                flowLayout.adapter = adapter
                // The position indexes sortLabel, the same list the tag adapter was built from.
                flowLayout.setOnTagClickListener { view, position, parent ->
                    if (AppUtils.checkHasZkAuth()) {
                        // The hosting dialog is closed before navigating, but only for this
                        // fragment type.
                        if (mFragment is InspirationPictureDetailFragment) {
                            (mFragment as InspirationPictureDetailFragment).dismissDialog()
                        }
                        val intent = Intent(mFragment.activity, DesignDetailActivity::class.java)
                        intent.putExtra("platformId", mPlatformId)
                        // Sends the row heading set above, which for this branch is the colour
                        // heading.
                        intent.putExtra("name", helper.itemView.findViewById<TextView>(R.id.mTvLabelName).text.toString())
                        intent.putExtra("value", sortLabel.getOrNull(position)?.tag)
                        mFragment.activity?.startActivity(intent)
                    } else {
                        // requireActivity throws when the fragment is not attached, while the
                        // authorised path uses the nullable activity and skips the start.
                        val intent = Intent(mFragment.requireActivity(), ContractUsActivity::class.java)
                        intent.putExtra("type", "知款")
                        mFragment.requireActivity().startActivity(intent)
                    }
                    // Returning true marks the tap as consumed.
                    true
                }
            }

            11 -> {
                //显示个性标签 文字标签
                val sortMap = ArrayList<String>()
                item.forEach {
                    // Null labels or null tags become empty strings, so the chip positions stay
                    // aligned with item.
                    sortMap.add(it?.tag ?: "")
                }
                val adapter = object : TagAdapter<String>(sortMap) {
                    override fun getView(
                        parent: FlowLayout?,
                        position: Int,
                        t: String?
                    ): View {
                        val inflater = LayoutInflater.from(parent?.context)
                        val flowLayout = helper.getView<TagFlowLayout>(R.id.mTvLabelValues)
                        val tvLable: View = inflater.inflate(
                            R.layout.item_picture_detail_text_label,
                            flowLayout as ViewGroup?,
                            false
                        )
                        tvLable.findViewById<TextView>(R.id.mTvLabelName).text = t
                        return tvLable
                    }
                }
                val flowLayout = helper.getView<TagFlowLayout>(R.id.mTvLabelValues)
                flowLayout.adapter = adapter
                // Same navigation as the colour row, but no dialog is dismissed here.
                flowLayout.setOnTagClickListener { view, position, parent ->
                    if (AppUtils.checkHasZkAuth()) {
                        val intent = Intent(mFragment.activity, DesignDetailActivity::class.java)
                        intent.putExtra("platformId", mPlatformId)
                        intent.putExtra("name", helper.itemView.findViewById<TextView>(R.id.mTvLabelName).text.toString())
                        intent.putExtra("value", sortMap.getOrNull(position))
                        mFragment.activity?.startActivity(intent)
                    } else {
                        val intent = Intent(mFragment.requireActivity(), ContractUsActivity::class.java)
                        intent.putExtra("type", "知款")
                        mFragment.requireActivity().startActivity(intent)
                    }
                    true
                }
            }

            else -> {
                // This branch ignores item and builds its content from mMap instead.
                if (mMap == null || mMap?.isEmpty() == true) {
                    helper.itemView.visibility = View.GONE
                    return
                }
                // For mMap keys 2, 3, 7 and 11, only 3 is kept, because 2 and 11 have their own
                // rows and 7 has no name.
                val sortLabel = sortLabel(mMap!!)
                if (sortLabel.size == 0) {
                    helper.itemView.visibility = View.GONE
                    return
                }
                helper.itemView.findViewById<RecyclerView>(R.id.mRvList).visibility = View.VISIBLE
                val labels: TagFlowLayout = helper.getView(R.id.mTvLabelValues)
                labels.visibility = View.GONE
                val rv: RecyclerView = helper.itemView.findViewById(R.id.mRvList)
                // A new layout manager and sub-adapter are created on each bind.
                rv.layoutManager = LinearLayoutManager(mContext)
                val adapter = PictureDetailLaberDesignSubAdapter(mFragment, R.layout.item_label_design)
                adapter.mPlatformId = mPlatformId
                helper.itemView.findViewById<RecyclerView>(R.id.mRvList).adapter = adapter
                adapter.mFragment = mFragment
                // The data is set after the platform id and fragment have been assigned to the
                // sub-adapter.
                adapter.setNewData(sortLabel)
            }
        }
    }


    /**
     * Builds the nested list's rows; their order follows HashMap key iteration, not type number.
     */
    private fun sortLabel(labelMap: HashMap<Int, ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray>>): ArrayList<ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray>> {
        val sortList = ArrayList<ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray>>()
        labelMap.keys.forEach {
            if (it != 2 && it != 11 && getTypeName(it) != "") {
                addListElement(labelMap, sortList, it)
            }
        }
        return sortList

    }

    private fun addListElement(labelMap: HashMap<Int, ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray>>, sortList: ArrayList<ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray>>, type: Int) {
        val list = labelMap[type]
        // Null or empty groups add no row, so an all-empty map hides the outer row.
        if (!list.isNullOrEmpty()) {
            sortList.add(list)
        }
    }

    /**
     * Maps a type code to its heading; an empty result marks a type that sortLabel leaves out.
     */
    private fun getTypeName(type: Int): String {
        return when (type) {
            -1 -> "设计要素"
            5 -> "工艺"
            4 -> "面料"
            3 -> "图案"
            2 -> "颜色"
            13 -> "廓形"
            20 -> "领型"
            8 -> "辅料"
            11 -> "风格"
            else -> ""
        }
    }
}
