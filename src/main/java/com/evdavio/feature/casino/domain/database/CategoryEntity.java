package com.evdavio.feature.casino.domain.database;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/** One category of a lobby: its name and the url its games load from. */
@Entity(primaryKeys = {"lobbyType", "url"})
public class CategoryEntity {
    @NonNull public String lobbyType = "";
    @NonNull public String url = "";
    public String name;
}
