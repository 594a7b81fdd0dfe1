package com.dalbevan.app2.misc

import com.dalbevan.app.app.BuildConfig
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.mixpanel.android.util.MPLog
import java.util.HashMap
import java.util.logging.Handler
import java.util.logging.LogRecord
import org.json.JSONObject

/**
 * Sends log messages to Mixpanel for analysis later.
 *
 */
class MixpanelHandler(private val mixpanelAPI: MixpanelAPI) : Handler() {

  override fun close() {}

  override fun flush() {
    mixpanelAPI.flush()
  }

  /**
   * Takes a [DalbeVanLogRecord] and pushes the message into Mixpanel,
   * with the properties sourced from its arguments as key/value pairs.
   *
   * @param record A [DalbeVanLogRecord]
   */
  override fun publish(record: LogRecord) {
    if (!isLoggable(record)) {
      return
    }
    if (record is DalbeVanLogRecord) {
      val message = record.message!!
      val filtered = record.arguments.toList()
      // Arguments are key/value pairs, so they must be non-empty and even in count. For example,
      // ["screen", "Home", "count", 3] gives {screen=Home, count=3}. Any other count tracks the
      // message without properties.
      if (filtered.isNotEmpty() && filtered.size % 2 != 1) {
        val metaData = HashMap<String, Any?>()
        var i = 0
        while (i < filtered.size) {
          // The first increment reads the key and the second reads its value.
          metaData[filtered[i++].toString()] = filtered[i++]
        }
        if (!mixpanelAPI.hasOptedOutTracking()) {
          try {
            mixpanelAPI.track(message, JSONObject(metaData))
          } catch (e: NullPointerException) {
            MPLog.w("MixpanelAPI.API", "Can't have null keys in the properties of trackMap!")
          }
        }
      } else {
        if (!mixpanelAPI.hasOptedOutTracking()) {
          mixpanelAPI.track(message, null)
        }
      }

      // Beta builds flush after every event, so events reach Mixpanel right away.
      when(BuildConfig.FLAVOR) {
        "beta" -> {
          flush()
        }
      }
    }
  }
}
