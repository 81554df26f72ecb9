/*
 * Debug message producer used when statistics exist but no device id is available yet.
 */
package ads.mediation

object NoDeviceIdLog : () -> Any {
    override fun invoke(): Any ="上报数据还没deviceID"
}
