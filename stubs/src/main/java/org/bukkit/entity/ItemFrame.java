// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataContainer;

public class ItemFrame implements Entity {

    private final World world;
    private final PersistentDataContainer data = new PersistentDataContainer();
    private ItemStack item;

    public ItemFrame(World world, ItemStack item) {
        this.world = world;
        this.item = item;
        world.getEntities().add(this);
    }

    public World getWorld() { return world; }

    /**
     * Position is invented: x is the entity index, y is 64.
     */
    public Location getLocation() { return new Location(world.getEntities().indexOf(this), 64, 0); }

    public ItemStack getItem() { return item; }

    public void setItem(ItemStack item) { this.item = item; }

    public PersistentDataContainer getPersistentDataContainer() { return data; }
}
