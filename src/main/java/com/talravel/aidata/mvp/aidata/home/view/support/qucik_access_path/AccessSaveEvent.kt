package com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path

/**
 * Description 打开页面成功后，保存入口
 */
class AccessSaveEvent
