/*
 * Volley POST request to AdPlugin.baseUrl plus "statistics/batch/" that sends a prebuilt string
 * body labeled as UTF-8 JSON. The response and error listeners go straight to StringRequest.
 */
package ads.mediation

import ads.kingpoint.plugins.android.AdPlugin
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

class StatisticBatchRequest(private val body: String, responseListener: Response.Listener<String>, errorListener: Response.ErrorListener) :
    StringRequest(
        Request.Method.POST,
        AdPlugin.baseUrl + "statistics/batch/",
        responseListener,
        errorListener
    ) {
    /**
     * encodeToByteArray encodes as UTF-8, which matches the charset declared by
     * getBodyContentType.
     */
    override fun getBody(): ByteArray {
        return body.encodeToByteArray()
    }

    override fun getBodyContentType(): String {
        return "application/json; charset=utf-8"
    }
}
