/*
 * Fluent builder for Request. Each setter stores its value and returns the same builder. build()
 * passes the values to a new Request with no callback, so setCallback must be called on the result
 * before run() to receive a reply. The response type defaults to EResponseType.Message, and
 * parameter values are URL-encoded unless setEncodedParams(true) is called.
 */
package pl.cyvofen.pracuj.network.interfaces;

import android.text.TextUtils;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.List;

import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.data.request.EResponseType;
import pl.cyvofen.pracuj.network.improvments.Request;

@Deprecated
public class RequestBuilder<T> {
  private int mNetworkApi;
  private int mRequestType;
  private int mResponseType = EResponseType.Message;
  private String mMethod;
  private TypeReference<T> mContentType;
  private Pair<String, String>[] mHeader;
  private Pair<String, String>[] mUrlParameters;
  private boolean mEncodedParams = false;
  private Object mRequestBody;

  public RequestBuilder() {
    // Here T is still a type variable, which Jackson resolves as Object. setContentType replaces
    // it with a reference that names a concrete type.
    mContentType = new TypeReference<T>() {
    };
  }

  /**
   * Reads arguments as key/value pairs and drops a pair whose key or value is null or empty. An
   * odd trailing argument is ignored. For example, ("q", "java", "page", "", "sort") adds (q,
   * java) at i=0 and drops (page, "") at i=2. At i=4 the test 4 < 4 fails, so "sort" is skipped.
   */
  public static Pair<String, String>[] makePairs(String... params) {
    List<Pair<String, String>> list = new ArrayList<>();
    for (int i = 0; i < params.length - 1; i += 2) {
      String first = params[i];
      String second = params[i + 1];

      if (!TextUtils.isEmpty(first) && !TextUtils.isEmpty(second))
        list.add(new Pair<>(first, second));
    }

    return list.toArray(new Pair[0]);
  }

  /**
   * Each call creates a separate Request from the builder's current values, so one builder can
   * produce several requests.
   */
  public Request<T> build() {
    return new Request<>(
        mNetworkApi,
        mRequestType,
        mResponseType,
        mMethod,
        mEncodedParams,
        mUrlParameters,
        mHeader,
        mContentType,
        mRequestBody,
        null);
  }

  public RequestBuilder<T> setContentType(TypeReference<T> contentType) {
    mContentType = contentType;
    return this;
  }

  public RequestBuilder<T> setEncodedParams(boolean encoded) {
    mEncodedParams = encoded;
    return this;
  }

  public RequestBuilder<T> setHeader(Pair<String, String>[] headerParam) {
    mHeader = headerParam;
    return this;
  }

  public RequestBuilder<T> setMethod(String method) {
    mMethod = method;
    return this;
  }

  public RequestBuilder<T> setNetworkApi(int networkApi) {
    mNetworkApi = networkApi;
    return this;
  }

  public RequestBuilder<T> setRequestBody(Object body) {
    mRequestBody = body;
    return this;
  }

  public RequestBuilder<T> setRequestType(int requestType) {
    mRequestType = requestType;
    return this;
  }

  public RequestBuilder<T> setResponseType(int responseType) {
    mResponseType = responseType;
    return this;
  }

  public RequestBuilder<T> setUrlParameters(Pair<String, String>[] urlParams) {
    mUrlParameters = urlParams;
    return this;
  }
}
