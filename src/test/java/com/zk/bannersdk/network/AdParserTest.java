/*
 * Checks AdParser.parseAdResponse on reply strings built by two helpers. A well-formed reply with
 * two ads must give both, in order, as serializable AdItem objects. A reply where one ad lacks a
 * key, or text that is not JSON, must give null for the whole reply.
 */
package com.zk.bannersdk.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

import com.zk.bannersdk.model.AdItem;
import com.zk.bannersdk.model.AdResponse;

public class AdParserTest
{
  /**
   * The id is placed in cu, iu, pkn, adplanid and the single pvu URL so that the ads can be told
   * apart; the other four lists stay empty.
   */
  private static String ad(String id)
  {
    return "{\"adtype\":1,\"cu\":\"http://c/" + id + "\",\"iu\":\"http://i/" + id + "\",\"html\":\"\",\"pkn\":\"p." + id
      + "\",\"title\":\"t\",\"content\":\"c\",\"icon\":\"\",\"opentype\":0,\"bannertype\":2,\"isuv\":0,\"adplanid\":\"" + id
      + "\",\"pvu\":[\"http://pv/" + id + "\"],\"cpu\":[],\"down\":[],\"open\":[],\"install\":[]}";
  }

  /**
   * Wraps comma-joined ad objects in an outer reply with res 1 and code 0; passing "" gives an
   * empty ads array.
   */
  private static String reply(String ads)
  {
    return "{\"res\":1,\"code\":0,\"msg\":\"ok\",\"ads\":[" + ads + "]}";
  }

  @Test
  public void parsesEveryAdInOrderAndSerializes()
    throws Exception
  {
    AdResponse response = AdParser.parseAdResponse(reply(ad("a") + "," + ad("b")));
    assertNotNull(response);
    assertEquals(2, response.getAds().size());
    assertTrue(response.getAds().get(1) instanceof AdItem);
    // Throws unless the response and every ad and list inside it can be serialized.
    new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(response);
    // The first ad, as written, carries its own tracking URL and none of the second ad's.
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    ObjectOutputStream out = new ObjectOutputStream(bytes);
    out.writeObject(response.getAds().get(0));
    out.close();
    // ISO-8859-1 maps each byte to one char, so the ASCII URLs in the serialized bytes can be
    // searched as plain text.
    String first = bytes.toString("ISO-8859-1");
    assertTrue(first.contains("http://pv/a"));
    assertFalse(first.contains("http://pv/b"));
  }

  @Test
  public void missingKeyOrNonJsonGivesNull()
  {
    // Renaming adplanid in only the second ad makes the whole reply null, rather than a response
    // holding one ad.
    assertNull(AdParser.parseAdResponse(reply(ad("a") + "," + ad("b").replace("\"adplanid\"", "\"plan\""))));
    assertNull(AdParser.parseAdResponse("not json"));
  }
}
