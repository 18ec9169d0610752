/*
 * Binds one list row for each UpdateBloggerBean. An entry with updateType 1 shows an add tile
 * labelled from a string resource. Any other entry shows the blogger's circular avatar and
 * nickname. The fragment passed to the constructor is handed to GlideUtil when each avatar loads.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.view.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zhikuan.subscribe.model.UpdateBloggerBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil

class UpdateBloggerAdapter(fragment: Fragment, layoutRes : Int):BaseQuickAdapter<UpdateBloggerBean, BaseViewHolder>(layoutRes) {

    /**
     * Given to GlideUtil with each avatar request, which ties image loading to this fragment.
     */
    var mFragment : Fragment = fragment

    override fun convert(helper: BaseViewHolder, item: UpdateBloggerBean) {
        // Worked out for every item, even updateType 1 rows that do not use it; 40 is passed as a
        // dp size.
        val headUrl = AppUtils.formatPictureUrlFromDp(item.headImg, 40)
        when(item.updateType){
            1 -> {
                // Each branch sets the visibility of both views, because a recycled holder may
                // still show the other layout.
                helper.itemView.findViewById<FrameLayout>(R.id.mClAdd).visibility = View.VISIBLE
                helper.itemView.findViewById<ImageView>(R.id.mIvHead).visibility = View.GONE
                helper.itemView.findViewById<TextView>(R.id.mTvName).text = AppUtils.getString(R.string.find_blogger)

            }
            else ->{
                helper.itemView.findViewById<ImageView>(R.id.mIvHead).visibility = View.VISIBLE
                helper.itemView.findViewById<FrameLayout>(R.id.mClAdd).visibility = View.GONE
                // The avatar is loaded only for non-add rows, into the head view made visible just
                // above.
                GlideUtil.loadBloggerCircle(mFragment,headUrl, helper.itemView.findViewById<ImageView>(R.id.mIvHead))
                helper.itemView.findViewById<TextView>(R.id.mTvName).text = item.nickName
            }
        }


    }
}
