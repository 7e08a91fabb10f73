// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    private Path configFile;
    private Map<String, Command> commands;
    private FileConfiguration config;

    /** Called by the server, before onEnable. */
    public void init(Path dataFolder, Map<String, Command> commands) {
        this.configFile = dataFolder.resolve("config.yml");
        this.commands = commands;
    }

    public abstract void onEnable();

    public abstract void onDisable();

    public Server getServer() { return Bukkit.getServer(); }

    public Logger getLogger() { return Logger.getLogger(getClass().getName()); }

    public Command getCommand(String command) { return commands.get(command); }

    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    public void saveDefaultConfig() {
        if (Files.exists(configFile)) return;
        try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
            Files.createDirectories(configFile.getParent());
            Files.copy(in, configFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void reloadConfig() {
        try {
            // A missing or empty file throws here, and jar defaults are never set; Bukkit gives an
            // empty config with the jar's config.yml as defaults.
            config = new FileConfiguration(new Yaml().load(Files.readString(configFile)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
