/*
 * Reads device, network, SIM, screen and app details from Android system services, each through
 * its own static method that takes a Context where a service is needed. Most methods catch
 * exceptions and fall back to a preset value, an empty string, zero or null, so callers get a
 * value instead of an exception. getMacAddress and getSimOperator have no such guard, and
 * getAppName catches only an unknown package.
 */
package com.zk.bannersdk.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.WindowManager;
import android.webkit.WebView;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public final class DeviceInfo
{
  private static String cachedAndroidId = null;

  public static String getAndroidId(Context context)
  {
    // The preset id is the fallback both when the lookup throws and when it returns null.
    String androidId = "9774d56d682e549c";
    try
    {
      androidId = Settings.System.getString(context.getContentResolver(), "android_id");
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    if (androidId == null)
      return "9774d56d682e549c";
    return androidId;
  }

  // 0 = no network, 1 = wifi, 2/3/4 = 2G/3G/4G mobile
  public static int getNetworkType(Context context)
  {
    int networkType = 0;
    try
    {
      // No active network gives null info and so 0. A mobile subtype missing from the switch, or a
      // type other than wifi or mobile, also leaves 0.
      NetworkInfo info = ((ConnectivityManager)context.getSystemService("connectivity")).getActiveNetworkInfo();
      if (info == null)
        networkType = 0;
      else if (info.getType() == ConnectivityManager.TYPE_WIFI)
        networkType = 1;
      else if (info.getType() == ConnectivityManager.TYPE_MOBILE)
        switch (info.getSubtype())
        {
        // GPRS, EDGE, CDMA and 1xRTT subtypes count as 2G.
        case TelephonyManager.NETWORK_TYPE_CDMA:
        case TelephonyManager.NETWORK_TYPE_GPRS:
        case TelephonyManager.NETWORK_TYPE_EDGE:
        case TelephonyManager.NETWORK_TYPE_1xRTT:
          networkType = 2;
          break;
        // UMTS, HSDPA, HSUPA, HSPA, HSPA+ and EVDO variants count as 3G.
        case TelephonyManager.NETWORK_TYPE_UMTS:
        case TelephonyManager.NETWORK_TYPE_HSDPA:
        case TelephonyManager.NETWORK_TYPE_EVDO_A:
        case TelephonyManager.NETWORK_TYPE_EVDO_0:
        case TelephonyManager.NETWORK_TYPE_EVDO_B:
        case TelephonyManager.NETWORK_TYPE_HSUPA:
        case TelephonyManager.NETWORK_TYPE_HSPA:
        case TelephonyManager.NETWORK_TYPE_HSPAP:
          networkType = 3;
          break;
        case TelephonyManager.NETWORK_TYPE_LTE:
          networkType = 4;
          break;
        }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return networkType;
  }

  public static String getBrand()
  {
    return Build.BRAND;
  }

  public static String getDeviceId(Context context)
  {
    try
    {
      // Returns null on any exception from the telephony service; a null from the service itself
      // is passed through too.
      return ((TelephonyManager)context.getSystemService("phone")).getDeviceId();
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return null;
    }
  }

  public static String getOsVersion()
  {
    String osVersion = "Android4.2.2";
    try
    {
      // Prefixes the release string, e.g. release 8.1.0 gives Android8.1.0; the preset value
      // survives only if this throws.
      osVersion = "Android" + Build.VERSION.RELEASE;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return osVersion;
  }

  public static String getMacAddress(Context context)
  {
    // Nothing here catches exceptions, so any failure along the Wi-Fi service chain reaches the
    // caller.
    return ((WifiManager)context.getSystemService("wifi")).getConnectionInfo().getMacAddress();
  }

  // 46002 and 46007 are reported as 46000
  public static String getSimOperator(Context context)
  {
    String operator = ((TelephonyManager)context.getSystemService("phone")).getSimOperator();
    // Null and every code outside the four listed come back as the empty string, so callers cannot
    // tell them apart.
    if (operator == null)
      return "";
    if ((operator.equals("46000")) || (operator.equals("46002")) || (operator.equals("46007")))
      return "46000";
    if (operator.equals("46001"))
      return "46001";
    if (operator.equals("46003"))
      return "46003";
    return "";
  }

  public static int getScreenWidth(Context context)
  {
    // The preset value is returned only if the window service lookup throws.
    int width = 72001280;
    try
    {
      WindowManager windowManager = (WindowManager)context.getSystemService("window");
      width = windowManager.getDefaultDisplay().getWidth();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return width;
  }

  public static int getScreenHeight(Context context)
  {
    // Uses the same fallback as getScreenWidth; both read the default display's size in pixels.
    int height = 72001280;
    try
    {
      WindowManager windowManager = (WindowManager)context.getSystemService("window");
      height = windowManager.getDefaultDisplay().getHeight();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return height;
  }

  public static String getUserAgent(Context context)
  {
    String userAgent = "";
    try
    {
      // Builds a throwaway WebView just to read its default user agent; any exception leaves the
      // empty string.
      userAgent = new WebView(context).getSettings().getUserAgentString();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return userAgent;
  }

  public static String getLocalIpAddress()
  {
    try
    {
      // Returns the first non-loopback address in the order the system lists interfaces, which may
      // be IPv4 or IPv6. It returns null when there is none or on any error, including a null
      // enumeration.
      Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
      while (interfaces.hasMoreElements())
      {
        NetworkInterface networkInterface = interfaces.nextElement();
        Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();
        while (addresses.hasMoreElements())
        {
          InetAddress address = addresses.nextElement();
          if (!address.isLoopbackAddress())
          {
            return address.getHostAddress();
          }
        }
      }
    }
    catch (SocketException e)
    {
    }
    catch (Exception e)
    {
    }
    return null;
  }

  public static String getPackageName(Context context)
  {
    try
    {
      return context.getPackageName();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return null;
  }

  public static String getAppName(Context context, String packageName)
  {
    PackageManager packageManager = context.getPackageManager();
    String appName = "";
    try
    {
      // GET_META_DATA also loads the app's meta-data, though only the label is used; an unknown
      // package name leaves the empty string.
      appName = packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)).toString();
    }
    catch (PackageManager.NameNotFoundException e)
    {
      e.printStackTrace();
    }
    return appName;
  }

  // 0 when the SIM state is unknown or absent, otherwise 1
  public static int getSimState(Context context)
  {
    // Starts at 1, so every state other than unknown or absent, and any exception, reports 1.
    int simState = 1;
    try
    {
      switch (((TelephonyManager)context.getSystemService("phone")).getSimState())
      {
      case TelephonyManager.SIM_STATE_UNKNOWN:
        simState = 0;
        break;
      case TelephonyManager.SIM_STATE_ABSENT:
        simState = 0;
        break;
      default:
        break;
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return simState;
  }
}
