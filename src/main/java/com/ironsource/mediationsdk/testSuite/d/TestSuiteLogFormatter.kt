/*
 * Builds comma-separated log text from method arguments. Strings get single quotes, lists are
 * written in brackets one level deep, and other values use their string form.
 */
package com.ironsource.mediationsdk.testSuite.d

object TestSuiteLogFormatter {

    private fun formatValue(value: Any?): String {
        return when (value) {
            is String -> "'$value'"
            else -> "$value"
        }
    }

    fun formatMethodArgs(methodArgs: List<Any?>): String {
        var logMessage = ""

        methodArgs.forEach { arg ->
            logMessage += when (arg) {
                is List<*> -> formatList(arg)
                else -> formatValue(arg)
            } + ","
        }

        // For the arguments 'a', 3 and a list of 1 and 2, this gives 'a',3,[1,2]; an empty
        // argument list gives an empty string.
        logMessage = logMessage.removeSuffix(",")

        return logMessage
    }

    fun argsOf(vararg items: Any?): List<Any?> {
        return listOf(*items)
    }

    private fun formatList(list: List<*>): String {
        var logMessage = "["

        list.forEach { item ->
            logMessage += formatValue(item) + ","
        }

        logMessage = logMessage.removeSuffix(",") + "]"

        return logMessage
    }
}
