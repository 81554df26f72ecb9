package com.ironsource.environment.events

import com.ironsource.environment.globaldata.GlobalDataReader
import org.json.JSONException
import org.json.JSONObject

/**
 * Unlike the auction reader, this takes no source and leaves md unchanged.
 */
class EventsDataReader {

    // first get the subset of keys relevant to the events
    private val mEventsKeyList = ArrayList<String>(EventsKeyList().keys)

    private val mGlobalDataReader: GlobalDataReader = GlobalDataReader()

    @Throws(JSONException::class)
    fun read(): JSONObject {

        // read data using the event keys
        return mGlobalDataReader.read(mEventsKeyList)
    }
}
