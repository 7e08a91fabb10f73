/*
 * Handles right-clicks on item frames: a non-empty frame in a world listed under allowed-worlds
 * that passes a random roll against the configured chance and is not yet flagged gets its item
 * copied, flagged and dropped as an item at the frame, with particles shown. The flag limits each
 * frame to one drop until resetDuplicatedFlags clears it. The world list is read from config on
 * every event, while the chance comes from the plugin's cached value.
 */
package com.syrivik.itemframedupe.listeners;

import com.syrivik.itemframedupe.ItemFrameDupePlugin;

import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.entity.ItemFrame;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;

public class ItemFrameListener implements Listener {

    private final ItemFrameDupePlugin plugin;
    private final Random random;

    public ItemFrameListener(ItemFrameDupePlugin plugin) {
        this.plugin = plugin;
        this.random = new Random();
    }

    @EventHandler
    public void onItemFrameRotate(PlayerInteractEntityEvent event) {
        // Pattern-matching instanceof binds frame; clicks on any other entity are ignored.
        if (!(event.getRightClicked() instanceof ItemFrame frame)) return;
        if (frame.getItem() == null || frame.getItem().getType() == Material.AIR) return;

        Player player = event.getPlayer();
        String worldName = frame.getWorld().getName();

        // Mundos permitidos desde config.yml
        List<String> allowedWorlds = plugin.getConfig().getStringList("allowed-worlds");
        // An empty or missing list allows no world at all.
        if (!allowedWorlds.contains(worldName)) return;

        double chance = plugin.getDuplicateChance();
        // nextDouble is in [0,1); with chance 0.1 a roll of 0.05 passes and 0.3 returns, and a
        // chance of 1 or more lets every roll through.
        if (random.nextDouble() > chance) return;

        // Checked after the roll, so a flagged frame still consumes a random number before being
        // skipped.
        Byte val = frame.getPersistentDataContainer().get(plugin.getKey("duplicated"), plugin.getType());
        if (val != null && val != 0) {
            return;
        }

        // Copia del ítem a duplicar
        ItemStack original = frame.getItem().clone();
        // The frame is given the clone, and that same clone object is then dropped below.
        frame.setItem(original);

        // Marca persistente para no duplicar otra vez
        frame.getPersistentDataContainer().set(plugin.getKey("duplicated"), plugin.getType(), (byte) 1);

        // Partículas visuales
        spawnParticles(frame.getWorld(), frame.getLocation());

        // Drop del ítem
        frame.getWorld().dropItemNaturally(frame.getLocation(), original);

        plugin.getLogger().info(player.getName() + " duplicó un ItemFrame en " + worldName + " con probabilidad " + chance);
    }

    private void spawnParticles(World world, Location location) {
        if (world == null || location == null) return;

        // Parámetros: world.spawnParticle(particle, location, count, offsetX, offsetY, offsetZ, extra)
        world.spawnParticle(Particle.HAPPY_VILLAGER, location.add(0.5, 0.5, 0.5), 10, 0.3, 0.3, 0.3, 0.02);
    }

    @SuppressWarnings("unused")
    private boolean isDuplicable(ItemStack item) {
        if (item == null) return false;
        Material type = item.getType();
        return type != Material.AIR && type != Material.BARRIER;
    }

    // Utilidad para resetear metadata en todos los ItemFrames
    public void resetDuplicatedFlags() {
        for (World world : Bukkit.getWorlds()) {
            // Only entities returned by getEntities, the currently loaded ones, lose their flag.
            world.getEntities().stream()
                    .filter(e -> e instanceof ItemFrame)
                    .map(e -> (ItemFrame) e)
                    .forEach(frame -> frame.getPersistentDataContainer().remove(plugin.getKey("duplicated")));
        }
        plugin.getLogger().info("✅ Metadata de duplicación de ItemFrames reseteada");
    }
}
