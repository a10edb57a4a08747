/*
 * Sends a Retrofit Call's request through native methods instead of executing the Call. The
 * request is split into an API id, a method code, a path with its query, header pairs and a body,
 * and these go to run or runAsByteArray. The two private response overloads take the results,
 * rebuild Retrofit Responses from them and pass those, with the original Call, to the
 * ResponseInterface as a success or a failure.
 */
package pl.cyvofen.pracuj.network;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Arrays;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.data.request.EApplicationNetworkApi;
import pl.cyvofen.pracuj.data.request.ERequestType;
import pl.cyvofen.pracuj.network.interfaces.PracujInterface;
import pl.cyvofen.pracuj.network.interfaces.ProfileInterface;
import pl.cyvofen.pracuj.network.interfaces.ResponseInterface;
import pl.cyvofen.pracuj.network.services.BasicService;
import pl.cyvofen.pracuj.tools.Logger;

import retrofit2.Call;

@Deprecated
public class RequestObject<T> {
    private Call<T> call;
    private ResponseInterface<T> responseInterface;
    /**
     * Kept only for its type, which getNetworkApiId uses; the pair's auth context is not kept.
     */
    private Object networkInterface;
    /**
     * Used by the String response path to choose between JSON parsing and plain ResponseBody
     * wrapping.
     */
    private TypeReference<T> typeReference;
    // 1 when the response is delivered as a byte array, 0 otherwise
    private int responseType = 0;

    /**
     * networkPair must not be null, because its interface is read at once; Context is not stored,
     * and responseType stays 0.
     */
    public RequestObject(TypeReference<T> typeReference,
                         Context context,
                         Call<T> call,
                         ResponseInterface<T> responseInterface,
                         NetworkPair networkPair) {
        this.call = call;
        this.responseInterface = responseInterface;
        this.networkInterface = networkPair.getNetworkInterface();
        this.typeReference = typeReference;
    }

    /**
     * Same as the first constructor, except that responseAsByteArray sets responseType to 1.
     */
    public RequestObject(TypeReference<T> typeReference,
                         boolean responseAsByteArray,
                         Context context,
                         Call<T> call,
                         ResponseInterface<T> responseInterface,
                         NetworkPair networkPair) {
        this.call = call;
        this.responseInterface = responseInterface;
        this.networkInterface = networkPair.getNetworkInterface();
        this.typeReference = typeReference;
        this.responseType = responseAsByteArray ? 1 : 0;
    }

    /**
     * Copies the headers in their original order; a repeated name stays as separate pairs, and no
     * headers gives an empty array.
     */
    private Pair<String,String>[] getHeader(okhttp3.Headers headers) {
        Pair<String,String>[] headerTab = new Pair[headers.size()];

        for(int i = 0; i < headers.size(); i++) {
            headerTab[i] = new Pair<>(headers.name(i), headers.value(i));
        }

        return headerTab;
    }

    /**
     * Matching is case-sensitive; any other method, such as PATCH, returns -1.
     */
    private int getMethod(String method) {
        if ("DELETE".equals(method)) {
            return ERequestType.Delete;
        } else if ("GET".equals(method)) {
            return ERequestType.Get;
        } else if ("POST".equals(method)) {
            return ERequestType.Post;
        } else if ("PUT".equals(method)) {
            return ERequestType.Put;
        } else if ("HEAD".equals(method)) {
            return ERequestType.Head;
        }

        return -1;
    }

    /**
     * Returns the encoded path and query without scheme or host, with one leading slash removed.
     * Example: /search/offers with query page=2 becomes search/offers?page=2.
     */
    private String getUrl(HttpUrl url) {
        StringBuilder stringBuilder = new StringBuilder(url.encodedPath());

        // A null query and an empty one are treated the same, so a lone "?" is never added.
        if (!TextUtils.isEmpty(url.encodedQuery())) {
            stringBuilder.append("?");
            stringBuilder.append(url.encodedQuery());
        }

        if (stringBuilder.length() > 0 && '/' == stringBuilder.charAt(0)) {
            stringBuilder.delete(0,1);
        }

        return stringBuilder.toString();
    }

    /**
     * Both known service interfaces map to the Veles id; anything else, including null, gives -1.
     */
    private int getNetworkApiId(Object networkInterface) {
        if (networkInterface instanceof ProfileInterface || networkInterface instanceof PracujInterface) {
            return EApplicationNetworkApi.Veles;
        }

        return -1;
    }

    /**
     * Sends the body as a UTF-8 string; with no body, or if writing it fails, the request still
     * goes out with a null body.
     */
    public void runRequestAsync() {
        Request request = call.request();
        String body = null;

        try (Buffer buffer = new Buffer()) {
            if (request.body() != null) {
                // If writeTo throws, body stays null and the error is only logged.
                request.body().writeTo(buffer);
                body = buffer.readUtf8();
            }
        } catch (IOException e) {
            Log.e("RequestObject", "runRequestAsync() buffer exception");
        }

        run(
            getNetworkApiId(networkInterface),
            getMethod(request.method()),
            responseType,
            getUrl(request.url()),
            getHeader(request.headers()),
            body
        );
    }

    /**
     * Sends the raw body bytes and adds one header slot for the content type; unlike
     * runRequestAsync, it sends nothing when there is no body.
     */
    public void runByteArrayRequestAsync() {
        Request request = call.request();
        byte[] body = null;
        MediaType mediaType = null;

        try (Buffer buffer = new Buffer()) {
            if (request.body() != null) {
                request.body().writeTo(buffer);
                body = buffer.readByteArray();

                // OkHttp keeps the content type on the body, not in request.headers(), so it is
                // read here.
                mediaType = request.body().contentType();
            }
        } catch (IOException e) {
            Log.e("RequestObject", "runByteArrayRequestAsync() buffer exception");
        }

        // With a null body no native call is made, and responseInterface is never notified.
        if(body != null) {
            Pair<String,String>[] headerTab = getHeader(request.headers());
            // Example: two headers become three slots; the last one stays null when the body has
            // no media type.
            headerTab = Arrays.copyOf(headerTab, headerTab.length + 1);
            if (mediaType != null) {
                headerTab[headerTab.length - 1] = new Pair<>("content-type", mediaType.toString());
            }

            runAsByteArray(
                getNetworkApiId(networkInterface),
                getMethod(request.method()),
                responseType,
                getUrl(request.url()),
                headerTab,
                body
            );
        }
    }

    private native void run(int networkApiId,
                            int method,
                            int responseType,
                            String apiPathUrl,
                            Pair<String,String>[] headers,
                            String body);

    private native void runAsByteArray(int networkApiId,
                                       int method,
                                       int responseType,
                                       String apiPathUrl,
                                       Pair<String,String>[] headers,
                                       byte[] body);

    /**
     * resultCode 0 means success. The bytes are wrapped in a ResponseBody that is always labelled
     * JSON UTF-8, and it is delivered cast to T.
     */
    private void response(int resultCode,
                          int httpCode,
                          byte[] responseBody) {
        if (resultCode == 0) {
            ResponseBody responseBodyAdapter = null;
            if (responseBody != null && responseBody.length > 0) {
                responseBodyAdapter = ResponseBody.create(MediaType.parse("application/json; charset=utf-8"), responseBody);
            }
            
            // Response.success(body) builds its own 200 response, so httpCode is not passed on in
            // this branch.
            responseInterface.onSuccess(
                call,
                retrofit2.Response.success((T) responseBodyAdapter)
            );
        } else {
            // Response.error requires a code of at least 400, so lower codes become 408; for
            // example 0 gives 408, while 503 stays 503.
            responseInterface.onFailure(
                call,
                retrofit2.Response.error(
                    httpCode < 400 ? 408 : httpCode,
                    ResponseBody.create(MediaType.parse("application/json; charset=utf-8"), responseBody != null ? responseBody : new byte[0])
                ),
                false
            );
        }
    }

    /**
     * Text path: on success the body is parsed into T, or wrapped when T is ResponseBody; on
     * failure the text becomes the error body. The exception argument is not read.
     */
    private void response(int resultCode,
                          int httpCode,
                          String responseBody,
                          String exception) {
        Object body = null;

        if (resultCode == 0) {

            ObjectMapper objectMapper = BasicService.getObjectMapper();

            //parsowanie data body
            if (!TextUtils.isEmpty(responseBody) && typeReference != null) {
                // Only a TypeReference whose type is exactly ResponseBody.class skips JSON
                // parsing.
                if(typeReference.getType() == ResponseBody.class) {
                    ResponseBody responseBodyAdapter = ResponseBody.create(MediaType.parse("application/json; charset=utf-8"), responseBody);

                    body = responseBodyAdapter;

                    if (body != null) {
                        responseBodyAdapter.close();
                    }
                } else {
                    // If parsing fails, the error is logged, body stays null, and success is still
                    // reported.
                    try {
                        body = objectMapper.readValue(responseBody, typeReference);
                    } catch (IOException e) {
                        Logger.e("RequestObject", "Parse failure " + "Unable toString read JSON value: " + responseBody +" reference type: " + typeReference.toString());
                    }
                }
            }

            // Every 2xx code becomes 200, so 204 gives 200; codes outside 2xx are left as they
            // are.
            if (httpCode >= 200 && httpCode < 300) {
                httpCode = 200;
            }

            // The raw response carries the original request and the code; the body text becomes
            // its message, or an empty string when the text is null.
            responseInterface.onSuccess(
                call,
                retrofit2.Response.success(
                    (T) body,
                    new Response.Builder()
                        .request(call.request())
                        .protocol(Protocol.HTTP_1_1)
                        .code(httpCode)
                        .message(responseBody != null ? responseBody : "")
                        .build()
                )
            );
        } else {
            // Same mapping as the byte path: codes under 400 become 408, and a null body becomes
            // an empty string.
            responseInterface.onFailure(
                call,
                retrofit2.Response.error(
                    httpCode < 400 ? 408 : httpCode,
                    ResponseBody.create(MediaType.parse("application/json; charset=utf-8"), responseBody != null ? responseBody : "")
                ),
                false
            );
        }
    }
}
