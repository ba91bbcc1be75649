// Stand-in for Minecraft's PlayerEntity, in an empty world.
package net.minecraft;

import java.util.UUID;

public class class_1657 {
    private static final class_269 scoreboard = new class_269();
    private final UUID uuid = UUID.randomUUID();
    public double x, y, z;
    public boolean invisible;

    public UUID method_5667() { return this.uuid; }

    public boolean method_5767() { return this.invisible; }

    /**
     * Always true, whereas Minecraft checks line of sight with a ray cast.
     */
    public boolean method_6057(class_1657 entity) { return true; }

    public double method_5858(class_1657 e) { return Math.pow(this.x - e.x, 2) + Math.pow(this.y - e.y, 2) + Math.pow(this.z - e.z, 2); }

    public class_269 method_7327() { return scoreboard; }
}
