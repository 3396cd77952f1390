/*
 * Stand-in for the NoHttp library, which no package registry serves here: just the members the
 * app calls. Requests really go out over HttpURLConnection (see rest.RequestQueue).
 */
package com.yolanda.nohttp;

import android.content.Context;

import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;

import org.json.JSONObject;

public class NoHttp {
    private static Context context;

    public static void initialize(Context context) {
        NoHttp.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static Request<JSONObject> createJsonObjectRequest(String url, RequestMethod method) {
        return new Request<JSONObject>(url, method) {
            @Override
            protected JSONObject parse(String body) throws Exception {
                return new JSONObject(body);
            }
        };
    }

    public static RequestQueue newRequestQueue() {
        return new RequestQueue();
    }
}
