/*
 * Pages a list of pictures in a ViewPager, inflating one page per picture, loading its image and,
 * once the image is laid out, overlaying a tag marker for each box label at the centre of its box.
 * Selection lives in each label's isSelected flag on the beans, not in the views, so rebuilt pages
 * keep it, and marker taps rewrite it. The three callbacks are lateinit and must be registered
 * before pages are built or tapped. Each label's detail strings are grouped by type and put in a
 * fixed type order; an empty result hides a marker's next icon.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.talravel.aidata.R
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.widget.TagLocation

import kotlinx.android.synthetic.main.item_picture_detail_vp.view.*

import java.util.ArrayList
import java.util.HashMap

class PictureVpAdapter(var mData: List<PictureDetailPageBean>, var mVpList: ViewPager) : PagerAdapter() {
    /**
     * Receives the label that becomes selected on the current page, or null when the first page
     * has no labels.
     */
    private lateinit var mOnTagSelected: (PictureDetailBean.BoxLabelRet?) -> Unit
    /**
     * Receives each selected label when a marker's content area is tapped and the tapped label has
     * grouped detail.
     */
    private lateinit var mOnTagClickListener: (PictureDetailBean.BoxLabelRet?) -> Unit
    private lateinit var mOnItemClickListener: (List<PictureDetailPageBean>, Int) -> Unit

    /** Set by the pages that show the pictures of an inspiration. */
    var mIsInspiration = false

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int {
        return mData.size
    }

    /**
     * Falls back to an empty string when the current picture has no url; expects mData to hold the
     * current item.
     */
    fun getCurrentUrl(): String {
        val mCurrentItem = mVpList.currentItem
        return mData[mCurrentItem].url ?: ""
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val inflate = LayoutInflater.from(context)
                .inflate(R.layout.item_picture_detail_vp, container, false)
        container.addView(inflate)
        // Shadows the property; the click handler below uses this.mData to pass the whole list.
        val mData = mData[position]

        val labelList = mData.labels
        GlideUtil.loadImage(mData.url ?: "", inflate.mIvPicture)
        val imageParams = inflate.mIvPicture.layoutParams
        // Without a height in the bean, the image height falls back to the screen width.
        imageParams.height = mData.height ?: AppUtils.getScreenWidth()
        inflate.mIvPicture.layoutParams = imageParams

        // Deferred until after layout so the real pixel size is known; markers are positioned from
        // it.
        inflate.mIvPicture.post {
            val measuredHeight = inflate.mIvPicture.height
            val measuredWidth = inflate.mIvPicture.width

            if (!labelList.isNullOrEmpty()) {
                initBoxViews(labelList, measuredWidth, measuredHeight, inflate, context, position)
            } else if (position == 0) {
                mOnTagSelected(null)
            }
        }
        inflate.mIvPicture.setOnClickListener {
            mOnItemClickListener(this.mData, position)
        }
        return inflate
    }

    /**
     * Builds one marker view per label inside mFlContent and wires selection between them.
     */
    private fun initBoxViews(labelList: List<PictureDetailBean.BoxLabelRet?>, measuredWidth: Int, measuredHeight: Int, inflate: View, context: Context, position: Int) {
        // Nulls pass the filter, so the first label is selected when no label is selected or the
        // first passing entry is null; a null first label leaves everything unchanged.
        val select = labelList.filter { it == null || it.isSelected }
        if (select.getOrNull(0) == null) {
            labelList.getOrNull(0)?.isSelected = true
        }

        labelList.forEachIndexed { index, data ->
            val dataXmin = data?.xmin?.toDouble() ?: 0.0
            val dataXmax = data?.xmax?.toDouble() ?: 0.0
            val dataYmin = data?.ymin?.toDouble() ?: 0.0
            val dataYmax = data?.ymax?.toDouble() ?: 0.0
            // Box bounds are fractions of the image. For example xmin 0.2 and xmax 0.6 give xRate
            // 0.4, so on a 1000px-wide image the point is at x=400 and the right-side layout is
            // used.
            val xRate = dataXmin + (dataXmax - dataXmin) / 2
            val xPoint = measuredWidth * xRate
            val yPoint = measuredHeight * (dataYmin + (dataYmax - dataYmin) / 2)
            val flagView = if (xRate >= 0.5f) {
                LayoutInflater.from(context)
                        .inflate(R.layout.item_top_picture_tag_left, inflate.mFlContent, false)
            } else {
                LayoutInflater.from(context)
                        .inflate(R.layout.item_top_picture_tag_right, inflate.mFlContent, false)
            }
            flagView.tag = TagLocation(xPoint.toFloat(), yPoint.toFloat(), xRate >= 0.5f)
            var labelName = ""
            // Uses the first type-1 detail entry as the name, else the category; a detail list
            // without a type-1 entry leaves the name blank.
            if (data?.finalLabelArray != null) data.finalLabelArray?.forEach {
                if (it?.type == 1 && labelName == "") {
                    labelName = it.tag ?: ""
                }
            }
            else labelName = data?.category ?: ""
            flagView.findViewById<TextView>(R.id.mTvName).text = labelName
            inflate.mFlContent.addView(flagView)
            // formatLabelList may fill finalLabelArray as a side effect, so later renders of this
            // label take its name from the generated type-1 entry, which holds the category.
            if (formatLabelList(data).sortLabel().size == 0)
                flagView.findViewById<IconFontTextView>(R.id.mIconNext).text = ""
            else flagView.findViewById<IconFontTextView>(R.id.mIconNext).text = AppUtils.getResource().getText(R.string.icon_next)
            if (data?.isSelected == true) {
                flagView.findViewById<Group>(R.id.mGroupSelected).visibility = View.VISIBLE
                flagView.findViewById<FrameLayout>(R.id.mViewCircle).visibility = View.GONE
                // Neighbouring pages are built offscreen too, so only the visible page reports its
                // selection.
                if (position == mVpList.currentItem)
                    mOnTagSelected(data)
            } else {
                flagView.findViewById<Group>(R.id.mGroupSelected).visibility = View.GONE
                flagView.findViewById<FrameLayout>(R.id.mViewCircle).visibility = View.VISIBLE
            }
            // The condition checks the tapped label's detail, but the callback gets every label
            // currently selected.
            flagView.findViewById<LinearLayout>(R.id.mLlContent).setOnClickListener {
                labelList.forEach {
                    if (it?.isSelected == true && formatLabelList(data).sortLabel().size > 0) {
                        mOnTagClickListener(it)
                    }
                }
            }
            // Tapping a marker makes it the only selected label, reports it, and switches every
            // other child of mFlContent back to the unselected circle; each child must contain
            // both views.
            flagView.setOnClickListener {
                labelList.forEachIndexed { i, it ->
                    it?.isSelected = i == index
                }
                mOnTagSelected(data)
                flagView.findViewById<Group>(R.id.mGroupSelected).visibility = View.VISIBLE
                flagView.findViewById<FrameLayout>(R.id.mViewCircle).visibility = View.GONE
                val childCount = inflate.mFlContent.childCount
                if (childCount > 0) {
                    for (i in 0 until childCount) {
                        val childAt = inflate.mFlContent.getChildAt(i)
                        if (childAt != flagView) {
                            childAt.findViewById<Group>(R.id.mGroupSelected).visibility = View.GONE
                            childAt.findViewById<FrameLayout>(R.id.mViewCircle).visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes the page view that instantiateItem returned.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    fun setOnTagSelected(function: (PictureDetailBean.BoxLabelRet?) -> Unit) {
        this.mOnTagSelected = function
    }

    fun setOnTagClickListener(function: (PictureDetailBean.BoxLabelRet?) -> Unit) {
        this.mOnTagClickListener = function

    }

    fun setOnItemClickListener(function: (List<PictureDetailPageBean>, Int) -> Unit) {
        this.mOnItemClickListener = function
    }

    /**
     * 格式化数据
     */
    private fun formatLabelList(labelList: PictureDetailBean.BoxLabelRet?): HashMap<Int, ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray?>> {
        // Groups a label's detail entries by type. When finalLabelArray is empty but labelArray
        // exists, it is built first: a type-1 entry with the category, then one entry per
        // "type:tag#color" string.
        val labelMap = HashMap<Int, ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray?>>()
        if (labelList?.finalLabelArray.isNullOrEmpty()) {
            if (!labelList?.labelArray.isNullOrEmpty()) {
                val finalArray = mutableListOf<PictureDetailBean.BoxLabelRet.FinalLabelArray>()
                finalArray.add(PictureDetailBean.BoxLabelRet.FinalLabelArray(tag = labelList?.category, type = 1))
                labelList?.labelArray?.forEach {
                    // Only colour entries get a colour: "颜色:x#AB12CD" gives colour "#AB12CD", tag
                    // "x", type 2; with no '#' part the colour is "#FFFFFF".
                    val color = if (it?.contains("颜色") == true) {
                        it.split(":").getOrNull(1)?.split("#")?.getOrNull(1).run {
                            "#${this ?: "FFFFFF"}"
                        }
                    } else null
                    // A string without ':' yields a null tag and is typed from the whole string,
                    // which falls to 3.
                    val realTag = it?.split(":")?.getOrNull(1)?.split("#")?.getOrNull(0)
                    val tagType = it?.split(":")?.getOrNull(0) ?: ""
                    finalArray.add(PictureDetailBean.BoxLabelRet.FinalLabelArray(color, tag = realTag, type = getType(tagType)))
                }
                // Stored back on the bean, so later calls skip the parsing.
                labelList?.finalLabelArray = finalArray
            }
        }

        labelList?.finalLabelArray?.forEach {
            // Entries with no type are grouped under 0.
            val type = it?.type ?: 0
            val tagList = labelMap[type]
            if (tagList == null) {
                val mutableListOf = arrayListOf<PictureDetailBean.BoxLabelRet.FinalLabelArray?>()
                mutableListOf.add(it)
                labelMap[type] = mutableListOf
            } else {
                tagList.add(it)
                labelMap[type] = tagList
            }
        }
        return labelMap
    }

    /**
     * 标签内部排序
     */
    private fun HashMap<Int, ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray?>>.sortLabel(): ArrayList<ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray?>> {
        // Only these eight types are kept, in this order; types 0 and 1 are dropped, so a label
        // with nothing but its category gives an empty list.
        val sortList = arrayListOf<ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray?>>()
        addListElement(this, sortList, 2)
        addListElement(this, sortList, 11)
        addListElement(this, sortList, 3)
        addListElement(this, sortList, 4)
        addListElement(this, sortList, 5)
        addListElement(this, sortList, 13)
        addListElement(this, sortList, 20)
        addListElement(this, sortList, 8)
        return sortList
    }

    /**
     * Any unrecognised type name is treated as 3.
     */
    private fun getType(type: String): Int {
        return when (type) {
            "颜色" -> 2
            "图案" -> 3
            "面料" -> 4
            "工艺" -> 5
            "廓形" -> 13
            "领型" -> 20
            "辅料" -> 8
            "风格" -> 11
            else -> 3
        }
    }

    /**
     * Missing or empty groups are skipped, so sortLabel never holds an empty list.
     */
    private fun addListElement(labelMap: HashMap<Int, ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray?>>, sortList: ArrayList<ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray?>>, type: Int) {
        val list = labelMap[type]
        if (!list.isNullOrEmpty()) {
            sortList.add(list)
        }
    }

    /**
     * Reports the first selected label of the given page, or null when it has none or no labels.
     */
    fun notifyDesignList(position: Int) {
        mOnTagSelected(mData[position].labels?.filter { it?.isSelected == true }?.getOrNull(0))
    }

    /**
     * POSITION_NONE makes the ViewPager rebuild every page on notifyDataSetChanged, which re-runs
     * marker setup from the beans.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
