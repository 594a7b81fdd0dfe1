package com.dalbevan.app2.screens.loggedin.fly

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.dalbevan.app2.models.domain.element.ContainerEmpty
import com.dalbevan.app2.models.domain.element.Element
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/**
 * Collects every element of the given type with its list index. A ContainerEmpty is matched by the
 * element it wraps, but the pair holds the container's index. An empty result means no match.
 */
fun SnapshotStateList<Element>.findSduiType(type: String): ArrayList<Pair<Element, Int>> {
    val listOfElements = ArrayList<Pair<Element, Int>>()
    forEachIndexed { index, element ->
        if (element.type == "ContainerEmpty") {
            // The type string decides the cast, so an element reporting "ContainerEmpty" that is
            // not a ContainerEmpty throws ClassCastException.
            val container = element as ContainerEmpty
            if (container.data.element.type == type) {
                listOfElements.add(Pair(container.data.element, index))
            }
        } else if (element.type == type) {
            listOfElements.add(Pair(element, index))
        }
    }
    return listOfElements
}

fun toBackend(date: LocalDate): String {
    // The time part is the current clock time, so the same date gives different strings across
    // calls. Output has seconds precision and no zone or offset.
    val localDateTime: LocalDateTime = LocalDateTime.of(date, LocalTime.now())
    val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
    return localDateTime.format(formatter)
}

fun toBackend(time: LocalTime): String {
    val localDateTime: LocalDateTime = LocalDateTime.of(LocalDate.now(), time)
    val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
    return localDateTime.format(formatter)
}

fun toFrontend(date: LocalDate): String {
    val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MM/dd/yy")
    return date.format(formatter)
}

fun toFrontend(time: LocalTime): String {
    // 12-hour clock with an AM/PM marker, using the default locale.
    val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("hh:mm a")
    return time.format(formatter)
}
