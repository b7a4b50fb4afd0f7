// Stand-in for the game's PoseStack: passed through the render calls, nothing more (see README).
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
