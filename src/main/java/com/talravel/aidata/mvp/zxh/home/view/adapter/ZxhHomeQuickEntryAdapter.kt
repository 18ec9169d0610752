/*
 * Turns each quick-entry label into a tile. It sets the label text and picks a local cover icon by
 * matching the whole label string, so one string gives one tile.
 */
package com.talravel.aidata.mvp.zxh.home.view.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R

class ZxhHomeQuickEntryAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_short_cut) {



    override fun convert(helper: BaseViewHolder, item: String) {


        helper.itemView.findViewById<TextView>(R.id.mTvName).text=item

        // Labels are matched by exact string equality. Any label other than the three listed falls
        // through to the else branch and shows the monitor icon. That includes empty or
        // differently spelled labels.
        when(item){
            //笔记库
            "笔记库"->{
                // Glide is bound to the cover view itself. When a holder is recycled, into() on
                // the same view replaces the earlier request before the new icon loads.
                Glide.with(helper.itemView.findViewById<ImageView>(R.id.mIvCover))
                    .load(R.drawable.icon_zxh_home_note_lib)
                    .into(helper.itemView.findViewById<ImageView>(R.id.mIvCover))
            }
            "品牌库"->{
                Glide.with(helper.itemView.findViewById<ImageView>(R.id.mIvCover))
                    .load(R.drawable.icon_zxh_home_brand_lib)
                    .into(helper.itemView.findViewById<ImageView>(R.id.mIvCover))
            }
            "达人库"->{
                Glide.with(helper.itemView.findViewById<ImageView>(R.id.mIvCover))
                    .load(R.drawable.icon_zxh_home_host_lib)
                    .into(helper.itemView.findViewById<ImageView>(R.id.mIvCover))
            }
            //监控
            else->{
                Glide.with(helper.itemView.findViewById<ImageView>(R.id.mIvCover))
                    .load(R.drawable.icon_zxh_home_monitor)
                    .into(helper.itemView.findViewById<ImageView>(R.id.mIvCover))
            }

        }

    }



}
