package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment

/** The sale-type pie chart's selection listener; the same as PieChartValueSelectedListener. */
typealias PieChartSelectionListener = PieChartValueSelectedListener
