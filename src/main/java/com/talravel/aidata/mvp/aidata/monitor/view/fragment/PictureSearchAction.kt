/*
 * Opens SearchActivity from the fragment with the goods' picUrl under the literal "picUrl" extra.
 * The search therefore starts from that picture, and no other goods field is passed.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment

import android.content.Intent
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.aidata.search.view.activity.SearchActivity

/**
 * Long-press menu “拍同款”: searches by the goods picture.
 */
internal class PictureSearchAction(
    private val item: MonitorTiktokGoodsBean,
    private val fragment: MonitorTiktokGoodsFragment
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(fragment.activity, SearchActivity::class.java)
        intent.putExtra("picUrl", item.picUrl)
        fragment.startActivity(intent)
    }
}
