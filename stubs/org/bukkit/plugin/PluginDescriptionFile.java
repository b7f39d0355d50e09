// Stand-in for Bukkit's PluginDescriptionFile: plugin.yml.
package org.bukkit.plugin;

import java.io.InputStreamReader;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;

public record PluginDescriptionFile(String getName, String getVersion, String getMain) {

    public static PluginDescriptionFile read() {
        var yml = YamlConfiguration.loadConfiguration(new InputStreamReader(PluginDescriptionFile.class.getResourceAsStream("/plugin.yml")));
        // Reads only name, version and main; Bukkit's also parses commands, permissions and more.
        return new PluginDescriptionFile(yml.getString("name"), yml.getString("version"), yml.getString("main"));
    }
}
