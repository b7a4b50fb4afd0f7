// Stand-in for the game's InputConstants: only the members the mod calls (see README).
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type { KEYSYM }

    public record Key(int code) {
        public int m_84873_() {
            return code;
        }
    }

    /** A name such as key.keyboard.h gives that letter's or digit's key code; any other name gives -1, no key. */
    public static Key m_84851_(String name) {
        String key = name.substring(name.lastIndexOf('.') + 1);
        return new Key(key.length() == 1 ? Character.toUpperCase(key.charAt(0)) : -1);
    }
}
