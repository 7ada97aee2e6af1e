package com.evdavio.feature.casino.domain.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/** The casino lobby's store on the device ("casino.db"): the categories of each lobby. */
@Database(entities = {CategoryEntity.class}, version = 1, exportSchema = false)
public abstract class CasinoDatabase extends RoomDatabase {
}
