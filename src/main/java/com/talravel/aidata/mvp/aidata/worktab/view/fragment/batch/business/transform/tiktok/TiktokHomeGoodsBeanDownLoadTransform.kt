/*
 * Flattens monitored TikTok goods beans into one list of picture URL strings in source order. Each
 * bean adds all entries of its non-empty picUrlList, or else its single picUrl, or nothing.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.tiktok

import android.util.Log
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.ICommonRequestDataTransform

class TiktokHomeGoodsBeanDownLoadTransform :
    ICommonRequestDataTransform<List<MonitorTiktokGoodsBean>, List<String>> {
    override fun transform(source: List<MonitorTiktokGoodsBean>): List<String> {
        val list = mutableListOf<String>()

        source.forEach {
            // prefer the picture list, fall back to the single picture
            if (!it.picUrlList.isNullOrEmpty()) {

                Log.d("picUrlList",it.picUrlList!!.size.toString())
                // Every entry of picUrlList is copied as is, blank ones included, and picUrl is
                // then ignored for this bean. For example, a bean with a three-entry list plus one
                // with only a picUrl give four strings.
                list.addAll(it.picUrlList!!)

            } else {
                // This branch runs only when picUrlList is null or empty, and a null or blank
                // picUrl then adds nothing.
                it.picUrl.run {
                    if (this.isNullOrBlank()) {
                        list.addAll(listOf())
                    } else {
                        list.addAll(listOf(this))
                    }
                }
            }
        }

        return list
    }
}
