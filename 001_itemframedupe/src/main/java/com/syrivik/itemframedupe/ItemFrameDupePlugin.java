/*
 * Plugin entry point: on enable it stores itself in a static field, writes the default config if
 * absent, caches the duplicate chance and registers the item frame listener and the itemframedupe
 * command. Other classes read the chance and config through getInstance, which returns null before
 * onEnable runs.
 */
package com.syrivik.itemframedupe;

import com.syrivik.itemframedupe.commands.ReloadCommand;
import com.syrivik.itemframedupe.listeners.ItemFrameListener;

import org.bukkit.plugin.java.JavaPlugin;

public class ItemFrameDupePlugin extends JavaPlugin {

    private static ItemFrameDupePlugin instance;
    private double duplicateChance;

    @Override
    public void onEnable() {
        instance = this;
        saveDefaultConfig();
        loadConfigValues();

        // Registrar listeners
        getServer().getPluginManager().registerEvents(new ItemFrameListener(), this);

        // Registrar comando /itemframedupe
        getCommand("itemframedupe").setExecutor(new ReloadCommand());

        getLogger().info("ItemFrameDupe habilitado correctamente!");
    }

    @Override
    public void onDisable() {
        getLogger().info("ItemFrameDupe deshabilitado!");
    }

    public void loadConfigValues() {
        // Falls back to 0.1 when the key is missing; the listener duplicates when nextDouble() <=
        // chance, so 0.1 gives roughly a 10% chance per interaction.
        duplicateChance = getConfig().getDouble("duplicate-chance", 0.1);
    }

    public double getDuplicateChance() {
        return duplicateChance;
    }

    public static ItemFrameDupePlugin getInstance() {
        return instance;
    }
}
