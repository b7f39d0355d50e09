// Stand-in for the Minecraft server: loads the plug-in, then runs console lines.
package org.bukkit;

import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {

    private static final Map<String, Player> players = new LinkedHashMap<>();
    private static CommandSender console;
    private static PluginManager pluginManager;
    private static JavaPlugin plugin;
    private static World world;

    /**
     * Only players named in some handled line count as online.
     */
    public static Collection<Player> getOnlinePlayers() { return players.values(); }

    public static PluginManager getPluginManager() { return pluginManager; }

    public static void main(String[] args) throws Exception {
        load();
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            try {
                handle(in.nextLine());
            } catch (RuntimeException e) {
                System.out.println(e);
            }
        }
    }

    public static JavaPlugin load() throws Exception {
        players.clear();
        console = new CommandSender("console");
        pluginManager = new PluginManager();
        world = new World(new ArrayList<>());
        WorldGuard.getInstance().regions.clear();
        plugin = (JavaPlugin) Class.forName(PluginDescriptionFile.read().getMain()).getConstructor().newInstance();
        plugin.onEnable();
        return plugin;
    }

    /**
     * Bukkit has no such method: the first word names the sender, created on first use at 0 64 0,
     * and the second is grant, break, cancel, region or a plugin command.
     */
    public static CommandSender handle(String line) {
        String[] w = line.trim().split("\\s+");
        if (w[0].isEmpty()) return null;
        CommandSender sender = w[0].equals("console") ? console
                : players.computeIfAbsent(w[0], name -> new Player(name, new Location(world, 0, 64, 0)));
        if (w.length < 2) return sender;
        double[] n = w[1].matches("break|cancel|region") ? Arrays.stream(w).skip(3).mapToDouble(Double::parseDouble).toArray() : null;
        switch (w[1]) {
            case "grant" -> sender.grant(w[2]);
            case "break", "cancel" -> pluginManager.callEvent(new BlockBreakEvent(
                    new Block(Material.valueOf(w[2]), new Location(world, n[0], n[1], n[2])), (Player) sender, w[1].equals("cancel")));
            case "region" -> WorldGuard.getInstance().regions.add(new ProtectedRegion(w[2], n));
            default -> {
                if (!plugin.getCommand(w[1]).execute(sender, w[1], Arrays.copyOfRange(w, 2, w.length))) System.out.println("Unknown command");
            }
        }
        return sender;
    }
}
