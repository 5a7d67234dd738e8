/*
 * Callbacks a MeasurementLineView reports animation ends to; both default to doing nothing.
 */
package com.jalrezo.masterapp.custom_views.views

interface MeasurementLineViewInterface {

    fun abvAnimationFinished() {}

    fun quickAnimationFinished() {}
}
