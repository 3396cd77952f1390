/*
 * Process-wide wrapper around a single NoHttp request queue. add queues a request under the
 * caller's what code and can show a wait dialog from the request's start to its finish. Cancelling
 * that dialog cancels the request, and success and failure are forwarded unchanged to the caller's
 * HttpListener. Because there is only one instance, every request made through this class shares
 * one queue.
 */
package com.norbelix.carshop.nohttp;

import android.content.Context;
import android.content.DialogInterface;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;
import com.norbelix.carshop.dialog.WaitDialog;

/**
 * 请求队列（单例），请求期间可显示等待对话框，结果交给HttpListener
 */
public class CallServer {
    private static CallServer callServer;
    private RequestQueue requestQueue;

    private CallServer() {
        // The queue is created once, together with the singleton, and is never replaced.
        requestQueue = NoHttp.newRequestQueue();
    }

    /**
     * Synchronized so that two threads calling this for the first time still get the same
     * instance.
     */
    public synchronized static CallServer getRequestInstance() {
        if (callServer == null) {
            callServer = new CallServer();
        }
        return callServer;
    }

    /**
     * @param canCancel 对话框能否取消（取消即取消请求）
     * @param isLoading 是否显示等待对话框
     */
    public <T> void add(Context context, int what, final Request<T> request, final HttpListener<T> callback, boolean canCancel, boolean isLoading) {
        // With isLoading false there is no dialog, so canCancel has no effect and the request
        // cannot be cancelled from the UI.
        final WaitDialog dialog = isLoading ? new WaitDialog(context) : null;
        if (dialog != null) {
            dialog.setCancelable(canCancel);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    // On a cancelable dialog, a back press or an outside touch cancels the request
                    // itself, not just the dialog.
                    request.cancel();
                }
            });
        }
        requestQueue.add(what, request, new OnResponseListener<T>() {
            @Override
            public void onStart(int what) {
                // The dialog appears when the request starts, not when it is queued, so a request
                // still waiting in the queue shows nothing.
                if (dialog != null) dialog.show();
            }

            @Override
            public void onSucceed(int what, Response<T> response) {
                // The callback must not be null; it gets the same what code back, so one listener
                // can tell several requests apart.
                callback.onSucceed(what, response);
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                callback.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }

            @Override
            public void onFinish(int what) {
                // The isShowing check skips dismissing a dialog that is already gone, for example
                // after the user cancelled it.
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
            }
        });
    }
}
