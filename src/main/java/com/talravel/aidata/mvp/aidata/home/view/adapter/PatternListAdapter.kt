/*
 * Binds pattern records into list cells: the cover image, a multi-image badge, the order date, up
 * to three type tags and up to three color dots, each built by its own TagAdapter. In batch mode
 * the check boxes show each item's isBatchOpSelected flag, and taps on iv_check_box reach the
 * child-click listener; with batch mode off, that id is removed again.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemPictureLabelBinding
import com.talravel.aidata.databinding.ItemPatternTypeTagBinding
import com.talravel.aidata.mvp.aidata.home.model.BasePatternBean
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IAdapterBatchFunction
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.widget.changeVisibleState
import com.talravel.aidata.widget.flow.FlowLayout
import com.talravel.aidata.widget.flow.TagAdapter
import com.talravel.aidata.widget.flow.TagFlowLayout

class PatternListAdapter : BaseQuickAdapter<BasePatternBean, BaseViewHolder>(R.layout.item_pattern_list), IAdapterBatchFunction {
    override var enableBatchOp: Boolean = false

    override fun enableBatchFunction(enable: Boolean) {
        super<IAdapterBatchFunction>.enableBatchFunction(enable)
    }

    override fun convert(helper: BaseViewHolder, item: BasePatternBean) {
        val ivCover = helper.getView<ImageView>(R.id.ivCover)
        val ivMulti = helper.getView<ImageView>(R.id.ivMulti)
        val tvTime = helper.getView<TextView>(R.id.tvTime)
        val tflTag = helper.getView<TagFlowLayout>(R.id.tflTag)
        val tflColorTag = helper.getView<TagFlowLayout>(R.id.tflColorTag)
        // Both check box ids are looked up as nullable views, and each is updated only when it is
        // found.
        val ivCheckBox = helper.getView<View?>(R.id.ivCheckBox)
        val ivCheckBox1 = helper.getView<View?>(R.id.iv_check_box)
        val imageNum = item.patternData?.imageNum ?: 0
        // The badge appears only for two or more images; a missing patternData counts as zero.
        if (imageNum > 1) {
            ivMulti.visibility = View.VISIBLE
        } else {
            ivMulti.visibility = View.GONE
        }
        GlideUtil.loadImage(item.mainUrl, ivCover)
        tvTime.text = DateUtils.formatToYMD(item.orderTime)
        // Filtering runs before take(3), so five types that include one excluded label still show
        // three tags; a null list is passed on as null.
        val tags = item.patternTypeList
            ?.filter {
                it != "满印&循环" && it != "局部印染"
            }
            ?.take(3)
        tflTag.adapter = object : TagAdapter<String>(tags) {

            override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
                val view = LayoutInflater.from(parent?.context)
                    .inflate(R.layout.item_pattern_type_tag, tflTag, false)

                val binding = ItemPatternTypeTagBinding.bind(view)

                // Each type tag is shown with a leading #.
                binding.tvTag.text = "#$t"

                return view
            }
        }
        // Null entries and null colors are removed before the first three are taken.
        val colorList = item.patternColorDOList
            ?.map { it?.color }
            ?.filterNotNull()
            ?.take(3)
        tflColorTag.adapter = object : TagAdapter<String>(colorList) {

            override fun getView(parent: FlowLayout?, position: Int, t: String): View {
                val view = LayoutInflater.from(parent?.context)
                    .inflate(R.layout.item_picture_label, tflColorTag, false)

                val binding = ItemPictureLabelBinding.bind(view)

                // The label text is cleared and hidden, so the item shows only the color circle.
                binding.mTvLabelName.text = ""
                binding.mTvLabelName.visibility = View.GONE
                val drawable = GradientDrawable()
                // 白色或空颜色加描边，避免与背景融为一体
                if (t.uppercase() == "#FFFFFF" || t.isEmpty()) {
                    // Because the comparison uses uppercase, #ffffff also gets the 0.5dp gray
                    // outline.
                    drawable.setStroke(AppUtils.dp2px(0.5f), AppUtils.getColor(R.color.gray_e6))
                }
                // An empty color leaves the oval unfilled, so only the gray outline shows.
                if (t.isNotEmpty()) {
                    drawable.setColor(
                        Color.parseColor(t)
                    )
                }
                drawable.shape = GradientDrawable.OVAL
                // The circle view is set to 12dp square through its existing layout params.
                val params = binding.mViewCircle.layoutParams
                params.height = AppUtils.dp2px(12f)
                params.width = AppUtils.dp2px(12f)

                binding.mViewCircle.background = drawable

                return view
            }
        }
        // Check boxes show only in batch mode and always reflect the item's selected flag.
        ivCheckBox?.changeVisibleState(enableBatchOp)
        ivCheckBox1?.changeVisibleState(enableBatchOp)

        ivCheckBox?.isSelected = item.isBatchOpSelected
        ivCheckBox1?.isSelected = item.isBatchOpSelected


        // Holders are reused, so the id is removed when batch mode is off; otherwise a holder
        // bound earlier in batch mode would still send check box taps to the child-click listener.
        if (enableBatchOp) {
            helper.addOnClickListener(R.id.iv_check_box)
        } else {
            helper.childClickViewIds.remove(R.id.iv_check_box)
        }
    }
}
