/*
 * Maps health linearly to a scale of 1 at the base health and clamps the result to the configured
 * range.
 */
package com.talvoza.sizebyhealth;

import net.minecraft.util.Mth;

public final class HealthScaleMath {
    private HealthScaleMath() {
    }

    /**
     * Absorption counts only when the config enables it; for example, health 10 with the defaults
     * gives 1 − 10 × 0.046153843 ≈ 0.54.
     */
    public static float computeScale(float health, float absorption, HealthScaleConfig config) {
        float effectiveHealth = config.includeAbsorption() ? health + absorption : health;
        float diff = effectiveHealth - config.baseHealth();
        float scale = 1.0f + (diff * config.scalePerHp());
        return Mth.clamp(scale, config.minScale(), config.maxScale());
    }
}
