// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**
 * Not cancellable and has no hand, unlike Bukkit.
 */
public record PlayerInteractEntityEvent(Player getPlayer, Entity getRightClicked) {
}
