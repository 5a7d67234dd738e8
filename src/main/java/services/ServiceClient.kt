package services

import components.ComponentHolder
import components.ComponentSettings

/** The configuration of a service client. */
class ServiceConfig

/** A client of a service, over its configuration, component holder and settings. */
class ServiceClient(val config: ServiceConfig, val holder: ComponentHolder, val settings: ComponentSettings)
