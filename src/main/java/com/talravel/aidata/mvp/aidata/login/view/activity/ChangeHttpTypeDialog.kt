/*
 * Bottom dialog for choosing which server type is stored in the "http_type" preference, which is
 * read and written through SpUtils delegates that default to 1. When the dialog opens, it checks
 * the radio button that matches the stored number. On confirm, it dismisses itself, maps the
 * checked button back to its number, writes that number and shows a toast. Either
 * LoginFirstActivity or LoginMainActivity can host it.
 */
package com.talravel.aidata.mvp.aidata.login.view.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.databinding.DialogChangeHttpTypeBinding
import com.talravel.aidata.utils.ToastUtils

class ChangeHttpTypeDialog : BaseBottomDialog<DialogChangeHttpTypeBinding> {
    constructor(activity: LoginFirstActivity, inflate: (LayoutInflater) -> DialogChangeHttpTypeBinding) : super(activity,R.layout.dialog_change_http_type,inflate)

    constructor(activity: LoginMainActivity, inflate: (LayoutInflater)-> DialogChangeHttpTypeBinding) : super(activity, R.layout.dialog_change_http_type,inflate)

    private var httpTypes by SpUtils("http_type",1)

    override fun initView(rootView: View) {
        // stored server type: 1 gray, 2 prod, 3 blue
        val httpType :Int by SpUtils("http_type", 1)

        val mRgMenu = mBinding.mRgMenu
        val mTvConfirm = mBinding.mTvConfirm
        // A stored value other than 1, 2 or 3 leaves every button unchecked.
        when(httpType){
            2->{
                mRgMenu.check(R.id.mRbProd)
            }
            3->{
                mRgMenu.check(R.id.mRbBlue)
            }
            1->{
                mRgMenu.check(R.id.mRbGray)
            }
        }
        mTvConfirm.setOnClickListener { 
            dismiss()
            // Assigning to this delegated local writes the preference, and if no button matches,
            // nothing is written.
            var httpTypes :Int by SpUtils("http_type", 1)
            when(mRgMenu.checkedRadioButtonId){
                R.id.mRbProd->{
                    httpTypes = 2
                }
                R.id.mRbGray->{
                    httpTypes = 1
                }
                R.id.mRbBlue->{
                    httpTypes = 3
                }
            }
            // The toast reports success and says the change applies only after the process is
            // killed and restarted.
            ToastUtils.showToast("切换服务器成功,杀掉进程重启后生效")
        }

        // Cancel closes the dialog without writing anything.
        rootView.findViewById<TextView>(com.talravel.filter_ease.R.id.mTvCancel).setOnClickListener { 
            dismiss()
        }
    }
}
