/*
 * Observable collection that adds nothing to its base class.
 */
package app.chart.collections;

import collections.ObservableCollection;

public final class ModifierList extends ObservableCollection {}
