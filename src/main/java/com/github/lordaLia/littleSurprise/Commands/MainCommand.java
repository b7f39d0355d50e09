/*
 * Runs the plugin's command. The first argument picks a subcommand: show help, list the configured
 * block or mob names, reload the config and player files, compare the running version with the
 * latest one, append a mob or block name to the config, or toggle the caller's name in the players
 * file's disabled list. For player senders each subcommand except help first checks a permission,
 * while console senders skip those checks. Every reply goes through send, which reads the sender
 * stored at the top of onCommand, so that assignment must run before any message is sent.
 */
package com.github.lordaLia.littleSurprise.Commands;

import com.github.lordaLia.littleSurprise.Main;
import com.github.lordaLia.littleSurprise.Utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class MainCommand implements CommandExecutor {

    private final Main plugin;
    /**
     * Set at the start of each onCommand call and read by send; one instance serves every call, so
     * it holds the sender of the most recent command.
     */
    private CommandSender sender;

    public void send(String msg) {
        // Puts the configured prefix and a space before the text, then colour-codes it with
        // StringUtils.colorizeString; for example, prefix "&7[LS]" with "&aFiles reloaded" becomes
        // "&7[LS] &aFiles reloaded".
        sender.sendMessage(StringUtils.colorizeString(plugin.getConfig().getString("config.prefix") + " " + msg));
    }

    public MainCommand(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        this.sender = sender;
        FileConfiguration config = plugin.getConfig();

        // Read again on every call so the lists reflect reloads and earlier adds; the add branch
        // edits these local copies and writes them back with config.set.
        List<String> mobs = config.getStringList("config.mobs");
        List<String> blocks = config.getStringList("config.blocks");

        String noPerm = config.getString("config.messages.no permission");
        String unknown = config.getString("config.messages.unknown command");
        String usage = config.getString("config.messages.usage");
        String added = config.getString("config.messages.added");
        String cannotSendConsole = config.getString("config.messages.cannot send console");
        String toggleOn = config.getString("config.messages.toggle on");
        String toggleOff = config.getString("config.messages.toggle off");

        // With no arguments the command behaves like help.
        if (args.length == 0 || args[0].equalsIgnoreCase("help")){

            send("&6List of commands");
            send("&f/" + label + " help");
            send("&f/" + label + " version");
            send("&f/" + label + " reload");
            send("&f/" + label + " blocks");
            send("&f/" + label + " mobs");
            send("&f/" + label + " add mob/block mobName/blockName");
            send("&f/" + label + " toggle");

        } else if (args[0].equalsIgnoreCase("blocks")){
            // Only players are permission-checked here; console senders always get the list.
            if (sender instanceof Player) {
                if (!sender.hasPermission("littleSurprise.listBlocks")) {
                    send(noPerm);
                    return true;
                }
            }
            send("&6List of blocks:");
            // Entries are numbered from zero in list order, so blocks [STONE, DIRT] print "0:
            // STONE" and "1: DIRT".
            for (int i = 0; i < blocks.size(); i++) {
                send("&6" + i + ":&f " + blocks.get(i));
            }

        } else if (args[0].equalsIgnoreCase("mobs")) {
            if (sender instanceof Player) {
                if (!sender.hasPermission("littleSurprise.listMobs")) {
                    send(noPerm);
                    return true;
                }
            }
            send("&6List of mobs:");
            for (int i = 0; i < mobs.size(); i++) {
                send(i + ":&f " + mobs.get(i));
            }

        } else if (args[0].equalsIgnoreCase("reload")) {

            if (sender instanceof Player) {
                if (!sender.hasPermission("littleSurprise.reload")) {
                    send(noPerm);
                    return true;
                }
            }
            // The config is reloaded before the players file, through the plugin's reload methods.
            plugin.reloadConfig();
            plugin.reloadPlayers();
            send("&aFiles reloaded");

        } else if (args[0].equalsIgnoreCase("version")) {

            if (sender instanceof Player) {
                if (!sender.hasPermission("littleSurprise.version")) {
                    send(noPerm);
                    return true;
                }
            }
            // The two version strings are compared exactly, and any difference is reported as an
            // update being available.
            if (!plugin.getVersion().equals(plugin.getLatestVersion())) {

                send("&fVersion: &e" + plugin.getVersion() + "&f. &cUpdate available!");
                send("&fDownload here: http://downloads.example/plugin");
                return true;

            } else {

                send("&fVersion: &e" + plugin.getVersion() + "&f. &aUp to date!");

            }

        } else if (args[0].equalsIgnoreCase("add")) {

            if (sender instanceof Player) {
                if (!sender.hasPermission("littleSurprise.add")) {
                    send(noPerm);
                    return true;
                }
            }
            // Needs at least three arguments, with the second being mob or block in any case;
            // further arguments are ignored.
            if (args.length >= 3 && (args[1].equalsIgnoreCase("mob") || args[1].equalsIgnoreCase("block"))) {
                if (args[1].equalsIgnoreCase("mob")) {
                    // Names are stored upper-cased, so "add mob zombie" stores ZOMBIE, the form
                    // BlockBreak needs for EntityType.valueOf.
                    mobs.add(args[2].toUpperCase());
                    config.set("config.mobs", mobs);
                } else {
                    blocks.add(args[2].toUpperCase());
                    config.set("config.blocks", blocks);
                }
                // The confirmation shows the type lower-cased and the name upper-cased, and the
                // config is then written to disk.
                send(added + ": " + args[1].toLowerCase() + ": &f" + args[2].toUpperCase());
                plugin.saveConfig();
            } else {

                send(usage + ": /" + label + " add mob/block MOB/BLOCK");

            }

        } else if (args[0].equalsIgnoreCase("toggle")) {

            if (sender instanceof Player) {

                if (!sender.hasPermission("littlesurprise.toggle")) {

                    send(noPerm);
                    return true;

                }
                FileConfiguration players = plugin.getPlayers();
                List<String> disabled_players;

                // A name already in players.disabled is removed, which turns the effect back on;
                // otherwise it is added, which turns it off. Names must match exactly.
                if (players.getStringList("players.disabled").contains(sender.getName())) {

                    disabled_players = players.getStringList("players.disabled");
                    disabled_players.remove(sender.getName());
                    players.set("players.disabled", disabled_players);
                    plugin.savePlayers();
                    send(toggleOn);

                } else {

                    // When the key is absent a new list is started; when it exists, its current
                    // entries are kept and this name is appended.
                    if (players.contains("players.disabled")) {
                        disabled_players = players.getStringList("players.disabled");

                    } else {

                        disabled_players = new ArrayList<>();

                    }

                    disabled_players.add(sender.getName());
                    players.set("players.disabled", disabled_players);
                    plugin.savePlayers();
                    send(toggleOff);

                }

            } else {

                // Only players can toggle, because the disabled list holds player names.
                send(cannotSendConsole);

            }

        } else {

            // %command% in the unknown-command message is replaced with the label the command was
            // typed with.
            send(unknown.replace("%command%", label));

        }
        // Returning true in every case stops Bukkit from showing the command's usage text.
        return true;
    }
}
