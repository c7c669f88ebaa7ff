package com.quaralio.lite_android

import android.app.Activity
import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.NavHostFragment
import app.BindingAdapters

/*
 * Helpers of the lite shell's screens (LiteActivity, AuthFragment, DashboardFragment), in the
 * forms those call them.
 */

/** The destination fragment the host shows now. */
fun NavHostFragment.currentFragment(): Fragment? = BindingAdapters.currentFragment(this)

/** The destination fragment the host shows now, while it is visible. */
fun NavHostFragment.visibleFragment(): Fragment? = currentFragment()?.takeIf { it.isVisible }

/** Hands each non-null value to [onChanged] while the fragment's view lives. */
fun <T> Fragment.observeNonNull(liveData: LiveData<T?>, onChanged: (T) -> Unit) =
    BindingAdapters.observeNotNull(this, liveData, onChanged)

/** Hands each value to [onChanged] while the fragment's view lives. */
fun <T> Fragment.observe(liveData: LiveData<T>, onChanged: (T) -> Unit) =
    BindingAdapters.observe(this, liveData, onChanged)

/** Hands each value to [onChanged] while the fragment's view lives. */
fun <T> Fragment.observeLiveData(liveData: LiveData<T>, onChanged: (T) -> Unit) =
    BindingAdapters.observe(this, liveData, onChanged)

/** Hands each event of a single-shot source to [onChanged] while the fragment's view lives. */
fun <T> Fragment.observeEvent(liveData: LiveData<T>, onChanged: (T) -> Unit) =
    BindingAdapters.observe(this, liveData, onChanged)

/** Hands each value to [onChanged] while the dialog fragment lives (a sheet may have no view yet). */
fun <T> Fragment.observeInDialog(liveData: LiveData<T>, onChanged: (T) -> Unit) =
    liveData.observe(this) { onChanged(it) }

/** The nearest enclosing fragment of the given class; it must exist. */
fun <T : Fragment> Fragment.findParentFragment(type: Class<T>): T =
    BindingAdapters.findParentFragment(this, type)

fun hideKeyboard(activity: Activity) = BindingAdapters.hideKeyboard(activity)

fun Context.dimenPixelSize(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

fun Context.getColorCompat(@ColorRes id: Int): Int = BindingAdapters.getColorCompat(this, id)
