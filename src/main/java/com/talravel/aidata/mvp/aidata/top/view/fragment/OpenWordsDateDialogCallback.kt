package com.talravel.aidata.mvp.aidata.top.view.fragment

internal class OpenWordsDateDialogCallback(private val onSelect: (toDate: String, lastDate: String, selectedDimension: String) -> Unit) : Function4<String, String, String, String, Unit> {
    // The first value is not needed; only the date range and its title are passed on
    override fun invoke(unused: String, start: String, end: String, title: String) {
        // Start and end become toDate and lastDate, and the title becomes selectedDimension.
        onSelect.invoke(start, end, title)
    }
}
