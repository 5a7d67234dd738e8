package com.jalrezo.masterapp.account

/** Thrown when the sign-in service answers a token request without a token. Written from LoginUseCaseBase. */
class NoTokenException : Exception("The ID token result holds no token")
