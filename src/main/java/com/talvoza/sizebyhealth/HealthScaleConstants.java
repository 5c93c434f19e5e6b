/*
 * Holds the mod's identity strings, the modifier id that marks this mod's scale change on a
 * player, and the default tuning read by HealthScaleConfig.defaults().
 */
package com.talvoza.sizebyhealth;

import net.minecraft.resources.Identifier;

public final class HealthScaleConstants {
    public static final String MOD_ID = "sizebyhealth";
    public static final String MOD_NAME = "Size by Health";
    public static final Identifier SCALE_MODIFIER_ID = Identifier.fromNamespaceAndPath(MOD_ID, "hp_based_scale");

    public static final float BASE_HEALTH = 20.0f;
    /**
     * At 40 health the scale becomes 1 + 20 × 0.046153843 ≈ 1.92.
     */
    public static final float SCALE_PER_HP = 0.046153843f;

    /**
     * At 0 health the raw scale is about 0.077, so the clamp raises it to 0.1.
     */
    public static final float MIN_SCALE = 0.1f;
    public static final float MAX_SCALE = 16.0f;
    public static final float UPDATE_EPSILON = 0.001f;
    public static final boolean INCLUDE_ABSORPTION = false;

    private HealthScaleConstants() {
    }
}
