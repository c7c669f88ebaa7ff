/*
 * A no-argument function object whose invocation always returns null.
 */
package com.quaralio.lite_android.commonToMainProject

public class BindToEnabledNullDefault protected constructor() : Function0<Any?> {
  public override fun invoke(): Any? = null
}
