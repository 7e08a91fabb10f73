package com.syrivik.itemframedupe.listeners;

import com.syrivik.itemframedupe.ItemFrameDupePlugin;

import java.util.Random;

import org.bukkit.entity.ItemFrame;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;

public class ItemFrameListener implements Listener {

    private final Random random = new Random();

    @EventHandler
    public void onItemFrameRotate(PlayerInteractEntityEvent event) {
        if (!(event.getRightClicked() instanceof ItemFrame frame)) return;

        // Verificar si el item frame tiene ítem
        if (frame.getItem().isEmpty()) return;

        // Verificar si el mundo está permitido
        String worldName = frame.getWorld().getName();
        // Read from config on every interaction. If the key is missing, the list is empty and
        // nothing is ever duplicated.
        if (!ItemFrameDupePlugin.getInstance().getConfig().getStringList("allowed-worlds").contains(worldName)) return;

        // Verificar chance de duplicación
        double chance = ItemFrameDupePlugin.getInstance().getDuplicateChance();
        // nextDouble() returns a value in [0, 1), so 0.1 gives about a 10% chance and any value of
        // 1 or more always duplicates.
        if (random.nextDouble() <= chance) {
            // Cloned so the dropped stack is a copy, not the frame's live item.
            ItemStack original = frame.getItem().clone();
            frame.setItem(original); // reemplazar item original por copia
            frame.getWorld().dropItemNaturally(frame.getLocation(), original); // dropear el clon
        }
    }
}
