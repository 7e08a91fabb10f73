package com.syrivik.itemframedupe;

import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class ItemFrameDupePluginTest {

    @TempDir
    Path plugins;
    Path config;
    Server server;
    ItemFrameDupePlugin plugin;

    @BeforeEach
    void start() throws Exception {
        config = Files.createDirectories(plugins.resolve("ItemFrameDupe")).resolve("config.yml");
        Files.writeString(config, "duplicate-chance: 1\nallowed-worlds: [world, end]");
        server = new Server(plugins);
        plugin = (ItemFrameDupePlugin) server.loadPlugin(Path.of("target/classes"));
    }

    List<?> drops(String world) {
        return server.getWorld(world).getDrops().stream().map(ItemStack::getType).toList();
    }

    @Test
    void aFramedItemInAnAllowedWorldDuplicatesOnce() throws Exception {
        // The first click marks the frame, so the repeat DIAMOND click drops nothing.
        assertTrue(plugin.isDuplicated(server.click("world", DIAMOND)));
        server.click("world", DIAMOND);
        server.click("world", EMERALD);
        assertFalse(plugin.isDuplicated(server.click("world", AIR)));
        assertFalse(plugin.isDuplicated(server.click("nether", DIAMOND)));
        // Trace: one DIAMOND and one EMERALD; the repeat, the empty AIR frame and disallowed
        // nether add nothing.
        assertEquals(List.of(DIAMOND, EMERALD), drops("world"));
        assertEquals(List.of(), drops("nether"));
    }

    @Test
    void reloadClearsMarksInEveryWorldAndAppliesEditedConfig() throws Exception {
        var frame = server.click("world", DIAMOND);
        var other = server.click("end", DIAMOND);
        // End leaves the allowed list, yet its frame must still be unmarked after reload.
        Files.writeString(config, "duplicate-chance: 1\nallowed-worlds: [world, nether]");
        plugin.getCommand("itemframedupe").execute(message -> { }, "itemframedupe");
        assertFalse(plugin.isDuplicated(frame) || plugin.isDuplicated(other));
        server.click("world", DIAMOND);
        server.click("nether", DIAMOND);
        // The DIAMOND from before reload plus one after shows the mark was cleared; nether drops
        // once now that it is allowed.
        assertEquals(List.of(DIAMOND, DIAMOND), drops("world"));
        assertEquals(List.of(DIAMOND), drops("nether"));
    }
}
