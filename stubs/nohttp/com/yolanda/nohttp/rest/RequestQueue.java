/*
 * Stand-in for NoHttp's RequestQueue (see NoHttp.java): posts each request's parameters
 * form-encoded on a worker thread and hands the reply to the listener on the main thread.
 */
package com.yolanda.nohttp.rest;

import android.os.Handler;

import com.yolanda.nohttp.Logger;
import com.yolanda.nohttp.NoHttp;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler handler = new Handler(NoHttp.getContext().getMainLooper());

    public <T> void add(int what, Request<T> request, OnResponseListener<T> listener) {
        listener.onStart(what);
        executor.execute(() -> {
            long start = System.currentTimeMillis();
            int code = 0;
            T result = null;
            Exception error = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
                connection.setRequestMethod(request.method.name());
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.params.toString().getBytes(StandardCharsets.UTF_8));
                }
                code = connection.getResponseCode();
                String body = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                Logger.d(request.url + " -> " + code);
                result = request.parse(body);
            } catch (Exception e) {
                Logger.d(request.url + " failed: " + e);
                error = e;
            }
            int responseCode = code;
            T reply = result;
            Exception exception = error;
            long millis = System.currentTimeMillis() - start;
            handler.post(() -> {
                if (!request.canceled) {
                    if (exception == null) listener.onSucceed(what, new Response<>(reply));
                    else listener.onFailed(what, request.url, null, exception, responseCode, millis);
                }
                listener.onFinish(what);
            });
        });
    }
}
