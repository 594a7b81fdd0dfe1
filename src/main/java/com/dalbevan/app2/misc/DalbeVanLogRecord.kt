package com.dalbevan.app2.misc

import java.util.logging.Level
import java.util.logging.LogRecord

/**
 * Adds a settable argument collection to LogRecord, empty until assigned.
 */
class DalbeVanLogRecord(level: Level, msg: String) : LogRecord(level, msg) {
    var arguments: Collection<Any?> = emptyList()
}
