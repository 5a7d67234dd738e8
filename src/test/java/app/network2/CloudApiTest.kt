/*
 * Checks that Retrofit, built with the kotlinx JSON converter and `ResultCallAdapterFactory`,
 * turns every answer from the `CloudStubRule` server into a `Result` and never into a thrown
 * exception. The `Result` is a success for a stored body or an empty body, and a failure for an
 * HTTP error, a refused connection or a body that does not decode. Each test builds its client
 * through `api()`. That client shares the recording `log`, so a failure's log line can be checked.
 * The fixed `project` and `og` are written first and then read back by id, so the GET calls only
 * find what the same test has posted.
 */
package app.network2

import cloudstub.CloudStubRule
import com.google.common.util.concurrent.MoreExecutors
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.data.model.remote.ApiProject
import com.jalrezo.masterapp.data.model.remote.Measurement
import com.jalrezo.masterapp.data.model.remote.Subscription
import com.jalrezo.masterapp.data.network.CloudEnvironment
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import logging.LogRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The API layer (ResultCallAdapterFactory, the remote models and their serializers) against the cloud
 * stand-in, built the way AppContainer.createApiService builds it.
 */
@RunWith(RobolectricTestRunner::class)
class CloudApiTest {
   // The calls of MasterApiService that these tests use, with its signatures
   interface ProjectCalls {
      /**
       * Path id is the project's UUID as a string. An id the server has not stored answers 404,
       * which several tests below depend on.
       */
      @GET("projects/{id}")
      suspend fun getProject(@Path("id") projectId: String): Result<ApiProject>

      // getProject as a plain Call, for execute
      @GET("projects/{id}")
      fun getProjectCall(@Path("id") projectId: String): Call<Result<ApiProject>>

      /**
       * `archive` is sent as a query parameter. The tests pass 0 and expect every uploaded project
       * back.
       */
      @GET("projects")
      suspend fun getProjects(@Query("archive") archive: Long): Result<List<ApiProject>>

      /**
       * The server answers with the list it stored, so the result can be compared with the sent
       * list.
       */
      @POST("projects")
      suspend fun uploadProjects(@Body projects: List<ApiProject>): Result<List<ApiProject>>

      @GET("projects/{id}/measurements")
      suspend fun getProjectMeasurements(@Path("id") projectId: String, @Query("archive") archive: Long?): Result<List<Measurement>>

      /**
       * Must run before `getProjectMeasurements`, which only returns measurements already posted.
       */
      @POST("measurements")
      suspend fun uploadMeasurements(@Body recordings: List<Measurement>): Result<List<Measurement>>

      /**
       * The answer has no body, so the result type is `Unit?` and the adapter has to produce a
       * success anyway.
       */
      @POST("subscriptions/app")
      suspend fun postSubscription(@Body subscription: Subscription): Result<Unit?>
   }

   /**
    * Each line is "level module message", in the order the adapter logged them. Only the
    * unreachable-server test reads it.
    */
   private val logged = mutableListOf<String>()
   /**
    * Records instead of sending. Flushing does nothing, and deleting reports 0 rows.
    */
   private val log = object : LogRepository {
      override fun log(message: String, level: LogLevel, module: String, deviceType: DeviceType?) {
         logged.add("$level $module $message")
      }

      override suspend fun flushPendingLogs() {}

      override suspend fun deleteOlderThan(timestamp: Long) = 0
   }
   /**
    * JUnit starts a fresh server for each test, so nothing stored by one test is visible to
    * another.
    */
   @get:Rule
   val cloud = CloudStubRule()
   /**
    * A getter, not a stored value, so it reads the rule's server only when a test uses it.
    */
   private val server get() = cloud.server

   /**
    * The default client uses OkHttp's own dispatcher. A test can pass a client with another
    * dispatcher to change when answers arrive.
    */
   private fun api(client: OkHttpClient = OkHttpClient.Builder().build()): ProjectCalls {
      // `encodeDefaults` sends fields left at their default values. `ignoreUnknownKeys` lets the
      // server add fields without breaking decoding.
      val json = Json { encodeDefaults = true; ignoreUnknownKeys = true; allowStructuredMapKeys = true }
      return Retrofit.Builder()
         .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
         .addCallAdapterFactory(ResultCallAdapterFactory(log))
         .baseUrl(CloudEnvironment.production.baseUrlString)
         .client(client)
         .build()
         .create(ProjectCalls::class.java)
   }

   /**
    * A fixed id, so uploads and the `projects/{id}` lookups refer to the same record.
    */
   private val projectId = UUID.fromString("6f1c2a52-8c1e-4d5b-9a43-0b7f0e5d2c11")
   /**
    * The project's original-gravity reading. `project` carries both the object and its id, so an
    * equality check covers the nested measurement too.
    */
   private val og = Measurement(
      id = UUID.fromString("0c3e9a77-1d2f-4a5b-8c6d-7e8f9a0b1c2d"), createdAt = 1_700_000_000_000, syncState = SyncState.created,
      projectId = projectId, measuredValue = 1.0512, temperature = 20.1, deviceType = DeviceType.ED2.type,
      additionalValues = listOf(Measurement.AdditionalValue("pH", 4.2)),
   )
   /**
    * Its `originalGravityId` is `og.id`. Changing one without the other makes the uploaded project
    * inconsistent with the measurement posted beside it.
    */
   private val project = ApiProject(
      id = projectId, createdAt = 1_700_000_000_000, syncState = SyncState.created, name = "Pale Ale",
      originalGravityId = og.id, measureType = MeasureType.densitymeter, fermentationMethod = FermentationEnum.standardBeer,
      state = ProjectState.fermenting, originalGravity = og,
   )

   /**
    * Round trip: what is posted must come back equal from three different reads.
    */
   @Test
   fun aPostedProjectAndItsMeasurementAreReadBack() = runBlocking {
      val api = api()
      // `getOrThrow` turns a failed `Result` into a test error, so a failed upload stops the test
      // here.
      assertEquals(listOf(project), api.uploadProjects(listOf(project)).getOrThrow())
      api.uploadMeasurements(listOf(og)).getOrThrow()

      assertEquals(project, api.getProject(projectId.toString()).getOrThrow())
      // Archive 0 returns the single project uploaded above, as a one-element list.
      assertEquals(listOf(project), api.getProjects(0).getOrThrow())
      assertEquals(listOf(og), api.getProjectMeasurements(projectId.toString(), null).getOrThrow())
      // The server keeps a record of each request as "METHOD /path". This proves the upload really
      // reached it.
      assertTrue(server.requests.contains("POST /projects"))
   }

   /**
    * With a direct executor, OkHttp completes the call on the calling thread.
    */
   @Test
   fun anAnswerThereBeforeTheCallerSuspendsIsReadAsTheValue() = runBlocking {
      // OkHttp runs each call inside enqueue, so Retrofit has the answer before the caller suspends.
      val inline = OkHttpClient.Builder().dispatcher(Dispatcher(MoreExecutors.newDirectExecutorService())).build()
      // Wrapped with `unboxedResults`, as `testApiService` wraps the full service. Both a success
      // and an error must still come back as a `Result` when the answer is ready early.
      val api = unboxedResults(api(inline), ProjectCalls::class.java)
      assertEquals(listOf(project), api.uploadProjects(listOf(project)).getOrThrow())
      // A random UUID is never stored, so the server answers 404. The failure holds a Retrofit
      // `HttpException` carrying that status.
      assertEquals(404, (api.getProject(UUID.randomUUID().toString()).exceptionOrNull() as HttpException).code())
   }

   /**
    * An answer with no body must become `Result.success(Unit)`, not a decode failure.
    */
   @Test
   fun anAnswerWithoutBodyIsASuccessHoldingUnit() = runBlocking {
      // The product and token are arbitrary. The test only checks that the request was made and
      // that it succeeded.
      val result = api().postSubscription(Subscription("pro_yearly", "purchase-token"))
      assertEquals(Unit, result.getOrThrow())
      assertTrue(server.requests.contains("POST /subscriptions/app"))
   }

   /**
    * A 404 comes back as `Result.failure` with the `HttpException` inside, instead of being thrown
    * from the suspend call.
    */
   @Test
   fun anHttpErrorArrivesAsAFailedResultWithItsStatus() = runBlocking {
      val failure = api().getProject(UUID.randomUUID().toString()).exceptionOrNull()
      assertEquals(404, (failure as HttpException).code())
   }

   /**
    * The same rule holds for a synchronous call. `execute()` answers with a `Response` whose body
    * is the `Result` itself, so `body()!!` never sees null here.
    */
   @Test
   fun anExecutedCallGivesAnHttpErrorAsAFailedResult() {
      val failure = api().getProjectCall(UUID.randomUUID().toString()).execute().body()!!.exceptionOrNull()
      assertEquals(404, (failure as HttpException).code())
   }

   /**
    * A refused connection must be wrapped with a message that names the request, keep the
    * IOException as its cause, and log exactly one line.
    */
   @Test
   fun anUnreachableServerArrivesAsAFailedResultAndIsLogged() = runBlocking {
      // a port that nothing listens on, held (bound, not listening) so that no other server of a parallel run takes it
      val held = java.net.Socket().apply { bind(java.net.InetSocketAddress("127.0.0.1", 0)) }
      // Set before `api()` builds Retrofit, because the refused connection asserted below only
      // happens if requests go to the held port.
      System.setProperty("masterapp.cloud.baseUrl", "http://127.0.0.1:${held.localPort}/")
      val api = api()
      // No retry happens. The first refused connection already gives the failed `Result`.
      val failure = api.getProjects(0).exceptionOrNull()!!
      assertTrue(failure.message!!.startsWith("Internet borked when calling GET "))
      assertTrue(failure.cause is IOException)
      // `single()` also checks that exactly one line was logged. The line is at info level, with
      // module "API".
      assertTrue(logged.single().startsWith("info API CallResult onFailure calling request: GET "))
   }

   /**
    * An enum name that `FermentationEnum` does not know must fail decoding, and that failure must
    * come back as a `Result`.
    */
   @Test
   fun aProjectWithAnUnknownFermentationMethodFailsToDecode() = runBlocking {
      val api = api()
      api.uploadProjects(listOf(project)).getOrThrow()
      // Serializes the valid project, then swaps the enum's JSON string for a name outside the
      // enum. All other fields stay valid.
      val stored = Json.encodeToString(ApiProject.serializer(), project).replace("\"standardBeer\"", "\"mead\"")
      // Stores that JSON on the server as the projects record, so the next GET by `projectId`
      // returns the changed text.
      server.seed("projects", Json.parseToJsonElement(stored).jsonObject)
      val failure = api.getProject(projectId.toString()).exceptionOrNull()!!
      // kotlinx's `SerializationException` extends `IllegalArgumentException`, which is why the
      // cause check below passes for a decode error.
      assertTrue(failure.message!!.startsWith("API error: "))
      assertTrue(failure.cause is IllegalArgumentException)
   }
}
