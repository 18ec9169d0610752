/*
 * Renders each BottomRecyclerDialogBean as a titled section holding a three-column grid driven by
 * RecommendBottomTagAdapter. Tapping a tag sends a track log and opens LibManageActivity when the
 * section title is "品类", or BrandMainDetailActivity otherwise. After that it runs the callback
 * given to the constructor. Sections whose list is null or empty are hidden.
 */
package com.talravel.aidata.mvp.zhikuan.trend.view.adapter

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.lib.view.activity.LibManageActivity
import com.talravel.aidata.mvp.zhikuan.brand.view.activity.BrandMainDetailActivity
import com.talravel.aidata.mvp.zhikuan.trend.view.model.BottomRecyclerDialogBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.TrackLogManager

class RecommendTagDialogAdapter(function:() -> Unit) : BaseQuickAdapter<BottomRecyclerDialogBean,BaseViewHolder>(R.layout.item_recommend_tag_dialog) {

    /**
     * Runs after every tag tap, after the screen start is attempted.
     */
    private val mFunction: () -> Unit = function

    /**
     * Must be set by the caller before taps: intents are built from it and started through it.
     * While it is null no screen opens, but the callback still runs.
     */
    var mActivity : Activity? = null

    override fun convert(helper: BaseViewHolder, item: BottomRecyclerDialogBean?) {
        helper.itemView.findViewById<TextView>(R.id.mTvTitle).text = item?.title?:""

        val recyclerView = helper.itemView.findViewById<RecyclerView>(R.id.mRvList)

        // Recycled holders keep their decoration and layout manager, so these are added only on a
        // holder's first bind; otherwise decorations would stack on each rebind.
        if (recyclerView.itemDecorationCount == 0){
            recyclerView.addItemDecoration(RecyclerItemDecoration(9, AppUtils.dp2px(8f)))
            recyclerView.layoutManager = GridLayoutManager(mContext,3)
        }

        // A fresh inner adapter per bind, so its click listener captures this bind's item.
        val adapter = RecommendBottomTagAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            val bean1 = item?.list?.get(position)
            if (item?.title == "品类"){
                TrackLogManager.sendZhiyiTrackLog(5200001,"品类",zoneCode = "zk_home")
                val intent = Intent(mActivity, LibManageActivity::class.java).apply {
                    putExtra("platform", "INS")
                    putExtra("category", bean1?.typeName)
                    putExtra("rootCategory", bean1?.rootCate)
                }
                mActivity?.startActivity(intent)
            }else{
                TrackLogManager.sendZhiyiTrackLog(5200001,"品牌",zoneCode = "zk_home")
                val intent = Intent(mActivity, BrandMainDetailActivity::class.java)
                intent.putExtra("brand",bean1?.typeName?:"")
                mActivity?.startActivity(intent)
            }
            mFunction()
        }
        recyclerView.adapter = adapter

        adapter.setNewData(item?.list)
        // Hides the whole section, title included, when it has no tags.
        helper.itemView.visibility = if (item?.list.isNullOrEmpty()){
            View.GONE
        }else{
            View.VISIBLE
        }
    }
}
