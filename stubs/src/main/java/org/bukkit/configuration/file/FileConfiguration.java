// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration extends HashMap<String, Object> {

    public FileConfiguration(Map<String, Object> values) {
        super(values);
    }

    public double getDouble(String path, double def) {
        // A non-number value throws here; Bukkit returns the default.
        return ((Number) getOrDefault(path, def)).doubleValue();
    }

    @SuppressWarnings("unchecked")
    public List<String> getStringList(String path) {
        return (List<String>) getOrDefault(path, new ArrayList<>());
    }
}
