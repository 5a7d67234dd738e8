package app.di

/** The kinds of what SignInViewModel reports to the activity: its state, errors and one-off events. Written from it. */
interface SignInView {
    interface State

    interface Error

    interface Event
}
