// Stand-in for Minecraft's Matrix4f.
package net.minecraft;

public record class_1159(double height) {}
