/*
 * Listens for block breaks and, on every Nth break that qualifies, spawns a batch of one randomly
 * chosen configured mob type at the block or the player. A break qualifies when the event is not
 * cancelled, the block is outside any blacklisted WorldGuard region (when that check is on), the
 * player is not in the disabled list, and the block type is listed or all blocks are allowed.
 * onBreak stores the current config in a field that spawn and send read, so spawn relies on
 * onBreak having run first. One counter is shared by all players.
 */
package com.github.lordaLia.littleSurprise.Events;

import com.github.lordaLia.littleSurprise.Main;
import com.github.lordaLia.littleSurprise.Utils.StringUtils;
import com.sk89q.worldedit.bukkit.BukkitAdapter;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import com.sk89q.worldguard.protection.regions.RegionContainer;
import com.sk89q.worldguard.protection.regions.RegionQuery;

import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreak implements Listener {

    final Random r;
    private final Main plugin;
    FileConfiguration config;
    /**
     * Counts qualifying breaks since the last spawn, starting at 1, across every player.
     */
    int number = 1;

    public BlockBreak(final Main plugin) {
        this.plugin = plugin;
        r = new Random();
    }

    public int random(int min, int max) {
        // Inclusive range: random(2, 4) multiplies Math.random() by 3 and truncates to 0, 1 or 2,
        // so the result is 2, 3 or 4.
        return (int) (Math.random() * (max - min + 1)) + min;
    }

    public void send(CommandSender sender, String msg) {
        sender.sendMessage(StringUtils.colorizeString(config.getString("config.prefix") + " " + msg));
    }

    public void spawn(Player player, Block block) { //THIS IS THE ACTUAL PLUGIN WORK

        List<String> mobs = config.getStringList("config.mobs");
        // One mob type is picked per spawn and used for the whole batch and for the messages; with
        // an empty list, nextInt(0) throws.
        int nmob = r.nextInt(mobs.size());
        Location loc;
        // Any value other than "block", in any case, spawns at the player.
        if (config.getString("config.spawn on").equalsIgnoreCase("block")) { //SETUP OF THE LOCATION ON WHERE THE MOBS WILL SPAWN
            loc = block.getLocation();
        } else {
            loc = player.getLocation();
        }
        String value = config.getString("config.quantity");
        int quantity;
        // A value such as "2~5" is a range, with min 2 and max 5 giving 2 to 5 inclusive; a plain
        // "3" is used as it is. Non-numeric parts throw NumberFormatException.
        if (value.contains("~")) {
            String[] values = value.split("~");
            int min = Integer.parseInt(values[0]);
            int max = Integer.parseInt(values[1]);
            quantity = random(min, max);
        } else {
            quantity = Integer.parseInt(value);
        }
        // Runs quantity times, so zero or a negative count spawns nothing; names must match
        // EntityType constants exactly.
        for (int i = 1; i <= quantity; i++) {
            loc.getWorld().spawnEntity(loc, EntityType.valueOf(mobs.get(nmob))); //THE SPAWNING
        }
        if (config.getBoolean("config.broadcast.enabled")) {

            for (Player other : Bukkit.getOnlinePlayers()) {
                // The breaker is left out of the broadcast and gets the separate personal message
                // instead, if that is enabled.
                if (other != player) {
                    send(other, config.getString("config.broadcast.text")
                            .replace("%PLAYER%", player.getName())
                            .replace("%BLOCK%", block.getType().toString().toLowerCase())
                            .replace("%MOB%", mobs.get(nmob))
                            .replace("%QUANTITY%", quantity + ""));
                }
            }

        } if (config.getBoolean("config.message.enabled")) {

            send(player, config.getString("config.message.text")
                    .replace("%PLAYER%", player.getName())
                    .replace("%BLOCK%", block.getType().toString().toLowerCase())
                    .replace("%MOB%", mobs.get(nmob))
                    .replace("%QUANTITY%", quantity + ""));

        } if (config.getBoolean("config.sound.enabled")) {

            // The configured name is upper-cased to match a Sound constant, and the sound plays at
            // volume 1 and pitch 1.
            player.playSound(player.getLocation(), Sound.valueOf(config
                    .getString("config.sound.sound").toUpperCase()), 1, 1);

        }
    }

    @EventHandler
    public void onBreak(BlockBreakEvent event) {
        if (event.isCancelled()) return;
        // Refreshed on each break so that spawn and send see the current config after a reload.
        config = plugin.getConfig();
        FileConfiguration players = plugin.getPlayers();

        List<String> blocks = config.getStringList("config.blocks"); //SETUP OF THE LIST OF BLOCKS
        int chances = config.getInt("config.chances");

        Block block = event.getBlock();

        if (config.getBoolean("config.worldguard enabled")) {

            com.sk89q.worldedit.util.Location loc = BukkitAdapter.adapt(event.getBlock().getLocation());
            RegionContainer container = WorldGuard.getInstance().getPlatform().getRegionContainer();
            RegionQuery query = container.createQuery();
            ApplicableRegionSet set = query.getApplicableRegions(loc);
            List<String> blacklist = config.getStringList("config.blacklisted regions");


            // Any applicable region whose id is blacklisted stops processing before the counter
            // changes.
            for (ProtectedRegion region : set) { if (blacklist.contains(region.getId())) return; }

        }

        // Disabled players neither trigger a spawn nor advance the shared counter.
        if (players.contains("players.disabled") && players.getStringList("players.disabled").contains(event.getPlayer().getName())) {
            return;
        }

        // Compares against the block type's enum name, for example STONE.
        if (!config.getBoolean("config.use all blocks")
                && !blocks.contains(block.getType().toString())) return;

        // With chances 3, the first and second qualifying breaks raise number to 2 and 3, and the
        // third spawns and resets it to 1, so every third break spawns; chances of 1 or less
        // spawns on every break.
        if (number >= chances) {
            spawn(event.getPlayer(), block);
            number = 1;
        } else {
            number++;
        }

    }
}
