/*
 * Runs HttpUtil's GET and POST against a local JDK HttpServer that is started before each test and
 * stopped after it. The handler records the last request body and Content-Type in fields the tests
 * read. It answers 200 only for path /ok and 500 for any other path. For GET it returns a
 * non-ASCII word, so UTF-8 decoding is checked. On failure, GET gives "" while POST gives null,
 * both for a non-200 status and for a refused connection.
 */
package com.zk.bannersdk.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class HttpUtilTest
{
  private HttpServer server;
  private String base;
  private String postedBody;
  private String postedType;

  @Before
  public void startServer()
    throws Exception
  {
    // Port 0 lets the system pick a free port, which is read back into base.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", new HttpHandler()
    {
      public void handle(HttpExchange exchange)
        throws java.io.IOException
      {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int read;
        // Drains the whole request body; for a GET it is empty, so postedBody becomes "".
        while ((read = in.read(buffer)) != -1)
          body.write(buffer, 0, read);
        postedBody = body.toString("UTF-8");
        postedType = exchange.getRequestHeaders().getFirst("Content-Type");
        int status = exchange.getRequestURI().getPath().equals("/ok") ? 200 : 500;
        byte[] reply = (exchange.getRequestMethod().equals("GET") ? "r\u00e9ponse" : "thanks").getBytes("UTF-8");
        // Sends the exact byte length, so the client gets a fixed-length body rather than a
        // chunked one.
        exchange.sendResponseHeaders(status, reply.length);
        OutputStream out = exchange.getResponseBody();
        out.write(reply);
        out.close();
      }
    });
    server.start();
    base = "http://127.0.0.1:" + server.getAddress().getPort();
  }

  @After
  public void stopServer()
  {
    server.stop(0);
  }

  @Test
  public void getGivesUtf8BodyOnlyOn200()
  {
    assertEquals("r\u00e9ponse", HttpUtil.httpGet(base + "/ok"));
    assertEquals("", HttpUtil.httpGet(base + "/fail"));
  }

  @Test
  public void postSendsEncodedFormAndGivesBodyOnlyOn200()
  {
    Map params = new LinkedHashMap();
    params.put("id", "a b&c");
    params.put("n", "1");
    assertEquals("thanks", HttpUtil.httpPost(base + "/ok", params, "UTF-8"));
    // Form encoding turns the space into + and & into %26, and the LinkedHashMap keeps id ahead of
    // n.
    assertEquals("id=a+b%26c&n=1", postedBody);
    assertEquals("application/x-www-form-urlencoded", postedType);
    assertNull(HttpUtil.httpPost(base + "/fail", params, "UTF-8"));
  }

  @Test
  public void postGivesNullWhenNothingListens()
    throws Exception
  {
    // Binding a socket and then closing it leaves a local port that has no listener, so the POST
    // connection is refused.
    ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
    int port = socket.getLocalPort();
    socket.close();
    assertNull(HttpUtil.httpPost("http://127.0.0.1:" + port + "/ok", new LinkedHashMap(), "UTF-8"));
  }
}
