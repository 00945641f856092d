/*
 * Serves an HTML page with status 200 from a local JDK HttpServer. It checks that HttpUtil's GET
 * request reports that answer through onFailure with the parse-error message, not through
 * onSuccess.
 */
package com.zenvivia.znfarm.retrofit;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import com.zenvivia.znfarm.FarmCloud;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {

    @Test
    public void aSuccessfulAnswerThatIsNoJsonReachesOnFailure() throws Exception {
        FarmCloud.server();
        // Binding port 0 on the loopback address lets the OS pick a free port, read back below to
        // build the URL.
        HttpServer page = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        page.createContext("/", exchange -> {
            byte[] body = "<html>系统维护中</html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        page.start();
        try {
            // A one-element array lets the anonymous callback, which may run on another thread,
            // store its result; await polls until it is set.
            String[] answer = new String[1];
            String url = "http://" + page.getAddress().getHostString() + ":" + page.getAddress().getPort() + "/index.php";
            HttpUtil.getInstance().getRequestData(url, new LinkedHashMap<>(), new NetCallBack() {
                @Override
                public void onSuccess(String result) {
                    answer[0] = "success";
                }

                @Override
                public void onFailure(int code, String msg) {
                    answer[0] = msg;
                }
            });
            FarmCloud.await(() -> answer[0] != null);
            assertEquals("服务端返回参数错误，请联系管理员", answer[0]);
        } finally {
            // stop(0) in finally frees the port even when the assert fails.
            page.stop(0);
        }
    }
}
