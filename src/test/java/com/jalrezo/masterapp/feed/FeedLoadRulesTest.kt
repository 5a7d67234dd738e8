/*
 * Exercises FeedLoadUseCase, built with the app container's document repository, Dispatchers.IO
 * and an integer kind that sets its argument and result. Kind 3 gives the feed to show at the
 * start, 2 a count, 0 the detail of one id, and 1 the list. Feeds are seeded into CloudStubRule's
 * server, and each use case is collected as a flow of AuthResult. UpdateFeedHasSeenUseCase marks a
 * feed seen, and the tests check that the mark survives a later fetch. They also check that an
 * unreachable base URL yields an Offline result carrying the stored feeds.
 */
package com.jalrezo.masterapp.feed

import app.auth.AuthResult
import app.di.AppContainer
import app.feed.FeedList
import app.feed.FeedState
import app.feed.FeedStateEmpty
import app.feed.FeedStateLoaded
import app.feed.UpdateFeedHasSeenUseCase
import app.measureflow.IntPayload
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.MasterApp
import feed.FeedDetailData
import feed.FeedLoadUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The feed's loading rules (FeedLoadUseCase by kind) and its seen state (UpdateFeedHasSeenUseCase). */
@RunWith(RobolectricTestRunner::class)
class FeedLoadRulesTest {
    companion object {
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    /**
     * A getter, so each use resolves the repository from the current application's container.
     */
    private val repository get() = AppContainer.provideDocumentRepository((MasterApp.context as MasterApp).appContainer)

    /**
     * Kotlin generics are erased, so an R that does not match what kind produces fails only as a
     * cast where the result's data is read.
     */
    private fun <R> useCase(kind: Int) = FeedLoadUseCase<R>(repository, Dispatchers.IO, kind)

    /**
     * Every seeded feed gets the same createdAt and updatedAt of 1_000L, so only id, texts and
     * forced differ between seeds.
     */
    private fun seed(id: String, forced: Boolean) = cloud.server.seed("feeds", JsonObject(mapOf("id" to JsonPrimitive(id),
        "createdAt" to JsonPrimitive(1_000L), "updatedAt" to JsonPrimitive(1_000L), "title" to JsonPrimitive("Title $id"),
        "description" to JsonPrimitive("Text $id"), "forced" to JsonPrimitive(forced))))

    @Test
    fun aForcedFeedShowsAtTheStartUntilSeenAndTheSeenStateOutlivesTheNextFetch() = runBlocking {
        seed("plain", forced = false)
        seed("forced", forced = true)
        // toList collects every emission until the flow completes: the first must be Loading and
        // the last the result.
        val results = useCase<FeedState>(3)(Unit).toList()
        assertEquals(AuthResult.Loading, results.first())
        val forced = ((results.last() as AuthResult.Success).data as FeedStateLoaded).feed
        assertEquals("forced", forced.id)
        // All fetched are unseen: the badge counts them all.
        val fetched = repository.getFeeds().size
        // first() is taken, so the count use case's first emission must already be a Success, not
        // Loading.
        assertEquals(fetched, (useCase<IntPayload>(2)(Unit).first() as AuthResult.Success).data.value)

        // Opened: marked seen. The next fetch keeps that, so the start shows it no more and the badge counts one less.
        UpdateFeedHasSeenUseCase(repository, Dispatchers.IO)(forced)
        // With the forced feed seen, kind 3 must end in FeedStateEmpty, as no unseen forced feed
        // remains.
        assertEquals(AuthResult.Success(FeedStateEmpty), useCase<FeedState>(3)(Unit).last())
        assertTrue(repository.getFeed("forced")!!.hasSeen)
        assertEquals(fetched - 1, (useCase<IntPayload>(2)(Unit).first() as AuthResult.Success).data.value)
        // The detail finds it by id; an unknown id is a failure.
        assertEquals("Text forced", ((useCase<FeedDetailData>(0)("forced").last() as AuthResult.Success).data.feed.description))
        assertTrue(useCase<FeedDetailData>(0)("none").last() is AuthResult.Failure)
    }

    @Test
    fun withTheCloudUnreachableTheListIsOfflineWithTheFeedsStored() = runBlocking {
        seed("kept", forced = false)
        assertTrue(useCase<FeedList>(1)(Unit).last() is AuthResult.Success)
        // Nothing answers on the discard port.
        System.setProperty("masterapp.cloud.baseUrl", "http://localhost:9/")
        // The finally restores the server's base URL even if collecting throws, so later requests
        // reach the server again.
        val offline = try { useCase<FeedList>(1)(Unit).last() } finally { System.setProperty("masterapp.cloud.baseUrl", cloud.server.baseUrl) }
        // The cast fails the test unless the result is Offline, and "kept" can only come from the
        // earlier successful fetch.
        assertTrue("kept" in (offline as AuthResult.Offline).data.feeds.map { it.id })
    }
}
