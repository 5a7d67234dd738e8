package com.jalrezo.masterapp.database.daos

/**
 * The easyDens table has no queries of its own; the DAO only keeps the database's accessor.
 */
interface EasyDensDao
