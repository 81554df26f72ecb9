package com.ironsource.environment.b

import com.ironsource.environment.c.c_2
import org.json.JSONException
import org.json.JSONObject

/**
 * Unlike the auction reader, this takes no source and leaves md unchanged.
 */
class b_2 {

    // first get the subset of keys relevant to the events
    private val mEventsKeyList = ArrayList<String>(a_2().a)

    private val mGlobalDataReader: c_2 = c_2()

    @Throws(JSONException::class)
    fun a(): JSONObject {

        // read data using the event keys
        return mGlobalDataReader.a(mEventsKeyList)
    }
}
