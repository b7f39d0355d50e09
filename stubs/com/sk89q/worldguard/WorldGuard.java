// Stand-in for the WorldGuard plug-in: its own platform and region container.
package com.sk89q.worldguard;

import com.sk89q.worldguard.protection.regions.RegionContainer;

public class WorldGuard extends RegionContainer {

    private static final WorldGuard instance = new WorldGuard();

    public static WorldGuard getInstance() { return instance; }

    public WorldGuard getPlatform() { return this; }

    public RegionContainer getRegionContainer() { return this; }
}
