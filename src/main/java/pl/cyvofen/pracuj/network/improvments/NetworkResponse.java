/*
 * Holds the outcome of one request: a result code where zero means success, an HTTP status, and
 * either a text message or raw bytes, depending on which constructor was used.
 */
package pl.cyvofen.pracuj.network.improvments;

@Deprecated
public class NetworkResponse {
  private int mCode;
  private int mHttpCode = -1;
  private String mMessage;
  private byte[] mRawData;

  public NetworkResponse(int resultCode, int httpCode, byte[] rawData) {
    mCode = resultCode;
    mHttpCode = httpCode;
    mRawData = rawData;
  }

  public NetworkResponse(int resultCode, int httpCode, String message) {
    mCode = resultCode;
    mHttpCode = httpCode;
    mMessage = message;
  }

  public int getCode() {
    return mCode;
  }

  public int getHttpCode() {
    return mHttpCode;
  }

  public String getMessage() {
    return mMessage;
  }

  public byte[] getRawData() {
    return mRawData;
  }

  /**
   * Only the result code decides this, so a reply with code 0 counts as successful whatever its
   * HTTP status.
   */
  public boolean isSuccessful() {
    return mCode == 0;
  }
}
