/*
 * Formats a successful alcohol result with the beer ABV decimal count in the given locale, and
 * gives the no-valid-value placeholder for any failure.
 */
@file:JvmName("BaseFermentationMethodKt")

package com.jalrezo.masterapp.fermentation.models

import com.jalrezo.masterapp.constants.Constants
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.extensions.stringify
import java.util.Locale

fun Result<Double>.stringify(locale: Locale = Locale.getDefault()): String =
    getOrNull()?.stringify(Constants.UnitDecimal.FERMENTATION_ABV_BEER, locale = locale)
        ?: UnitEnum.NO_VALID_VALUE_PLACEHOLDER
