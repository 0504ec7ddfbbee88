/*
 * Holds one parsed server reply: the ad list plus the res, code and msg values, of which only the
 * ad list has a getter.
 */
package com.zk.bannersdk.model;

import java.io.Serializable;
import java.util.List;

public final class AdResponse
  implements Serializable
{
  private List ads;
  private int res;
  private int code;
  private String msg;

  public AdResponse()
  {
  }

  public AdResponse(List ads, int res, int code, String msg)
  {
    this.ads = ads;
    this.res = res;
    this.code = code;
    this.msg = msg;
  }

  public final List getAds()
  {
    return this.ads;
  }
}
