package pagemodel

/** A page's title (written from `app.callbacks.ComposeSwitchLambda` kind 19, which passes one to `PageScreen`). */
class PageModel(val title: String)
