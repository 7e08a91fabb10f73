/*
 * Handles the reload command for the plugin given at construction: rereads config.yml, refreshes
 * the plugin's kept values, clears the listener's duplicated marks and confirms to the sender.
 */
package com.syrivik.itemframedupe.commands;

import com.syrivik.itemframedupe.ItemFrameDupePlugin;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ReloadCommand implements CommandExecutor {

    private final ItemFrameDupePlugin plugin;

    public ReloadCommand(ItemFrameDupePlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Recargar config.yml y resetear la marca de duplicado
        plugin.reloadConfig();
        plugin.loadConfigValues();
        // Clearing lets frames that already duplicated do so again.
        plugin.getItemFrameListener().resetDuplicatedFlags();
        sender.sendMessage("🔄 ItemFrameDupe recargado correctamente!");
        return true;
    }
}
