/*
 * Describes one request to a native networking layer and turns its reply into a typed callback.
 * The constructor serializes the body to JSON once. run() adds the URL parameters to the method
 * path and passes everything to the native run. Native code then calls response() with a result
 * code, an HTTP status and the message text. response() parses that text into T with a shared
 * Jackson mapper and reports success or failure to the callback.
 */
package pl.cyvofen.pracuj.network.improvments;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.tools.Logger;

@Deprecated
public class Request<T> {
  /**
   * One mapper is shared by every instance and built once at class load. It ignores unknown JSON
   * properties, so extra fields in a reply do not make parsing fail.
   */
  private static final ObjectMapper mMapper = getObjectMapper();
  private TypeReference<T> mType;
  private RequestCallback<T> mCallback;
  private int mNetworkApi;
  private int mRequestType;
  private String mMethod;
  private int mResponseType;
  private Pair<String, String>[] mUrlParameters;
  private Pair<String, String>[] mHeader;
  private String mRequestBody;
  private boolean mEncodedParams;

  public Request(int networkApi, int requestType, int responseType, String method, boolean encoded, Pair<String, String>[] urlParameters, Pair<String, String>[] headerParameters, TypeReference<T> type, Object body, RequestCallback<T> callback) {
    mNetworkApi = networkApi;
    mRequestType = requestType;
    mResponseType = responseType;
    mMethod = method;
    mEncodedParams = encoded;
    mUrlParameters = urlParameters;
    mHeader = headerParameters;
    mType = type;
    mCallback = callback;

    // A null body becomes an empty string, and so does a body Jackson cannot serialize, so
    // construction never fails because of the body.
    if (body == null)
      mRequestBody = "";
    else
      try {
        mRequestBody = mMapper.writeValueAsString(body);
      } catch (JsonProcessingException e) {
        e.printStackTrace();
        mRequestBody = "";
      }
  }

  /**
   * Builds "method?k1=v1&k2=v2", and keys are never encoded. For example, "/offers" with the pairs
   * (q, "a b") and (p, "2") and encoded false gives "/offers?q=a+b&p=2", because URLEncoder turns
   * a space into a plus. With encoded true the values are appended exactly as given. A null or
   * empty array returns the method unchanged, with no "?".
   */
  private static String getMethodWithParams(String method, Pair<String, String>[] parameter, boolean encoded) {
    StringBuilder bld = new StringBuilder();
    bld.append(method);

    if (parameter != null && parameter.length > 0) {
      bld.append("?");
      for (int i = 0; i < parameter.length; i++) {
        try {
          bld.append(String.format(
              "%s=%s",
              parameter[i].first(),
              encoded ? parameter[i].second() : URLEncoder.encode(parameter[i].second(), "UTF-8")
          ));

          // The separator goes only between pairs, so the result never ends with "&".
          if (i < parameter.length - 1)
            bld.append("&");
        } catch (UnsupportedEncodingException e) {
          e.printStackTrace();
        }
      }
    }

    return bld.toString();
  }

  private static ObjectMapper getObjectMapper() {
    ObjectMapper mapper = new ObjectMapper();
    mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    return mapper;
  }

  private native void run(int networkApi, int requestType, int responseType, String method, Pair<String, String>[] headerParameters, String body);

  // Called from native code; the fourth argument is not used here.
  private void response(int code, int httpCode, String message, String error) {
    // Messages always come back as text here, so getRawData() on this response returns null.
    NetworkResponse response = new NetworkResponse(code, httpCode, message);
    if (mCallback != null) {
      // On code 0, a null or empty message gives success with null data. A message that does not
      // parse as T is logged and reported as failure with the same response. If no callback is
      // set, the reply is dropped.
      if (code == 0) {
        try {
          mCallback.success(
              TextUtils.isEmpty(message) ? null :  mMapper.readValue(message, mType),
              response);
        } catch (IOException e) {
          Logger.e("RequestObject", "Parse failure Unable toString read JSON value: " + message + " reference type: " + mType.toString());
          mCallback.failure(response);
        }
      } else {
        mCallback.failure(response);
      }
    }
  }

  /**
   * response() reads mCallback when the reply arrives, so set the callback before calling this.
   */
  public void run() {
    run(mNetworkApi, mRequestType, mResponseType, getMethodWithParams(mMethod, mUrlParameters, mEncodedParams), mHeader, mRequestBody);
  }

  public Request<T> setCallback(RequestCallback<T> callback) {
    mCallback = callback;
    return this;
  }
}
