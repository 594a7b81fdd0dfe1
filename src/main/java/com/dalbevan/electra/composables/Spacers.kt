/*
 * Fixed vertical gaps for Compose layouts: each function emits one Spacer sized only by a height
 * in dp, so its width comes from the surrounding layout.
 */
package com.dalbevan.electra.composables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun Spacer8() = Spacer(modifier = Modifier.height(8.dp))

@Composable
fun Spacer4() = Spacer(modifier = Modifier.height(4.dp))

@Composable
fun Spacer16() = Spacer(modifier = Modifier.height(16.dp))

@Composable
fun Spacer14() = Spacer(modifier = Modifier.height(14.dp))

/**
 * Unlike the other spacers, this one takes a caller modifier and appends the 12.dp height after
 * it, so other modifiers can be combined with the gap.
 */
@Composable
fun Spacer12(modifier: Modifier = Modifier) = Spacer(modifier = modifier.height(12.dp))

@Composable
fun Spacer20() = Spacer(modifier = Modifier.height(20.dp))

@Composable
fun Spacer24() = Spacer(modifier = Modifier.height(24.dp))

@Composable
fun Spacer28() = Spacer(modifier = Modifier.height(28.dp))

@Composable
fun Spacer32() = Spacer(modifier = Modifier.height(32.dp))

@Composable
fun Spacer40() = Spacer(modifier = Modifier.height(40.dp))

@Composable
fun Spacer42() = Spacer(modifier = Modifier.height(42.dp))
