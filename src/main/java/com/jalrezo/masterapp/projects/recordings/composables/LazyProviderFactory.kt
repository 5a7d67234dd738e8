package com.jalrezo.masterapp.projects.recordings.composables
