/*
 * Buffers ad log records in memory and hands them out as JSON. setAdLog appends a record to one
 * list, and getAdLogJson serializes that whole list and then empties it, so each entry is returned
 * at most once. Two older paths keep plain id lists for clicks and shows. They are drained the
 * same way but wrapped in a logIds object. All three lists are process-wide state held by this
 * object.
 */
package com.daldero.library.ad.api

import com.google.gson.Gson
import com.daldero.library.ad.AdLogData

object AdLogUtlis {
    @Deprecated("Use {@link #mAdLogList()} instead.")
    private val mAdClickList: MutableList<String> by lazy { mutableListOf() }

    @Deprecated("Use {@link #mAdLogList()} instead.")
    private val mAdShowList: MutableList<String> by lazy { mutableListOf() }
    private val mAdLogList: MutableList<AdLogData> by lazy { mutableListOf() }

    //获取广告加载失败以及是否点击的广告ID
    fun getAdLogJson(): String {
        // Returns an empty string rather than null when nothing is queued, unlike the older
        // getters, which return null.
        return if (mAdLogList.isEmpty()) {
            ""
        } else {
            val json = Gson().toJson(mAdLogList)
            // The list is cleared only after serializing, so the returned JSON holds every entry
            // queued up to this call.
            mAdLogList.clear()
            json
        }
    }
    //获取广告日志存储数量
    fun getAdSize(): Int {
        return mAdLogList.size
    }

    //存储广告追罗数据
    fun setAdLog(adLogData: AdLogData) {
        mAdLogList.add(adLogData)
    }

    @Deprecated("Use {@link #setAdLog(adLogData: AdLogData)} instead.")
    fun setAdClickList(adId: String?) {
        // Null and empty ids are dropped without any notice.
        if (!adId.isNullOrEmpty()) {
            mAdClickList.add(adId)
        }
    }

    @Deprecated("Use {@link #getAdLogList()} instead.")
    fun getAdClickList(): String? {
        return if (mAdClickList.isEmpty()) {
            null
        } else {
            // Wraps the ids in an object, so ids a and b give {"logIds":["a","b"]}.
            val hashMap = HashMap<String, Any>()
            hashMap["logIds"] = mAdClickList
            val json = Gson().toJson(hashMap)
            mAdClickList.clear()
            json
        }
    }

    @Deprecated("Use {@link #setAdLog(adLogData: AdLogData)} instead.")
    fun setAdShowList(adId: String?) {
        if (!adId.isNullOrEmpty()) {
            mAdShowList.add(adId)
        }
    }

    @Deprecated("Use {@link #getAdLogList()} instead.")
    fun getShowList(): String? {
        if (mAdShowList.isEmpty()) {
            return null
        } else {
            val hashMap = HashMap<String, Any>()
            hashMap["logIds"] = mAdShowList
            val json = Gson().toJson(hashMap)
            mAdShowList.clear()
            return json
        }
    }
}
