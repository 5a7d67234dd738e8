package com.jalrezo.masterapp.database.models
