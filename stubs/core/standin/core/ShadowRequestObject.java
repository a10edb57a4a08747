/*
 * Stand-in for the native core, written for this project: network/RequestObject's run and
 * runAsByteArray, through which the core sends the app's REST requests.
 *
 * The request goes out as real HTTP with OkHttp to the API server's replacement: the base URL is
 * the system property standin.api.url, or else the running standin.api.ApiServer on 127.0.0.1
 * (started here if none runs yet). The core adds the session's bearer token when a user is logged
 * in. The answer comes back, on the main looper, through RequestObject.response(...): result 0
 * with the HTTP status for a 2xx answer, result 1 with the status otherwise, result 2 (status 0)
 * when no answer came; as a string (and exception text) or, for responseType 1, as bytes.
 */
package standin.core;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import pl.cyvofen.hermes.ext.tuple.Pair;
import standin.api.ApiServer;

@Implements(className = "pl.cyvofen.pracuj.network.RequestObject")
public class ShadowRequestObject {
    private static final String REQUEST_TYPE = "pl.cyvofen.pracuj.data.request.ERequestType";
    private static OkHttpClient client;

    @RealObject
    private Object requestObject;

    @Implementation
    protected void run(int networkApiId, int method, int responseType, String apiPathUrl,
                       Pair<String, String>[] headers, String body) {
        byte[] bytes = body == null ? null : body.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        send(method, responseType, apiPathUrl, headers, bytes, "application/json; charset=utf-8");
    }

    @Implementation
    protected void runAsByteArray(int networkApiId, int method, int responseType, String apiPathUrl,
                                  Pair<String, String>[] headers, byte[] body) {
        send(method, responseType, apiPathUrl, headers, body, "application/octet-stream");
    }

    /** The API's base URL, without a trailing slash. */
    public static String baseUrl() {
        String url = System.getProperty("standin.api.url");
        if (url == null || url.isEmpty()) {
            ApiServer server = ApiServer.running();
            url = (server != null ? server : ApiServer.start()).url();
        }
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    private void send(int method, int responseType, String path, Pair<String, String>[] headers,
                      byte[] body, String defaultContentType) {
        String verb = verb(method);
        Request.Builder builder = new Request.Builder().url(baseUrl() + "/" + path);
        String contentType = defaultContentType;
        if (headers != null) {
            for (Pair<String, String> header : headers) {
                // runByteArrayRequestAsync leaves its spare slot null when the body has no type.
                if (header == null || header.first() == null || header.second() == null) {
                    continue;
                }
                if (header.first().equalsIgnoreCase("content-type")) {
                    contentType = header.second();
                } else {
                    builder.addHeader(header.first(), header.second());
                }
            }
        }
        String token = Core.sessionToken();
        if (token != null) {
            builder.header("Authorization", "Bearer " + token);
        }
        RequestBody requestBody = null;
        if (body != null || verb.equals("POST") || verb.equals("PUT")) {
            requestBody = RequestBody.create(MediaType.parse(contentType), body == null ? new byte[0] : body);
        }
        builder.method(verb, verb.equals("GET") || verb.equals("HEAD") ? null : requestBody);

        Object target = requestObject;
        client().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                if (responseType == 1) {
                    Core.callLater(target, "response", 2, 0, new byte[0]);
                } else {
                    Core.callLater(target, "response", 2, 0, "", String.valueOf(e));
                }
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                int code = response.code();
                int result = code >= 200 && code < 300 ? 0 : 1;
                byte[] bytes = response.body() != null ? response.body().bytes() : new byte[0];
                response.close();
                if (responseType == 1) {
                    Core.callLater(target, "response", result, code, bytes);
                } else {
                    Core.callLater(target, "response", result, code,
                        new String(bytes, java.nio.charset.StandardCharsets.UTF_8), "");
                }
            }
        });
    }

    private static String verb(int method) {
        if (method == NativeFill.value(REQUEST_TYPE, "Get")) {
            return "GET";
        } else if (method == NativeFill.value(REQUEST_TYPE, "Post")) {
            return "POST";
        } else if (method == NativeFill.value(REQUEST_TYPE, "Put")) {
            return "PUT";
        } else if (method == NativeFill.value(REQUEST_TYPE, "Delete")) {
            return "DELETE";
        } else if (method == NativeFill.value(REQUEST_TYPE, "Head")) {
            return "HEAD";
        }
        throw new IllegalArgumentException("request type " + method);
    }

    static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder().readTimeout(30, TimeUnit.SECONDS).build();
        }
        return client;
    }
}
