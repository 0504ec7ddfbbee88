/*
 * Exercises DeviceInfo's static readers under Robolectric, whose shadow system services the tests
 * can set. Each test sets shadow state, then checks what DeviceInfo reports: the Android ID and
 * device ID, a numeric network type, a normalised SIM operator, the SIM state, and the package and
 * app names.
 */
package com.zk.bannersdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest
{
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void androidIdFallsBackWhenUnsetAndDeviceIdIsNullWithoutPermission()
  {
    // With no android_id stored, getAndroidId gives this fixed fallback.
    assertEquals("9774d56d682e549c", DeviceInfo.getAndroidId(context));
    // The value is stored in Settings.System, and the next assert shows getAndroidId picks it up
    // from there.
    Settings.System.putString(context.getContentResolver(), "android_id", "abc123");
    assertEquals("abc123", DeviceInfo.getAndroidId(context));
    ShadowTelephonyManager telephony = shadowOf((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE));
    telephony.setDeviceId("358240051111110");
    // Even with a device ID set, lacking the phone-state permission makes getDeviceId give null
    // rather than throw.
    telephony.setReadPhoneStatePermission(false);
    assertNull(DeviceInfo.getDeviceId(context));
  }

  @Test
  public void networkTypeIsWifiMobileGenerationOrNone()
  {
    ConnectivityManager connectivity = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
    shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    // Wi-Fi maps to 1 whatever the subtype, here 0.
    assertEquals(1, DeviceInfo.getNetworkType(context));
    shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
    // A mobile connection is reported by its subtype, and LTE gives 4.
    assertEquals(4, DeviceInfo.getNetworkType(context));
    shadowOf(connectivity).setActiveNetworkInfo(null);
    // No active network gives 0.
    assertEquals(0, DeviceInfo.getNetworkType(context));
  }

  @Test
  public void simOperatorIsNormalisedAndSimStateAbsentIsZero()
  {
    ShadowTelephonyManager telephony = shadowOf((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE));
    telephony.setSimOperator("46007");
    // 46007 is reported as 46000 and 46001 passes through, while 31026 is not matched and gives
    // "".
    assertEquals("46000", DeviceInfo.getSimOperator(context));
    telephony.setSimOperator("46001");
    assertEquals("46001", DeviceInfo.getSimOperator(context));
    telephony.setSimOperator("31026");
    assertEquals("", DeviceInfo.getSimOperator(context));
    telephony.setSimState(TelephonyManager.SIM_STATE_ABSENT);
    // An absent SIM maps to 0 and a ready SIM to 1.
    assertEquals(0, DeviceInfo.getSimState(context));
    telephony.setSimState(TelephonyManager.SIM_STATE_READY);
    assertEquals(1, DeviceInfo.getSimState(context));
  }

  @Test
  public void appNameIsEmptyForPackageNotInstalled()
  {
    assertEquals(context.getPackageName(), DeviceInfo.getPackageName(context));
    // A package that is not installed gives "" instead of an exception.
    assertEquals("", DeviceInfo.getAppName(context, "com.example.absent"));
  }
}
