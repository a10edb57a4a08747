/*
 * Declares Retrofit endpoints for the signed-in user's profile: personal data, stats, photo,
 * excluded employers, skills, salary and work expectations, education and job history, courses,
 * languages, organizations, links, visibility and hobby. Skills, languages, job locations and
 * excluded employers are replaced whole by a PUT that carries the full list. History entries,
 * courses, organizations and links are created by POST, changed by PUT with an id and removed by
 * DELETE with that id. Each path starts with "/", so it resolves against the host root of the base
 * URL.
 */
package pl.cyvofen.pracuj.network.interfaces;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import pl.cyvofen.pracuj.network.models.Course;
import pl.cyvofen.pracuj.network.models.EducationExperience;
import pl.cyvofen.pracuj.network.models.Employer;
import pl.cyvofen.pracuj.network.models.EmploymentSummary;
import pl.cyvofen.pracuj.network.models.Hobby;
import pl.cyvofen.pracuj.network.models.JobExperience;
import pl.cyvofen.pracuj.network.models.Language;
import pl.cyvofen.pracuj.network.models.Location;
import pl.cyvofen.pracuj.network.models.Organization;
import pl.cyvofen.pracuj.network.models.PersonalInformation;
import pl.cyvofen.pracuj.network.models.RemoteWork;
import pl.cyvofen.pracuj.network.models.SalaryAndExpectationsResponse;
import pl.cyvofen.pracuj.network.models.SalaryExpectatations;
import pl.cyvofen.pracuj.network.models.SearchPhrase;
import pl.cyvofen.pracuj.network.models.Skill;
import pl.cyvofen.pracuj.network.models.SkillRequest;
import pl.cyvofen.pracuj.network.models.StatsData;
import pl.cyvofen.pracuj.network.models.UserLink;
import pl.cyvofen.pracuj.network.models.VisibilityBody;
import pl.cyvofen.pracuj.network.responses.HistoryResponse;
import pl.cyvofen.pracuj.network.responses.NewIdResponse;
import pl.cyvofen.pracuj.network.responses.ProfileResponse;
import pl.cyvofen.pracuj.network.responses.VisibilityResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

@Deprecated
public interface ProfileInterface {

  @GET("/users/me/profile")
  Call<ProfileResponse> getUserPersonalInformation();

  /**
   * The 30-day window is fixed in the path, so callers cannot choose another range through this
   * method.
   */
  @GET("/users/me/profile/stats?days=30")
  Call<List<StatsData>> getUserStats();

  @GET("/users/me/profile/photo")
  @Streaming
  Call<ResponseBody> getPhoto(@Header("If-None-Match") String etag);

  @GET("/users/me/profile/excluded-employers")
  Call<ArrayList<Employer>> getExcludedEmployersForUser();

  /**
   * Sends the whole list, so an employer missing from it is no longer excluded on the server.
   */
  @PUT("/users/me/profile/excluded-employers")
  Call<ResponseBody> putExcludedEmployersList(@Body List<Employer> listOfEmployers);

  /**
   * Returns matching phrases for a typed query, which the caller turns into SkillRequest items for
   * putSkillList.
   */
  @GET("/search/skills")
  Call<List<SearchPhrase>> searchForSkill(@Query("query") String query);

  /**
   * The request uses SkillRequest items and the reply comes back as Skill objects, so the two
   * lists are different types.
   */
  @PUT("/users/me/profile/skills")
  Call<List<Skill>> putSkillList(@Body List<SkillRequest> skillList);

  /**
   * A single GET returns salary and work expectations together. The PUTs below update remote work,
   * job locations and salary separately.
   */
  @GET("/users/me/profile/expectations")
  Call<SalaryAndExpectationsResponse> getSalaryAndExpectations();

  @PUT("/users/me/profile/expectations/remote-work")
  Call<ResponseBody> putRemoteWork(@Body RemoteWork remote);

  @PUT("/users/me/profile/expectations/job-locations")
  Call<ResponseBody> putJobLocationList(@Body List<Location> locationList);

  @PUT("/users/me/profile/expectations/salary")
  Call<ResponseBody> sendSalaryExpectations(@Body SalaryExpectatations salary);

  /**
   * Creating an entry returns a HistoryResponse, while updating or deleting it returns only the
   * raw body. The same applies to job history below.
   */
  @POST("/users/me/profile/education-history")
  Call<HistoryResponse> sendNewEducationHistory(@Body EducationExperience item);

  /**
   * The id in the path selects the entry; for this to work it should match one returned when the
   * entry was created.
   */
  @PUT("/users/me/profile/education-history/{id}")
  Call<ResponseBody> sendUpdateEducationHistory(@Path("id") int id, @Body EducationExperience item);

  @DELETE("/users/me/profile/education-history/{id}")
  Call<ResponseBody> sendDeleteEducation(@Path("id") int id);

  @POST("/users/me/profile/employment-history")
  Call<HistoryResponse> sendNewJobHistory(@Body JobExperience item);

  @PUT("/users/me/profile/employment-history/{id}")
  Call<ResponseBody> sendUpdateJobHistory(@Path("id") int id, @Body JobExperience item);

  @DELETE("/users/me/profile/employment-history/{id}")
  Call<ResponseBody> sendDeleteJobHistory(@Path("id") int id);

  @PUT("/users/me/profile/courses/{id}")
  Call<ResponseBody> sendUpdateCourse(@Path("id") int id, @Body Course course);

  /**
   * Creating a course, organization or link returns a NewIdResponse. Its update and delete calls
   * take that id in the path.
   */
  @POST("/users/me/profile/courses")
  Call<NewIdResponse> postNewCourse(@Body Course course);

  @DELETE("/users/me/profile/courses/{id}")
  Call<ResponseBody> sendDeleteCourse(@Path("id") int id);

  /**
   * Languages have no per-item calls; the whole list is replaced in one PUT.
   */
  @PUT("/users/me/profile/languages")
  Call<ResponseBody> sendUpdateLanguages(@Body List<Language> languages);

  /**
   * Read and written as a pair with putVisibilityForEmployers, which uses the same path.
   */
  @GET("/users/me/profile/agreements/visibility-for-employers")
  Call<VisibilityResponse> getVisibilityForEmployers();

  @POST("/users/me/profile/organizations")
  Call<NewIdResponse> postNewOrganization(@Body Organization org);

  @PUT("/users/me/profile/organizations/{id}")
  Call<ResponseBody> putUpdateOrganization(@Path("id") int id, @Body Organization org);

  @DELETE("/users/me/profile/organizations/{id}")
  Call<ResponseBody> sendDeleteOrganization(@Path("id") int id);

  @POST("/users/me/profile/links")
  Call<NewIdResponse> postNewUserLink(@Body UserLink link);

  @PUT("/users/me/profile/links/{id}")
  Call<ResponseBody> sendUpdateUserLink(@Path("id") int id, @Body UserLink link);

  @DELETE("/users/me/profile/links/{id}")
  Call<ResponseBody> sendDeleteUserLink(@Path("id") int id);

  /**
   * Unlike getExcludedEmployersForUser, this searches all employers by a query string, to find
   * candidates for exclusion.
   */
  @GET("/search/excluded-employers")
  Call<List<Employer>> searchForEmployerToExclude(@Query("query") String query);

  /**
   * This is the only path under /v2; the other profile calls use unversioned paths.
   */
  @PUT("/v2/users/me/profile/personal-information")
  Call<ResponseBody> putPersonalInformation(@Body PersonalInformation personalInfo);

  @JsonInclude(JsonInclude.Include.NON_DEFAULT)
  @PUT("/users/me/profile/employment-summary")
  Call<ResponseBody> putUpdateEmploymentSummary(@Body EmploymentSummary employmentSummary);

  @PUT("/users/me/profile/agreements/visibility-for-employers")
  Call<ResponseBody> putVisibilityForEmployers(@Body VisibilityBody visibilityBody);

  /**
   * A single Hobby object replaces the stored hobby text; there is no per-item id.
   */
  @PUT("/users/me/profile/hobby")
  Call<ResponseBody> putUpdateHobby(@Body Hobby hobbyObject);
}
