/*
 * Builds the JSON object of device and app data used for an auction, limited to the keys that
 * AuctionKeyList names. read takes those keys from the given source or from the global data. It
 * then replaces the md entry with its transformed form whenever the transformer returns one.
 */
package com.ironsource.environment.auction

import com.ironsource.environment.ContextProvider
import com.ironsource.environment.globaldata.GlobalData
import com.ironsource.environment.globaldata.GlobalDataReader
import com.ironsource.environment.globaldata.MetaDataTransformer
import org.json.JSONException
import org.json.JSONObject

/**
 * A null source makes read() fall back to reading the global data.
 */
class AuctionDataReader(private val dataSource: GlobalData.Source?) {

    // first get the subset of keys relevant to the auction
    private val mAuctionKeyList = ArrayList<String>(AuctionKeyList().keys)

    private val mGlobalDataReader: GlobalDataReader = GlobalDataReader()

    /**
     * The key list is copied once at construction, so every read asks for the same keys. A
     * JSONException from reading or from putting md reaches the caller.
     */
    @Throws(JSONException::class)
    fun read(): JSONObject {

        // if a source is given, read the auction keys from its data
        return (dataSource?.let { source ->
            mGlobalDataReader.readSource(ContextProvider.getInstance().applicationContext, source)
                .let { GlobalDataReader.subset(it, mAuctionKeyList.toTypedArray()) }
        }

                // otherwise read the auction keys from the global data
        ?: mGlobalDataReader.read(mAuctionKeyList))

                // rework the md sub-object if it is present
            .apply {
                // md is replaced only when MetaDataTransformer.transform returns non-null; otherwise it
                // stays as read.
                MetaDataTransformer.transform(this.optJSONObject("md"))
                    ?.also { md -> put("md", md) }
            }
    }
}
