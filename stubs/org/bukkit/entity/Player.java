// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

    private final Location location;

    public Player(String name, Location location) {
        super(name);
        this.location = location;
    }

    public Location getLocation() { return location; }

    /**
     * Sends the sound name as a message; Bukkit plays it without any text.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) { sendMessage("hears " + sound); }
}
