// Stand-in for WorldGuard's RegionQuery.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.util.Location;
import com.sk89q.worldguard.protection.ApplicableRegionSet;

/**
 * An interface here; WorldGuard's RegionQuery is a class.
 */
public interface RegionQuery {
    ApplicableRegionSet getApplicableRegions(Location location);
}
