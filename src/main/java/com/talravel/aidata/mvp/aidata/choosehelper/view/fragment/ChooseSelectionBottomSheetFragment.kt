/*
 * Shows a bottom sheet where the user picks customers, starting from the recent and full customer
 * lists in a ChooseSelectionCustomerBean. show(manager, result, itemId) must run first: it
 * flattens both lists into header rows (type 1 and 2) and customer rows (type 3), records which
 * ids start out selected in mSelectionIds, and only then adds the fragment. When the dialog is
 * built, initView hands that same list to the adapter, so row taps toggle selection directly on
 * the shared row objects. A debounced search swaps in a filtered view of those objects. Confirm
 * collects the selected ids and calls mOnSelectionListener only when they differ from the starting
 * set.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.view.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jakewharton.rxbinding2.widget.RxTextView
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.widget.CloseEditText
import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseSelectionCustomerAdapterBean
import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseSelectionCustomerBean
import com.talravel.aidata.mvp.aidata.choosehelper.view.adapter.ChooseSelectionBottomAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.IconFontTextView
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * Describe:底部抽屉弹窗
 * A copy the system restores after the screen is recreated has neither data nor callback, and closes.
 */
class ChooseSelectionBottomSheetFragment(
    function: (ArrayList<String>, String) -> Unit = { _, _ -> }
) : BottomSheetDialogFragment() {

    // Called on confirm with the selected customerTeamIds and the itemId given to show; the
    // default does nothing.
    var mOnSelectionListener: (ArrayList<String>, String) -> Unit = function

    // Stays null until show runs. The rows are shared by the adapter, the search results and the
    // confirm handler, so a toggle made in any of them shows up in all.
    private var mDataList: ArrayList<ChooseSelectionCustomerAdapterBean>? = null
    private var mItemId = ""

    // Ids that were selected when show ran; confirm compares its result against this list.
    val mSelectionIds = ArrayList<String>() //与选中相关

    var mChooseSelectionBottomAdapter: ChooseSelectionBottomAdapter? = null

    // Stored in onSubscribe and disposed in onDestroyView, so the search stream does not outlive
    // the view.
    private var mSearchDisposable: Disposable? = null

    override fun onDestroyView() {
        mSearchDisposable?.dispose()
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        if (savedInstanceState != null) dismiss()
        // initView reads mDataList, so show must have set it before the dialog is created.
        val view = View.inflate(activity, R.layout.fragment_choose_selection_bottom_sheet, null)
        initView(view)
        dialog.setContentView(view)
        val behavior =
            dialog.window?.findViewById<View>(R.id.design_bottom_sheet)
                ?.let { BottomSheetBehavior.from(it) }
        //获取当前屏幕的高度，然后默认显示高度是屏幕的一半
        behavior?.peekHeight = (AppUtils.getScreenHeight() * 0.5f).toInt()
        //获取BottomSheetDialog 内部的 BottomSheet
        val design_bottom_sheet =
            dialog.window?.findViewById<View>(R.id.design_bottom_sheet)
        //将 BottomSheet 的背景设为透明
        design_bottom_sheet?.setBackgroundResource(android.R.color.transparent)
        //获取 view 的参数
        val layoutParams = view.layoutParams
        //获取屏幕高度
        val mAppViewHeight = AppUtils.getScreenHeight() * 0.92f
        //给 View 的高度赋值
        layoutParams.height = mAppViewHeight.toInt()
        return dialog
    }

    // Returns true when the lists hold the same ids, ignoring order: [a,b] matches [b,a], and a
    // size mismatch returns false at once.
    private fun checkListDif(selectionIds: ArrayList<String>): Boolean {
        if (selectionIds.size != mSelectionIds.size) return false
        selectionIds.forEach {
            if (!mSelectionIds.contains(it)) return false
        }
        return true
    }


    /**
     * 数据赋值
     */
    fun show(
        childFragmentManager: FragmentManager,
        result: ChooseSelectionCustomerBean,
        itemId: String
    ) {
        // Kept only so it can be passed back to the listener.
        mItemId = itemId
        val dataList: ArrayList<ChooseSelectionCustomerAdapterBean> = ArrayList()
        val latestCustomers = result.latestCustomers
        val normalCustomers = result.normalCustomers
        // With 2 recent and 3 other customers the list becomes [recent header, r1, r2, all header,
        // n1, n2, n3], which is 7 rows; an empty or null group adds no header.
        if (!latestCustomers.isNullOrEmpty()) {
            dataList.add(
                ChooseSelectionCustomerAdapterBean(
                    1,
                    title = "最近使用"
                )
            )
            latestCustomers.forEach {
                addToList(3, dataList, it)
            }
        }
        if (!normalCustomers.isNullOrEmpty()) {
            dataList.add(
                ChooseSelectionCustomerAdapterBean(
                    2,
                    title = "全部客户"
                )
            )
            normalCustomers.forEach {
                addToList(3, dataList, it)
            }
        }
        // Cleared so that calling show again on the same instance resets the starting selection.
        mSelectionIds.clear()
        dataList.forEach {
            if (it.type != 1 && it.type != 2) {
                val customerTeamId = it.customerTeamId
                if (!customerTeamId.isNullOrBlank() && it.isSelection == true) {
                    mSelectionIds.add(customerTeamId)
                }
            }
        }
        mDataList = dataList

        // Commits the fragment with the tag "FRAGMENT"; the dialog and the adapter are created
        // after this.
        show(childFragmentManager, "FRAGMENT")
    }

    private fun addToList(
        type: Int,
        dataList: ArrayList<ChooseSelectionCustomerAdapterBean>,
        it: ChooseSelectionCustomerBean.Customer?
    ) {
        // A null customer still adds a row, with null fields. Such a row has no id, so it never
        // counts as selected.
        dataList.add(
            ChooseSelectionCustomerAdapterBean(
                type,
                it?.canCancelSelection,
                it?.customerTeamId,
                it?.customerTeamName,
                it?.isSelection,
                signTime = it?.signTime
            )
        )
    }


    private fun initView(view: View) {
        view.findViewById<RecyclerView>(R.id.mRvCustomer).layoutManager =
            LinearLayoutManager(activity)
        // The adapter gets the same list object, not a copy, which is what lets a click change the
        // data that confirm later reads.
        mChooseSelectionBottomAdapter = ChooseSelectionBottomAdapter(mDataList)
        view.findViewById<RecyclerView>(R.id.mRvCustomer).adapter = mChooseSelectionBottomAdapter

        mChooseSelectionBottomAdapter?.setEmptyView(
            R.layout.empty_tiktok_customer,
            view.findViewById<RecyclerView>(R.id.mRvCustomer)
        )

        val iv_empty = mChooseSelectionBottomAdapter?.emptyView
            ?.findViewById<ImageView>(R.id.mIvEmpty)
        //默认显示的高度是屏幕的一半，高度的 1/4 可以当做居中线
        val mAppViewHeight = AppUtils.getScreenHeight() * 0.5f
        // If the screen is 2000 px, the half-height is 1000, so the margin is 250 minus half the
        // image height. Before layout the image height reads 0, which gives 250.
        val i = mAppViewHeight.toInt() / 4 - (iv_empty?.height ?: 0) / 2
        val layoutParams1 =
            iv_empty?.layoutParams as? ConstraintLayout.LayoutParams
        layoutParams1?.topMargin = i

        //item 点击事件
        mChooseSelectionBottomAdapter?.setOnItemClickListener { adapter, _, position ->
            val chooseSelectionCustomerAdapterBean =
                adapter.data[position] as ChooseSelectionCustomerAdapterBean
            // Header rows cannot be selected.
            if (chooseSelectionCustomerAdapterBean.type == 1) return@setOnItemClickListener
            if (chooseSelectionCustomerAdapterBean.type == 2) return@setOnItemClickListener
            // Only rows with canCancelSelection true can change, in either direction. A null
            // isSelection counts as false, so the first tap selects the row.
            if (chooseSelectionCustomerAdapterBean.canCancelSelection == true) {
                chooseSelectionCustomerAdapterBean.apply {
                    isSelection = !(isSelection ?: false)
                }
                mChooseSelectionBottomAdapter?.notifyItemChanged(position)
            } else {
                ToastUtils.showToast(getString(R.string.choose_helper_has_selected_can_not_cancel))
            }
        }

        // Reads mDataList rather than the adapter data, so selections made while a search filter
        // was showing are still counted.
        view.findViewById<TextView>(R.id.mTvConfirm).setOnClickListener {
            val dataList =
                mDataList ?: ArrayList<ChooseSelectionCustomerAdapterBean>()
            val mTempIdList = ArrayList<String>()
            dataList.forEach {
                if (it.type != 1 && it.type != 2) {
                    val customerTeamId = it.customerTeamId
                    if (!customerTeamId.isNullOrBlank() && it.isSelection == true) {
                        mTempIdList.add(customerTeamId)
                    }
                }
            }
            //防止不是改变就做操作，防止触发接口,这里判断点击确定之前和点击确定之后的数据是否一样，如果不一样就接口
            if (checkListDif(mTempIdList)) {
                dismiss()
            } else {
                // The sheet is closed before the listener runs.
                dismiss()
                mOnSelectionListener.invoke(mTempIdList, mItemId)
            }
        }
        view.findViewById<IconFontTextView>(R.id.mTvIconClose).setOnClickListener {
            dismiss()
        }

        view.findViewById<CloseEditText>(R.id.mEtSearch).setOnCloseClick {
            view.findViewById<CloseEditText>(R.id.mEtSearch).setText("")
        }
        //搜索框输入显示相应搜索的
        RxTextView
            .textChanges(view.findViewById<CloseEditText>(R.id.mEtSearch))
            .skip(1L)
            //每次响应的时间差
            .debounce(1, TimeUnit.SECONDS)
            //切换至main处理完毕返回
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<CharSequence> {
                override fun onSubscribe(d: Disposable) {
                    mSearchDisposable = d
                }

                override fun onNext(t: CharSequence) {
                    if (t.isBlank()) {
                        // Empty or whitespace-only text restores the full list, headers included.
                        mChooseSelectionBottomAdapter?.setNewData(mDataList)
                    } else {
                        // Keeps customer rows whose name contains the text, with no headers. They
                        // are sorted by signTime ascending and then reversed, so the newest sign
                        // time comes first.
                        val result =
                            mDataList?.filter { it.type == 3 }
                                ?.filter { (it.customerTeamName ?: "").contains(t) }
                                ?.sortedBy { DateUtils.getTimestampHMS(it.signTime) }?.reversed()
                        KhLog.e(GsonUtil.mGson.toJson(result))

                        mChooseSelectionBottomAdapter?.setNewData(result)
                    }
                }

                // Errors from the stream are ignored and end the search updates.
                override fun onError(e: Throwable) {

                }

                override fun onComplete() {
                }

            })

        // Any editor action only hides the keyboard. Returning true consumes the action.
        view.findViewById<CloseEditText>(R.id.mEtSearch).setOnEditorActionListener { textView, i, keyEvent ->
            AppUtils.hideInputMethod(
                requireActivity(),
                view.findViewById<CloseEditText>(R.id.mEtSearch)
            )
            true
        }
    }


}
