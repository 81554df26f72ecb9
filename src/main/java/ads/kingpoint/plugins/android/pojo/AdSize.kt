/*
 * Holds a width and height pair; equality compares both integers.
 */
package ads.kingpoint.plugins.android.pojo

data class AdSize(
     val width: Int, val height: Int) {
}
