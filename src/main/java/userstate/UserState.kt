package userstate

/** The base of the user states of the sign-in (`account2.NoUser`, `NoEmail`), written from them. */
abstract class UserState
