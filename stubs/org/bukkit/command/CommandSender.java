// Stand-in for Bukkit's CommandSender: prints and keeps what it is sent.
package org.bukkit.command;

import java.util.*;

public class CommandSender {

    private final String name;
    private final Set<String> permissions = new HashSet<>();
    public final List<String> heard = new ArrayList<>();

    public CommandSender(String name) { this.name = name; }

    public String getName() { return name; }

    /**
     * Only granted names pass, case-insensitively; Bukkit also counts operator status and
     * permission defaults.
     */
    public boolean hasPermission(String permission) { return permissions.contains(permission.toLowerCase()); }

    public void grant(String permission) { permissions.add(permission.toLowerCase()); }

    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
        heard.add(message);
    }
}
