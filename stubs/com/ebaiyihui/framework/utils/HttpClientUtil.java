// Stand-in for the maker's framework HTTP client (com.ebaiyihui.framework), which no registry serves:
// posts the object as JSON with the JDK's HttpURLConnection and parses the reply into a BaseResponse.
package com.ebaiyihui.framework.utils;

import com.alibaba.fastjson.JSON;
import com.ebaiyihui.framework.response.BaseResponse;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpClientUtil {

    public static BaseResponse doJsonPost(Object param, String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(JSON.toJSONBytes(param));
            }
            try (InputStream in = connection.getInputStream()) {
                return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8), BaseResponse.class);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
