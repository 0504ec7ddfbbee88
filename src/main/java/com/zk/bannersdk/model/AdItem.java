/*
 * Holds the fields of a single ad. The constructor stores each argument unchanged in its matching
 * field. Being Serializable lets a built ad be written with ObjectOutputStream, and that write
 * also carries the lists the ad points to.
 */
package com.zk.bannersdk.model;

import java.io.Serializable;
import java.util.List;

/**
 * One ad of a reply, as AdParser builds it. Each ad holds its own pvu, cpu, down, open and install
 * URL lists.
 */
public final class AdItem
  implements Serializable
{
  private int adType;
  private String cu;
  private String iu;
  private String html;
  private List pvu;
  private List cpu;
  private List down;
  private List open;
  private List install;
  private String packageName;
  private String title;
  private String content;
  private String icon;
  private int openType;
  private String openUrl;
  private int isUv;
  private String adPlanId;
  private int bannerType;

  /**
   * The five lists are kept by reference, not copied, so a caller that later changes a list it
   * passed in also changes this ad. Every list passed must itself be serializable, or writing the
   * ad throws NotSerializableException.
   */
  public AdItem(int adType, String cu, String iu, String html, List pvu, List cpu, List down, List open, List install, String packageName, String title, String content, String icon, int openType, String openUrl, int isUv, String adPlanId, int bannerType)
  {
    this.adType = adType;
    this.cu = cu;
    this.iu = iu;
    this.html = html;
    this.pvu = pvu;
    this.cpu = cpu;
    this.down = down;
    this.open = open;
    this.install = install;
    this.packageName = packageName;
    this.title = title;
    this.content = content;
    this.icon = icon;
    this.openType = openType;
    this.openUrl = openUrl;
    this.isUv = isUv;
    this.adPlanId = adPlanId;
    this.bannerType = bannerType;
  }
}
