/*
 * Bundles the tuning values that HealthScaleMath uses to turn health into a scale and that
 * HealthScaleHandler uses to decide whether a change is big enough to apply.
 */
package com.talvoza.sizebyhealth;

public record HealthScaleConfig(
        float baseHealth,
        float scalePerHp,
        float minScale,
        float maxScale,
        float updateEpsilon,
        boolean includeAbsorption
) {
    /**
     * Builds an instance from the HealthScaleConstants defaults.
     */
    public static HealthScaleConfig defaults() {
        return new HealthScaleConfig(
                HealthScaleConstants.BASE_HEALTH,
                HealthScaleConstants.SCALE_PER_HP,
                HealthScaleConstants.MIN_SCALE,
                HealthScaleConstants.MAX_SCALE,
                HealthScaleConstants.UPDATE_EPSILON,
                HealthScaleConstants.INCLUDE_ABSORPTION
        );
    }
}
