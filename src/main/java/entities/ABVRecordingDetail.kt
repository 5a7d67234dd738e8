package entities

import app.brewing.project.AbvReading

/** An ABV recording as its detail screen shows it (written from `MultiCallbackAdapter` kind 26 and `app.zenmevan.ZenmeVanViewModel`). */
data class ABVRecordingDetail(val recording: AbvReading)
