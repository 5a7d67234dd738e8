package com.jalrezo.masterapp.database.daos

/** Implementation of [EasyDensDao], which has no queries. */
class EasyDensDao_Impl : EasyDensDao
