// Stand-in: see README.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private File dataFolder;
    private final Map<String, Command> commands = new HashMap<>();
    private FileConfiguration config;

    /**
     * Bukkit sets these up itself when it loads a plugin. Here the host must call this before
     * onEnable, or the data folder is null and every command lookup gives null.
     */
    public void init(File dataFolder, Set<String> commandNames) {
        this.dataFolder = dataFolder;
        commandNames.forEach(name -> commands.put(name, new Command()));
    }

    public void onEnable() {}
    public void onDisable() {}
    public File getDataFolder() { return dataFolder; }
    public Logger getLogger() { return Logger.getLogger(getClass().getSimpleName()); }
    public Command getCommand(String name) { return commands.get(name); }
    public InputStream getResource(String name) { return getClass().getClassLoader().getResourceAsStream(name); }

    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        try (InputStream in = getResource("config.yml")) {
            if (dataFolder.mkdirs() || !file.exists()) Files.copy(in, file.toPath());
        } catch (IOException e) {
            getLogger().severe("Cannot save config.yml: " + e);
        }
    }

    public FileConfiguration getConfig() {
        if (config == null) config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        return config;
    }
}
