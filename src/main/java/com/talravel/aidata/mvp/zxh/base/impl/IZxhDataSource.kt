/*
 * Declares an empty marker interface, which ZxhTimeDataSource implements.
 */
package com.talravel.aidata.mvp.zxh.base.impl

interface IZxhDataSource
