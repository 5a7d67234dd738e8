package com.jalrezo.masterapp.account

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import app.brewing.project.ZenmeVanEntity
import app.repository.ProjectRepositoryImpl
import cloudstub.CloudStubRule
import com.google.firebase.auth.FirebaseAuth
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.enums.MeasureType
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** What the sign-in tests from the start share: a fresh install, the account's batches in the cloud, waiting for the screen. */
object SignInFromTheStart {
    private val app get() = MasterApp.context as MasterApp

    /** A fresh install: no one signed in, no batches here, an empty account in [cloud]. */
    fun freshInstall(cloud: CloudStubRule) {
        FirebaseAuth.getInstance().signOut()
        runBlocking { (app.appContainer.configRepository.get() as ProjectRepositoryImpl).projectDao.deleteAllProjects() }
        (URL(cloud.server.baseUrl + "user").openConnection() as HttpURLConnection).apply { requestMethod = "DELETE" }.responseCode
    }

    /** Batches of the account in the cloud, as another device uploaded them. */
    fun batchesInTheCloud(vararg names: String) = runBlocking {
        val projects = app.appContainer.configRepository.get() as ProjectRepositoryImpl
        app.appContainer.createApiService().uploadProjects(names.map {
            projects.toApiProject(ZenmeVanEntity(name = it, measureType = MeasureType.densitymeter))
        }).getOrThrow()
    }

    /** Runs frames and the main looper until [done] holds; after 20 s it fails naming [what]. */
    fun runUntil(compose: ComposeTestRule, what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            compose.mainClock.advanceTimeByFrame()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    fun shown(compose: ComposeTestRule, text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
}
