/*
 * Sends analytics events through a java.util.logging Logger named after the app package. The
 * constructor attaches a MixpanelHandler wrapping the MixpanelAPI instance, and logMixpanelEvent
 * wraps each event in a DalbeVanLogRecord that the logger hands to its handlers, while super
 * properties go straight to MixpanelAPI.
 */
package com.dalbevan.app2.misc

import android.content.Context
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.dalbevan.app2.models.domain.element.submodels.KeyValueSubModel
import org.json.JSONObject
import java.util.logging.Level
import java.util.logging.Logger

class MixpanelManagerService(context: Context) {
    var mixpanelAPI : MixpanelAPI?
    var sLogger: Logger? = null
    var sMixpanelHandler: MixpanelHandler? = null
    init {
        if (sLogger != null)
            throw IllegalStateException("Logger already initialized")

        sLogger = Logger.getLogger(context.packageName)
        mixpanelAPI = MixpanelAPI.getInstance(context, "YOUR_MIXPANEL_PROJECT_TOKEN", true)
        if (mixpanelAPI != null) {
            sMixpanelHandler = MixpanelHandler(mixpanelAPI!!)
            sLogger!!.addHandler(sMixpanelHandler!!)
        }
        // Records then reach only handlers added here, not those of parent loggers such as the
        // root.
        sLogger!!.setUseParentHandlers(false)
    }

    fun logMixpanelEvent(eventTitle: String, eventProperties: List<KeyValueSubModel>) {
        // An empty title logs nothing.
        if (eventTitle.isNotEmpty()) {
            // Flattened to alternate key then value, e.g. pairs (a,1),(b,2) become [a, 1, b, 2].
            val propertiesMap = mutableListOf<Any?>()
            for (property in eventProperties) {
                propertiesMap.add(property.key)
                propertiesMap.add(property.value)
            }

            log(Level.INFO, "mixpanel", eventTitle, propertiesMap)
        }
    }

    private fun log(debugLevel: Level, debugScope: String?, eventTitle: String?, eventProperties: MutableList<Any?>) {

        val record = DalbeVanLogRecord(debugLevel, eventTitle!!).apply {
            // The scope travels as parameter zero, separate from the flattened properties.
            setParameters(arrayOf<Any?>(debugScope!!))
            setThrown(null)
            arguments = eventProperties
        }

        sLogger?.log(record)
    }


    fun setSuperProperty(property: String, value: String) {
        // JSONObject.put returns the same object, so exactly one property is registered; nothing
        // happens if mixpanelAPI is null.
        mixpanelAPI?.registerSuperProperties(JSONObject().put(property, value))
    }
}
