package com.ironsource.mediationsdk.testSuite.d

object a_2 {

    private fun a(value: Any?): String {
        return when (value) {
            is String -> "'$value'"
            else -> "$value"
        }
    }

    /**
     * Joins arguments with commas, quoting strings and bracketing top-level lists. For example
     * ("x", 1, listOf(2, "y")) gives 'x',1,[2,'y'], and an empty list gives "".
     */
    fun a(methodArgs: List<Any?>): String {
        var logMessage = ""

        methodArgs.forEach { arg ->
            logMessage += when (arg) {
                is List<*> -> b(arg)
                else -> a(arg)
            } + ","
        }

        // Only the final trailing comma is dropped.
        logMessage = logMessage.removeSuffix(",")

        return logMessage
    }

    fun a(vararg items: Any?): List<Any?> {
        return listOf(*items)
    }

    private fun b(list: List<*>): String {
        var logMessage = "["

        list.forEach { item ->
            logMessage += a(item) + ","
        }

        logMessage = logMessage.removeSuffix(",") + "]"

        return logMessage
    }
}
