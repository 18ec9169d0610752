/*
 * Renders one labelled group of picture tags per row, with the heading taken from the group's type
 * code and the tags laid out in a TagFlowLayout. Type 2 groups draw each tag as a coloured circle
 * built from its hex colour, and every other type shows plain text chips. Tapping a tag opens
 * DesignDetailActivity with the platform, heading and tag value when AppUtils.checkHasZkAuth
 * passes, and ContractUsActivity otherwise. The hosting Fragment supplies the launch context and,
 * for InspirationPictureDetailFragment and TikTokGoodsDetailSubFragment, selects a compact
 * text-free swatch style.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.adapter

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.zhikuan.design.view.activity.DesignDetailActivity
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.picture.view.fragment.inspiration.InspirationPictureDetailFragment
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.TikTokGoodsDetailSubFragment
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.flow.FlowLayout
import com.talravel.aidata.widget.flow.TagAdapter
import com.talravel.aidata.widget.flow.TagFlowLayout

import java.util.ArrayList
import com.talravel.aidata.network.support.ApiConstants

class LabelDesignAdapter(var mFragment: Fragment, layoutRes: Int) : BaseQuickAdapter<ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray>, BaseViewHolder>(
    layoutRes
) {

    /**
     * The click listeners read this at tap time rather than at bind time, so a host can change it
     * after rows are bound and later taps send the new value as the "platformId" extra.
     */
    var mPlatformId = ApiConstants.PLATFORM_ID_INS


    override fun convert(helper: BaseViewHolder, item: ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray>) {
        // The whole group's type comes from its first element only; an empty list or a null first
        // element gives null, which falls to the text-chip branch with an empty heading.
        val type = item.getOrNull(0)?.type
        val mTvLabelName:TextView = helper.itemView.findViewById(R.id.mTvLabelName)
        mTvLabelName.text = getTypeName(type ?: 0)
        when (type) {
            2 -> {
                // Nulls are dropped here so each position the flow layout reports indexes straight
                // into tagArray.
                val tagArray = ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray>()
                item.forEach {
                    if (null != it) {
                        tagArray.add(it)
                    }
                }
                val tagAdapter: TagAdapter<PictureDetailBean.BoxLabelRet.FinalLabelArray> = object : TagAdapter<PictureDetailBean.BoxLabelRet.FinalLabelArray>(
                    tagArray
                ) {
                    override fun getView(parent: FlowLayout?, position: Int, t: PictureDetailBean.BoxLabelRet.FinalLabelArray): View {
                        val inflater = LayoutInflater.from(parent?.context)
                        // The flow layout is only the inflation parent, passed with attachToRoot
                        // false so the tag view gets matching layout params without being attached
                        // here.
                        val mFlowLayout: TagFlowLayout = helper.getView<TagFlowLayout>(R.id.mFlowLayout)
                        val inflate = inflater.inflate(R.layout.item_picture_label, mFlowLayout, false)
                        // In these two fragments the swatch shows only the colour circle;
                        // elsewhere the tag text is shown, with a null tag as "".
                        if (mFragment is InspirationPictureDetailFragment || mFragment is TikTokGoodsDetailSubFragment) {
                            val mTvLabelName:TextView = inflate.findViewById(R.id.mTvLabelName)
                            mTvLabelName.text = ""
                        } else {
                            val mTvLabelName:TextView = inflate.findViewById(R.id.mTvLabelName)
                            mTvLabelName.text = t.tag ?: ""
                        }
                        //圆形背景
                        val mDrawable = GradientDrawable()
                        // The match ignores case, so "#ffffff" also gets a thin gray_e6 outline
                        // that gives a white circle a visible edge.
                        if (t.color?.toUpperCase() == "#FFFFFF") {
                            mDrawable.setStroke(AppUtils.dp2px(0.5f), AppUtils.getColor(R.color.gray_e6))
                        }
                        // A missing or unparsable t.color leaves the swatch transparent.
                        mDrawable.setColor(runCatching { Color.parseColor(t.color) }.getOrDefault(Color.TRANSPARENT))
                        mDrawable.shape = GradientDrawable.OVAL

                        // For the compact style the circle is resized to a 16dp square and the
                        // container padding is removed.
                        if (mFragment is InspirationPictureDetailFragment || mFragment is TikTokGoodsDetailSubFragment) {
                            val circleLayoutParams = inflate.findViewById<View>(R.id.mViewCircle).layoutParams
                            circleLayoutParams.height = AppUtils.dp2px(16f)
                            circleLayoutParams.width = AppUtils.dp2px(16f)
                            val mLl:LinearLayout = inflate.findViewById(R.id.mLl)
                            mLl.setPadding(0, 0, 0, 0)
                        }

                        inflate.findViewById<View>(R.id.mViewCircle).background = mDrawable

                        return inflate
                    }
                }
                val mFlowLayout: TagFlowLayout = helper.getView<TagFlowLayout>(R.id.mFlowLayout)
                mFlowLayout.adapter = tagAdapter

                val mFlowLayout1: TagFlowLayout = helper.getView<TagFlowLayout>(R.id.mFlowLayout)
                // The listener captures this row's tagArray and helper, is replaced on every bind,
                // and returns true to mark the tap handled.
                mFlowLayout1.setOnTagClickListener { _, position, _ ->
                    if (AppUtils.checkHasZkAuth()) {
                        // Only InspirationPictureDetailFragment has its dialog dismissed before
                        // the launch.
                        if (mFragment is InspirationPictureDetailFragment) {
                            (mFragment as InspirationPictureDetailFragment).dismissDialog()
                        }
                        val intent = Intent(mFragment.activity, DesignDetailActivity::class.java)
                        intent.putExtra("platformId", mPlatformId)
                        val mTvLabelName:TextView = helper.itemView.findViewById(R.id.mTvLabelName)
                        // "name" is the heading text produced by getTypeName, for example "颜色" for
                        // type 2.
                        intent.putExtra("name", mTvLabelName.text.toString())
                        // getOrNull sends a null extra instead of throwing if the position falls
                        // outside tagArray.
                        intent.putExtra("value", tagArray.getOrNull(position)?.tag)
                        mFragment.activity?.startActivity(intent)
                    } else {
                        //跳转联系我们
                        val mIntent = Intent(mFragment.requireActivity(), ContractUsActivity::class.java)

                        mIntent.putExtra("type", "知款")
                        mFragment.requireActivity().startActivity(mIntent)
                    }
                    true
                }
            }
            else -> {
                // Null entries become "" rather than being dropped, so tag positions still line up
                // with the indexes of the original list.
                val tagArray = ArrayList<String>()
                item.forEach {
                    tagArray.add(it?.tag ?: "")
                }

                val tagAdapter: TagAdapter<String> = object : TagAdapter<String>(tagArray) {
                    override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
                        val inflater = LayoutInflater.from(parent?.context)
                        val mFlowLayout: TagFlowLayout = helper.getView<TagFlowLayout>(R.id.mFlowLayout)
                        val inflate = inflater.inflate(R.layout.item_picture_text_label, mFlowLayout, false)
                        inflate.findViewById<TextView>(R.id.mTvLabelName).text = t
                        return inflate
                    }
                }
                val mFlowLayout: TagFlowLayout = helper.getView<TagFlowLayout>(R.id.mFlowLayout)
                mFlowLayout.adapter = tagAdapter

                val mFlowLayout1: TagFlowLayout = helper.getView<TagFlowLayout>(R.id.mFlowLayout)
                mFlowLayout1.setOnTagClickListener { _, position, _ ->
                    if (AppUtils.checkHasZkAuth()) {

                        if (mFragment is InspirationPictureDetailFragment) {
                            (mFragment as InspirationPictureDetailFragment).dismissDialog()
                        }

                        val intent = Intent(mFragment.activity, DesignDetailActivity::class.java)
                        intent.putExtra("platformId", mPlatformId)
                        val  mTvLabelName:TextView = helper.itemView.findViewById(R.id.mTvLabelName)
                        intent.putExtra("name", mTvLabelName.text.toString())
                        // Here the value is the tag string itself, or "" for a null entry.
                        intent.putExtra("value", tagArray.getOrNull(position))
                        mFragment.activity?.startActivity(intent)
                    } else {
                        //跳转联系我们
                        val mIntent = Intent(mFragment.requireActivity(), ContractUsActivity::class.java)

                        mIntent.putExtra("type", "知款")
                        mFragment.requireActivity().startActivity(mIntent)
                    }
                    true
                }
            }
        }

    }

    /**
     * Maps a label type code to its heading. The codes are not consecutive (2, 3, 4, 5, 8, 11, 13,
     * 20), and any other value, including the 0 passed for a missing type, returns an empty
     * string.
     */
    private fun getTypeName(type: Int): String {
        return when (type) {
            2 -> "颜色"
            11 -> "风格"
            3 -> "图案"
            13 -> "廓形"
            4 -> "面料"
            20 -> "领型"
            8 -> "辅料"
            5 -> "工艺"
            else -> {""}
        }
    }

}
