/*
 * Lets a user's resources be handed over to another team member. loadData asks the presenter for
 * the resources of mUserId, and onGetUserResourceSuc fills the list. A row click or the all button
 * asks the presenter for team members, and onSearchTeamMember chains a member chooser and a
 * confirm dialog into a JSON transfer request. onTransResourceSuc then stamps the receiver's name
 * on the sent rows. A row whose targetName is null or empty counts as still transferable, and that
 * rule drives the request contents, the local update and the all button.
 */
package com.talravel.aidata.mvp.aidata.team.view.activity

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.team.impl.GiveResourceContract
import com.talravel.aidata.mvp.aidata.team.model.TeamManageMemberBean
import com.talravel.aidata.mvp.aidata.team.model.TransResourceBean
import com.talravel.aidata.mvp.aidata.team.model.UserResourceBean
import com.talravel.aidata.mvp.aidata.team.presenter.GiveResourcePresenter
import com.talravel.aidata.mvp.aidata.team.view.adapter.GiveUserResourceAdapter
import com.talravel.aidata.mvp.aidata.team.view.dialog.BanMemberConfirmDialog
import com.talravel.aidata.mvp.aidata.team.view.dialog.ChooseMemberToGiveResourceDialog
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import kotlinx.android.synthetic.main.activity_give_resource.*

/**
 * 转让用户资源
 */
class GiveResourceActivity : BaseInjectActivity<GiveResourcePresenter>(), GiveResourceContract.View {

    //选择转让对象
    private var mChooseMemberToGiveResourceDialog: ChooseMemberToGiveResourceDialog? = null
    var mGiveUserResourceAdapter: GiveUserResourceAdapter? = null
    private var mUserResourceBean: UserResourceBean? = null
    
    var mUserId: String = ""
    private var mUserName: String = ""
    override fun getLayoutId() = R.layout.activity_give_resource

    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setLightMode(this)
        StatusBarUtil.setColor(this,Color.WHITE, 0)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        activityComponent.inject(this)
    }

    override fun initWidget() {
        super.initWidget()

        mTvBack.setOnClickListener {
            finish()
        }
        // Missing extras become empty strings, so mUserId is never null when sent to the
        // presenter.
        mUserName = intent.getStringExtra("userName")?:""
        mUserId = intent.getStringExtra("userId")?:""

        initRv()

        mTvGiveAuthAll.setOnClickListener {
            mPresenter.searchTeamMember("all")
        }
    }

    private fun initAllBtnStatus() {
        // Enabled only when at least one row still has no targetName; with no adapter or no data
        // the filter yields null, which also disables the button.
        mTvGiveAuthAll.isEnabled = !mGiveUserResourceAdapter?.data?.filter { it.targetName.isNullOrEmpty() }.isNullOrEmpty()
    }

    private fun initRv() {
        mGiveUserResourceAdapter = GiveUserResourceAdapter {
            // Repeated quick taps are dropped so they do not start several member searches.
            if(AppUtils.isFastClick())return@GiveUserResourceAdapter
            mPresenter.searchTeamMember(it?.title?:"")
        }
        mRvList.layoutManager = LinearLayoutManager(this)
        mRvList.adapter = mGiveUserResourceAdapter
        setEmptyView()
    }

    //设置空视图
    private fun setEmptyView() {
        val emptyLayout = layoutInflater.inflate(R.layout.layout_base_empty, null, false)
        emptyLayout.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
        emptyLayout.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.recommend_empty_tips)
        mGiveUserResourceAdapter?.setEmptyView(emptyLayout)
        // The empty view stays hidden until the first resource response arrives, which turns it on
        // at the next step.
        mGiveUserResourceAdapter?.isUseEmpty(false)
    }

    override fun loadData() {
        super.loadData()
        mPresenter.checkUserResource(mUserId)
    }

    override fun onGetUserResourceSuc(bean: UserResourceBean?) {
        mUserResourceBean = bean
        mGiveUserResourceAdapter?.isUseEmpty(true)
        // Keeps only items with at least one non-zero count, where a null count counts as 0:
        // counts [0, null] drop the item, and [0, 2] keep it.
        mGiveUserResourceAdapter?.setNewData(bean?.resourceItems?.filter { it.resourceNums?.filter { (it.count ?: 0) != 0 }.isNullOrEmpty().not() })
        initAllBtnStatus()
    }

    override fun onSearchTeamMember(resType: String,result: ArrayList<TeamManageMemberBean>?) {
        // A second search result is ignored while the chooser is open, so no dialog is stacked on
        // another.
        if (mChooseMemberToGiveResourceDialog != null) {
            if (mChooseMemberToGiveResourceDialog!!.isShowing) {
                return
            }
        }
        mChooseMemberToGiveResourceDialog =
            ChooseMemberToGiveResourceDialog(this) { id, name ->
                if (id == "" || name == "") {
                    return@ChooseMemberToGiveResourceDialog
                }
                val banMemberConfirmDialog = BanMemberConfirmDialog(this) {
                    val transList = arrayListOf<TransResourceBean>()
                    if(resType == "all"){
                        // Builds one transfer entry per resType of each row that has not been
                        // transferred yet. For example, rows with resTypes [1, 2] and [3] give
                        // three entries, all with the chosen member id and mUserId.
                        mGiveUserResourceAdapter?.data?.filter { it.targetName.isNullOrEmpty() }?.forEach { item ->
                            item.resTypes?.forEach {
                                transList.add(TransResourceBean(id,it.toString(),mUserId))
                            }
                        }
                    }else{
                        // Same as the all case, but limited to untransferred rows whose title
                        // equals the clicked title.
                        mGiveUserResourceAdapter?.data?.filter { it.targetName.isNullOrEmpty() && resType == it.title }?.forEach { item ->
                            item.resTypes?.forEach {
                                transList.add(TransResourceBean(id,it.toString(),mUserId))
                            }
                        }
                    }

                    val json = GsonUtil.mGson.toJson(transList)
                    val requestBody = NetworkUtils.buildJsonMediaType(json)

                    mPresenter.transUserResource(requestBody,resType,name)

                }
                banMemberConfirmDialog.show()
                val type = if(resType == "all"){
                    "所有监控、采集的数据"
                }else{
                    // For the confirm text, a title containing that phrase has its first three
                    // characters removed, and any other title is shown as is.
                    if(resType.contains("该用户")){
                        resType.substring(3,resType.length)
                    }else{
                        resType
                    }
                }
                banMemberConfirmDialog.initGiveResourceTitle(name,mUserName,type)
            }
        mChooseMemberToGiveResourceDialog?.show()
        // The chooser is shown before its data is set, and the user whose resources are being
        // transferred is left out of the candidates.
        mChooseMemberToGiveResourceDialog?.initData(this, result?.filter { it.id != mUserId}, "")
    }


    override fun onTransResourceSuc(resType: String,targetName:String) {
        if(resType == "all"){
            // Uses the same row filter as the request, so exactly the rows that were sent get the
            // receiver's name and stop counting as transferable.
            mGiveUserResourceAdapter?.data?.filter { it.targetName.isNullOrEmpty() }?.forEach { item ->
                item.targetName = targetName
            }
        }else{
            mGiveUserResourceAdapter?.data?.filter { it.targetName.isNullOrEmpty() && resType == it.title }?.forEach { item ->
                item.targetName = targetName
            }
        }
        mGiveUserResourceAdapter?.notifyDataSetChanged()

        // Recomputed after the update, so the all button turns off once every row has a receiver.
        initAllBtnStatus()
    }
}
