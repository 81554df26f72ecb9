/*
 * Plain holder for four string values named after ad init, init-success, init-fail and load lists.
 */
package ads.mediation

class AdInitConfig(
    val adInitList: String,
    val adInitSuccessList: String,
    val adInitFailList: String,
    val adLoadList: String,
)
