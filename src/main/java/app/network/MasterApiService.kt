/*
 * Declares the Retrofit endpoints the app calls on its backend, grouped by resource: user account,
 * ingestion endpoints, instruments, labels, recipes, projects, additional values, measurements,
 * ABV recordings, preferences, subscriptions and support logs. Every method suspends, so callers
 * invoke it from a coroutine. Paths are relative and resolve against the base URL of the Retrofit
 * instance that builds this interface. All methods except checkin wrap their reply in Result.
 */
package app.network

import com.jalrezo.masterapp.data.model.remote.APIRecipe
import com.jalrezo.masterapp.data.model.remote.AdditionalValueType
import com.jalrezo.masterapp.data.model.remote.ApiZenmeVan
import com.jalrezo.masterapp.data.model.remote.ApiProject
import com.jalrezo.masterapp.data.model.remote.CheckinRequest
import com.jalrezo.masterapp.data.model.remote.CheckinResponse
import com.jalrezo.masterapp.data.model.remote.Device
import com.jalrezo.masterapp.data.model.remote.ImageResponse
import com.jalrezo.masterapp.data.model.remote.IngestionEndpoint
import com.jalrezo.masterapp.data.model.remote.Instrument
import com.jalrezo.masterapp.data.model.remote.InstrumentMeasurements
import com.jalrezo.masterapp.data.model.remote.Label
import com.jalrezo.masterapp.data.model.remote.Measurement
import com.jalrezo.masterapp.data.model.remote.PremiumStatus
import com.jalrezo.masterapp.data.model.remote.Subscription
import com.jalrezo.masterapp.data.model.remote.UserPreferences
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface MasterApiService {
    //User Data
    @GET("user/devices")
    suspend fun getDevices(): Result<List<Device>>

    /**
     * Retrofit substitutes deviceId into {id} and URL-encodes it.
     */
    @DELETE("user/devices/{id}")
    suspend fun deleteDevice(@Path("id") deviceId: String): Result<Unit?>

    @GET("user/premiumstatus")
    suspend fun getPremiumStatus(): Result<PremiumStatus>

    @DELETE("user")
    suspend fun deleteUser(): Result<Unit?>

    /**
     * Returns the raw Retrofit Response instead of Result, so callers read the HTTP status and a
     * possibly null body themselves.
     */
    @POST("user/checkin")
    suspend fun checkin(@Body checkinRequest: CheckinRequest): Response<CheckinResponse>

    /**
     * The caller assembles the complete multipart body, and the trailing slash stays part of the
     * request path.
     */
    @POST("user/profileimage/")
    suspend fun uploadProfileImage(@Body imageData: MultipartBody): Result<ImageResponse>

    //Ingestion Endpoints
    @GET("ingestion-endpoints")
    suspend fun getIngestionEndpoints(): Result<List<IngestionEndpoint>>

    @POST("ingestion-endpoints")
    suspend fun createIngestionEndpoint(@Body ingestionEndpoint: IngestionEndpoint): Result<IngestionEndpoint>

    //Instruments
    @GET("instruments")
    suspend fun getInstruments(): Result<List<Instrument>>

    /**
     * Deactivation and reactivation use GET rather than POST, and each replies with an Instrument.
     */
    @GET("instruments/{id}/deactivate")
    suspend fun deactivateInstrument(@Path("id") id: String): Result<Instrument>

    @GET("instruments/{id}/reactivate")
    suspend fun reactivateInstrument(@Path("id") id: String): Result<Instrument>

    @GET("instruments/{id}")
    suspend fun getInstrument(@Path("id") id: String): Result<Instrument>

    @GET("instruments/{id}/measurements/{interval}")
    suspend fun getInstrumentMeasurements(
        @Path("id") id: String,
        @Path("interval") interval: String,
        @Query("from") from: Long?,
        @Query("to") to: Long?,
    ): Result<InstrumentMeasurements>

    //Labels
    @GET("user/labels")
    suspend fun getLabels(): Result<List<Label>>

    /**
     * This upload and the other list uploads below send the whole list in one POST and return the
     * list the server sends back.
     */
    @POST("user/labels")
    suspend fun uploadLabels(@Body labels: List<Label>): Result<List<Label>>

    //Recipes
    @GET("recipes")
    suspend fun getRecipes(): Result<List<APIRecipe>>

    @POST("recipes")
    suspend fun uploadRecipes(@Body recipes: List<APIRecipe>): Result<List<APIRecipe>>

    //Projects
    @GET("projects")
    suspend fun getProjects(@Query("archive") archive: Long): Result<List<ApiProject>>

    /**
     * Fetches one project by id. Unlike getProjects, which always sends archive, this call passes
     * no archive filter.
     */
    @GET("projects/{id}")
    suspend fun getProject(@Path("id") projectId: String): Result<ApiProject>

    @POST("projects")
    suspend fun uploadProjects(@Body projects: List<ApiProject>): Result<List<ApiProject>>

    @GET("user/additionalvalues")
    suspend fun getAdditionalValues(): Result<List<AdditionalValueType>>

    @POST("user/additionalvalues")
    suspend fun uploadAdditionalValues(
        @Body additionalValues: List<AdditionalValueType>,
    ): Result<List<AdditionalValueType>>

    //Measurements
    @GET("projects/{id}/measurements")
    suspend fun getProjectMeasurements(
        @Path("id") projectId: String,
        @Query("archive") archive: Long?,
    ): Result<List<Measurement>>

    /**
     * Measurements are posted without a project id in the path. By contrast,
     * getProjectMeasurements takes an archive that may be null and is then left out.
     */
    @POST("measurements")
    suspend fun uploadMeasurements(@Body recordings: List<Measurement>): Result<List<Measurement>>

    //AbvRecordings
    @GET("abvrecordings/{id}")
    suspend fun getAbvRecordings(
        @Path("id") projectId: String, @Query("archive") archive: Long?,
    ): Result<List<ApiZenmeVan>>

    /**
     * Posts a batch of ApiZenmeVan items, while the fetch counterpart keys its path by project id.
     */
    @POST("abvrecordings")
    suspend fun uploadAbvRecordings(@Body abvRecordings: List<ApiZenmeVan>
    ): Result<List<ApiZenmeVan>>

    //UserPreferences
    @GET("user/preferences")
    suspend fun getUserPreferences(): Result<UserPreferences>

    /**
     * Sends the whole UserPreferences object as the PUT body, and the result carries no data.
     */
    @PUT("user/preferences")
    suspend fun updateUserPreferences(@Body userPreferences: UserPreferences): Result<Unit?>

    @POST("subscriptions/app")
    suspend fun postSubscription(@Body subscription: Subscription): Result<Unit?>

    // The support log's download link for an app version, and for the latest one (account2.LogFlowUseCase).
    @GET("logs/download")
    suspend fun getLogDownloadUrl(@Query("version") version: String?): Result<account2.AppVersionResponse>

    /**
     * Takes no version, whereas a null version in getLogDownloadUrl drops the query parameter from
     * that request.
     */
    @GET("logs/download/latest")
    suspend fun getLatestLogDownloadUrl(): Result<account2.AppVersionResponse>
}
