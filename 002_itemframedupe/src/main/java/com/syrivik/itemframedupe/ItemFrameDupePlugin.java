/*
 * Plugin entry point: on enable it stores itself in a static field, writes the default config if
 * absent, caches the duplication chance, registers one ItemFrameListener and binds the reload
 * command when plugin.yml declares it. Because the chance is cached in a field, config edits only
 * take effect after loadConfigValues runs again. markDuplicated and isDuplicated write and read a
 * byte flag under the "duplicated" key in a frame's persistent data, the same key and type the
 * listener uses directly.
 */
package com.syrivik.itemframedupe;

import com.syrivik.itemframedupe.commands.ReloadCommand;
import com.syrivik.itemframedupe.listeners.ItemFrameListener;

import org.bukkit.NamespacedKey;
import org.bukkit.entity.ItemFrame;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;

public class ItemFrameDupePlugin extends JavaPlugin {

    private static ItemFrameDupePlugin instance;
    private double duplicateChance;
    private ItemFrameListener itemFrameListener;

    @Override
    public void onEnable() {
        instance = this;
        saveDefaultConfig(); // genera config.yml si no existe
        // Runs after saveDefaultConfig so the file exists before its values are read.
        loadConfigValues();

        // Registrar listeners
        itemFrameListener = new ItemFrameListener(this);
        getServer().getPluginManager().registerEvents(itemFrameListener, this);

        // Registrar comando de recarga declarado en plugin.yml
        if (getCommand("itemframedupe") != null) {
            getCommand("itemframedupe").setExecutor(new ReloadCommand(this));
            getLogger().info("✅ Comando /itemframedupe registrado correctamente.");
        } else {
            getLogger().warning("⚠️ Comando /itemframedupe no encontrado en plugin.yml");
        }

        getLogger().info("🎯 ItemFrameDupe habilitado correctamente!");
    }

    @Override
    public void onDisable() {
        getLogger().info("🛑 ItemFrameDupe deshabilitado!");
    }

    // Carga valores desde config.yml
    public void loadConfigValues() {
        // A missing key yields 0.1, roughly one success in ten interactions.
        duplicateChance = getConfig().getDouble("duplicate-chance", 0.1);
    }

    public double getDuplicateChance() {
        return duplicateChance;
    }

    public static ItemFrameDupePlugin getInstance() {
        return instance;
    }

    // Helpers persistent data
    public NamespacedKey getKey(String key) {
        // The key is namespaced to this plugin, so another plugin's "duplicated" key does not
        // collide with it.
        return new NamespacedKey(this, key);
    }

    public PersistentDataType<Byte, Byte> getType() {
        return PersistentDataType.BYTE;
    }

    public void markDuplicated(ItemFrame frame) {
        frame.getPersistentDataContainer().set(getKey("duplicated"), getType(), (byte) 1);
    }

    public boolean isDuplicated(ItemFrame frame) {
        Byte val = frame.getPersistentDataContainer().get(getKey("duplicated"), getType());
        // An absent flag reads as null and gives false; any nonzero byte counts as marked.
        return val != null && val != 0;
    }

    public ItemFrameListener getItemFrameListener() {
        return itemFrameListener;
    }
}
