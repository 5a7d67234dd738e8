package account2

/** Base of the reasons a sign-in fails (FirebaseAuthWebExceptionResult is one); written from its subclasses. */
abstract class AuthFailure
