/*
 * Turns a JSON ad reply into an AdResponse by reading the top-level res, code, msg and ads fields
 * and then building one AdItem for each element of ads. Each element's scalar fields and five
 * string arrays are copied into a fresh AdItem. Every key read here is required, so any missing
 * key or wrong type throws JSONException. That exception is caught, and the whole call then
 * returns null rather than a partial list.
 */
package com.zk.bannersdk.network;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.zk.bannersdk.model.AdItem;
import com.zk.bannersdk.model.AdResponse;

public final class AdParser
{
  public static AdResponse parseAdResponse(String json)
  {
    try
    {
      JSONObject root = new JSONObject(json);
      int res = root.getInt("res");
      int code = root.getInt("code");
      String msg = root.getString("msg");
      JSONArray ads = root.getJSONArray("ads");
      List items = new ArrayList();
      for (int k = 0; k < ads.length(); k++)
      {
        // The five lists are created inside the loop, so each AdItem gets its own lists and no two
        // items share one.
        List pvuList = new ArrayList();
        List cpuList = new ArrayList();
        List downList = new ArrayList();
        List openList = new ArrayList();
        List installList = new ArrayList();
        int adType = ads.getJSONObject(k).getInt("adtype");
        String cu = ads.getJSONObject(k).getString("cu");
        String iu = ads.getJSONObject(k).getString("iu");
        String html = ads.getJSONObject(k).getString("html");
        String packageName = ads.getJSONObject(k).getString("pkn");
        String title = ads.getJSONObject(k).getString("title");
        String content = ads.getJSONObject(k).getString("content");
        String icon = ads.getJSONObject(k).getString("icon");
        int openType = ads.getJSONObject(k).getInt("opentype");
        int bannerType = ads.getJSONObject(k).getInt("bannertype");
        int isUv = ads.getJSONObject(k).getInt("isuv");
        String adPlanId = ads.getJSONObject(k).getString("adplanid");
        // Each array is read by index; an empty array gives an empty list, while a missing array
        // key throws and voids the whole parse.
        for (int n = 0; n < ads.getJSONObject(k).getJSONArray("pvu").length(); n++)
          pvuList.add(ads.getJSONObject(k).getJSONArray("pvu").getString(n));
        for (int n = 0; n < ads.getJSONObject(k).getJSONArray("cpu").length(); n++)
          cpuList.add(ads.getJSONObject(k).getJSONArray("cpu").getString(n));
        for (int n = 0; n < ads.getJSONObject(k).getJSONArray("down").length(); n++)
          downList.add(ads.getJSONObject(k).getJSONArray("down").getString(n));
        for (int n = 0; n < ads.getJSONObject(k).getJSONArray("open").length(); n++)
          openList.add(ads.getJSONObject(k).getJSONArray("open").getString(n));
        for (int n = 0; n < ads.getJSONObject(k).getJSONArray("install").length(); n++)
          installList.add(ads.getJSONObject(k).getJSONArray("install").getString(n));
        // The fifteenth constructor argument is the literal empty string; no JSON field feeds it.
        items.add(new AdItem(adType, cu, iu, html, pvuList, cpuList, downList, openList, installList, packageName, title, content, icon, openType, "", isUv, adPlanId, bannerType));
      }
      return new AdResponse(items, res, code, msg);
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      // Callers must handle null, which stands for any malformed reply.
      return null;
    }
  }
}
