/*
 * Binds colour entries into grid cells. Each cell is a quarter of the screen width less 40dp, with
 * a circle painted in the item's hue and its name. A selected marker shows when the name is in
 * mSelect, and the marker is drawn dark or light by the hue's brightness. Selection is kept as
 * names in mSelect. clearAll and both select overloads change it and then redraw every row.
 */
package com.talravel.aidata.mvp.aidata.shop.view.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemWorktabSmartsortColorBinding
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ColorsBean
import com.talravel.aidata.utils.AppUtils

class ColorAdapter : BaseQuickAdapter<ColorsBean, BaseViewHolder>(R.layout.item_worktab_smartsort_color) {

    /**
     * Rebound on each convert, so it only points to the row bound last.
     */
    private lateinit var mBinding: ItemWorktabSmartsortColorBinding
    var mSelect = ArrayList<String>()

    override fun convert(helper: BaseViewHolder, item: ColorsBean) {
        mBinding = ItemWorktabSmartsortColorBinding.bind(helper.itemView)

        // For example, a 1080px screen at 3x density gives (1080 - 120) / 4 = 240px per cell.
        mBinding.mCl.layoutParams.width = (AppUtils.getScreenWidth()-AppUtils.dp2px(40F))/4

        if(mSelect.contains(item.name)) {
            mBinding.mTvSelected.visibility = View.VISIBLE
        }else{
            mBinding.mTvSelected.visibility = View.GONE
        }

        mBinding.mIvCircle.visibility = View.VISIBLE
        mBinding.ivColor.visibility = View.GONE

        val color = item.averageHue
        // Only the exact string "#FFFFFF" or a missing hue gets black_00_00 in place of the hue
        // itself.
        if(color == "#FFFFFF" || color.isNullOrBlank()){
            mBinding.mIvCircle.setmBgColor(mContext.resources.getColor(R.color.black_00_00))
        }else{
            mBinding.mIvCircle.setmBgColor(Color.parseColor(color))
        }

        // perceived brightness decides whether the check mark is drawn dark or light
        var grayLevel: Double? = color?.takeIf { it.isNotBlank() }?.let {
            // The hue is read as #RRGGBB. For #808080 this gives 128*0.299 + 128*0.587 + 128*0.114
            // = 128, which is not above 128, so the text is white; #FFFFFF gives 255 and black_21.
            Integer.parseInt(it.substring(1, 3), 16)*0.299 +
            Integer.parseInt(color.substring(3, 5), 16)*0.587 +
            Integer.parseInt(color.substring(5, 7), 16)*0.114
        }
        // With a null or blank hue the text colour is left as the recycled view had it.
        if (grayLevel != null) {
            if (grayLevel > 128) {
                mBinding.mTvSelected.setTextColor(mContext.resources.getColor(R.color.black_21))
            } else {
                mBinding.mTvSelected.setTextColor(mContext.resources.getColor(R.color.white))
            }
        }

        // The name set here is also the key that mSelect matches against.
        mBinding.mTvName.text = item.name
    }

    /**
     * Empties the selection and redraws every row.
     */
    fun clearAll(){
        mSelect.clear()
        notifyDataSetChanged()
    }

    /**
     * Replaces the whole selection with the given names.
     */
    fun select(list:List<String>){
        mSelect.clear()
        mSelect.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Toggles one name: a present name is removed, any other is added. A null type adds an empty
     * string on every call, so that entry can repeat.
     */
    fun select(type:String?){
        if(type != null && mSelect.contains(type)){
            mSelect.remove(type)
        }else{
            mSelect.add(type?:"")
        }
        notifyDataSetChanged()
    }
}
