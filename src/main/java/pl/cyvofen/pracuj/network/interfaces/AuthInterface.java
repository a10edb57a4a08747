/*
 * Retrofit declarations of form-encoded POST calls to /connect/token, each returning a Call that
 * yields a TokenRespones. The four methods send different form fields: an app grant, a username
 * and password, an email with access_token and id, and a refresh token. A request is sent only
 * when the returned Call is executed or enqueued.
 */
package pl.cyvofen.pracuj.network.interfaces;

import pl.cyvofen.pracuj.network.responses.TokenRespones;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@Deprecated
public interface AuthInterface {

    @POST("/connect/token")
    @FormUrlEncoded
    Call<TokenRespones> getAppToken(
            @Field("grant_type") String grant_type,
            @Field("scope") String scope,
            @Field("response_type") String response_type);

    @POST("/connect/token")
    @FormUrlEncoded
    Call<TokenRespones> getUserToken(
            @Field("grant_type") String grant_type,
            @Field("scope") String scope,
            @Field("response_type") String response_type,
            @Field("username") String username,
            @Field("password") String password);

    @POST("/connect/token")
    @FormUrlEncoded
    Call<TokenRespones> getUserTokenByFB(
            @Field("grant_type") String grant_type,
            @Field("scope") String scope,
            @Field("response_type") String response_type,
            @Field("email") String email,
            @Field("access_token") String access_token,
            @Field("id") String id);

    @POST("/connect/token")
    @FormUrlEncoded
    Call<TokenRespones> refreshUserToken(
            @Field("grant_type") String grant_type,
            @Field("refresh_token") String refresh_token);


}
