package com.syrivik.itemframedupe;

import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.*;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ItemFrameDupePluginTest {

    @TempDir
    Path plugins;
    Path config;
    Server server;

    /**
     * Must run first, as it sets config and server; null yaml writes no file.
     */
    JavaPlugin start(String yaml) throws Exception {
        config = Files.createDirectories(plugins.resolve("ItemFrameDupe")).resolve("config.yml");
        if (yaml != null) Files.writeString(config, yaml);
        server = new Server(plugins);
        return server.loadPlugin(Path.of("target/classes"));
    }

    List<?> drops(String world) {
        return server.getWorld(world).getDrops().stream().map(ItemStack::getType).toList();
    }

    @Test
    void clicksInAnAllowedWorldDropACopyOfTheFramedItem() throws Exception {
        // Chance 1 should duplicate on every click.
        start("duplicate-chance: 1\nallowed-worlds: [world]");
        server.click("world", DIAMOND);
        server.click("world", EMERALD);
        server.click("world", AIR);
        server.click("nether", DIAMOND);
        // The frame keeps its DIAMOND; only a copy drops.
        assertEquals(DIAMOND, server.click("world", DIAMOND).getItem().getType());
        // Two DIAMOND clicks on one frame drop twice; the empty AIR frame and disallowed nether
        // drop nothing.
        assertEquals(List.of(DIAMOND, EMERALD, DIAMOND), drops("world"));
        assertEquals(List.of(), drops("nether"));
    }

    @Test
    void defaultConfigIsSavedAndEditsApplyAfterReload() throws Exception {
        JavaPlugin plugin = start(null);
        assertEquals(Files.readString(Path.of("src/main/resources/config.yml")), Files.readString(config));
        Files.writeString(config, "duplicate-chance: 1\nallowed-worlds: [nether]");
        // Still uses the values loaded at startup, so this click is expected to drop nothing.
        server.click("nether", DIAMOND);
        plugin.getCommand("itemframedupe").execute(message -> { }, "itemframedupe");
        server.click("nether", DIAMOND);
        server.click("nether", DIAMOND);
        assertEquals(List.of(DIAMOND, DIAMOND), drops("nether"));
    }
}
