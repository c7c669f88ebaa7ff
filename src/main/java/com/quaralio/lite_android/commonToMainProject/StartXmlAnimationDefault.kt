/*
 * A no-argument function that does nothing and just returns Unit.
 */
package com.quaralio.lite_android.commonToMainProject

public class StartXmlAnimationDefault : Function0<Unit> {
  public override fun invoke(): Unit {
  }
}
