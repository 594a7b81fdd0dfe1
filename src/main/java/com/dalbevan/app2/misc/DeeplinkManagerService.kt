/*
 * Holds the current deeplink URL as observable Compose state, starting empty.
 */
package com.dalbevan.app2.misc

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class DeeplinkManagerService {
  var deeplinkUrl by mutableStateOf("")
}
