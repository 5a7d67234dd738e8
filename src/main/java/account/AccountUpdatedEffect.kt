package account

import account.state.AccountEffect

/** The account was changed and read again (AvatarStateCollector kind 1's effect). Written from its caller. */
object AccountUpdatedEffect : AccountEffect()
