// Stand-in for the game's TextComponent: plain text (see README).
package net.minecraft.network.chat;

public record TextComponent(String text) implements Component {
    @Override
    public String getString() {
        return text;
    }
}
