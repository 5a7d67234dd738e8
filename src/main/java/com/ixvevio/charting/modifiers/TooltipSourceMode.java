/*
 * Which series the tooltip reads from; TooltipModifier starts with AllSeries.
 */
package com.ixvevio.charting.modifiers;

public enum TooltipSourceMode {
  AllSeries,
  AllVisibleSeries,
  SelectedSeries,
  UnselectedSeries
}
