/*
 * Binds one label group per row, and the group's type, read from its first entry, picks the row
 * title. Colour groups (type 2) show their entries as round swatches and all other groups as text
 * tags, each inside a TagFlowLayout. mIsLimit trims each row to a short preview with compact
 * spacing, while the full mode shows every entry under a larger title. Tapping a tag opens
 * DesignDetailActivity with mPlatformId, the row title and the tapped value when
 * AppUtils.checkHasZkAuth() passes, and ContractUsActivity otherwise.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.adapter

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemPictureLabelBinding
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
 * mFragment supplies the activity that starts the next screen on a tap. It is also checked for
 * InspirationPictureDetailFragment so that fragment's dialog can be closed first.
 */
class CameraDesignAdapter(var mFragment: Fragment, layoutRes: Int) :
    BaseQuickAdapter<ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray>, BaseViewHolder>(layoutRes) {

    /**
     * When true, colour rows keep at most 2 swatches and other rows 1 tag, with tighter padding.
     * When false, every entry is shown and the title grows to 14sp.
     */
    var mIsLimit = true

    /**
     * The tap listeners read this when they fire, not when the row is bound, so a later change
     * affects rows already shown.
     */
    var mPlatformId = ApiConstants.PLATFORM_ID_INS

    override fun convert(
        helper: BaseViewHolder,
        item: ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray>
    ) {
        // The whole group is taken to share its first entry's type. An empty group or a null first
        // entry gives -1, which getTypeName maps to its fallback heading.
        val type = item.getOrNull(0)?.type ?: -1
        helper.getView<TextView>(R.id.mTvLabelTitle).text = getTypeName(type)
        helper.itemView.visibility = View.VISIBLE
        // Only the full mode sets a title size; the limited mode keeps the size from the layout.
        if (!mIsLimit) {
            helper.getView<TextView>(R.id.mTvLabelTitle).setTextSize(14f)
        }
        if (type == 2) {
            // The shown list is built once and used both by the TagAdapter and by the tap handler,
            // so a tapped position indexes the same truncated list. For example, five colours with
            // mIsLimit true give swatches at positions 0 and 1 only.
            val list = ArrayList<PictureDetailBean.BoxLabelRet.FinalLabelArray>()
            item.forEach {
                // Null entries are skipped here, so they never take one of the limited slots.
                it?.run {
                    if (mIsLimit) {
                        if (list.size < 2) {
                            list.add(this)
                        }
                    } else {
                        list.add(this)
                    }
                }

            }

            val typeAdapter =
                object :
                    TagAdapter<PictureDetailBean.BoxLabelRet.FinalLabelArray>(list) {
                    override fun getView(
                        parent: FlowLayout?,
                        position: Int,
                        t: PictureDetailBean.BoxLabelRet.FinalLabelArray
                    ): View {

                        val layoutInflater = LayoutInflater.from(parent?.context)
                        // The flow layout is passed only as the parent for layout params;
                        // attachToRoot is false and the view is handed back to the TagAdapter.
                        val view = helper.getView<TagFlowLayout>(R.id.mTagLabel)
                        val bindingView =
                            layoutInflater.inflate(
                                R.layout.item_picture_label,
                                view,
                                false
                            )
                        val bd: ItemPictureLabelBinding =
                            ItemPictureLabelBinding.bind(bindingView)
                        bd.mTvLabelName.visibility = View.GONE
                        val drawable = GradientDrawable()
                        // A white swatch gets a 0.5dp gray_e6 outline. The check ignores case, so
                        // #ffffff matches, but #FFF or #FFFFFFFF does not.
                        if (t.color?.uppercase() == "#FFFFFF"){
                            drawable.setStroke(
                                AppUtils.dp2px(0.5f),
                                AppUtils.getColor(R.color.gray_e6)
                            )
                        }
                        // Each tag view is inflated fresh, so both padding cases are set
                        // explicitly rather than left over from a recycled view.
                        if (mIsLimit) {
                            bd.mLl.setPadding(0, 0, 0, 0)
                        } else {
                            bd.mLl.setPadding(0, AppUtils.dp2px(4f), 0, 0)
                        }
                        // This cast requires mViewCircle's parent in item_picture_label to be a
                        // LinearLayout. The same params object is then resized to 20dp below.
                        val defaultSpace = bd.mViewCircle.layoutParams as LinearLayout.LayoutParams
                        defaultSpace.marginStart = AppUtils.dp2px(10f)
                        // The colour string should be in a form Color.parseColor accepts, such as
                        // #RRGGBB or #AARRGGBB; a missing or unparsable value leaves it transparent.
                        drawable.setColor(runCatching { Color.parseColor(t.color) }.getOrDefault(Color.TRANSPARENT))
                        // An oval drawn on a 20x20dp square yields a round colour dot.
                        drawable.shape = GradientDrawable.OVAL
                        bd.mViewCircle.apply {
                            layoutParams.run {
                                height = AppUtils.dp2px(20f)
                                width = AppUtils.dp2px(20f)
                            }
                            background = drawable

                        }

                        return bindingView
                    }
                }

            // A new adapter is set on every bind, replacing whatever tags a recycled row held.
            helper.getView<TagFlowLayout>(R.id.mTagLabel).adapter = typeAdapter

            helper.getView<TagFlowLayout>(R.id.mTagLabel)
                .setOnTagClickListener { _, position, _ ->

                    Log.d("mPlatformId", mPlatformId.toString())

                    if (AppUtils.checkHasZkAuth()) {
                        // The dialog is closed before the detail screen opens, and only when the
                        // host is InspirationPictureDetailFragment.
                        if (mFragment is InspirationPictureDetailFragment) {
                            (mFragment as InspirationPictureDetailFragment).dismissDialog()
                        }

                        val intent = Intent(mFragment.activity, DesignDetailActivity::class.java)
                        intent.putExtra("platformId", mPlatformId)
                        // The name extra is the displayed title, i.e. getTypeName's result for
                        // this group, and is empty for an unknown type.
                        intent.putExtra("name", helper.getView<TextView>(R.id.mTvLabelTitle).text.toString())
                        // The value extra is the tapped swatch's tag; getOrNull yields null if the
                        // position falls outside the list.
                        intent.putExtra("value", list.getOrNull(position)?.tag)
                        mFragment.activity?.startActivity(intent)
                    } else {
                        // Without authorisation the user is sent to ContractUsActivity with a
                        // fixed type string instead.
                        val intent =
                            Intent(mFragment.requireActivity(), ContractUsActivity::class.java)
                        intent.putExtra("type", "知款")
                        mFragment.requireActivity().startActivity(intent)
                    }
                    return@setOnTagClickListener true
                }
        } else {
            val list = ArrayList<String>()
            item.forEach {
                // Unlike the colour branch, a null entry is kept here as an empty tag and counts
                // toward the limit.
                val value = it?.tag.orEmpty()
                if (mIsLimit) {
                    // The limited mode keeps just the first text tag, so a group of three shows
                    // one.
                    if (list.size < 1) {
                        list.add(value)
                    }
                } else {
                    list.add(value)
                }
            }
            val typeAdapter =
                object :
                    TagAdapter<String>(list) {
                    override fun getView(
                        parent: FlowLayout?,
                        position: Int,
                        t: String?
                    ): View {

                        val layoutInflater = LayoutInflater.from(parent?.context)
                        val view = helper.getView<TagFlowLayout>(R.id.mTagLabel)
                        val bindingView =
                            layoutInflater.inflate(
                                R.layout.item_picture_label,
                                view,
                                false
                            )
                        val bd: ItemPictureLabelBinding =
                            ItemPictureLabelBinding.bind(bindingView)
                        bd.mTvLabelName.visibility = View.VISIBLE
                        // Text tags hide the colour dot and show only the name.
                        bd.mViewCircle.visibility = View.GONE
                        if (mIsLimit) {
                            // The limited mode uses 8dp by 1dp padding around the name. The full
                            // mode keeps the layout's own padding.
                            bd.mTvLabelName.setPadding(
                                AppUtils.dp2px(8f),
                                AppUtils.dp2px(1f),
                                AppUtils.dp2px(8f),
                                AppUtils.dp2px(1f)
                            )
                            bd.mLl.setPadding(0, 0, 0, 0)
                        }
                        bd.mTvLabelName.text = t

                        return bindingView
                    }
                }

            helper.getView<TagFlowLayout>(R.id.mTagLabel).adapter = typeAdapter

            helper.getView<TagFlowLayout>(R.id.mTagLabel)
                .setOnTagClickListener { _, position, _ ->
                    Log.d("mPlatformId", mPlatformId.toString())

                    if (AppUtils.checkHasZkAuth()) {
                        val intent = Intent(mFragment.activity, DesignDetailActivity::class.java)
                        intent.putExtra("platformId", mPlatformId)
                        intent.putExtra("name", helper.getView<TextView>(R.id.mTvLabelTitle).text.toString())
                        // Here the value extra is the tag string itself, taken from the same list
                        // the TagAdapter draws.
                        intent.putExtra("value", list.getOrNull(position))
                        mFragment.activity?.startActivity(intent)
                    } else {
                        val intent =
                            Intent(mFragment.requireActivity(), ContractUsActivity::class.java)
                        intent.putExtra("type", "知款")
                        mFragment.requireActivity().startActivity(intent)
                    }
                    return@setOnTagClickListener true
                }
        }


    }

    /**
     * Maps a type code to the row title. -1 covers empty groups, and any unlisted code gives an
     * empty title.
     */
    private fun getTypeName(type: Int): String {
        return when (type) {
            11 -> "风格"
            2 -> "颜色"
            3 -> "图案"
            4 -> "面料"
            5 -> "工艺"
            20 -> "领型"
            160 -> "袖型"
            159 -> "袖长"
            8 -> "辅料"
            13 -> "廓形"
            -1 -> "设计要素"
            else -> ""
        }
    }
}
