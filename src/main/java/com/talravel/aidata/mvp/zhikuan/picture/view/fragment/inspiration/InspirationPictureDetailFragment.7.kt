package com.talravel.aidata.mvp.zhikuan.picture.view.fragment.inspiration

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.mvp.zhikuan.picture.impl.inspiration.InspirationPictureDetailContract
import com.talravel.aidata.mvp.zhikuan.picture.model.BlogInspirationBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageBean
import com.talravel.aidata.mvp.zhikuan.picture.presenter.inspiration.InspirationPictureDetailPresenter
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.AnnotationListActivity
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.UpdateCurrentBean
import com.talravel.aidata.mvp.zhikuan.picture.view.adapter.BlogInspirationAdapter
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.utils.BuriedPointUtil
import java.io.Serializable
import java.util.UUID
import org.greenrobot.eventbus.Subscribe

class InspirationPictureDetailFragment : BaseInjectFragment<InspirationPictureDetailPresenter>(), InspirationPictureDetailContract.View {


    private lateinit var mBlogInspirationAdapter: BlogInspirationAdapter
    private var mIsOfficeInspiration = false
    private var mPictureDetailBean: PictureDetailBean? = null
    /**
     * Random per instance, so an UpdateCurrentBean event moves only the pager of the fragment
     * whose id it carries, even with several detail pages open.
     */
    private val mPageID = UUID.randomUUID().toString() + this::class.java.name
    private var mShareUrl = ""
    private var mInspirationId = ""
    private var mPicturePageList = ArrayList<PictureDetailPageBean>()

    override fun onGetBlogInspirationList(result: ArrayList<BlogInspirationBean>?) {
        // Stops once the view is gone or lacks the container, so the !! calls below only run when
        // it is found.
        if (view?.findViewById<View>(R.id.mLlInspiration) == null) return
        // Official inspirations hide the blog list even when results arrive.
        if (result != null && result.isNotEmpty() && !mIsOfficeInspiration)
        {
            view?.findViewById<LinearLayout>(R.id.mLlInspiration)!!.visibility = View.VISIBLE
            mBlogInspirationAdapter.setNewData(result)
        }
        else
        {
            view?.findViewById<LinearLayout>(R.id.mLlInspiration)!!.visibility = View.GONE
        }
    }

    // Adds a box once for every final label of type 1 it carries
    private fun formatLabelList(bean: PictureDetailBean): MutableList<PictureDetailBean.BoxLabelRet> {
        val dataList = mutableListOf<PictureDetailBean.BoxLabelRet>()
        bean.boxLabelRetList?.forEach {
            // Null boxes and boxes without a label array add nothing.
            if (it == null) return@forEach
            val finalLabelArray = it.finalLabelArray ?: return@forEach
            finalLabelArray.forEach { label ->
                if (label?.type == 1) {
                    dataList.add(it)
                }
            }
        }
        return dataList
    }

    // Opens the annotation list for the pictures of this detail page
    private fun gotoAnnotationList(){
        val intent = Intent(activity, AnnotationListActivity::class.java)
        val urlList = mutableListOf<String>()
        mPicturePageList.forEach {
            // Pages with a null url are left out, so this list can be shorter than
            // mPicturePageList.
            val url = it.url ?: return@forEach
            urlList.add(url)
        }

        intent.putExtra("id", mPictureDetailBean?.collectId ?: "")
        intent.putExtra("inspirationId", mInspirationId)
        intent.putExtra("mainUrl", urlList as Serializable)
        intent.putExtra("entityId", mPictureDetailBean?.imageGroupEntityId ?: "")
        intent.putExtra("position", view?.findViewById<ViewPager>(R.id.mVpList)!!.currentItem)
        // Roles "1" and "2" can always edit; role "3" only when ownerStatus is 1. With no detail
        // loaded this is false.
        intent.putExtra("isHasAbleEdit",
            (mPictureDetailBean?.loginUserInfo?.role == "1" ||
                    mPictureDetailBean?.loginUserInfo?.role == "2" ||
                    (mPictureDetailBean?.loginUserInfo?.role == "3" && mPictureDetailBean?.ownerStatus == 1)).apply {
                Log.d("asdasd",this.toString())
            })
        startActivity(intent)

        BuriedPointUtil.buriedPoint(
            context, "meinian_style_detail_icon",
            "美念-款式详情页-功能按钮",
            mapOf("title" to "批注")
        )

    }

    @Subscribe
    fun onEventPost(data: UpdateCurrentBean) {
        if (data.pageId == mPageID){
            // Ignored when the view is already gone.
            view?.findViewById<ViewPager>(R.id.mVpList)?.let {
                it.currentItem = data.index
            }
        }
    }


    @Subscribe
    fun refresh(event: BaseEventBean) {
        when (event.eventId) {
            17 -> {
                // Only reload when the event concerns this picture
                if (event.eventObj != mPictureDetailBean?.imageGroupEntityId && event.eventObj != mPictureDetailBean?.itemDataDTO?.itemId) { return }
                mPresenter.getPictureDetail(
                    mPictureDetailBean?.unionId,
                    mPictureDetailBean?.imageGroupEntityId,
                    mPictureDetailBean?.inspirationId ?: "",
                    true,
                    mShareUrl
                )
            }
            18 -> {
                val params = event.params
                val blogId: String = params?.get("blogId")?.toString() ?: ""
                // A missing or non-Int value reads as null, which matches only a null field on the
                // bean.
                val markStatus: Int? = params?.get("markStatus") as? Int
                val markTimes: Int? = params?.get("markTimes") as? Int
                // If no detail is loaded, imageGroupEntityId is null and never equals blogId,
                // which is at least "", so nothing reloads.
                if (blogId == mPictureDetailBean?.imageGroupEntityId) {
                    // Nothing changed for this picture
                    if (markStatus == mPictureDetailBean?.markStatus && markTimes == mPictureDetailBean?.markTimes) {
                        return
                    }
                    mPresenter.getPictureDetail(
                        mPictureDetailBean?.unionId,
                        mPictureDetailBean?.imageGroupEntityId,
                        mPictureDetailBean?.inspirationId ?: "",
                        true,
                        mShareUrl
                    )
                }
            }

        }
    }

    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        when {
            // Only blogger subscriptions affect this page.
            event.type != "博主" -> {
                return
            }
            // sourceType 1 targets the blogger; every other source targets the brand objects.
            event.sourceType == 1 -> {
                val bloggerObj = mPictureDetailBean?.insDataDTO?.bloggerObj
                if (bloggerObj?.bloggerId != event.id) {
                    return
                }
                // Maps the flag to an Int: true.compareTo(false) is 1 and false.compareTo(false)
                // is 0, so currentSubscribed becomes 1 or 0.
                bloggerObj?.currentSubscribed = event.isSubscribed.compareTo(false)
            }
            else -> {
                val brandObj = mPictureDetailBean?.brandSelectedDataDTO?.brandObj
                val runWayBrandObj = mPictureDetailBean?.runwayDataDTO?.brandObj
                if (brandObj != null) {
                    if (brandObj.brand == event.id) {
                        brandObj.currentSubscribed = event.isSubscribed.compareTo(false)
                    } else {
                        // A present brandObj with a different brand returns here, so
                        // runWayBrandObj is not checked for this event.
                        return
                    }
                }
                if (runWayBrandObj != null) {
                    if (runWayBrandObj.brand == event.id) {
                        runWayBrandObj.currentSubscribed = event.isSubscribed.compareTo(false)
                    } else {
                        return
                    }
                }
            }
        }

    }

    override fun onRefreshDetailSuccess(result: java.util.ArrayList<PictureDetailBean>?) {
        bindViews(result)

    }

}
