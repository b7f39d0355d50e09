// Stand-in for WorldGuard's RegionContainer: the regions defined.
package com.sk89q.worldguard.protection.regions;

import java.util.*;

public class RegionContainer {

    public final List<ProtectedRegion> regions = new ArrayList<>();

    public RegionQuery createQuery() {
        // Ignores the world, unlike WorldGuard, which keeps regions per world.
        return location -> regions.stream().filter(region -> region.contains(location)).toList()::iterator;
    }
}
