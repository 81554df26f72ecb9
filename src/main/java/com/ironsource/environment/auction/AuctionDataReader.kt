package com.ironsource.environment.a

import com.ironsource.environment.ContextProvider
import com.ironsource.environment.c.c_2
import com.ironsource.environment.c.d_2
import org.json.JSONException
import org.json.JSONObject

/**
 * A null source makes a() fall back to reading the global data.
 */
class b_2(private val a: com.ironsource.environment.c.a_2.a_3?) {

    // first get the subset of keys relevant to the auction
    private val mAuctionKeyList = ArrayList<String>(a_2().a)

    private val mGlobalDataReader: c_2 = c_2()

    @Throws(JSONException::class)
    fun a(): JSONObject {

        // if a source is given, read the auction keys from its data
        return (a?.let { source ->
            mGlobalDataReader.a(ContextProvider.getInstance().applicationContext, source)
                .let { c_2.a(it, mAuctionKeyList.toTypedArray()) }
        }

                // otherwise read the auction keys from the global data
        ?: mGlobalDataReader.a(mAuctionKeyList))

                // rework the md sub-object if it is present
            .apply {
                // md is replaced only when d_2.a returns non-null; otherwise it stays as read.
                d_2.a(this.optJSONObject("md"))
                    ?.also { md -> put("md", md) }
            }
    }
}
