package ads.kingpoint.plugins.android.pojo

import java.time.LocalDateTime
import java.time.ZoneOffset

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
    // Declared in the body, so equals, hashCode and copy ignore it.
    @Transient
    var adUUID: String? = null

    // Set once at construction; local wall time is read as UTC+8, so 12:00 gives 04:00 UTC.
    private var clientTime: Long =
        LocalDateTime.now().toInstant(ZoneOffset.ofHours(8)).toEpochMilli()

}
