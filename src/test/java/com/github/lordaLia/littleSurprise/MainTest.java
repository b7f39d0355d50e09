/*
 * Drives the plugin through the stub server: before each test, config.yml and players.yml are
 * deleted, a fresh plugin is loaded and chances is set to 1. Each test sends lines whose first
 * word is the sender and whose second is the command or action. Results are read from what senders
 * heard and from the world's growing list of spawn records.
 */
package com.github.lordaLia.littleSurprise;

import static org.bukkit.Bukkit.*;
import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.List;
import org.bukkit.entity.Player;
import org.junit.*;

public class MainTest {

    static final String LS = "console littlesurprise ", STONE = "Steve break STONE 1 1 1", DIRT = "Steve break DIRT 1 1 1";
    final Path config = Path.of("plugins/LittleSurprise/config.yml"), players = config.resolveSibling("players.yml");
    Main plugin;
    List<String> spawned;

    @Before
    public void start() throws Exception {
        Files.deleteIfExists(config);
        Files.deleteIfExists(players);
        plugin = (Main) load();
        // Naming Steve creates him, and his world hands back the live list that every later spawn
        // is appended to.
        spawned = ((Player) handle("Steve")).getLocation().getWorld().spawned();
        set("chances", 1);
    }

    void says(String line, String end) {
        List<String> heard = handle(line).heard;
        // Checks only the last message heard so far, so earlier lines from the same command don't
        // matter.
        assertTrue(heard.get(heard.size() - 1).endsWith(end));
    }

    int spawns(String line) {
        int before = spawned.size();
        handle(line);
        // The list only grows, so the difference is what this one line spawned.
        return spawned.size() - before;
    }

    void set(String path, Object value) {
        // Settings live under the config section; this changes memory only, not config.yml.
        plugin.getConfig().set("config." + path, value);
    }

    @Test
    public void help() {
        says("console littlesurprise", "toggle");
        says(LS + "help", "toggle");
    }

    @Test
    public void blocks() {
        says(LS + "blocks", "1:§f DIAMOND_ORE");
    }

    @Test
    public void mobs() {
        says(LS + "mobs", "1:§f SKELETON");
    }

    @Test
    public void add() throws Exception {
        handle(LS + "add mob creeper");
        handle(LS + "add block dirt");
        assertTrue(Files.readString(config).matches("(?s).*DIRT.*CREEPER.*"));
        says(LS + "add mob", "MOB/BLOCK");
    }

    @Test
    public void reload() throws Exception {
        Files.writeString(config, Files.readString(config).replace("SKELETON", "WITCH"));
        handle(LS + "reload");
        says(LS + "mobs", "WITCH");
    }

    @Test
    public void version() throws Exception {
        set("update url", Files.writeString(players, "2.0").toUri().toString());
        assertTrue(handle(LS + "version").heard.get(0).endsWith("Update available!"));
        Files.writeString(players, "1.0");
        says(LS + "version", "Up to date!");
    }

    @Test
    public void toggle() throws Exception {
        handle("Steve grant littlesurprise.toggle");
        says("Steve littlesurprise toggle", "off.");
        assertTrue(Files.readString(players).contains("Steve"));
        says("Steve littlesurprise toggle", "on.");
        assertFalse(Files.readString(players).contains("Steve"));
        says(LS + "toggle", "players can do that.");
    }

    @Test
    public void unknownCommand() {
        says(LS + "foo", "Try /littlesurprise help");
    }

    @Test
    public void noPermission() {
        says("Steve littlesurprise reload", "You may not do that.");
    }

    @Test
    public void chancesAndBlocks() {
        set("chances", 2);
        assertEquals(0, spawns(STONE) + spawns(DIRT) + spawns("Steve cancel STONE 1 1 1"));
        assertTrue(spawns(STONE) > 0);
        set("use all blocks", true);
        assertTrue(spawns(DIRT) + spawns(DIRT) > 0);
    }

    @Test
    public void quantityAndPlace() {
        set("quantity", "2~3");
        // Each break must spawn 2 or 3: halving gives 1 for both, but 0 for 1 and 2 for 4 or 5.
        for (int i = 0; i < 20; i++) assertEquals(1, spawns(STONE) / 2);
        set("quantity", 4);
        set("spawn on", "player");
        assertEquals(4, spawns(STONE));
        // The first record comes from the earlier loop, at the broken block; the last is at
        // Steve's fixed position, since spawn on is now player.
        assertTrue(spawned.get(0).endsWith(" 1 1 1") && spawned.get(spawned.size() - 1).endsWith(" 0 64 0"));
    }

    @Test
    public void tellsOthersAndBreaker() {
        // Alex has to exist before the break to be an online player who gets told about it.
        handle("Alex");
        List<String> steve = handle(STONE).heard;
        assertTrue(handle("Alex").heard.get(0).contains("Steve §fbroke stone"));
        assertTrue(steve.size() == 2 && steve.get(0).contains("Surprise!") && steve.get(1).endsWith("ZOMBIE_AMBIENT"));
    }

    @Test
    public void nothingForDisabledOrBlacklisted() {
        plugin.getPlayers().set("players.disabled", List.of("Steve"));
        assertEquals(0, spawns(STONE));
        set("worldguard enabled", true);
        // The box runs from 0 0 0 to 9 9 9, so a break at 1 1 1 falls inside it and one at 10 1 1
        // falls outside.
        handle("console region spawn 0 0 0 9 9 9");
        assertEquals(0, spawns("Alex break STONE 1 1 1"));
        assertTrue(spawns("Alex break STONE 10 1 1") > 0);
    }
}
