/*
 * Records one ad load outcome for a device, stamped with client time at creation.
 */
package ads.kingpoint.plugins.android.pojo

import java.time.Instant

data class
AppStatistic (
    var appId: String? = null,
    var sourceAdId: String? = null,
    var deviceId: String? = null,
    var errorCode: String? = null,
    var errorDetail: String? = null,
    var adPlatform: String? = null,
    var loadStatus: String? = null,
    var adPlaceId: Int? = null,
) {
    // Body properties stay out of equals and copy; a copy gets fresh clientTime and null adUUID.
    @Transient
    var adUUID: String? = null

    // Set once at construction, in epoch milliseconds.
    private var clientTime: Long =
        Instant.now().toEpochMilli()

}
