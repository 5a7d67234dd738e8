package app.pager

import androidx.viewpager2.widget.ViewPager2

/** The pager a "next" button moves on. */
class PageNavigationHelper(val viewPager: ViewPager2)
