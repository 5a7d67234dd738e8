package com.jalrezo.masterapp.enums

/**
 * Instruments that can be associated with a batch. [deviceType] is the device code recorded with
 * their readings.
 */
enum class InstrumentType(val deviceType: DeviceType) {
    NONE(DeviceType.NONE),
    tilt(DeviceType.TILT),
    raptPill(DeviceType.RAPTPILL),
    iSpindel(DeviceType.ISPINDEL);

    /** The name the cloud API uses. */
    val apiName: String
        get() = name

    /** The instrument's picture (a vector drawable) in the device lists and its header. */
    val imageResId: Int
        get() = when (this) {
            tilt -> com.jalrezo.masterapp.R.drawable.ic_device_tilt
            raptPill -> com.jalrezo.masterapp.R.drawable.ic_device_rapt_pill
            iSpindel -> com.jalrezo.masterapp.R.drawable.ic_device_ispindel
            NONE -> com.jalrezo.masterapp.R.drawable.device_not_available
        }

    val usesVector: Boolean
        get() = true

    /** The instrument's name (written from app.onboarding.OnboardingItemContent, its row in the instrument list). */
    val nameStringId: Int
        get() = when (this) {
            tilt -> com.jalrezo.masterapp.R.string.device_type_tilt
            raptPill -> com.jalrezo.masterapp.R.string.device_type_rapt_pill
            iSpindel -> com.jalrezo.masterapp.R.string.device_type_ispindel
            NONE -> com.jalrezo.masterapp.R.string.not_defined
        }

    /** The iSpindel sends its readings to a URL, so it is known by that; the others by their id. */
    val usesUri: Boolean
        get() = this == iSpindel

    /** The units an instrument of this kind is set up in (its settings' units row); no kind of the tree names any. */
    val setupUnits: app.settings.MeasurementType?
        get() = null

    /** The steps that set an instrument of this kind up (written from ScreenLambda kind 4): switch it on, then, with [url], send its readings there. */
    fun setupSteps(url: String?): List<app.setup.SetupStep> =
        listOfNotNull(
            app.setup.SetupStep(com.jalrezo.masterapp.R.string.setup_step_switch_on, null),
            url?.let { app.setup.SetupStep(com.jalrezo.masterapp.R.string.setup_step_endpoint, it) },
        )
}
