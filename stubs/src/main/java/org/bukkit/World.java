// Bukkit stand-in: a world that keeps what drops.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;

public record World(String getName, List<Entity> getEntities, List<ItemStack> getDrops) {

    public World(String name) { this(name, new ArrayList<>(), new ArrayList<>()); }

    /**
     * Only records and prints; Bukkit spawns and returns an Item entity.
     */
    public void dropItemNaturally(Location location, ItemStack item) {
        getDrops.add(item);
        System.out.println("[" + getName + "] cae " + item.getType() + " en " + location);
    }

    public void spawnParticle(Particle particle, Location location, int count, double x, double y, double z, double extra) {
        System.out.println("[" + getName + "] " + count + " " + particle + " en " + location);
    }
}
