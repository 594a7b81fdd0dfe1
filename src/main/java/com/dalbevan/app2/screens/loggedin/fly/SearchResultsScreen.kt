package com.dalbevan.app2.screens.loggedin.fly

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.dalbevan.app.app.R
import com.dalbevan.electra.theme.LocalAmbientDalbeVanColors

/**
 * No tint is passed, so the icon takes the ambient content colour of wherever it is placed. The
 * size is fixed at 20dp.
 */
val SearchResultsEditIcon: @Composable () -> Unit = {
    Icon(
        painterResource(id = R.drawable.ic_wu_edit_pencil),
        "edit flight",
        modifier = Modifier.width(20.dp).height(20.dp)
    )
}

/**
 * Same 20dp pencil as SearchResultsEditIcon, with the same "edit flight" screen-reader text.
 */
val SearchResultsEditIconCopy: @Composable () -> Unit = {
    Icon(
        painterResource(id = R.drawable.ic_wu_edit_pencil),
        "edit flight",
        modifier = Modifier.width(20.dp).height(20.dp)
    )
}

val SearchResultsEditIconSecond: @Composable () -> Unit = {
    Icon(
        painterResource(id = R.drawable.ic_wu_edit_pencil),
        "edit flight",
        modifier = Modifier.width(20.dp).height(20.dp)
    )
}

/**
 * fillMaxSize centers the spinner over the whole available area, and the surface_s2 background
 * covers anything behind it.
 */
val SearchResultsLoadingContent: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAmbientDalbeVanColors.current.surface_s2),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator()
    }
}
