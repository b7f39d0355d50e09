// Stand-in for a Bukkit world: prints and keeps what spawns.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.EntityType;

public record World(List<String> spawned) {

    /**
     * Returns nothing; Bukkit's spawnEntity returns the new entity.
     */
    public void spawnEntity(Location loc, EntityType type) {
        spawned.add(String.format("%s spawned at %.0f %.0f %.0f", type, loc.getX(), loc.getY(), loc.getZ()));
        System.out.println(spawned.get(spawned.size() - 1));
    }
}
