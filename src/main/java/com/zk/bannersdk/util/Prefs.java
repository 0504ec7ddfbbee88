/*
 * Stores and reads strings in the private zbconfig SharedPreferences file; saveString uses commit,
 * so each write blocks until it is persisted.
 */
package com.zk.bannersdk.util;

import android.content.Context;

public final class Prefs
{
  public static void saveString(Context context, String key, String value)
  {
    context.getSharedPreferences("zbconfig", Context.MODE_PRIVATE).edit().putString(key, value).commit();
  }

  public static String getString(Context context, String key, String defaultValue)
  {
    return context.getSharedPreferences("zbconfig", Context.MODE_PRIVATE).getString(key, defaultValue);
  }
}
