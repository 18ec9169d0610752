/*
 * Empty class with no fields or members, so its instances carry no data.
 */
package com.talravel.aidata.mvp.aidata.piclib.model

class SortValue
