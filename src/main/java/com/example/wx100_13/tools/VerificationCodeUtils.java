/*
 * Sends two kinds of GET request to the SMS code server: one to send a code and one to check it.
 * Each request carries a type, and every result goes to the single static listener, either as a
 * parsed code and message or as a failure.
 */
package com.example.wx100_13.tools;

import android.content.Context;

import com.example.wx100_13.base.Constants;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks the SMS code server to send a code and to check it. The listener hears the server's code and
 * message on OkHttp's own thread.
 */
public class VerificationCodeUtils {

    public static final int TYPE_GET = 1;
    public static final int TYPE_VALID = 2;

    /**
     * One listener serves all requests; set it before calling, since a later set also replaces it
     * for calls still pending.
     */
    private static volatile CallBackListener listener;

    public static void getCode(Context context, String phone) {
        // newBuilder resolves "send" against the server URL, and the phone number is URL-encoded
        // as a query parameter.
        call(HttpUrl.parse(Constants.SMS_CODE_SERVER).newBuilder("send")
                .addQueryParameter("phone", phone).build(), TYPE_GET);
    }

    public static void codeValid(String phone, String code) {
        call(HttpUrl.parse(Constants.SMS_CODE_SERVER).newBuilder("verify")
                .addQueryParameter("phone", phone).addQueryParameter("code", code).build(), TYPE_VALID);
    }

    public static void setOnCallBackListener(CallBackListener callBackListener) {
        listener = callBackListener;
    }

    /**
     * Each call has its own client.
     */
    private static void call(HttpUrl url, final int type) {
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors and cancellations arrive here with the request's type.
                listener.onFailure(e, type);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JSONObject json;
                try {
                    // The body can be read only once; a body that isn't JSON is reported as a
                    // failure wrapped in an IOException.
                    json = new JSONObject(response.body().string());
                } catch (JSONException e) {
                    listener.onFailure(new IOException(e), type);
                    return;
                }
                // The HTTP status isn't checked here; a missing code field gives -1, and a missing
                // msg field gives an empty string.
                listener.onSuccess(response, json.optInt("code", -1), json.optString("msg"), type);
            }
        });
    }

    public interface CallBackListener {
        void onSuccess(Response response, int code, String msg, int type);

        void onFailure(IOException e, int type);
    }
}
