/*
 * Holds two mutable, nullable team-group lists; a plain class, so equality is by identity.
 */
package com.talravel.aidata.mvp.aidata.home.model

import com.talravel.aidata.common.frame.model.TeamGroupBean

class TypeGroupBean(var myGroupList: ArrayList<TeamGroupBean>?, var teamGroupList: ArrayList<TeamGroupBean>?) {
}
