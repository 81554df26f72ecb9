package ads.kingpoint.plugins.android

/**
 * Same text as InitedAdMessage; the Pangle callback uses this one.
 */
class InitedAdMessageAlt(val adName: String) : () -> String {
    override fun invoke(): String {
        return "$adName ad inited"
    }
}
