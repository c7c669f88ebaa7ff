/*
 * A no-argument function object that throws NullPointerException whenever it is invoked.
 */
package com.quaralio.lite_android.commonToMainProject

public class BindToEnabledThrowingDefault protected constructor() : Function0<Any?> {
  public override fun invoke(): Any? = throw NullPointerException()
}
