package com.talravel.aidata.mvp.zhikuan.picture.view.fragment.inspiration

import android.content.Intent
import android.content.res.Configuration
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.mvp.aidata.home.model.SitePlatformDataSource
import com.talravel.aidata.mvp.goodidea.sample.view.activity.ManageSampleActivity
import com.talravel.aidata.mvp.zhikuan.blogger.view.activity.BloggerDetailActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog.SampleCreateSucDialog
import com.talravel.aidata.mvp.zhikuan.picture.impl.inspiration.InspirationPictureDetailContract
import com.talravel.aidata.mvp.zhikuan.picture.model.AnnotationRefreshEvent
import com.talravel.aidata.mvp.zhikuan.picture.model.CommentRefreshEvent
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageBean
import com.talravel.aidata.mvp.zhikuan.picture.presenter.inspiration.InspirationPictureDetailPresenter
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PictureDetailPageActivity
import com.talravel.aidata.mvp.zhikuan.picture.view.adapter.PictureVpAdapter
import com.talravel.aidata.mvp.zhikuan.picture.view.dialog.CommentListDialog
import com.talravel.aidata.mvp.zhikuan.picture.view.dialog.ShowDesignItemDialog
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_inspiration_picture_detail.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

// Picture detail page of an inspiration entry: comments, permissions and paging.
class InspirationPictureDetailFragment : BaseInjectFragment<InspirationPictureDetailPresenter>(),
    InspirationPictureDetailContract.View {

    var mPictureDetailBean: PictureDetailBean? = null
    var mInspirationId = ""
    var mShareUrl = ""

    private var mPicturePageList = ArrayList<PictureDetailPageBean>()

    private var mPictureDetailBeanList = ArrayList<PictureDetailBean>()

    private lateinit var pictureVpAdapter: PictureVpAdapter

    fun refreshData(inspirationId:String) {
        // An empty id keeps the current inspirationId, so the reload uses the existing one.
        if(inspirationId!=""){
            mPictureDetailBean?.inspirationId = inspirationId
        }
        // Unlike the other reloads in this class, this one passes shouldRefresh = true.
        mPresenter.getPictureDetail(mPictureDetailBean?.unionId,mPictureDetailBean?.imageGroupEntityId,mPictureDetailBean?.inspirationId?:"",shouldRefresh = true,mShareUrl = mShareUrl)
    }

    override fun onCreateSampleReturn(sampleId: String, result: Boolean) {
        if (result) {
            val dialog = SampleCreateSucDialog(requireContext(),sampleId) {
                // When the callback gets true, the dialog closes without opening the sample list.
                if(it){
                    return@SampleCreateSucDialog
                }
                val intent = Intent(activity, ManageSampleActivity::class.java)
                startActivity(intent)
            }
            dialog.show()
        }
    }

    override fun onShowNoAuth(tips: String?) {
        (parentFragment as InspirationPictureDetailTotalFragment).showNoAuth(tips)
    }

    override fun onCheckBloggerDetailInfoReturn(bloggerId:String,status:Int?, platformId:Int) {
        // Platform 37 opens the blogger page with type 37; every other platform uses type 11.
        if (platformId == 37) {
            // When checkBloggerStatus returns true, no page is opened.
            if (AppUtils.checkBloggerStatus(status)) {
                return
            }
            val intent = Intent(mActivity, BloggerDetailActivity::class.java)
            intent.putExtra("type", 37)
            intent.putExtra("bloggerId", bloggerId)
            mActivity?.startActivity(intent)
        } else {
            if (AppUtils.checkBloggerStatus(status)) {
                return
            }
            val intent = Intent(mActivity, BloggerDetailActivity::class.java)
            intent.putExtra("type", 11)
            intent.putExtra("bloggerId", bloggerId)
            mActivity?.startActivity(intent)
        }
    }

    override fun onGetPicCommentNum(num:Int) {
        // The listener is rebound on every count update, so the dialog always uses the current
        // collect and inspiration ids.
        mLlComment.setOnClickListener {
            val dialog = CommentListDialog(requireActivity(), mPresenter.mCollectId,mInspirationId)
            dialog.show()
            // Deleting comments is allowed when the user's inspiration permissions hold either
            // "FS05" or "FCS06".
            dialog.setDeleteAuth(mPictureDetailBean?.loginUserInfo?.inspirationPermissions?.contains("FS05") == true||mPictureDetailBean?.loginUserInfo?.inspirationPermissions?.contains("FCS06") == true)
        }
        mTvComment.text = "评论 $num"
    }

    override fun onChangeSuc(id:String,inspirationId: String,collectId:String,changeType: String) {
        val map = mutableMapOf<String,String>()

        // Only a delete fills the map and closes the host activity; for other change types the map
        // stays empty.
        if(changeType == "delete") {
            map["is_delete"] = "1"
            map["blogId"] = id
            map["collectId"] = collectId
            (activity as PictureDetailPageActivity).finish()
        }
        // Both events are posted for every change type, including delete and move.
        EventBus.getDefault().post(BaseEventBean(83))
        EventBus.getDefault().post(BaseEventBean(66,data = "",inspirationId = inspirationId,map = map))
        // A move points this picture at the new inspiration before reloading its detail.
        if(changeType == "move"){
            mPictureDetailBean?.inspirationId = inspirationId
            mPresenter.getPictureDetail(mPictureDetailBean?.unionId,mPictureDetailBean?.imageGroupEntityId,inspirationId,mShareUrl = mShareUrl)
        }
    }


    private var mDisposable: Disposable? = null

    private var mShowDesignItemDialog: ShowDesignItemDialog? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog, the subscription, the site callback and the EventBus registration are all
        // released here, so no event or callback reaches this fragment after its views are gone.
        mShowDesignItemDialog?.let {
            if(it.isShowing){
                it.dismiss()
            }
        }
        mDisposable?.dispose()
        SitePlatformDataSource.unRegisterResultCallback(mSiteCallBack)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun freshAnnotation(bean: AnnotationRefreshEvent){
        // Only type 0 events for this same inspiration and collect id trigger a reload; other
        // pictures' events are ignored.
        if(bean.type == 0 && bean.inspirationId == mPictureDetailBean?.inspirationId && bean.id == mPictureDetailBean?.collectId){
            mPresenter.getPictureDetail(mPictureDetailBean?.unionId,mPictureDetailBean?.imageGroupEntityId,mPictureDetailBean?.inspirationId,mShareUrl = mShareUrl)
        }
    }

    @Subscribe
    fun freshComment(bean: CommentRefreshEvent){
        // Same match rule as freshAnnotation: type 0, same inspiration and same collect id.
        if(bean.type == 0 && bean.inspirationId == mPictureDetailBean?.inspirationId && bean.id == mPictureDetailBean?.collectId){
            // 更新评论数
            mPresenter.getBlogCommentCount()
        }
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        BuriedPointUtil.buriedPoint(context,"meinian_style_detail_tab","美念-款式详情页-tab", mapOf("tab" to "图集"))
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        try {
            getNewDataList(mPictureDetailBeanList)
            // The height comes from the page list rebuilt just above, at the pager's current item;
            // a null height becomes 0. Any exception here, such as an index outside the rebuilt
            // list, is swallowed and the layout stays as it was.
            val newHeight = mPicturePageList[mVpList.currentItem].height
            val newHeightNew = newHeight?:0
            val params = mVpList.layoutParams
            // When the height is unchanged, the adapter is not reset either.
            if(params.height == newHeightNew){
                return
            }
            params.height = newHeightNew
            mVpList.layoutParams = params
            pictureVpAdapter.mData = mPicturePageList
            pictureVpAdapter.notifyDataSetChanged()
        }catch (e:Exception){

        }
   }

    override fun getLayoutId(): Int {
        return R.layout.fragment_inspiration_picture_detail
    }
}
