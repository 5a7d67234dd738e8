// Stand-in for firebase-auth-ktx (not served): the profile-change builder function the app calls.
package com.google.firebase.auth.ktx

import com.google.firebase.auth.UserProfileChangeRequest

fun userProfileChangeRequest(init: UserProfileChangeRequest.Builder.() -> Unit): UserProfileChangeRequest =
    UserProfileChangeRequest.Builder().apply(init).build()
