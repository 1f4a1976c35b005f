/*
 * Holds Gson-parsed reference lists and resolves city and district ids to names and list
 * positions; district lookups index areaList by a position taken from getCityPosition.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class ImmutableData(
    @SerializedName("area_list")
    val areaList: List<Area>?,

    @SerializedName("love_code_list")
    val loveCodeList: List<LoveCode>?,

    @SerializedName("offshore_islands_list")
    val offshoreIslandsList: List<String>?,

    @SerializedName("installment_bank_list")
    val installmentBankList: InstallmentBank?,
) {
    /**
     * Cities with a null name are skipped, so positions in this list may not match areaList.
     */
    fun getCities(): List<String> {
        val cityList = mutableListOf<String>()

        areaList?.forEach { area ->
            area?.city?.let { cityList.add(it) }
        }

        return cityList.toList()
    }

    /**
     * The last matching id wins, and the result is null when nothing matches.
     */
    fun getCityFromId(cid: String?): String? {
        var cityName: String? = null
        areaList?.forEach { item ->
            if (item.id == cid) cityName = item.city
        }

        return cityName
    }

    fun getAreas(key : Int) : List<String> {
        val areaList = mutableListOf<String>()

        // get(key) throws when key is out of range; the qualifier reaches the property that the
        // local list shadows.
        this@ImmutableData.areaList?.get(key)?.districts?.forEach { area ->
            area.area?.let { areaList.add(it) }
        }

        return areaList
    }

    /**
     * Keeps the last matching index, or 0 when none match, so an unknown id selects the first
     * city.
     */
    fun getCityPosition(defaultUserCityId : String) : Int {
        var cityKey = 0

        this@ImmutableData.areaList?.forEachIndexed { i, area ->
            cityKey = if (defaultUserCityId == area.id) i else cityKey
        }

        return cityKey
    }

    fun getAreaPosition(areaKey : Int, defaultUserAreaId: String) : Int {
        var districtKey = 0
        this.areaList?.get(areaKey)?.districts?.forEachIndexed { i, district ->
            districtKey = if (defaultUserAreaId == district.id) i else districtKey
        }
        return districtKey
    }

    fun getAreaFromId(cid: String?, aid: String?): String? {
        var areaName: String? = null
        // A null or blank cid gives null, while an unknown cid searches the first city's
        // districts.
        var cityPosition = if(cid.isNullOrBlank()) null else getCityPosition(cid)
        if (cityPosition != null) {
            areaList?.get(cityPosition)?.districts?.forEach { item ->
                if (item.id == aid) areaName = item.area
            }
        }
        return areaName
    }

    /**
     * Null parts print as the text null, so a missing area gives "City null street".
     */
    fun getUserFullAddress(cid: String?, aid: String?, addr: String?): String {
        return "${getCityFromId(cid)} ${getAreaFromId(cid, aid)} ${addr?.trim()}"
    }
}
