/*
 * Plain data item holding a Step model with display text, which starts empty, and an icon, which
 * starts null.
 */
package app.flow;

import android.graphics.drawable.Drawable;

import app.viewmodel2.SortingViewModel;

public final class IconItem extends SortingViewModel {
    public Step model;

    public String title = "";
    public String subtitle = "";
    public Drawable icon;
    public String description = "";
}
