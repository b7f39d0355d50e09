// Stand-in for WorldEdit's BukkitAdapter.
package com.sk89q.worldedit.bukkit;

import com.sk89q.worldedit.util.Location;

public class BukkitAdapter {

    public static Location adapt(org.bukkit.Location location) {
        // Drops the world, which WorldEdit's adapter carries over.
        return new Location(location.getX(), location.getY(), location.getZ());
    }
}
