// Stand-in for Bukkit's Block.
package org.bukkit.block;

import org.bukkit.*;

public record Block(Material getType, Location getLocation) {
}
