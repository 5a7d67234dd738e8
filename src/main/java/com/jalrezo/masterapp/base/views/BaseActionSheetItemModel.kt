package com.jalrezo.masterapp.base.views

/** One row of the action sheet: its text and what a tap on it does. */
class BaseActionSheetItemModel(val title: String, val action: () -> Unit)
