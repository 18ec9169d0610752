/*
 * Shows a bottom-sheet dialog of four CameraResultFragment pages in a ViewPager, linked to a
 * sliding tab strip, each page built with a platform id and the image url. onCreateView builds the
 * pages, onActivityCreated then sizes the sheet and installs a swipe callback, and any dismissal
 * runs the supplied function. Callers then work with whichever page is visible through
 * chooseMParamMap and getmMap, or push a new bean to every page with setBean; all three need
 * initViewPage to have run, since mFragments is lateinit.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.dialog

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgBoxBean
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.CameraResultFragment
import kotlinx.android.synthetic.main.dialog_camera_result.view.*
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import java.util.HashMap

/**
 * A copy the system restores after the screen is recreated has neither its data nor callback, and closes.
 */
class CameraResultDialog(
    fragment: Fragment = Fragment(),
    url: String = "",
    bean: ImgBoxBean = ImgBoxBean(),
    function: () -> Unit = {}
) : BottomSheetDialogFragment() {
    private var mMainUrl = url
    private lateinit var mFragmentAdapter: FragmentAdapter
    private lateinit var mFragments: ArrayList<Fragment>
    private var mFragment: Fragment = fragment
    private var mFunction = function
    private var mBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var mContains: View? = view
    private var mBean = bean

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView =  inflater.inflate(R.layout.dialog_camera_result, container, true)
        // Pages are built only on a fresh creation; on a restored copy mFragments is never set, so
        // setBean, chooseMParamMap and getmMap would throw there.
        if (savedInstanceState != null) dismiss() else initViewPage(rootView)
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view!!.parent as View).setBackgroundColor(resources.getColor(android.R.color.transparent))
        getBottomSheetBehavior()?.let {
            // The collapsed sheet shows a quarter of the screen, e.g. 2400 px tall gives 600 px,
            // while getPeekHeight sets the full sheet height.
            it.peekHeight = getMinHeight()
            it.skipCollapsed = false
            it.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Swiping the sheet fully down closes the dialog, then the behavior is set
                    // back to collapsed.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss()
                        it.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }
        // Taps outside do not close it; the back text and swipe-down do.
        dialog?.setCanceledOnTouchOutside(false);

    }

    protected fun getPeekHeight(): Int {
        val height: Int = resources.displayMetrics.heightPixels
        // Six sevenths of the screen by integer division, e.g. 2100 px gives 2100 - 300 = 1800 px.
        return height - height / 7
    }

    protected fun getMinHeight(): Int {
        val height: Int = resources.displayMetrics.heightPixels
        return height / 4
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.TransBottomSheetDialogStyle)
    }

    // Stores the bean and hands it to every page; each entry is cast to CameraResultFragment.
    fun setBean(bean: ImgBoxBean) {
        this.mBean = bean
        mFragments.forEach {
            (it as CameraResultFragment).setBean(bean)
        }
    }

    // Looks up the sheet container in the dialog window, sets its height to getPeekHeight, clears
    // its background and returns its behavior; gives null when there is no dialog, window or
    // container.
    private fun getBottomSheetBehavior(): BottomSheetBehavior<*>? {
        if (mBottomSheetBehavior != null) {
            return mBottomSheetBehavior
        }
        dialog?.window?.findViewById<View>(R.id.design_bottom_sheet)?.let {
            val layoutParams = it.layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.height = getPeekHeight()
            it.layoutParams = layoutParams
            it.setBackgroundColor(resources.getColor(android.R.color.transparent))
            return BottomSheetBehavior.from(it)
        }
        return null
    }

    private fun initViewPage(view: View) {
        mFragments = ArrayList()
        val strings = ArrayList<String>()
        strings.add(getString(R.string.ins_trend))
        strings.add(getString(R.string.weibo_hot))
        strings.add(getString(R.string.publish))
        strings.add(getString(R.string.brand_select))

        strings.forEachIndexed { index, _ ->
            val pushByCameraFragment = CameraResultFragment()
            // Posted sticky once per tab, so four times with the same bean, so a subscriber
            // registered later still gets the latest one.
            EventBus.getDefault().postSticky(BaseEventBean(18, mBean))
            val bundle = Bundle()
            // platform id per tab
            val id = when (index) {
                0 -> 11
                1 -> 20
                2 -> 2
                else -> 9
            }
            // Each page reads its platformId and url from these arguments; the fourth tab gets 9.
            bundle.putInt("platformId", id)
            bundle.putString("url", mMainUrl)
            pushByCameraFragment.arguments = bundle

            mFragments.add(pushByCameraFragment)
        }
        val stringArray = strings.toTypedArray()
        mFragmentAdapter = FragmentAdapter(childFragmentManager, stringArray, mFragments, false)
        view.mVp.adapter = mFragmentAdapter
        // The limit equals the tab count, so all four pages stay loaded at once.
        view.mVp.offscreenPageLimit = stringArray.size
        view.mSlTl.setViewPager(view.mVp, stringArray)

        view.mSlTl.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                val titleView = view.mSlTl.getTitleView(position)
                titleView.typeface = Typeface.DEFAULT_BOLD
                view.mSlTl.getTitleView(view.mSlTl.currentTab).typeface = Typeface.DEFAULT
            }

            override fun onTabReselect(position: Int) {
            }
        })

        view.mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // When the strip's currentTab already equals position, the title after it is reset,
            // otherwise the currentTab title is; e.g. swiping from page 0 to 1 while currentTab is
            // still 0 un-bolds tab 0, then tab 1 is bolded.
            override fun onPageSelected(position: Int) {
                if (position == view.mSlTl.currentTab) {
                    view.mSlTl.getTitleView(view.mSlTl.currentTab + 1).typeface = Typeface.DEFAULT
                } else {
                    view.mSlTl.getTitleView(view.mSlTl.currentTab).typeface = Typeface.DEFAULT
                }
                view.mSlTl.getTitleView(position).typeface = Typeface.DEFAULT_BOLD
            }

        })
        val titleView = view.mSlTl.getTitleView(0)
        titleView.typeface = Typeface.DEFAULT_BOLD
        // Starts with the first title bold and the strip synced to page 0.
        view.mSlTl.onPageSelected(0)

        view.mTvDialogBack.setOnClickListener {
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // The callback runs on every dismissal, whichever path triggered it.
        mFunction()
    }

    // Type 1 dismisses the dialog, which also fires the callback; any other type only hides it, so
    // chooseMParamMap can show it again with its pages intact. Either way it returns the fragment
    // passed at construction.
    fun getFragment(type: Int): Fragment {

        if (type == 1) {
            dialog?.dismiss()
        } else {
            dialog?.hide()
        }

        return mFragment
    }

    // Shows the dialog again and forwards the map to the visible page, falling back to page 0 when
    // there is no view.
    fun chooseMParamMap(paramMap: HashMap<String, String>) {
        dialog?.show()
        val index = view?.mVp?.currentItem ?: 0
        (mFragments[index] as CameraResultFragment).onChooseTypeResult(paramMap)
    }

    fun getmMap(): HashMap<String, String> {
        // Reads from the visible page, or page 0 when the view is gone.
        val index = view?.mVp?.currentItem ?: 0
        return (mFragments[index] as CameraResultFragment).getmMap()
    }

}
