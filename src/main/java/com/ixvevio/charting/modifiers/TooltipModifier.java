/*
 * Keeps a tooltip behavior in step with the parent chart's renderable series and with three
 * properties. Each property's listener forwards its changes to the behavior. On attach, and
 * whenever the series change drastically, the observed series are cleared and then set again only
 * while showTooltip is true.
 */
package com.ixvevio.charting.modifiers;

import Ca.ItemList;
import na.ChartView;

import xa.ModifierHost;

import za.BooleanProperty;
import za.BooleanPropertyImpl;
import za.EnumProperty;
import za.EnumPropertyImpl;

public abstract class TooltipModifier extends h_2 {
  protected final com.ixvevio.charting.modifiers.behaviors.l_2 tooltipBehavior;
  /**
   * Listener mode 0 forwards interpolation changes; the default is false.
   */
  protected final BooleanProperty useInterpolationProperty = new BooleanPropertyImpl(new TooltipPropertyListener(this, 0), false, 1);
  /**
   * Changes go through the value listener to setSourceMode; the default is AllSeries.
   */
  protected final EnumProperty sourceModeProperty = new EnumPropertyImpl(1, new TooltipPropertyListener(this, 1), TooltipSourceMode.AllSeries);
  /**
   * Listener mode 2 enables or disables the behavior while attached; the default is true.
   */
  protected final BooleanProperty showTooltipProperty = new BooleanPropertyImpl(new TooltipPropertyListener(this, 2), true, 1);

  public TooltipModifier(final com.ixvevio.charting.modifiers.behaviors.i_2 tooltipBehavior) {
    this.tooltipBehavior = tooltipBehavior;
  }

  @Override
  public void attachTo(final ModifierHost parent) {
    super.attachTo(parent);

    com.ixvevio.charting.modifiers.behaviors.h_2.attachTo(tooltipBehavior, this, showTooltipProperty.value);

    // Cleared first so that the behavior drops the old list even when tooltips are off.
    tooltipBehavior.setObservableSeries(null);
    if (showTooltipProperty.value) {
      final ItemList renderableSeries = getObservableSeries();
      tooltipBehavior.setObservableSeries(renderableSeries);
    }
  }

  @Override
  public void detach() {
    tooltipBehavior.setObservableSeries(null);
    tooltipBehavior.detach();
    super.detach();
  }

  public ItemList getObservableSeries() {
    // The parent surface must be a ChartView.
    return ((ChartView) getParentSurface()).getRenderableSeries();
  }

  @Override
  public void onRenderableSeriesDrasticallyChanged() {
    tooltipBehavior.setObservableSeries(null);
    if (showTooltipProperty.value) {
      final ItemList renderableSeries = getObservableSeries();
      tooltipBehavior.setObservableSeries(renderableSeries);
    }
  }

  public final boolean getUseInterpolation() {
    return useInterpolationProperty.value;
  }

  public final void setUseInterpolation(boolean useInterpolation) {
    useInterpolationProperty.setValue(useInterpolation);
  }

  public final TooltipSourceMode getSourceMode() {
    return (TooltipSourceMode) sourceModeProperty.value;
  }

  public final void setSourceMode(TooltipSourceMode sourceMode) {
    sourceModeProperty.setValue(sourceMode);
  }

  public final boolean getShowTooltip() {
    return showTooltipProperty.value;
  }

  /**
   * Only toggles the behavior while attached; the series list itself is refreshed at the next
   * attach or series change.
   */
  public final void setShowTooltip(final boolean showTooltip) {
    showTooltipProperty.setValue(showTooltip);
  }
}
