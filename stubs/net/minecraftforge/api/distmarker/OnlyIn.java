// Stand-in for Forge's OnlyIn: a marker, since this stand-in runs client and server in one program (see README).
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
    Dist value();
}
