package com.selnedex.Business.entity

import java.io.Serializable

/**
 * 地区: one province, city or district, with the next level in son. The areas list answers one root
 * whose son holds the provinces. isSelect marks the entry picked in a list.
 */
class AreaInfo : Serializable {
    var areaId: String = ""
    var areaName: String = ""
    var son: MutableList<AreaInfo> = ArrayList()
    var isSelect: Boolean = false
}
