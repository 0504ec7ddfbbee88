/*
 * Forwards error messages to the Android log, guarded by a static switch that starts on.
 */
package com.zk.bannersdk.util;

import android.util.Log;

public final class Logger
{
  private static boolean enabled = true;

  public static void logError(String tag, String message)
  {
    if (enabled)
      Log.e(tag, message);
  }
}
