package com.jalrezo.masterapp.account.devices

import androidx.compose.runtime.Composer

/**
 * The block of DeviceStateKeys.stateKey (a composable-lambda singleton, key 1315150640), written from its one use:
 * a composable lambda without parameters. No file of the tree holds its body and nothing reads stateKey, so it
 * draws nothing; it skips as a restartable group does.
 */
object StateKeyContent : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) composer.skipToGroupEnd()
    }
}
