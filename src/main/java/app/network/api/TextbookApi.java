/*
 * Declares the Retrofit calls the reader makes to the content server, each returning a raw Gson
 * JsonObject for the caller to parse. Most paths carry the app key {ak} and the user id. Retrofit
 * matches @Path arguments by name, so their order in a signature need not follow the path.
 */
package app.network.api;

import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Content server: book lists, books, catalogs, practice, signed file urls, device binding and the
 * evaluation check. The V2 calls are the staging server's paths.
 */
public interface TextbookApi {
    @GET("resources/ak/{ak}/user/{userId}/books/{key}.json")
    Call<JsonObject> getBookList(@Path("key") String key, @Path("ak") String ak, @Path("userId") String userId);

    /**
     * Sends the same GET as getBookList, with the same path and the same arguments.
     */
    @GET("resources/ak/{ak}/user/{userId}/books/{key}.json")
    Call<JsonObject> getBookListByKey(@Path("key") String key, @Path("ak") String ak, @Path("userId") String userId);

    @GET("resources/ak/{ak}/user/{userId}/book/{bookId}.json")
    Call<JsonObject> getBook(@Path("userId") String userId, @Path("ak") String ak, @Path("bookId") String bookId);

    /**
     * The catalog is fetched by book id alone, with neither the app key nor the user in the path.
     */
    @GET("resources/book/{bookId}/catalog.json")
    Call<JsonObject> getChapter(@Path("bookId") String bookId);

    @GET("resources/ak/{ak}/user/{userId}/book/{bookId}/practice.json")
    Call<JsonObject> getPractice(@Path("userId") String userId, @Path("ak") String ak, @Path("bookId") String bookId);

    @GET("resources/ak/{ak}/user/{userId}/book/{bookId}/knowledges.json")
    Call<JsonObject> getKnowledges(@Path("userId") String userId, @Path("ak") String ak, @Path("bookId") String bookId);

    /**
     * The query values go after the path as access_token, fileNameUrl and flag, and Retrofit
     * leaves out any query parameter whose argument is null.
     */
    @GET("resources/ak/{ak}/user/{userId}/urlSignature.json")
    Call<JsonObject> requestUrlSignature(@Path("userId") String userId, @Path("ak") String ak, @Query("access_token") String token,
                                         @Query("fileNameUrl") String fileNameUrl, @Query("flag") String flag);

    @GET("jx_click_api/resources/ak/{ak}/user/{userId}/urlSignature.json")
    Call<JsonObject> requestUrlSignatureV2(@Path("userId") String userId, @Path("ak") String ak, @Query("access_token") String token,
                                           @Query("fileNameUrl") String fileNameUrl, @Query("flag") String flag);

    /**
     * Each entry of params becomes one field of the form-encoded body.
     */
    @FormUrlEncoded
    @POST("resources/ak/{ak}/user/{userId}/bind_device.json")
    Call<JsonObject> bindDevice(@Path("ak") String ak, @Path("userId") String userId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("jx_click_api/resources/ak/{ak}/user/{userId}/bind_device.json")
    Call<JsonObject> bindDeviceV2(@Path("ak") String ak, @Path("userId") String userId, @FieldMap Map<String, String> params);

    @GET("resources/ak/{ak}/evaluation.json")
    Call<JsonObject> checkIsEvaluation(@Path("ak") String ak);

    /**
     * Same evaluation check as checkIsEvaluation, under the jx_click_api/ prefix that the V2 calls
     * use.
     */
    @GET("jx_click_api/resources/ak/{ak}/evaluation.json")
    Call<JsonObject> checkEvaluation(@Path("ak") String ak);

    /**
     * The body is sent as given, with its own content type, rather than form-encoded, and the
     * catalog id fills the book segment of the path.
     */
    @POST("resources/ak/{ak}/user/{userId}/book/{catalogId}/word_spell.json")
    Call<JsonObject> submitWordSpell(@Path("ak") String ak, @Path("userId") String userId, @Path("catalogId") String catalogId, @Body RequestBody body);

    @POST("resources/ak/{ak}/user/{userId}/book/{catalogId}/word_mark.json")
    Call<JsonObject> markWord(@Path("ak") String ak, @Path("userId") String userId, @Path("catalogId") String catalogId, @Body RequestBody body);

    /**
     * Uses the same ak, user and catalog path as submitWordSpell and markWord, but as a GET with
     * no body.
     */
    @GET("resources/ak/{ak}/user/{userId}/book/{catalogId}/word_report.json")
    Call<JsonObject> getWordReport(@Path("ak") String ak, @Path("userId") String userId, @Path("catalogId") String catalogId);
}
