/*
 * Defines three import states, each with a Chinese display label.
 */
package com.talravel.aidata.mvp.tiktok.mine.helper

enum class ImportResult(val desc: String){
    IMPORTING("导入中"),
    SUCCESS("成功"),
    FAILED("失败")
}
