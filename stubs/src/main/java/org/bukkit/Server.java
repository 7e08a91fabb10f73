// Bukkit stand-in: the server, its own plugin manager, and its console (main).
package org.bukkit;

import java.lang.reflect.Method;
import java.net.*;
import java.nio.file.Path;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final Path pluginsFolder;
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<String, ItemFrame> frames = new HashMap<>();
    final Map<String, World> worlds = new HashMap<>();

    public Server(Path pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
        Bukkit.server = this;
    }

    public Server getPluginManager() { return this; }

    /**
     * The plugin argument is ignored; Bukkit ties listeners to their plugin.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    /**
     * An unknown name creates a world here; Bukkit returns null.
     */
    public World getWorld(String name) { return worlds.computeIfAbsent(name, World::new); }

    /** Loads and enables a plugin jar or classes folder. */
    public JavaPlugin loadPlugin(Path jar) throws Exception {
        ClassLoader loader = new URLClassLoader(new URL[] {jar.toUri().toURL()}, getClass().getClassLoader());
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        Map<String, Command> commands = new HashMap<>();
        ((Map<?, ?>) description.getOrDefault("commands", Map.of())).keySet().forEach(name -> commands.put((String) name, new Command()));
        // Unlike Bukkit, plugin.yml fields are not validated before loading.
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        plugin.init(pluginsFolder.resolve((String) description.get("name")), commands);
        plugin.onEnable();
        return plugin;
    }

    /** Steve right-clicks the frame in that world that holds that item, placed on first use. */
    public ItemFrame click(String worldName, Material material) throws ReflectiveOperationException {
        ItemFrame frame = frames.computeIfAbsent(worldName + " " + material, key -> new ItemFrame(getWorld(worldName), new ItemStack(material)));
        Object event = new PlayerInteractEntityEvent(new Player("Steve"), frame);
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Every handler gets this event whatever its parameter type; Bukkit matches
                // handlers by event type and honors priority.
                if (method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, event);
            }
        }
        return frame;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(Path.of("plugins"));
        JavaPlugin plugin = server.loadPlugin(Path.of(args[0]));
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine().strip()).equals("stop"); ) {
            String[] words = line.split("\\s+");
            Command command = plugin.getCommand(words[0]);
            try {
                if (words[0].equals("click")) {
                    server.click(words[1], Material.valueOf(words[2]));
                } else if (command != null) {
                    command.execute(System.out::println, words[0], Arrays.copyOfRange(words, 1, words.length));
                } else if (!line.isEmpty()) {
                    System.out.println("Comando desconocido: " + words[0]);
                }
            } catch (Exception e) {
                System.out.println("Error: " + e);
            }
        }
        plugin.onDisable();
    }
}
