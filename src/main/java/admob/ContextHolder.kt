/*
 * Wraps an Android Context in a single read-only property.
 */
package admob

import android.content.Context

class ContextHolder(val context: Context)
