/*
 * Feeds Glide's ListPreloader: for each list position it returns that item's picture URLs, and for
 * each URL it builds a request sized to the screen width with a loading placeholder. Until
 * setDataList is called, every position yields an empty list.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.view.manager

import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseStyleTodayListBean
import com.talravel.aidata.utils.AppUtils
import java.util.Collections

class ChoosePreloadModelProvider(context: Fragment) : ListPreloader.PreloadModelProvider<String> {

    var mContext: Fragment = context
    var mDataList: List<ChooseStyleTodayListBean> ? = null

    override fun getPreloadItems(position: Int): List<String> {
        // A missing list or a null picUrlList both fall through to the empty list.
        val urls = mDataList?.get(position)?.picUrlList
        return if (urls == null || urls.isEmpty()) {
            Collections.emptyList()
        } else{
            urls
        }
    }

    override fun getPreloadRequestBuilder(item: String): RequestBuilder<*>? {
        // The URL is reformatted with the screen width in pixels before loading.
        var item = AppUtils.formatPictureUrlFromPx(item, AppUtils.getScreenWidth())
        return mContext.let {
            Glide.with(it)
                .load(item)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.big_picture_loading)
                )
        }
    }

    /**
     * Positions passed to getPreloadItems index into this list.
     */
    fun setDataList(dataList: List<ChooseStyleTodayListBean>) {
        mDataList = dataList
    }
}
