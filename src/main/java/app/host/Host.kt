package app.host

/** A view-model owner that `SettingsNavigationLambda` kind 18 hands out (written from that call: nothing more is asked of it). */
interface Host
