/*
 * Shows the upload list as a mix of section headers and per-file upload rows, chosen by item type
 * 1 or 2. Upload rows show a cover, a file name, a size and status line, a destination line, a
 * progress bar and a retry or pause button. Long-press state lives in each StyleTransmitInfo, so a
 * rebind redraws the delete overlay. Taps on retry, delete, the function label and the state view
 * go to the adapter's child-click listener.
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
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.ConvertUtils
import com.talravel.aidata.common.utils.DensityUtils
import com.talravel.aidata.mvp.aidata.worktab.model.TransmitEntity
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.aliyun_upload.model.entity.State
import com.talravel.aidata.utils.aliyun_upload.model.entity.Step
import com.talravel.aidata.utils.aliyun_upload.model.entity.StyleTransmitInfo
import kotlin.math.roundToInt

class StyleTransmitList2Adapter :BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder>(ArrayList()){
    init {
        addItemType(1,R.layout.item_style_transmit_header)
        addItemType(2,R.layout.item_style_transmit)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        // The casts assume type 1 items are TransmitEntity and type 2 items are StyleTransmitInfo;
        // any other type is left unbound.
        if (item.itemType == 1) {
            convertHeader(helper, item as TransmitEntity)
        } else if (item.itemType == 2) {
            convertItem(helper,item as StyleTransmitInfo)
        }
    }


    private fun convertItem(helper: BaseViewHolder, info: StyleTransmitInfo) {
        GlideUtil.loadRoundedImage(
            info.originImagePath,
            helper.getView(R.id.iv_transmit_image),
            radius = DensityUtils.dip2px(mContext, 4f)
        )
        // setGone shows a view when its flag is true and hides it otherwise, so the delete overlay
        // follows isShowDeleteBt.
        helper.setText(R.id.tv_image_path, info.fileName)
            .setGone(R.id.ll_press_state, info.isShowDeleteBt)
            .setGone(R.id.tv_delete, info.isShowDeleteBt)
            .addOnClickListener(R.id.iv_retry)
            .addOnClickListener(R.id.tv_delete)

        helper.itemView.setOnLongClickListener {
            // Clearing the flag on every upload row before setting it on this one keeps at most
            // one overlay open, and returning true consumes the long press.
            data.forEach {
                if (it is StyleTransmitInfo) {
                    it.isShowDeleteBt = false
                }
            }
            info.isShowDeleteBt = true
            notifyDataSetChanged()
            true
        }

        // Hides the overlay directly and clears the flag, so a later rebind does not bring it
        // back.
        helper.itemView.findViewById<View>(R.id.tv_press_bg).setOnClickListener {
            helper.setGone(R.id.ll_press_state, false)
                .setGone(R.id.tv_delete, false)
            info.isShowDeleteBt = false
        }


        // Byte counts are converted with unit 1048576, the number of bytes in one MB as the labels
        // show, then rounded to two places.
        val currentSize =
            NumberUtils.round(ConvertUtils.byte2MemorySize(info.currentSize, 1048576), 2)
        val totalSize =
            NumberUtils.round(ConvertUtils.byte2MemorySize(info.totalSize, 1048576), 2)
        var uploadState = ""
        // Finished uploads show only the total size and destination, plus the style ID line when
        // one exists, and hide the retry button and progress bar.
        if (info.currentStep == Step.COMPLETE.step) {
            helper.setText(R.id.tv_first_line, "${totalSize} MB · 上传至 ${info.inspirationName}")
                .setText(
                    R.id.tv_second_line,
                    if (info.styleId.isNullOrBlank()) "" else "款式ID ${info.styleId}"
                )
                .setGone(R.id.iv_retry, false)
                .setGone(R.id.pb, false)
        } else {
            // A state outside these four leaves the status label empty.
            if (info.currentState == State.PAUSE.state) {
                uploadState = "已暂停"
            } else if (info.currentState == State.UPLOAD_FAILED.state) {
                uploadState = "上传失败"
            } else if (info.currentState == State.PENDING.state) {
                uploadState = "等待上传"
            } else if (info.currentState == State.RUNNING.state) {
                uploadState = "上传中"
            }
            // Paused or failed rows show the retry icon; every other state shows the pause icon.
            val retryImgRid =
                if (info.currentState == State.PAUSE.state || info.currentState == State.UPLOAD_FAILED.state) R.drawable.ic_retry else R.drawable.ic_pause
            helper.setText(R.id.tv_first_line, "$currentSize MB/$totalSize MB · $uploadState")
                .setText(R.id.tv_second_line, "上传至 ${info.inspirationName}")
                .setGone(R.id.iv_retry, true)
                .setImageResource(R.id.iv_retry, retryImgRid)
                .setGone(R.id.pb, true)

            val pb = helper.getView<ProgressBar>(R.id.pb)
            if (info.currentState == State.UPLOAD_FAILED.state) {
                pb.progressDrawable =
                    ContextCompat.getDrawable(mContext, R.drawable.layer_style_transmit_pb_red)
                val linesSpannable =
                    SpannableString(helper.getView<TextView>(R.id.tv_first_line).text)
                // Colours only the trailing status text. The label ends the first line, so the
                // span runs from the line length minus the label length to the end: a 20-character
                // line with a 4-character label spans characters 16 to 20.
                linesSpannable.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FFF5212D")),
                    linesSpannable.length - uploadState.length,
                    linesSpannable.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                helper.setText(R.id.tv_first_line, linesSpannable)
            } else {
                pb.progressDrawable =
                    ContextCompat.getDrawable(mContext, R.drawable.layer_style_transmit_pb_blue)
            }

            // A zero total is written back into info as 1, so the division below cannot give NaN,
            // which roundToInt rejects.
            if (info.totalSize == 0L) {
                info.totalSize = 1
            }
            // Progress is a percentage from 0 to 100: 512 of 2048 bytes gives 0.25 * 100 = 25.
            pb.progress = (info.currentSize * 1.0f / info.totalSize * 100).roundToInt()

        }


    }

    private fun convertHeader(helper: BaseViewHolder, header: TransmitEntity) {
        helper.setText(R.id.tv_state_label, header.title)
            .setText(R.id.tv_state_num, header.transmitNum.toString())
            .setText(R.id.tv_function, header.functionName)
            .addOnClickListener(R.id.tv_function)
            .addOnClickListener(R.id.view_state)

        // For head type 1, the function label is replaced by a pause-all or start-all text chosen
        // by isCurrentAllStarting.
        if (header.headType == 1) {
            helper.setText(
                R.id.tv_function,
                if (header.isCurrentAllStarting) "全部暂停" else "全部开始"
            )
        }

    }
}
