package com.talravel.aidata.mvp.aidata.report.view.activity

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

/**
 * 文件说明： ArrayList<String> 的 Gson 类型
 **/
class ReportPicViewerStringListType : TypeToken<ArrayList<String>>()
