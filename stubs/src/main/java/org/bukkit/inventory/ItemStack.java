// Bukkit stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * No amount or meta; equality is by type only.
 */
public record ItemStack(Material getType) {

    public boolean isEmpty() { return getType == Material.AIR; }

    @Override
    public ItemStack clone() { return new ItemStack(getType); }
}
