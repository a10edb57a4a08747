package pl.cyvofen.pracuj.network.services;

import android.content.Context;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Builds the Retrofit adapters and holds the shared Jackson mapper and HTTP client. The adapters
 * only build requests: RequestObject takes call.request() and native code sends it, adding the
 * user's authorisation itself.
 */
@Deprecated
public class BasicService {

    /**
     * Whose authorisation a request is sent with.
     */
    public enum AuthContextType {
        User
    }

    /**
     * Shared by all requests. After configuration it is only read, which Jackson allows across
     * threads.
     */
    private static final ObjectMapper mMapper = createObjectMapper();

    private static OkHttpClient mHttpClient;

    private BasicService() {
    }

    private static ObjectMapper createObjectMapper() {
        ObjectMapper mapper = new ObjectMapper();
        // Unknown JSON fields are ignored, so extra server fields do not break parsing.
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        return mapper;
    }

    public static ObjectMapper getObjectMapper() {
        return mMapper;
    }

    /**
     * A plain client with no added headers, shared by every caller (Picasso and the adapters).
     */
    public static synchronized OkHttpClient getHttpClientWithoutHeaders() {
        if (mHttpClient == null) {
            mHttpClient = new OkHttpClient.Builder().build();
        }
        return mHttpClient;
    }

    /**
     * Creates the Retrofit implementation of the given interface. Bodies are written with the
     * shared mapper when the request is built, so they reach native code as JSON.
     */
    public static <T> T getRestAdapter(AuthContextType authContextType, String baseUrl, Class<T> service, Context context) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getHttpClientWithoutHeaders())
                .addConverterFactory(JacksonConverterFactory.create(getObjectMapper()))
                .build();
        return retrofit.create(service);
    }
}
