package com.example.datepickertest

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.databinding.DateItemBinding
import com.talravel.aidata.databinding.DatePickerSectionBinding
import com.talravel.aidata.mvp.aidata.date.Day
import com.talravel.aidata.mvp.aidata.date.Month
import java.util.Calendar
import java.util.Date

/**
 * The month list of the date range picker: one section per month (title plus a 7-column grid of
 * its days, Sunday first), range selection by tapping.
 *
 * The first tap picks a start (a one-day range); the next tap on a later day picks the end, on an
 * earlier day moves the start, and on the start itself clears the selection unless [unCancelable].
 * A range may span at most [selectableMonthCount] months (no limit when it is 0 or less). Every
 * change is reported through [onDateChanged] with the start and end date, both null when cleared.
 *
 * @param start the preselected start cell, or null
 * @param end the preselected end cell, or null
 * @param isZk the picker serves the zk data sources, which show the selection in their black
 * theme colour instead of the app's blue
 */
class DatePickerAdapter(
    private val context: Context,
    private val recyclerView: RecyclerView,
    private val months: ArrayList<Month>,
    private val selectableMonthCount: Int,
    start: IndexPath?,
    end: IndexPath?,
    private val unCancelable: Boolean,
    private val isZk: Boolean,
    private val onDateChanged: (from: Date?, to: Date?) -> Unit
) : RecyclerView.Adapter<DatePickerAdapter.SectionViewHolder>() {

    private var startIndexPath: IndexPath? = start

    private var endIndexPath: IndexPath? = end

    /**
     * True after a start was tapped and before its end is picked.
     */
    private var waitingForEnd = false

    private val selectedColor = if (isZk) Color.parseColor("#FF212121") else Color.parseColor("#FF2F54EB")

    /**
     * The same colour at about 10% opacity, behind the days inside the range.
     */
    private val inRangeColor = (selectedColor and 0x00FFFFFF) or 0x1A000000

    private val dayPool = RecyclerView.RecycledViewPool()

    val fromDate: Date?
        get() = startIndexPath?.let { dayAt(it)?.date }

    val toDate: Date?
        get() = endIndexPath?.let { dayAt(it)?.date }

    /**
     * Reports the current selection, e.g. the preselected range, through the callback.
     */
    fun updateDateText() {
        onDateChanged(fromDate, toDate)
    }

    override fun getItemCount(): Int = months.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val binding = DatePickerSectionBinding.inflate(LayoutInflater.from(context), parent, false)
        return SectionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        holder.binding.sectioTitleTextView.text = months[position].text
        holder.daysAdapter.section = position
        holder.daysAdapter.notifyDataSetChanged()
    }

    private fun dayAt(indexPath: IndexPath): Day? {
        return months.getOrNull(indexPath.section)?.days?.getOrNull(indexPath.row)
    }

    private fun onDayClick(indexPath: IndexPath) {
        val day = dayAt(indexPath) ?: return
        if (day.isEmpty() || !day.available) return
        val start = startIndexPath
        when {
            !waitingForEnd || start == null -> {
                startIndexPath = indexPath
                endIndexPath = indexPath
                waitingForEnd = true
            }
            indexPath == start -> {
                if (unCancelable) return
                startIndexPath = null
                endIndexPath = null
                waitingForEnd = false
            }
            indexPath < start -> {
                startIndexPath = indexPath
                endIndexPath = indexPath
            }
            else -> {
                if (exceedsLimit(dayAt(start)?.date, day.date)) {
                    Toast.makeText(context, "最多可选择${selectableMonthCount}个月", Toast.LENGTH_SHORT).show()
                    return
                }
                endIndexPath = indexPath
                waitingForEnd = false
            }
        }
        refresh()
        updateDateText()
    }

    /**
     * Whether the range from..to is longer than [selectableMonthCount] months: the end must come
     * before the start moved forward by that many months.
     */
    private fun exceedsLimit(from: Date?, to: Date?): Boolean {
        if (selectableMonthCount <= 0 || from == null || to == null) return false
        val limit = Calendar.getInstance()
        limit.time = from
        limit.add(Calendar.MONTH, selectableMonthCount)
        return !to.before(limit.time)
    }

    private fun refresh() {
        if (recyclerView.isComputingLayout) {
            recyclerView.post { notifyDataSetChanged() }
        } else {
            notifyDataSetChanged()
        }
    }

    inner class SectionViewHolder(val binding: DatePickerSectionBinding) : RecyclerView.ViewHolder(binding.root) {
        val daysAdapter = DaysAdapter()

        init {
            binding.sectionRecyclerView.layoutManager = GridLayoutManager(context, 7)
            binding.sectionRecyclerView.isNestedScrollingEnabled = false
            binding.sectionRecyclerView.setRecycledViewPool(dayPool)
            binding.sectionRecyclerView.adapter = daysAdapter
        }
    }

    /**
     * The day grid of one month.
     */
    inner class DaysAdapter : RecyclerView.Adapter<DayViewHolder>() {
        var section = 0

        override fun getItemCount(): Int = months.getOrNull(section)?.days?.size ?: 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
            val binding = DateItemBinding.inflate(LayoutInflater.from(context), parent, false)
            binding.dayTextView.gravity = Gravity.CENTER
            return DayViewHolder(binding)
        }

        override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
            val indexPath = IndexPath(section, position)
            val day = months[section].days[position]
            val textView = holder.binding.dayTextView
            textView.text = day.text
            val start = startIndexPath
            val end = endIndexPath ?: startIndexPath
            val isEdge = !day.isEmpty() && (indexPath == start || indexPath == end)
            val inRange = !day.isEmpty() && start != null && end != null && indexPath > start && indexPath < end
            when {
                isEdge -> {
                    textView.setTextColor(Color.WHITE)
                    holder.binding.itemLayout.background = GradientDrawable().apply {
                        shape = GradientDrawable.RECTANGLE
                        setColor(selectedColor)
                    }
                }
                inRange -> {
                    textView.setTextColor(if (day.available) Color.parseColor("#FF212121") else Color.parseColor("#FFCCCCCC"))
                    holder.binding.itemLayout.setBackgroundColor(inRangeColor)
                }
                else -> {
                    textView.setTextColor(if (day.available) Color.parseColor("#FF212121") else Color.parseColor("#FFCCCCCC"))
                    holder.binding.itemLayout.background = null
                }
            }
            holder.binding.itemLayout.setOnClickListener { onDayClick(indexPath) }
            holder.binding.itemLayout.isClickable = !day.isEmpty() && day.available
        }
    }

    class DayViewHolder(val binding: DateItemBinding) : RecyclerView.ViewHolder(binding.root)
}
