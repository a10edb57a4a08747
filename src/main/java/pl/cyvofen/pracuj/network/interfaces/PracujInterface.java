/*
 * Declares Retrofit endpoints for agreements, employer profiles, saved and ignored offers, offer
 * notes, the profile photo and user files. Each method returns a Call, and the caller executes or
 * enqueues it. @Path arguments fill the placeholders in the path. @Body objects are serialized by
 * the converter set on the Retrofit instance. Each path starts with "/", so Retrofit resolves it
 * against the host root of the base URL and drops any path in the base URL.
 */
package pl.cyvofen.pracuj.network.interfaces;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import pl.cyvofen.pracuj.network.models.FileMetaData;
import pl.cyvofen.pracuj.network.models.IgnoredOffer;
import pl.cyvofen.pracuj.network.models.SaveOffer;
import pl.cyvofen.pracuj.network.models.TemporaryFile;
import pl.cyvofen.pracuj.network.responses.AgreementContentResponse;
import pl.cyvofen.pracuj.network.responses.EmployerProfileResponse;
import pl.cyvofen.pracuj.network.responses.FileUploadResponse;
import pl.cyvofen.pracuj.network.responses.GeneratedCVInfoResponse;
import pl.cyvofen.pracuj.network.responses.NoteResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

@Deprecated
public interface PracujInterface {

  @GET("/agreements/content")
  Call<List<AgreementContentResponse>> getAgreementsContent(@Query("codes")  String[] codes);

  @GET("/employers/{employerId}/profile/{language}")
  Call<EmployerProfileResponse> getEmployerProfile(@Path("employerId") int id, @Path("language") String language);

  @POST("/users/me/offers/saved")
  Call<SaveOffer> saveOffer(@Body SaveOffer offer);

  @DELETE("/users/me/offers/saved/{id}")
  Call<ResponseBody> deleteOffer(@Path("id") int id);

  @POST("/search/recommendations/ignored")
  Call<ResponseBody> ignoreRecommendation(@Body IgnoredOffer offer);

  @GET("/users/me/offers/{offerId}/note")
  Call<NoteResponse> getNote(@Path("offerId") int offerId);

  @POST("/users/me/offers/{offerId}/note")
  Call<NoteResponse> addNewNote(@Path("offerId") int offerId, @Body HashMap<String, String> body);

  @PUT("/users/me/offers/{offerId}/note")
  Call<NoteResponse> updateNote(@Path("offerId") int offerId, @Body HashMap<String, String> body);

  @DELETE("/users/me/offers/{offerId}/note")
  Call<ResponseBody> deleteNote(@Path("offerId") int offerId);

  /**
   * Content-Type is fixed to image/jpeg. The filename argument is sent as the whole
   * Content-Disposition header value, so the caller supplies the complete header text.
   */
  @Headers("Content-Type: image/jpeg")
  @PUT("/users/me/profile/photo")
  Call<ResponseBody> uploadUserAvatar(@Header("Content-Disposition") String filename, @Body RequestBody file);

  @GET("/users/me/files/temporary/{guid}")
  Call<ResponseBody> getTempUserFile(@Path(value = "guid", encoded = true) String guid);

  /**
   * Sends a POST with no request body.
   */
  @POST("/users/me/profile/cv")
  Call<GeneratedCVInfoResponse> generateCVForUser();

  @GET("/users/me/files/metadata")
  Call<List<FileMetaData>> getUsersFilesMetaData();

  /**
   * Like the temporary-file call, the guid goes into the path as given, without percent-encoding.
   */
  @GET("/users/me/files/{guid}/content")
  Call<ResponseBody> getUserFile(@Path(value = "guid", encoded = true) String guid);

  @DELETE("/users/me/files/{guid}")
  Call<ResponseBody> deleteUserFile(@Path(value = "guid", encoded = true) String guid);

  /**
   * Replies are parsed into FileUploadResponse. Deletes and downloads return the raw ResponseBody,
   * which the caller reads and closes.
   */
  @POST("/users/me/files/temporary/save")
  Call<FileUploadResponse> addFileToUserAccount(@Body TemporaryFile fileObject);

}
