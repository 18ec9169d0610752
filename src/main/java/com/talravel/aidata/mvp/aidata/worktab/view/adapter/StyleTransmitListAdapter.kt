/*
 * Binds a sectioned list of upload tasks, where header rows show a state label, a count and a
 * function link, and item rows show a thumbnail, file name, sizes and upload state taken from a
 * StyleTransmitInfo. BaseSectionQuickAdapter sends header entries to convertHead and item entries
 * to convert, and TransmitItem wraps both kinds. Clicks on the retry icon, delete text, function
 * link and state view are registered as child clicks, so the adapter's item-child click listener
 * handles them. Item rows use a completed layout or an in-progress layout, chosen by currentStep.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.SectionEntity
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.ConvertUtils
import com.talravel.aidata.common.utils.DensityUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.aliyun_upload.model.entity.State
import com.talravel.aidata.utils.aliyun_upload.model.entity.Step
import com.talravel.aidata.utils.aliyun_upload.model.entity.StyleTransmitInfo

import kotlin.math.roundToInt

class StyleTransmitListAdapter : BaseSectionQuickAdapter<StyleTransmitListAdapter.TransmitItem, BaseViewHolder>(R.layout.item_style_transmit, R.layout.item_style_transmit_header, mutableListOf()) {

    /**
     * Entries built without a StyleTransmitInfo have a null t and leave the row unbound.
     */
    override fun convert(helper: BaseViewHolder, item: TransmitItem) {
        val t = item.t
        if (t != null) {
            GlideUtil.loadRoundedImage(t.originImagePath, helper.getView(R.id.iv_photo), null, DensityUtils.dip2px(mContext, 4f))

            // Each bind hides the press overlay and delete text first, because view holders are
            // recycled and a row left in long-press mode would otherwise show them on another
            // item.
            helper.setText(R.id.tv_image_path, t.fileName)
                    .setGone(R.id.tv_press_bg, false)
                    .setGone(R.id.tv_delete, false)
                    .addOnClickListener(R.id.iv_retry)

//            长按操作
            helper.itemView.setOnLongClickListener {
                helper.setGone(R.id.tv_press_bg, true)
                        .setGone(R.id.tv_delete, true)
                        .addOnClickListener(R.id.tv_delete)

                helper.itemView.findViewById<View>(R.id.tv_press_bg).setOnClickListener {
                    helper.setGone(R.id.tv_press_bg, false)
                            .setGone(R.id.tv_delete, false)
                }
                true
            }


            // Both sizes go through ConvertUtils.byte2MemorySize with a unit of 1048576 and are
            // rounded to two decimals, so they match the MB label in the text.
            val currentSize = NumberUtils.round(ConvertUtils.byte2MemorySize(t.currentSize, 1048576), 2)
            val totalSize = NumberUtils.round(ConvertUtils.byte2MemorySize(t.totalSize, 1048576), 2)

//            上传成功
            if (t.currentStep == Step.COMPLETE.step) {
                helper.setText(R.id.tv_first_line, "${totalSize} MB · ${"上传至 ${t.inspirationName}"}")
                        .setText(R.id.tv_second_line, if (t.styleId.isNullOrBlank()) "" else "款式ID ${t.styleId}")
                        .setGone(R.id.iv_retry, false)
                        .setGone(R.id.pb, false)
            } else {
//                上传中，上传失败
                val type = when (t.currentState) {
                    State.UPLOAD_FAILED.state -> "上传失败"
                    State.PAUSE.state -> "已暂停"
                    State.PENDING.state -> "等待上传"
                    State.RUNNING.state -> "上传中"
                    else -> ""
                }

                //                上传图标
                val icon = if (t.currentState == State.PAUSE.state || t.currentState == State.UPLOAD_FAILED.state) {
                    R.drawable.ic_retry
                } else {
                    R.drawable.ic_pause
                }

//                文字状态
                helper.setText(R.id.tv_first_line, "${currentSize} MB/${totalSize} MB · $type")
                        .setText(R.id.tv_second_line, "上传至 " + t.inspirationName)
                        .setGone(R.id.iv_retry, true)
                        .setImageResource(R.id.iv_retry, icon)
                        .setGone(R.id.pb, true)

//                进度条
                val pb = helper.getView<ProgressBar>(R.id.pb)
                if (t.currentState == State.UPLOAD_FAILED.state) {
                    pb.progressDrawable = ContextCompat.getDrawable(mContext, R.drawable.layer_style_transmit_pb_red)

//            上次失败高亮
                    val style = helper.getView<TextView>(R.id.tv_first_line).text
                    val spannableString = SpannableString(style)
                    val colorSpan = ForegroundColorSpan(Color.parseColor("#FFF5212D"))
                    spannableString.setSpan(colorSpan, spannableString.length - type.length, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                    helper.setText(R.id.tv_first_line, spannableString)
                } else {
                    pb.progressDrawable = ContextCompat.getDrawable(mContext, R.drawable.layer_style_transmit_pb_blue)
                }

                // A zero total is replaced by 1 on the info object itself before dividing, so the
                // ratio stays finite. With currentSize 0 the bar then shows 0.
                if (t.totalSize == 0L) {
                    t.totalSize = 1
                }
                // Progress is a percentage rounded to the nearest integer. For example, 3 of 8
                // bytes gives 37.5, which roundToInt turns into 38.
                val progress = (t.currentSize * 1f / t.totalSize * 100).roundToInt()
                pb.progress = progress
            }

        }
    }

    /**
     * Header rows take their label, count and function text from the TransmitItem. Clicks on the
     * function text and on the state view are reported as child clicks.
     */
    override fun convertHead(helper: BaseViewHolder, item: TransmitItem) {
        helper.setText(R.id.tv_state_label, item.header)
                .setText(R.id.tv_state_num, item.transmitNum.toString())
                .setText(R.id.tv_function, item.functionName)
                .addOnClickListener(R.id.tv_function)
                .addOnClickListener(R.id.view_state)
    }

    /**
     * Wraps either an item row holding a StyleTransmitInfo or a header row. transmitNum and
     * functionName are only used for headers, and neither constructor sets headType, so it stays
     * HEAD_TYPE_COMPLETE unless it is assigned from outside.
     */
    class TransmitItem : SectionEntity<StyleTransmitInfo> {

        var transmitNum = 0
        var functionName = ""
        var headType = HEAD_TYPE_COMPLETE

        companion object {
            const val HEAD_TYPE_UPLOADING = 1
            const val HEAD_TYPE_COMPLETE = 2
        }


        /**
         * Constructor for item rows; the header fields keep their defaults.
         */
        constructor(info: StyleTransmitInfo) : super(info)
        constructor(isHeader: Boolean, title: String, transmitNum: Int, functionName: String) : super(isHeader, title) {
            this.transmitNum = transmitNum
            this.functionName = functionName
        }
    }
}
