package com.http.okhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.ConnectionSpec;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One call to the app's server: the method name is appended to the base address. Parameters are
 * the ParamsProvider's common ones (no token when the call needs no login) plus the call's own,
 * signed by the provider, sent form-urlencoded in the body (GET: in the query); with a JSON body
 * the body is application/json and the parameters go in the query. Every reply is a JSON object
 * {"code": int, "msg": string, "data": object or array}: code 0 is success and the whole object is
 * parsed with Gson into the call's class (its data field takes "data"); any other code is a failure
 * with that code and msg (101 and 102: the token is no longer valid). No reply gives code
 * Integer.MAX_VALUE, a bad status or unreadable body -1. Callbacks run on the main thread.
 */
public class HttpTask {

    private static final String DEFAULT_SERVER = "http://127.0.0.1:8765/";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    // Every address called is plain http; a client that allows TLS makes OkHttp 3.2 look for the
    // platform's trust manager, which newer Android (and Robolectric) no longer expose.
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectionSpecs(Collections.singletonList(ConnectionSpec.CLEARTEXT)).build();
    private static final Gson gson = new Gson();

    private static boolean chinaRegion;
    private static ParamsProvider paramsProvider;
    private static ErrorListener errorListener;

    private final String methodName;
    private final Map<String, ?> callParams;
    private final Class<?> resultClass;
    private final Object extra;
    private final ResponseHandler handler;
    private final TaskListener listener;
    private ResultCallback callback;

    private String verb = "POST";
    private String jsonBody;
    private Object tag;
    private boolean showError = true;
    private boolean needLogin = true;
    private boolean externalUrl;
    private String url;
    private HashMap<String, String> params = new HashMap<>();
    private Call call;
    private volatile boolean canceled;
    private volatile boolean finished;

    private HttpTask(String methodName, Map<String, ?> params, Class<?> resultClass, Object extra,
                     ResponseHandler handler, TaskListener listener, ResultCallback callback) {
        this.methodName = methodName;
        this.callParams = params;
        this.resultClass = resultClass;
        this.extra = extra;
        this.handler = handler;
        this.listener = listener;
        this.callback = callback;
    }

    public static void init(ParamsProvider provider, ErrorListener listener) {
        paramsProvider = provider;
        errorListener = listener;
    }

    /**
     * Picks the China or the world server; each address is a system property pointing at this
     * machine unless set.
     */
    public static void setChinaRegion(boolean china) {
        chinaRegion = china;
    }

    private static String baseUrl() {
        return System.getProperty(chinaRegion ? "magicyo.server.china" : "magicyo.server.world", DEFAULT_SERVER);
    }

    public static HttpTask create(String methodName, Map<String, ?> params, Class<?> resultClass, Object extra,
                                  ResponseHandler handler, TaskListener listener, ResultCallback callback) {
        return new HttpTask(methodName, params, resultClass, extra, handler, listener, callback);
    }

    public static HttpTask create(String methodName, Map<String, ?> params, Class<?> resultClass, Object extra,
                                  TaskListener listener, ResultCallback callback) {
        return new HttpTask(methodName, params, resultClass, extra, null, listener, callback);
    }

    public HttpTask get() {
        verb = "GET";
        return this;
    }

    public HttpTask post() {
        verb = "POST";
        return this;
    }

    public HttpTask put() {
        verb = "PUT";
        return this;
    }

    public HttpTask delete() {
        verb = "DELETE";
        return this;
    }

    public HttpTask setJsonBody(String json) {
        jsonBody = json;
        return this;
    }

    public HttpTask setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    /**
     * false keeps failures from the ErrorListener (no toast); the listener still gets them.
     */
    public HttpTask setShowError(boolean showError) {
        this.showError = showError;
        return this;
    }

    /**
     * false leaves the token out, for calls made before a login.
     */
    public HttpTask setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
        return this;
    }

    public HttpTask setCallback(ResultCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * true: the address set by setUrl is outside the app's server, so no common parameters are
     * added, the reply has no envelope and a failure is not one of the server's errors (the
     * ErrorListener doesn't hear of it).
     */
    public HttpTask setExternalUrl(boolean externalUrl) {
        this.externalUrl = externalUrl;
        return this;
    }

    public HttpTask setUrl(String url) {
        this.url = url;
        return this;
    }

    public HttpTask execute() {
        return execute(null);
    }

    /**
     * Sends the call; a parser, if given, turns the reply text into the result instead of Gson.
     */
    public HttpTask execute(final ResponseParser parser) {
        if (!externalUrl) {
            url = baseUrl() + methodName;
        }
        if (!externalUrl && paramsProvider != null) {
            putAll(paramsProvider.getCommonParams());
            if (!needLogin) {
                params.remove("token");
            }
        }
        putAll(callParams);
        if (!externalUrl && paramsProvider != null) {
            params = paramsProvider.signParams(url, params);
        }

        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStart(HttpTask.this);
                }
            }
        });

        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            fail(-1, "bad url: " + url);
            return this;
        }
        RequestBody body = null;
        if ("GET".equals(verb) || jsonBody != null) {
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            httpUrl = urlBuilder.build();
            if (jsonBody != null) {
                body = RequestBody.create(JSON, jsonBody);
            }
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
            body = form.build();
        }
        Request request = new Request.Builder().url(httpUrl).method(verb, "GET".equals(verb) ? null : body).build();

        call = client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                fail(Integer.MAX_VALUE, e.getMessage());
            }

            @Override
            public void onResponse(Call c, Response response) {
                String text;
                try {
                    text = response.body().string();
                } catch (IOException e) {
                    fail(Integer.MAX_VALUE, e.getMessage());
                    return;
                } finally {
                    response.body().close();
                }
                if (!response.isSuccessful()) {
                    fail(-1, "HTTP " + response.code());
                    return;
                }
                handleReply(text, parser);
            }
        });
        return this;
    }

    /**
     * Values go in as text; a null value leaves its name out.
     */
    private void putAll(Map<String, ?> values) {
        if (values == null) {
            return;
        }
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            if (entry.getValue() != null) {
                params.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
    }

    public void cancel() {
        canceled = true;
        if (call != null) {
            call.cancel();
        }
    }

    private void handleReply(String text, ResponseParser parser) {
        try {
            if (parser != null) {
                succeed(parser.parse(text, resultClass), text);
                return;
            }
            if (externalUrl) {
                succeed(gson.fromJson(text, resultClass), text);
                return;
            }
            JsonObject reply = new JsonParser().parse(text).getAsJsonObject();
            JsonElement code = reply.get("code");
            JsonElement msg = reply.get("msg");
            String message = msg == null || msg.isJsonNull() ? "" : msg.getAsString();
            if (code == null || code.getAsInt() != 0) {
                fail(code == null ? -1 : code.getAsInt(), message);
                return;
            }
            Object result = gson.fromJson(reply, resultClass);
            if (result instanceof HttpBaseModel && ((HttpBaseModel) result).isError()) {
                fail(-1, message);
                return;
            }
            succeed(result, text);
        } catch (RuntimeException e) {
            fail(-1, e.getMessage());
        }
    }

    private void succeed(final Object result, final String text) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                finished = true;
                if (handler != null) {
                    handler.onResponse(HttpTask.this, result, text);
                }
                if (callback != null) {
                    callback.onSuccess(HttpTask.this, result, text);
                }
                if (listener != null) {
                    listener.onSuccess(HttpTask.this, result);
                }
            }
        });
    }

    private void fail(final int code, final String message) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                finished = true;
                if (callback != null) {
                    callback.onFailure(HttpTask.this, code, message);
                }
                if (showError && !canceled && !externalUrl && errorListener != null) {
                    errorListener.onError(HttpTask.this, code, message);
                }
                if (listener != null) {
                    listener.onFailure(HttpTask.this, code, message);
                }
            }
        });
    }

    private static void runOnMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public String getMethodName() {
        return methodName;
    }

    public String getUrl() {
        return url != null ? url : baseUrl() + methodName;
    }

    /**
     * The parameters as sent (after execute).
     */
    public HashMap<String, String> getParams() {
        return params;
    }

    /**
     * The object given to create with the call (a page number, a code, a list...).
     */
    @SuppressWarnings("unchecked")
    public <T> T getExtra() {
        return (T) extra;
    }

    public int getExtraInt() {
        return extra instanceof Number ? ((Number) extra).intValue() : 0;
    }

    @SuppressWarnings("unchecked")
    public <T> T getTag() {
        return (T) tag;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * Receives every call's result.
     */
    public interface TaskListener {
        void onStart(HttpTask task);

        void onSuccess(HttpTask task, Object result);

        void onFailure(HttpTask task, int code, String message);
    }

    /**
     * The call's own follow-up, run before the TaskListener; body is the reply text.
     */
    public abstract static class ResultCallback {
        public void onSuccess(HttpTask task, Object result, String body) {
        }

        public void onFailure(HttpTask task, int code, String message) {
        }
    }

    /**
     * Sees a successful reply first, before the ResultCallback and the TaskListener.
     */
    public abstract static class ResponseHandler {
        public abstract void onResponse(HttpTask task, Object result, String body);
    }

    public abstract static class ResponseParser {
        public abstract Object parse(String body, Class clazz);
    }

    /**
     * Supplies the parameters every call carries and signs them.
     */
    public interface ParamsProvider {
        HashMap<String, String> signParams(String url, HashMap<String, String> params);

        Map<String, String> getCommonParams();

        void init(Context context);
    }

    /**
     * Told of every failure of a call that shows its errors.
     */
    public interface ErrorListener {
        void onError(HttpTask task, int code, String message);
    }
}
