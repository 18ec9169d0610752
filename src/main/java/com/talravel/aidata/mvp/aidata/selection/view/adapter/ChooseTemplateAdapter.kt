/*
 * Draws template rows where an item whose templateId equals the stored selection gets bold dark
 * text and a filled background, and every other item gets a border and gray text. Each row shows
 * its cover through GlideUtil, or a default cover view when the URL is null or empty. selectId
 * stores a new id and rebinds the whole list so the old and new selections redraw together.
 */
package com.talravel.aidata.mvp.aidata.selection.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.choose_template.model.ChooseTemplateBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil

class ChooseTemplateAdapter : BaseQuickAdapter<ChooseTemplateBean, BaseViewHolder>(R.layout.item_choose_template){

    private var mSelectedId: String = ""

    override fun convert(helper: BaseViewHolder, item: ChooseTemplateBean?) {
        val tvTemplate = helper.getView<TextView>(R.id.mTvTemplate)
        val viewBorder = helper.getView<View>(R.id.mViewBorder)
        val viewBgSelected = helper.getView<View>(R.id.mViewBgSelected)
        val viewDefCover = helper.getView<View>(R.id.mIvDefCover)
        val ivCover = helper.getView<ImageView>(R.id.mIvChooseTemplate)
        tvTemplate.text = item?.templateName

        // A null item gives a null id, which never equals the non-null selected id, so that row is
        // drawn unselected.
        val isSelect = mSelectedId == item?.templateId
        if(isSelect){
            viewBorder.visibility = View.INVISIBLE
            viewBgSelected.visibility = View.VISIBLE
            tvTemplate.paint.isFakeBoldText = true
            tvTemplate.setTextColor(AppUtils.getColor(R.color.black_21))
        }else{
            viewBorder.visibility = View.VISIBLE
            viewBgSelected.visibility = View.INVISIBLE
            tvTemplate.paint.isFakeBoldText = false
            tvTemplate.setTextColor(AppUtils.getColor(R.color.gray_85))
        }

        if(item?.coverUrl.isNullOrEmpty()){
            //没有封面
            viewDefCover.visibility = View.VISIBLE
            ivCover.visibility = View.INVISIBLE
        }else{
            //有封面图
            GlideUtil.loadImage(item?.coverUrl,ivCover)
            viewDefCover.visibility = View.INVISIBLE
            ivCover.visibility = View.VISIBLE
        }
    }

    fun selectId(id:String){
        // Repeating the current id returns early to skip a full rebind; a new id needs
        // notifyDataSetChanged because both the old and new rows change.
        if(mSelectedId == id){
            return
        }else{
            mSelectedId = id
            notifyDataSetChanged()
        }
    }
}
