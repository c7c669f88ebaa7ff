package app.feature.common;

/**
 * Holds the dispatchers as statics. instance is always null.
 */
public final class DispatcherHolder {
  public static final DispatcherHolder instance = null;

  public static final t1.a.m1_2 mainDispatcher;
  public static final t1.a.b0 defaultDispatcher;

  static {
    t1.a.b0 dispatchers = t1.a.l0.a;
    mainDispatcher = t1.a.j2.o.b;
    defaultDispatcher = t1.a.l0.c;

  }
}
