/*
 * Exception subclass with no message or cause; only its type identifies it.
 */
package com.quaralio.lite_android.interactors

class LastPageReachedException : Exception()
