// Stand-in for Bukkit's FileConfiguration: bspfsystems' copy does the work.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.List;

/**
 * Only these getters, set and save exist, each passed to the bspfsystems copy.
 */
public abstract class FileConfiguration {

    private final org.bspfsystems.yamlconfiguration.file.FileConfiguration yaml;

    FileConfiguration(File file) {
        yaml = file.exists() ? org.bspfsystems.yamlconfiguration.file.YamlConfiguration.loadConfiguration(file)
                : new org.bspfsystems.yamlconfiguration.file.YamlConfiguration();
    }

    public String getString(String path) { return yaml.getString(path); }

    public List<String> getStringList(String path) { return yaml.getStringList(path); }

    public int getInt(String path) { return yaml.getInt(path); }

    public boolean getBoolean(String path) { return yaml.getBoolean(path); }

    public boolean contains(String path) { return yaml.contains(path); }

    public void set(String path, Object value) { yaml.set(path, value); }

    public void save(File file) throws IOException { yaml.save(file); }
}
