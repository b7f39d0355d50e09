// Stand-in for the WorldGuard plug-in.
package com.sk89q.worldguard;

import com.sk89q.worldguard.protection.regions.RegionContainer;

public class WorldGuard {

    private static final WorldGuard instance = new WorldGuard();
    private final RegionContainer regionContainer = new RegionContainer();

    public static WorldGuard getInstance() { return instance; }

    public WorldGuard getPlatform() { return this; }

    public RegionContainer getRegionContainer() { return regionContainer; }
}
