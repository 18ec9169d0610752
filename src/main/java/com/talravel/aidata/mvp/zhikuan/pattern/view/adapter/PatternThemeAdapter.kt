/*
 * Binds each theme row to a title and a three-column grid of up to six pictures, padding short
 * themes with blank cells. Tapping a picture or the title calls jumpDetail. jumpDetail logs an
 * analytics event, opens the detail screen through the AvoidResultManager, and posts a sticky
 * event with every theme's pictures in one flat list plus the tapped picture's index. A non-blank
 * "id" returned by the detail screen goes to the location callback.
 */
package com.talravel.aidata.mvp.zhikuan.pattern.view.adapter

import android.content.Intent
import android.util.Log
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.avoid_result.AvoidResultManager
import com.talravel.aidata.mvp.aidata.home.model.BasePatternBean
import com.talravel.aidata.mvp.zhikuan.pattern.model.PatternDetailPageDataEvent
import com.talravel.aidata.mvp.zhikuan.pattern.model.PatternThemeBean
import com.talravel.aidata.mvp.zhikuan.pattern.view.activity.PatternDetailPageActivity
import com.talravel.aidata.utils.BuriedPointUtil
import org.greenrobot.eventbus.EventBus

/**
 * Function: 图案主题适配器
 */
class PatternThemeAdapter(
    avoidResultManager: AvoidResultManager,
    locationFunction: (String)->Unit): BaseQuickAdapter<PatternThemeBean, BaseViewHolder>(R.layout.item_pattern_theme) {
    protected val mAvoidResultManager: AvoidResultManager = avoidResultManager
    /**
     * Called only with a non-blank id returned from the detail screen.
     */
    private val mFunction: (String)->Unit = locationFunction

    override fun convert(helper: BaseViewHolder, item: PatternThemeBean) {
        with(item) {
            val tvTitle = helper.itemView.findViewById<TextView>(com.talravel.aidata.common.R.id.tvTitle)
            val recyclerView = helper.itemView.findViewById<RecyclerView>(R.id.recyclerView)
            tvTitle.text = title

            // On a view holder's first bind the grid has no layout manager, so the grid and a new
            // inner adapter are created here; after recycling, the adapter set here is reused,
            // which is why the cast holds.
            val adapter = if (recyclerView.layoutManager == null){
                recyclerView.layoutManager = GridLayoutManager(mContext, 3)
                PatternThemePicAdapter().also { recyclerView.adapter = it }
            }else{
                recyclerView.adapter as PatternThemePicAdapter
            }
            val list = mutableListOf<PatternThemeBean.ContainBean>()
            // When contains is null the list stays empty and the grid shows nothing; four items
            // become four real cells plus two blank ContainBean cells.
            contains?.take(6)?.let {
                list.addAll(it)
                // pad with empty placeholders so the grid always shows six cells
                if (list.size < 6){
                    for (i in list.size until 6){
                        list.add(PatternThemeBean.ContainBean())
                    }
                }
            }
            adapter.setNewData(list)
            // Blank cells have no imageGroupEntityId, so tapping them does nothing.
            adapter.setOnItemClickListener { adapter, view, position ->
                list[position].imageGroupEntityId?.let { jumpDetail(it) }
            }
            // The title opens the theme's first picture.
            tvTitle.setOnClickListener {
                list.getOrNull(0)?.imageGroupEntityId?.let { jumpDetail(it) }
            }
        }
    }

    private fun jumpDetail(id: String){
        BuriedPointUtil.buriedPoint(mContext, "patternhouse_click", "图案库_内容点击", mapOf("dataSource" to "精选图案"))
        // The callback forwards the "id" extra from the detail screen's result to mFunction.
        mAvoidResultManager.startForResult(
            PatternDetailPageActivity::class.java,
            17,
            object : AvoidResultManager.OnResultCallback{
                override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                    val result = data?.getStringExtra("id")
                    if (!result.isNullOrBlank()){
                        mFunction.invoke(result)
                    }
                }
            }
        )
        // Flattens each theme's first six items in adapter order, the same cut convert shows,
        // without blank cells; themes with 4 and 6 items give 10 entries, and the second theme's
        // first picture sits at index 4. A missing sourceType defaults to "abroad".
        val list = ArrayList<BasePatternBean>()
        mData.forEach {
            it.contains?.take(6)?.map { bean->
                BasePatternBean(
                    sourceType = bean.sourceType ?: listOf("abroad"),
                    imageGroupEntityId = bean.imageGroupEntityId,
                    mainUrl = bean.displayUrl,
                    themeName = it.title,
                    isBatchOpSelected = false
                )
            }?.also { data->
                list.addAll(data)
            }
        }
        Log.d("location", "id=$id")
        Log.d("locationIndex", "list=${list.map { item-> item.imageGroupEntityId }}")
        Log.d("locationIndex", "index=${list.indexOf(list.filter { it.imageGroupEntityId == id }.firstOrNull())}")
        // Sticky, so the detail screen started above still receives it when it subscribes later;
        // indexOf yields -1 if id is absent.
        EventBus.getDefault()
            .postSticky(PatternDetailPageDataEvent(
                list, list.map { it.imageGroupEntityId }.indexOf(id)
            ))
    }
}
