/*
 * Lets the user create a new shop group or edit an existing one: choose a name, the monitored
 * shops it holds, and how it is shared with team members. A group to edit arrives as a sticky
 * EventBus event, which is delivered when initWidget registers, so the title and form are filled
 * before loadData asks the presenter for members and shops. Selection screens get copies of the
 * lists as JSON sticky events and send results back as events 97, 99 and 100. Those results
 * replace mMemberList and mShopList, which the save button reads to build the JSON body for
 * saveGroup.
 */
package com.talravel.aidata.mvp.aidata.group.view.activity

import android.content.Intent
import android.util.Log
import android.view.View

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.mvp.aidata.group.impl.EditGroupContract
import com.talravel.aidata.mvp.aidata.group.model.GroupShopBean
import com.talravel.aidata.mvp.aidata.group.presenter.EditGroupPresenter
import com.talravel.aidata.mvp.aidata.home.model.TeamGroupBean
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.SpUserInfoUtils
import com.talravel.aidata.utils.StatusBarUtil
import com.talravel.aidata.utils.ToastUtils

import kotlinx.android.synthetic.main.activity_edit_group.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Acts as the view for EditGroupPresenter and as an EventBus subscriber from initWidget until
 * onDestroy.
 */
class EditGroupActivity:BaseInjectActivity<EditGroupPresenter>(),EditGroupContract.View{

    override fun getLayoutId(): Int = R.layout.activity_edit_group
    /**
     * Stays null when creating a group; it is set only by a sticky event 98 carrying a
     * TeamGroupBean.
     */
    private var mGroupBean:TeamGroupBean?=null
    /**
     * Shops with groupFlag true belong to the group; this list is sent for selection and read on
     * save.
     */
    private var mShopList = arrayListOf<GroupShopBean>()
    /**
     * Team members, without the current user; isSelected marks who a partly shared group is shared
     * with.
     */
    private var mMemberList = arrayListOf<MemberInfoBean>()


    override fun initStatusBar(){
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setLightMode(this)
        // Sizes the spacer view to the status bar height so content starts below the transparent
        // bar.
        mView.layoutParams.height = StatusBarUtil.getStatusBarHeight(this)
    }
    override fun initInject() {
        super.initInject()
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initWidget() {
        super.initWidget()

        // Registering delivers any pending sticky event right away, so mGroupBean must be set here
        // before the title and form checks below read it.
        EventBus.getDefault().register(this)

        mTvTitle.text = if (mGroupBean == null) getString(R.string.create_group) else getString(R.string.edit_group)

        mTvBack.setOnClickListener {
            finish()
        }

        mTvSave.setOnClickListener {
            // Share codes sent to the server: the first label maps to "1" with every member id,
            // the partial label to "3" with only selected ids, and any other label to "2" with no
            // ids.
            val jsonMap = hashMapOf<String,Any?>()
            if(mTvGroupShareType.text == "全员可见"){
                val memberIds = arrayListOf<String>()
                mMemberList.forEach {
                    // A member with a null id is sent as an empty string, not skipped.
                    memberIds.add(it.id?:"")
                }
                jsonMap["share"] = "1"
                jsonMap["memberIds"] = memberIds
            }else if(mTvGroupShareType.text == "部分成员可见"){
                val memberIds = arrayListOf<String>()
                mMemberList.forEach {
                    if(it.isSelected == true){
                        // For example, if 2 of 5 members are selected, memberIds holds just those
                        // 2 ids.
                        memberIds.add(it.id?:"")
                    }
                }
                jsonMap["share"] = "3"
                jsonMap["memberIds"] = memberIds
            }else{
                jsonMap["share"] = "2"
            }
            jsonMap["type"] = "1"
            val shopIds = arrayListOf<String>()
            mShopList.forEach {
                if(it.groupFlag == true){
                    shopIds.add(it.shopId?:"")
                }
            }

            // The map is built first, but a blank name stops the save before any request is made.
            if(mTvGroupName.text.toString().isBlank()){
                ToastUtils.showToast("请输入分组名称")
                return@setOnClickListener
            }

            jsonMap["monitoredIdList"] = shopIds

            // Mode "1" creates the group and sends the typed name as both old and new name. Mode
            // "2" edits it and sends the stored name, the new name and the groupId.
            if(mGroupBean == null){
                jsonMap["groupName"] = mTvGroupName.text.toString()
                jsonMap["newGroupName"] = mTvGroupName.text.toString()

                mPresenter.saveGroup("1", NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(jsonMap)))
            }else{
                jsonMap["groupName"] = mGroupBean?.groupName?:""
                jsonMap["newGroupName"] = mTvGroupName.text.toString()
                jsonMap["groupId"] = mGroupBean?.groupId?:""
                mPresenter.saveGroup("2", NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(jsonMap)))
            }
        }

        if(mGroupBean != null){
            mTvGroupName.setText(mGroupBean?.groupName)
            if(mGroupBean?.share == "1"){
                mTvGroupShareType.text = "全员可见"
            }else if(mGroupBean?.share =="3"){
                mTvGroupShareType.text = "部分成员可见"
            }else{
                mTvGroupShareType.text = "不共享"
            }
            // The share label must be set before initGroupShare, which shows the member row only
            // for the partial share label.
            initGroupShare()
        }

        mClGroupShareMember.setOnClickListener {
            if (mMemberList.isEmpty()){
                ToastUtils.showToast("团队成员为空")
                return@setOnClickListener
            }
            val memberList = arrayListOf<MemberInfoBean>()
            // A copy is serialized, so the selection screen works on its own objects and the
            // result comes back through event 97.
            memberList.addAll(mMemberList)
            EventBus.getDefault().postSticky(BaseEventBean(96,GsonUtil.mGson.toJson(memberList)))
            startActivity(Intent(this,GroupMemberSelectActivity::class.java))
        }

        mClGroupShop.setOnClickListener {
            if(mShopList.isEmpty()){
                ToastUtils.showToast("监控店铺为空")
                return@setOnClickListener
            }
            val shopList = arrayListOf<GroupShopBean>()
            shopList.addAll(mShopList)
            EventBus.getDefault().postSticky(BaseEventBean(98,GsonUtil.mGson.toJson(shopList)))
            startActivity(Intent(this,GroupShopSelectActivity::class.java))
        }


        mClGroupShareSetting.setOnClickListener {
            val intent = Intent(this,GroupSettingActivity::class.java)
            // Passes the current share label; the chosen label returns as event 100.
            intent.putExtra("type",mTvGroupShareType.text)
            startActivity(intent)
        }

    }

    /**
     * Shows the first selected shop's name and a count. For example, 4 flagged shops show the
     * first name and a count of 4. With none flagged, a grey placeholder is shown.
     */
    private fun initGroupShop() {
        val shops = mShopList.filter {
            it.groupFlag == true
        }
        if(shops.isEmpty()){
            mTvGroupShopType.text = "请选择分组下的店铺"
            mTvGroupShopType.setTextColor(resources.getColor(R.color.gray_cc))
            mTvGroupShop.text = ""
        }else{
            mTvGroupShopType.setTextColor(resources.getColor(R.color.gray_1f))
            mTvGroupShopType.text = shops.getOrNull(0)?.shopName?:""
            mTvGroupShop.text = "等${shops.size}家"
        }
    }

    private fun initGroupMember() {
        val list = mMemberList.filter { it.isSelected == true }
        // With 0 selected, a grey placeholder is shown and no avatars. With 1 or 2, only that many
        // avatars are shown and there is no text.
        if(list.size < 3 ){
            mTvGroupShareMember.text = ""
            mTvGroupShareMember.setTextColor(resources.getColor(R.color.gray_1f))
            when(list.size){
                1->{
                    GlideUtil.loadUserCircle(this,list.getOrNull(0)?.avatar,mIvOne)
                    mIvOne.visibility = View.VISIBLE
                    mIvTwo.visibility = View.GONE
                    mIvThree.visibility = View.GONE
                }
                2->{
                    GlideUtil.loadUserCircle(this,list.getOrNull(0)?.avatar,mIvOne)
                    GlideUtil.loadUserCircle(this,list.getOrNull(1)?.avatar,mIvTwo)
                    mIvOne.visibility = View.VISIBLE
                    mIvTwo.visibility = View.VISIBLE
                    mIvThree.visibility = View.GONE
                }
                else->{
                    mTvGroupShareMember.text = "请选择分享的成员"
                    mTvGroupShareMember.setTextColor(resources.getColor(R.color.gray_cc))
                    mIvOne.visibility = View.GONE
                    mIvTwo.visibility = View.GONE
                    mIvThree.visibility = View.GONE
                }
            }
        }else{
            mTvGroupShareMember.setTextColor(resources.getColor(R.color.gray_1f))
            mIvOne.visibility = View.VISIBLE
            mIvTwo.visibility = View.VISIBLE
            mIvThree.visibility = View.VISIBLE
            GlideUtil.loadUserCircle(this,list.getOrNull(0)?.avatar,mIvOne)
            GlideUtil.loadUserCircle(this,list.getOrNull(1)?.avatar,mIvTwo)
            GlideUtil.loadUserCircle(this,list.getOrNull(2)?.avatar,mIvThree)
            // With exactly 3, the three avatars are enough. With 5, the same three avatars are
            // shown plus a count of 5.
            if(list.size == 3){
                mTvGroupShareMember.text = ""
            }else{
                mTvGroupShareMember.text = "等${list.size}人"
            }
        }
    }


    override fun loadData() {
        super.loadData()
        mPresenter.getMemberList()
        if(mGroupBean != null){
            // "-4" is sent as the group id when there is no group or it has no id.
            mPresenter.getMonitorList(mGroupBean?.groupId?:"-4",true)
        }else{
            mPresenter.getMonitorList("-4",true)
        }

    }

    @Subscribe(sticky = true)
    fun onEventSticky(event: BaseEventBean){
        // Only a TeamGroupBean payload is kept; any other payload under id 98 is ignored.
        if(event.eventId == 98){
            (event.eventObj as? TeamGroupBean)?.let { mGroupBean = it }
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Subscribe
    fun onEventOnResult(event: BaseEventBean){
        if(event.eventId == 97){
            // Replaces the list reference with the one the selection screen sent back.
            mMemberList = event.eventObj as ArrayList<MemberInfoBean>
            var list = mMemberList.filter {
                it.isSelected == true
            }
            initGroupMember()
        }else if(event.eventId == 99){
            // A null payload leaves the current shop list unchanged.
            if(event.eventObj != null){
                Log.d("mShopList","1")
                mShopList.clear()
                mShopList.addAll(event.eventObj as ArrayList<GroupShopBean>)
                initGroupShop()
            }
        }else if(event.eventId == 100){
            mTvGroupShareType.text = event.eventObj as String
            initGroupShare()
        }
    }

    private fun initGroupShare() {
        if(mTvGroupShareType.text == "部分成员可见"){
            mClGroupShareMember.visibility = View.VISIBLE
        }else{
            mClGroupShareMember.visibility = View.GONE
        }
    }

    override fun onGetMonitorSuc(pageNo: Int, list: ArrayList<GroupShopBean>?) {
        // A pageNo of 0 or an empty result keeps the current list and display.
        if(pageNo == 0 || list.isNullOrEmpty()){
            return
        }
        // Takes the presenter's list itself as mShopList, so later selections modify that object.
        mShopList = list
        initGroupShop()
    }

    override fun OnMemberListSuc(bean: ArrayList<MemberInfoBean>?) {
        // Cleared first, so an empty or null response leaves no members and does not refresh the
        // member row.
        mMemberList.clear()
        if(bean.isNullOrEmpty()){
            return
        }
        mMemberList.addAll(bean)
        var toRemoveBean:MemberInfoBean? = null
        val userId: Int by SpUserInfoUtils("userId",0)
        // the current user is left out of the selectable members
        mMemberList.forEach {
            // Ids are strings, so the stored Int user id is converted before comparing. A user id
            // of 0 matches only a member whose id is "0".
            if(it.id == userId.toString()){
                toRemoveBean = it
            }
            // Preselects members already in the edited group; when creating, mGroupBean is null
            // and nothing is selected.
            if(mGroupBean?.memberIds?.contains(it.id) == true){
                it.isSelected = true
            }
        }
        // The current user is removed after the loop, not inside forEach, which would modify the
        // list while it is being iterated.
        toRemoveBean?.let {
            mMemberList.remove(it)
        }
        initGroupMember()
    }

    override fun onSaveSuc(s: String?) {
        // Tells other screens through event 99 that the save succeeded, passing the server string,
        // and then closes.
        EventBus.getDefault().post(BaseEventBean(99,null,s))
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the register call in initWidget so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this)
    }

}
