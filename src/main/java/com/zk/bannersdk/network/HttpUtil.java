/*
 * Performs blocking HTTP requests and returns the bodies as strings. httpGet uses the Apache
 * client with 5000 ms connect and socket timeouts. It returns the UTF-8 body, or an empty string
 * on a non-200 status or any exception. httpPost form-encodes a map through buildQuery and writes
 * it with a 3000 ms connect timeout. It passes a 200 response stream to readStream and returns
 * null on any other status or on an I/O failure.
 */
package com.zk.bannersdk.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public final class HttpUtil
{
  public static String httpGet(String url)
  {
    String result = "";
    try
    {
      HttpClient client = new DefaultHttpClient();
      client.getParams().setParameter("http.connection.timeout", 5000);
      client.getParams().setParameter("http.socket.timeout", 5000);
      HttpResponse response = client.execute(new HttpGet(url));
      // Only status 200 reads the body; any other status leaves result empty, just like an
      // exception does.
      if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
      {
        InputStream content = response.getEntity().getContent();
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int read = 0;
        while ((read = content.read(buffer)) != -1)
          output.write(buffer, 0, read);
        content.close();
        client.getConnectionManager().closeExpiredConnections();
        // Decoding only after the whole body is read keeps multi-byte UTF-8 characters intact
        // across 1024-byte buffer boundaries.
        result = new String(output.toByteArray(), "UTF-8");
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return result;
  }

  public static String httpPost(String url, Map params, String encoding)
  {
    // The body bytes use the platform default charset; the values inside are already
    // percent-encoded with the given encoding.
    byte[] body = buildQuery(params, encoding).toString().getBytes();
    try
    {
      URL target = new URL(url);
      HttpURLConnection connection = (HttpURLConnection)target.openConnection();
      connection.setConnectTimeout(3000);
      connection.setDoInput(true);
      connection.setDoOutput(true);
      connection.setRequestMethod("POST");
      connection.setUseCaches(false);
      connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
      // Content-Length must count bytes rather than characters, which is why it comes from the
      // encoded body array.
      connection.setRequestProperty("Content-Length", String.valueOf(body.length));
      connection.getOutputStream().write(body);
      if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
        return null;
      InputStream input = connection.getInputStream();
      return readStream(input);
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    return null;
  }

  private static StringBuffer buildQuery(Map params, String encoding)
  {
    StringBuffer query = new StringBuffer();
    try
    {
      // An empty map makes the later deleteCharAt(-1) throw; the catch absorbs it, so the result
      // is an empty query.
      Iterator iterator = params.entrySet().iterator();
      while (iterator.hasNext())
      {
        Map.Entry entry = (Map.Entry)iterator.next();
        // Keys are appended as they are and only values are URL-encoded, e.g. a=x y with UTF-8
        // becomes a=x+y&.
        query.append((String)entry.getKey()).append("=").append(URLEncoder.encode((String)entry.getValue(), encoding)).append("&");
      }
      // drop the trailing '&'
      query.deleteCharAt(query.length() - 1);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return query;
  }

  private static String readStream(InputStream input)
  {
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    byte[] buffer = new byte[1024];
    int read = 0;
    try
    {
      while ((read = input.read(buffer)) != -1)
        output.write(buffer, 0, read);
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    // Unlike httpGet, this decodes with the platform default charset, and a read failure returns
    // whatever bytes arrived before it.
    return new String(output.toByteArray());
  }
}
