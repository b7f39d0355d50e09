// Stand-in for Bukkit's YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.File;

public class YamlConfiguration extends FileConfiguration {

    /**
     * Private here; Bukkit's YamlConfiguration has a public constructor.
     */
    private YamlConfiguration(File file) { super(file); }

    public static YamlConfiguration loadConfiguration(File file) { return new YamlConfiguration(file); }
}
