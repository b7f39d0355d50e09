// Stand-in for Bukkit's Sound: a few sounds.
package org.bukkit;

public enum Sound {
    ENTITY_ZOMBIE_AMBIENT, ENTITY_CAT_AMBIENT
}
