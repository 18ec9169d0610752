/*
 * Runs a full-screen price filter popup: the user either taps a preset range in a three-column
 * grid or types a minimum and maximum, then confirms to send the bounds and a display title to the
 * callback. Typed text goes through TextChangedListener into savePrice, which puts the two numbers
 * in order, stores them as strings, updates the grid selection and rebuilds the title. Grid taps
 * clear the fields and set the bounds directly. mMinPrice, mMaxPrice and mPriceTitle are the state
 * that confirm reads. setPrice also works before initView, when it only updates the stored values
 * and the adapter.
 */
package com.talravel.aidata.mvp.aidata.selection.view.support.manager

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.IThemeStrategy
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.popup.BasePopupManager
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.selection.view.support.adapter.ExpandPriceAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.PopupWindowExt
import com.talravel.aidata.widget.dropdown.BaseDropDownPopupManager

class PricePopManager(context: Context, callback: OnPopManagerCallback, private val mThemeStrategy: IThemeStrategy = DefaultPriceThemeStrategy) : BasePopupManager(context) {
    private lateinit var etMaxPrice: EditText
    private lateinit var etMinPrice: EditText
    private lateinit var rvPrice: RecyclerView

    /**
     * Type 1 marks the minimum field and 2 the maximum, and afterTextChanged dispatches on it.
     */
    private var mPriceMinTextListener = TextChangedListener(1)
    private var mPriceMaxTextListener = TextChangedListener(2)

    private var mGoodsPriceAdapter: ExpandPriceAdapter = ExpandPriceAdapter(mutableListOf(),mThemeStrategy)

    /**
     * Empty means no bound on that side; confirm reports these strings, not what the fields show.
     */
    private var mMinPrice: String = ""
    private var mMaxPrice: String = ""

    /**
     * Rebuilt by setPriceText every time the bounds change, for example "100-500".
     */
    private var mPriceTitle: String = ""

    private val mOnPopManagerCallback: OnPopManagerCallback = callback

    override fun createPopupWindow(): PopupWindow {
        return object : PopupWindowExt(null, mWindowContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
            override fun onDismissInternal() {
                // The fields exist only after initView, so a dismiss before that must not touch
                // them.
                if (!::etMaxPrice.isInitialized) {
                    return
                }
                AppUtils.hideInputMethod(context, etMaxPrice)
                AppUtils.hideInputMethod(context, etMinPrice)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.pop_window_price

    override fun initView(contentView: View) {
        etMinPrice = contentView.findViewById(R.id.etMinPrice)
        etMaxPrice = contentView.findViewById(R.id.etMaxPrice)

        rvPrice = contentView.findViewById(R.id.rvPrice)

        etMinPrice.addTextChangedListener(mPriceMinTextListener)
        etMaxPrice.addTextChangedListener(mPriceMaxTextListener)

        rvPrice.layoutManager = GridLayoutManager(context, 3)
        rvPrice.adapter = mGoodsPriceAdapter
        // Applies bounds given to setPrice before the view existed.
        mGoodsPriceAdapter.select(mMinPrice, mMaxPrice)

        mGoodsPriceAdapter.setOnItemClickListener { adapter, _, position ->
            val select = adapter.data[position] as PriceBean

            // Tapping the range that is already selected does nothing, so a preset cannot be
            // toggled off.
            if (select.minPrice == mMinPrice && select.maxPrice == mMaxPrice) {
                return@setOnItemClickListener
            }

            // Clearing the fields runs the text listeners, which save empty or stale bounds; the
            // preset is assigned afterwards so those callbacks cannot overwrite it.
            etMinPrice.setText("")
            etMaxPrice.setText("")

            mMinPrice = select.minPrice ?: ""
            mMaxPrice = select.maxPrice ?: ""

            mGoodsPriceAdapter.select(select.minPrice, select.maxPrice)

            setPriceText()
        }

        val tvReset = contentView.findViewById<TextView>(R.id.mTvReset)
        val tvConfirm = contentView.findViewById<TextView>(R.id.mTvConfirm)

        // Clearing both fields runs the listeners, and after the second one both stored bounds are
        // empty; the adapter call and the title rebuild then match that state.
        tvReset.setOnClickListener {
            etMinPrice.setText("")
            etMaxPrice.setText("")
            mGoodsPriceAdapter.select("", "")
            setPriceText()
        }

        tvReset.setBackgroundResource(mThemeStrategy.getFilterConfirmLeftBtBg())
        tvConfirm.setBackgroundResource(mThemeStrategy.getFilterConfirmRightBtBg())

        tvConfirm.setOnClickListener {
            // Sends the stored strings, with empty meaning open-ended, then closes the popup.
            mOnPopManagerCallback.onPriceSelected(mMinPrice, mMaxPrice, mPriceTitle)
            mWindow?.dismiss()
        }
    }

    override fun configTopOffset(parent: View) {
        val location = IntArray(2)
        parent.getLocationOnScreen(location)
        // Pads the content so it starts just below the anchor: its screen top, minus the status
        // bar height, plus its height. An anchor at y=300 with a 60px status bar and a height of
        // 120px gives 360px of padding.
        val fixOffset = location[1] - StatusBarUtil.getStatusBarHeight(context) + parent.height
        mWindowContentView.setPadding(0, fixOffset, 0, 0)
    }

    override fun configWindow(window: PopupWindow) {
        mOnPopManagerCallback.configWindows(window)
    }

    fun setAdapter(list: List<PriceBean>) {
        mGoodsPriceAdapter.setNewData(list)
    }

    /**
     * Restores bounds from outside; a preset match leaves both fields empty and shows the choice
     * only in the grid.
     */
    fun setPrice(minPrice: String, maxPrice: String) {
        mMinPrice = minPrice
        mMaxPrice = maxPrice

        mGoodsPriceAdapter.select(minPrice, maxPrice)

        val isExistList = isPriceExistList(minPrice, maxPrice)

        // The listeners are detached while the fields are written, so these setText calls don't
        // run savePrice, which would replace the given strings with re-parsed integers.
        if (::etMinPrice.isInitialized) {
            etMinPrice.removeTextChangedListener(mPriceMinTextListener)
            etMaxPrice.removeTextChangedListener(mPriceMaxTextListener)

            etMinPrice.setText(if (isExistList) "" else minPrice)
            etMaxPrice.setText(if (isExistList) "" else maxPrice)

            etMinPrice.addTextChangedListener(mPriceMinTextListener)
            etMaxPrice.addTextChangedListener(mPriceMaxTextListener)
        }

        setPriceText()
    }

    /**
     * Returns true when an item has exactly these bounds, for example ("100","200"). Items whose
     * two bounds are both null are skipped, so they never count as a match.
     */
    private fun isPriceExistList(min: String, max: String): Boolean {
        mGoodsPriceAdapter.data.forEach {
            if (it.minPrice == null && it.maxPrice == null) {
                return@forEach
            }

            if (it.minPrice == min && it.maxPrice == max) {
                return true
            }
        }
        return false
    }

    //设置指定价格文字
    private fun setPriceText() {
        val min = mMinPrice
        val max = mMaxPrice

        val string = StringBuilder()
        // One-sided ranges get a suffix: min "100" with max "" gives "100以上". When both are blank
        // the title stays empty.
        if (min.isBlank() || max.isBlank()) {
            if (min.isNotBlank()) {
                string.append(min)
                string.append("以上")
            } else if (max.isNotBlank()) {
                string.append(max)
                string.append("以下")
            }
        } else {
            // Equal bounds collapse to one number, such as "50"; different ones give "50-80".
            if (min == max) {
                string.append(min)
            } else {
                string.append(min).append("-").append(max)
            }
        }

        mPriceTitle = string.toString()
    }

    /**
     * A null comes from a field that is empty or not parseable as an Int, and it means no bound on
     * that side.
     */
    private fun savePrice(minPrice: Int?, maxPrice: Int?) {
        var min = minPrice
        var max = maxPrice

        // Swaps reversed input, so min 500 and max 100 are stored as "100" and "500"; the fields
        // keep what was typed.
        if (min != null && max != null && min > max) {
            val temp = min
            min = max
            max = temp
        }

        mMinPrice = min?.toString() ?: ""
        mMaxPrice = max?.toString() ?: ""

        // The adapter gets null for a missing bound, while the stored strings use "".
        mGoodsPriceAdapter.select(min?.toString(), max?.toString())

        setPriceText()
    }

    inner class TextChangedListener(private val mType: Int) : TextWatcher {

        override fun afterTextChanged(s: Editable?) {
            s ?: return
            // Deleting from s inside afterTextChanged triggers the watcher again, so "007" is
            // trimmed one zero per pass until it is "7". A lone "0" is kept.
            if (s.length > 1 && s.startsWith("0")) {
                s.delete(0, 1)
            }
            if (mType == 1) {
                minPriceText(s)
            } else if (mType == 2) {
                maxPriceText(s)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        private fun maxPriceText(s: Editable) {
            // Reads the other field's current text so both bounds are saved together.
            val maxIntPrice = s.toString().toIntOrNull()
            val minIntPrice = etMinPrice.text.toString().toIntOrNull()

            savePrice(minIntPrice, maxIntPrice)
        }

        private fun minPriceText(s: Editable) {
            val minIntPrice = s.toString().toIntOrNull()
            val maxInt = etMaxPrice.text.toString().toIntOrNull()

            savePrice(minIntPrice, maxInt)
        }

    }

    /**
     * onPriceSelected gets empty strings for open bounds, plus the title built by setPriceText.
     */
    interface OnPopManagerCallback : BaseDropDownPopupManager.OnBaseDropDownPopupCallback {
        fun onPriceSelected(minPrice: String, maxPrice: String, priceTitle: String)
    }
}
