/* Stand-in for NoHttp's Request (see NoHttp.java): a URL, a method and form parameters. */
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.RequestMethod;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public abstract class Request<T> {
    final String url;
    final RequestMethod method;
    final StringBuilder params = new StringBuilder();
    volatile boolean canceled;

    protected Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    public void add(String key, String value) {
        if (params.length() > 0) params.append('&');
        params.append(URLEncoder.encode(key, StandardCharsets.UTF_8)).append('=')
                .append(URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8));
    }

    public void add(String key, int value) {
        add(key, String.valueOf(value));
    }

    public void cancel() {
        canceled = true;
    }

    protected abstract T parse(String body) throws Exception;
}
