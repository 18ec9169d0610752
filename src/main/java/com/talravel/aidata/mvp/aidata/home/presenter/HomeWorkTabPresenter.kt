/*
 * Declares an empty presenter class with no members or behavior.
 */
package com.talravel.aidata.mvp.aidata.home.presenter

class HomeWorkTabPresenter
