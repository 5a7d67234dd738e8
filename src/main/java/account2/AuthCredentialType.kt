package account2

/** Base of the kinds of sign-in credential (UnknownCredentialType is one); written from its subclasses. */
abstract class AuthCredentialType
