package cloudstub

import org.junit.rules.ExternalResource

/**
 * A class rule: starts the cloud stand-in before the class's application does, so the graph's API services are built
 * for it (`masterapp.cloud.baseUrl`), and stops it after the class.
 */
class CloudStubRule : ExternalResource() {
    lateinit var server: CloudStubServer

    override fun before() {
        server = CloudStubServer().start()
        System.setProperty("masterapp.cloud.baseUrl", server.baseUrl)
    }

    override fun after() {
        server.stop()
        System.clearProperty("masterapp.cloud.baseUrl")
    }
}
