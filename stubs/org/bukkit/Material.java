// Stand-in for Bukkit's Material: a few blocks.
package org.bukkit;

public enum Material {
    STONE, DIAMOND_ORE, DIRT
}
