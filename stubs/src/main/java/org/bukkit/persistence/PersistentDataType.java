// Bukkit stand-in.
package org.bukkit.persistence;

public interface PersistentDataType<P, C> {

    /**
     * Only the complex type is modelled; Bukkit types also convert.
     */
    PersistentDataType<Byte, Byte> BYTE = () -> Byte.class;

    Class<C> getComplexType();
}
