/*
 * Starts the plugin: on enable it writes the default config only if none exists yet, loads
 * players.yml into memory, and hooks up the littlesurprise command and the block-break listener,
 * each given this instance so they can reach the config and the players data. Changes to the
 * players data stay in memory until savePlayers writes them back to the same file, and
 * getLatestVersion reads only the first line found at the configured update URL.
 */
package com.github.lordaLia.littleSurprise;

import com.github.lordaLia.littleSurprise.Commands.MainCommand;
import com.github.lordaLia.littleSurprise.Events.BlockBreak;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    private FileConfiguration players;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        reloadPlayers();
        getCommand("littlesurprise").setExecutor(new MainCommand(this));
        Bukkit.getPluginManager().registerEvents(new BlockBreak(this), this);
    }

    public FileConfiguration getPlayers() {
        return players;
    }

    public void reloadPlayers() {
        players = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "players.yml"));
    }

    public void savePlayers() {
        try {
            players.save(new File(getDataFolder(), "players.yml"));
        } catch (IOException e) {
            // A failed save is only logged, so the in-memory data is kept but the file falls
            // behind.
            getLogger().severe("Could not save players: " + e);
        }
    }

    public String getVersion() {
        return getDescription().getVersion();
    }

    public String getLatestVersion() {
        // A missing key gives a null URL, which throws; that, a bad address or an empty response
        // all end in the log and a null result.
        try (Scanner in = new Scanner(new URL(getConfig().getString("config.update url")).openStream())) {
            return in.nextLine();
        } catch (Exception e) {
            getLogger().warning("Could not check for updates: " + e);
            return null;
        }
    }
}
