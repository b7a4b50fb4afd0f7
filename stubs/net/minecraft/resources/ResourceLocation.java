// Stand-in for the game's ResourceLocation: a namespaced name (see README).
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
}
