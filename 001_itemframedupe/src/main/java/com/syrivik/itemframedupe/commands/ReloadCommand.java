/*
 * Handles the reload command: rereads config.yml through the plugin singleton, refreshes the
 * values the plugin keeps from it, and confirms to the sender.
 */
package com.syrivik.itemframedupe.commands;

import com.syrivik.itemframedupe.ItemFrameDupePlugin;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ReloadCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Recargar config.yml y la probabilidad guardada en el plugin
        ItemFrameDupePlugin plugin = ItemFrameDupePlugin.getInstance();
        plugin.reloadConfig();
        plugin.loadConfigValues();
        sender.sendMessage("ItemFrameDupe recargado correctamente!");
        // True tells Bukkit the usage was valid, so no usage text follows.
        return true;
    }
}
