/*
 * Scales dp to pixels by display density. The Int forms truncate, so 3 dp at density 1.5 gives 4.
 */
package pl.cyvofen.pracuj.extensions

import android.content.Context
import android.view.View

fun Context.dp(value: Int) = (value * resources.displayMetrics.density).toInt()
fun Context.dp(value: Float) = value * resources.displayMetrics.density

fun View.dp(value: Int) = context.dp(value)
fun View.dp(value: Float) = context.dp(value)
