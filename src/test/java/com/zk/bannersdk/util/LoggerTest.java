/*
 * Checks that Logger.logError writes exactly one ERROR-level entry under the given tag with the
 * message unchanged, captured through Robolectric's ShadowLog.
 */
package com.zk.bannersdk.util;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest
{
  @Test
  public void logErrorWritesAnErrorEntry()
  {
    Logger.logError("BannerSdk", "no fill");
    List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("BannerSdk");
    assertEquals(1, logs.size());
    assertEquals(Log.ERROR, logs.get(0).type);
    assertEquals("no fill", logs.get(0).msg);
  }
}
