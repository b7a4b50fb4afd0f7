// Stand-in for Forge's ClientRegistry: the registered key bindings (see README).
package net.minecraftforge.client;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.KeyMapping;

public class ClientRegistry {
    public static final List<KeyMapping> BINDINGS = new ArrayList<>();

    public static void registerKeyBinding(KeyMapping mapping) {
        BINDINGS.add(mapping);
    }
}
