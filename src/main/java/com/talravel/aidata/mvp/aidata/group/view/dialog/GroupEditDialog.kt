/*
 * Bottom-sheet dialog that creates a new group or edits an existing one: its name, its share type
 * and the member ids it is shared with. It acts as the GroupManageContract.View for a
 * GroupManagePresenter, which is attached on the first show() and reports back through onEditSuc,
 * onGetBloggerGroupInfoSuc, showError and the loading callbacks. initGroupData switches to edit
 * mode, either from a passed bean or by fetching the group from the server. The Finish button
 * builds a GroupEditBean from the shared fields shareType and mModifyIdList, and mResourceType
 * picks one of four request shapes and presenter calls.
 */
package com.talravel.aidata.mvp.aidata.group.view.dialog

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.databinding.DialogEditGroupBinding
import com.talravel.aidata.mvp.aidata.group.impl.GroupManageContract
import com.talravel.aidata.mvp.aidata.group.model.GroupEditBean
import com.talravel.aidata.mvp.aidata.group.model.GroupUserIdBean
import com.talravel.aidata.mvp.aidata.group.presenter.GroupManagePresenter
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.zhikuan.subscribe.model.BloggerGroupListBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.TipsToastUtils
import com.talravel.aidata.utils.ToastUtils

/**
 * mResourceType chooses the request format: three named type strings have their own endpoints, and
 * any other value goes to the generic blogger-group calls as "sourceType".
 */
class GroupEditDialog(activity: Activity, private var mResourceType: String) :
    BaseBottomDialog<DialogEditGroupBinding>(
        activity,
        R.layout.dialog_edit_group,
        DialogEditGroupBinding::inflate
    ), GroupManageContract.View {
    /**
     * Stays null until show() runs, so every presenter call made earlier is skipped without error.
     */
    private var mPresenter: GroupManagePresenter? = null
    private var mRootView: View? = null
    /**
     * Loading overlay from the layout, shown and hidden by showLoading/hideLoading.
     */
    var mViewLoading: View? = null
    /**
     * Only read when editing through the generic branch, where it supplies "blogIdList"; it is set
     * from outside this class.
     */
    var mBloggerGroupBean: BloggerGroupListBean.Self? = null
    private var mActivity: Activity = activity
    /**
     * Member ids sent with the request; initMember clears it for share types "0" and "2".
     */
    private var mModifyIdList = ArrayList<String>()
    /**
     * The group as first loaded; null means create mode, and Finish then sends a create request.
     */
    private var mResourceBean: GroupEditBean? = null

    override fun initView(rootView: View) {
        mRootView = rootView
        mViewLoading = rootView.findViewById(R.id.viewLoading)
        val mCl = mBinding.mCl
        // Sizes the content to the screen height minus 68dp; if 68dp is 204px on a 2400px screen,
        // the panel is 2196px tall.
        mCl?.layoutParams?.height = AppUtils.getScreenHeight() - AppUtils.dp2px(68f)
        mBinding.mTvBack.setOnClickListener { dismiss() }
        mBinding.mTvFinish.setOnClickListener {
            // Guards against an empty name before the text watcher has ever run, since until then
            // the button keeps its layout state.
            if (mBinding.mEtGroupName.text.toString().isEmpty()) {
                return@setOnClickListener
            }
            mResourceBean?.let {
                val bean = GroupEditBean(
                    it.groupId,
                    mBinding.mEtGroupName.text.toString(),
                    shareType,
                    mModifyIdList
                )
                // List == compares contents in order, so an unchanged name, share type and member
                // order close the dialog without a request; any reordering counts as a change.
                if (bean.groupName == mResourceBean?.groupName && bean.idList == mResourceBean?.idList && bean.shareType == mResourceBean?.shareType) {
                    dismiss()
                } else {
                    sendEditQuest(bean)
                }
            } ?: sendCreateQuest(
                GroupEditBean(
                    groupId = "",
                    groupName = mBinding.mEtGroupName.text.toString(),
                    shareType = shareType,
                    idList = mModifyIdList
                )
            )
        }
        mBinding.mEtGroupName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Finish is enabled only for non-blank text, so a whitespace-only name cannot be
                // submitted after typing.
                mBinding?.mTvFinish?.isEnabled = !(p0.isNullOrBlank())
                if (p0.isNullOrBlank()) {
                    mBinding?.mTvFinish?.setTextColor(AppUtils.getResource().getColor(R.color.blue_2f_40))
                } else {
                    mBinding?.mTvFinish?.setTextColor(AppUtils.getResource().getColor(R.color.blue_2f54eb))
                }
            }
        })
        mBinding.mLlSelectAll.setOnClickListener {
            // Picking "all" or "none" clears any chosen members through initMember.
            shareType = "2"
            initMember()
        }
        // Both the row and the member chooser open the picker; share type "1" is only set once the
        // picker returns ids.
        mBinding.mLlSelected.setOnClickListener {
            showSelectMemberDialog()
        }
        mBinding.mLlNone.setOnClickListener {
            shareType = "0"
            initMember()
        }
        mBinding.mLlChooseMember.setOnClickListener {
            showSelectMemberDialog()
        }
        // Matches the default shareType "2" before any group data is loaded.
        mBinding.mViewSelectedAll?.isSelected = true
    }

    // "0": nobody, "1": chosen members, "2": all members
    private var shareType: String = "2"

    // Maps the local share type to the "share" value the server expects
    private fun toShareValue(type: String): String = when (type) {
        "1" -> "3"
        "2" -> "1"
        else -> "2"
    }

    /**
     * Request type "1" means create for every presenter call here; sendEditQuest passes "2". On
     * create, groupName and newGroupName carry the same value.
     */
    private fun sendCreateQuest(sendBean: GroupEditBean) {
        if (mResourceType == "淘系") {
            val param = hashMapOf<String, Any>(
                "groupName" to sendBean.groupName,
                "newGroupName" to sendBean.groupName,
                "memberIds" to sendBean.idList,
                "share" to toShareValue(sendBean.shareType),
            )
            val json = GsonUtil.mGson.toJson(param)
            val body = NetworkUtils.buildJsonMediaType(json)
            mPresenter?.saveTbGroup("1", body)
        } else if (mResourceType == "抖音店铺") {
            val param = hashMapOf<String, Any>(
                "groupName" to sendBean.groupName,
                "newGroupName" to sendBean.groupName,
            )
            // These two types leave out "memberIds" when no member is chosen, while the first type
            // always sends the list, even if it is empty.
            if (sendBean.idList.isNotEmpty()) {
                param["memberIds"] = sendBean.idList
            }
            // "type" separates the two requests that share a payload shape: "1" here, "3" for the
            // next branch.
            param["type"] = "1"
            param["share"] = toShareValue(sendBean.shareType)
            val json = GsonUtil.mGson.toJson(param)
            val body = NetworkUtils.buildJsonMediaType(json)
            mPresenter?.saveTiktokShopGroup("1", body)
        } else if (mResourceType == "抖音达人") {
            val param = hashMapOf<String, Any>(
                "groupName" to sendBean.groupName,
                "newGroupName" to sendBean.groupName,
            )
            if (sendBean.idList.isNotEmpty()) {
                param["memberIds"] = sendBean.idList
            }
            param["type"] = "3"
            param["share"] = toShareValue(sendBean.shareType)
            val json = GsonUtil.mGson.toJson(param)
            val body = NetworkUtils.buildJsonMediaType(json)
            mPresenter?.saveTiktokHostGroup("1", body)
        } else {
            // The generic branch sends the raw local shareType as "cooperation", not the mapped
            // "share" value, and adds "userList" only for chosen members.
            val map = HashMap<String, Any>()
            map["sourceType"] = mResourceType
            map["groupName"] = sendBean.groupName
            map["cooperation"] = sendBean.shareType
            if (sendBean.shareType == "1") {
                val list = arrayListOf<GroupUserIdBean>()
                sendBean.idList.forEach {
                    list.add(GroupUserIdBean(it))
                }

                map["userList"] = list
            }
            val json = GsonUtil.mGson.toJson(map)
            val body = NetworkUtils.buildJsonMediaType(json)
            mPresenter?.saveBloggerGroupInfo("1", mResourceType, body)
        }
    }

    /**
     * groupName carries the name as loaded and newGroupName the edited one, so the server gets
     * both the old and the new name.
     */
    private fun sendEditQuest(sendBean: GroupEditBean) {
        if (mResourceType == "淘系") {
            val param = hashMapOf<String, Any>(
                "groupId" to mResourceBean?.groupId.orEmpty(),
                "groupName" to mResourceBean?.groupName.orEmpty(),
                "newGroupName" to sendBean.groupName,
                "memberIds" to sendBean.idList,
                "share" to toShareValue(sendBean.shareType),
            )
            val json = GsonUtil.mGson.toJson(param)
            val body = NetworkUtils.buildJsonMediaType(json)
            mPresenter?.saveTbGroup("2", body)
        } else if (mResourceType == "抖音达人") {
            val param = hashMapOf<String, Any>(
                "groupId" to mResourceBean?.groupId.orEmpty(),
                "groupName" to mResourceBean?.groupName.orEmpty(),
                "newGroupName" to sendBean.groupName,
            )
            if (sendBean.idList.isNotEmpty()) {
                param["memberIds"] = sendBean.idList
            }
            param["type"] = "3"
            param["share"] = toShareValue(sendBean.shareType)
            val json = GsonUtil.mGson.toJson(param)
            val body = NetworkUtils.buildJsonMediaType(json)
            mPresenter?.saveTiktokHostGroup("2", body)
        } else if (mResourceType == "抖音店铺") {
            val param = hashMapOf<String, Any>(
                "groupId" to mResourceBean?.groupId.orEmpty(),
                "groupName" to mResourceBean?.groupName.orEmpty(),
                "newGroupName" to sendBean.groupName,
            )
            if (sendBean.idList.isNotEmpty()) {
                param["memberIds"] = sendBean.idList
            }
            param["type"] = "1"
            param["share"] = toShareValue(sendBean.shareType)
            val json = GsonUtil.mGson.toJson(param)
            val body = NetworkUtils.buildJsonMediaType(json)
            mPresenter?.saveTiktokShopGroup("2", body)
        } else {
            val map = HashMap<String, Any>()
            map["sourceType"] = mResourceType
            // The generic edit sends the group id under "id", not "groupId".
            map["id"] = mResourceBean?.groupId.orEmpty()
            map["groupName"] = sendBean.groupName
            map["cooperation"] = sendBean.shareType
            // Unlike create, "userList" is always sent here, so it is an empty list for share
            // types "0" and "2".
            val list = arrayListOf<GroupUserIdBean>()
            if (sendBean.shareType == "1") {
                sendBean.idList.forEach {
                    list.add(GroupUserIdBean(it))
                }
            }
            map["userList"] = list
            // Falls back to an empty list when no blogger group bean was supplied.
            map["blogIdList"] = mBloggerGroupBean?.bloggerIdList ?: ArrayList<String>()
            val json = GsonUtil.mGson.toJson(map)
            val body = NetworkUtils.buildJsonMediaType(json)
            mPresenter?.saveBloggerGroupInfo("2", mResourceType, body)
        }
    }

    /**
     * Syncs the three radio views, the member row and the member count with shareType; it also
     * changes mModifyIdList.
     */
    private fun initMember() {
        when (shareType) {
            "0" -> {
                mBinding?.mViewSelectedAll?.isSelected = false
                mBinding?.mViewSelected?.isSelected = false
                mBinding?.mViewNone?.isSelected = true
                mBinding?.mLlChooseMember?.visibility = View.GONE
                mBinding?.mTvMemberNum?.text = ""
                mBinding?.mTvPleaseChoose?.visibility = View.VISIBLE
                mModifyIdList.clear()
            }
            "1" -> {
                mBinding?.mViewSelectedAll?.isSelected = false
                mBinding?.mViewSelected?.isSelected = true
                mBinding?.mViewNone?.isSelected = false
                mBinding?.mLlChooseMember?.visibility = View.VISIBLE
                // Stored user id, read through the SpUserInfoUtils delegate under key "userId"
                // with default 0.
                val mUserId by SpUserInfoUtils("userId", 0)
                // Adds every listed member whose memberType is "1", other than the current user,
                // to the ids already present. For example, 2 picked ids plus 3 such members not
                // yet in the list give "5位成员". Duplicates and null ids are skipped.
                HomePresenter.mMemberList?.filter { it.memberType == "1" && it.id != mUserId.toString() }
                    ?.forEach {
                        if (!mModifyIdList.contains(it.id)) {
                            if (it.id == null) {
                                return@forEach
                            }
                            mModifyIdList.add(it.id!!)
                        }
                    }
                // The count covers the picked ids and the members added above.
                mBinding?.mTvMemberNum?.text = "${mModifyIdList.size}位成员"
                mBinding?.mTvPleaseChoose?.visibility = View.GONE
            }
            "2" -> {
                mBinding?.mViewSelectedAll?.isSelected = true
                mBinding?.mViewSelected?.isSelected = false
                mBinding?.mViewNone?.isSelected = false
                mBinding?.mLlChooseMember?.visibility = View.GONE
                mBinding?.mTvMemberNum?.text = ""
                mBinding?.mTvPleaseChoose?.visibility = View.VISIBLE
                mModifyIdList.clear()
            }
        }
    }

    private fun showSelectMemberDialog() {
        // The picked ids are copied into a new list, so setIdList can clear mModifyIdList without
        // touching the picker's own list.
        SelectShareMemberDialog(this@GroupEditDialog.context) {
            val temp = ArrayList<String>()
            temp.addAll(it)
            setIdList(temp)
        }.apply {
            // When the picker closes, this dialog is shown again.
            setOnDismissListener { this@GroupEditDialog.show() }
            show()
            // Runs after show() so the picker opens with the current selection.
            initMemberIdList(mModifyIdList, this@GroupEditDialog.mActivity)
            // hide() rather than dismiss(), because the overridden dismiss would detach the
            // presenter while the picker is open.
            this@GroupEditDialog.hide()
        }
    }

    /**
     * The list is copied, then share type "1" is forced and initMember may add more ids to it.
     */
    private fun setIdList(list: ArrayList<String>) {
        mModifyIdList.clear()
        mModifyIdList.addAll(list)
        shareType = "1"
        initMember()
    }

    /**
     * Switches the dialog to edit mode; call it after show(), because the server fetch needs the
     * presenter.
     */
    fun initGroupData(bean: GroupEditBean) {
        mBinding?.mTvTitle?.text = "编辑分组"
        mBinding?.mTvDelete?.visibility = View.VISIBLE
        mBinding?.mTvOther?.visibility = View.VISIBLE
        mBinding?.mViewSlip?.visibility = View.VISIBLE
        mBinding?.mTvDelete?.setOnClickListener {
            deleteBloggerGroup()
        }
        // For these resource types the group is fetched, and fields are filled later in
        // onGetBloggerGroupInfoSuc; for the others the passed bean is used as is.
        if (mResourceType == "1" || mResourceType == "2" || mResourceType == "5") {
            mPresenter?.getGroupInfo(bean.groupId, mResourceType)
        } else {
            mResourceBean = bean
            shareType = bean.shareType
            mBinding?.mEtGroupName?.setText(bean.groupName)
            val list = bean.idList
            // An empty list still applies the bean's share type; a non-empty one always ends up as
            // share type "1".
            if (list.isNullOrEmpty()) {
                initMember()
            } else {
                setIdList(list)
            }
        }
        // Moves the cursor to the end of the name; in the fetch branch the text is still empty, so
        // it goes to 0.
        mBinding?.mEtGroupName?.setSelection(mBinding?.mEtGroupName?.text?.length ?: 0)
    }

    fun openKeyboard(activity: Activity) {
        mBinding?.mEtGroupName?.let {
            AppUtils.openKeyboard(it, activity)
        }
    }

    private fun deleteBloggerGroup() {
        // The delete request is sent only after the confirmation callback. Without a loaded bean
        // the group id is empty.
        GroupDeleteComfirmDialog(context) {
            if (mResourceType == "淘系") {
                // This endpoint takes a list of ids, so the single id is wrapped.
                val list = arrayListOf<String>(mResourceBean?.groupId.orEmpty())
                mPresenter?.deleteTbGroup(list)
            } else if (mResourceType == "抖音店铺") {
                mPresenter?.deleteTiktokShopGroup(mResourceBean?.groupId.orEmpty())
            } else if (mResourceType == "抖音达人") {
                mPresenter?.deleteTiktokHostGroup(mResourceBean?.groupId.orEmpty())
            } else {
                mPresenter?.deleteBloggerGroup(mResourceBean?.groupId.orEmpty(), mResourceType)
            }
        }.show()
    }

    override fun show() {
        super.show()
        // The presenter is created and attached only once, on the first show(), including the
        // re-show after the member picker.
        if (mPresenter == null) {
            mPresenter = GroupManagePresenter().also {
                it.attachView(this)
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
        mPresenter?.detachView()
    }


    override fun onEditSuc() {
        // Success may come after the dialog has already been closed; the check avoids dismissing
        // and detaching again.
        if (this.isShowing) {
            dismiss()
        }
    }

    override fun onGetBloggerGroupInfoSuc(bean: BloggerGroupListBean.Self?) {
        val temp = ArrayList<String>()
        val mUserId by SpUserInfoUtils("userId", 0)
        bean?.userList?.forEach {
            // Leaves out the current user and members whose memberType is 1; for share type "1",
            // initMember adds the type "1" members back.
            if (it?.userId != mUserId && it?.memberType != 1) {
                temp.add(it?.userId.toString())
            }
        }
        mResourceBean = GroupEditBean(
            bean?.id.toString(),
            bean?.groupName.orEmpty(),
            (bean?.cooperation ?: 0).toString(),
            temp
        )
        shareType = (bean?.cooperation ?: 0).toString()
        mBinding?.mEtGroupName?.setText(bean?.groupName.orEmpty())
        // The loaded ids are restored only for share type "1"; otherwise initMember resets the
        // selection for the loaded type.
        if (temp.isNotEmpty() && shareType == "1") {
            setIdList(temp)
        } else {
            initMember()
        }
    }

    override fun showError(msg: String?) {
        msg?.let {
            ToastUtils.showCenterToast(TipsToastUtils.FAIL, it, false)
        }
    }

    override fun showInvalidAccount(type: Int) {
        // The dialog closes first, then the host activity, if it is a BaseInjectActivity, handles
        // the invalid account.
        dismiss()
        if (mActivity is BaseInjectActivity<*>) {
            (mActivity as BaseInjectActivity<*>).dialogShowInvalidAccount(type)
        }
    }

    override fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }

    override fun complete() {
    }
}
