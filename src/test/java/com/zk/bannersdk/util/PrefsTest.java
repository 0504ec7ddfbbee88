/*
 * Checks that Prefs.saveString writes to the private SharedPreferences file zbconfig and that
 * Prefs.getString reads the value back.
 */
package com.zk.bannersdk.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest
{
  @Test
  public void savedStringIsReadBackFromZbconfigAndAbsentKeyGivesDefault()
  {
    Context context = RuntimeEnvironment.getApplication();
    Prefs.saveString(context, "uid", "42");
    assertEquals("42", Prefs.getString(context, "uid", "none"));
    // Reading zbconfig directly pins the file name, so renaming it inside Prefs would fail this
    // assert.
    assertEquals("42", context.getSharedPreferences("zbconfig", Context.MODE_PRIVATE).getString("uid", null));
    // A missing key returns the caller's default.
    assertEquals("none", Prefs.getString(context, "absent", "none"));
  }
}
