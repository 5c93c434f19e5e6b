/*
 * Brings a living player's scale attribute in line with the scale computed from their health by
 * keeping at most one transient ADD_VALUE modifier under a fixed id. The modifier amount is the
 * target scale minus 1, so a target of 1 needs no modifier. Changes smaller than the epsilon are
 * skipped, and dimensions are refreshed only after a real change.
 */
package com.talvoza.sizebyhealth;

import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

public final class HealthScaleHandler {
    private HealthScaleHandler() {
    }

    public static void updatePlayerScale(Player player, HealthScaleConfig config) {
        if (player == null || !player.isAlive()) {
            return;
        }

        AttributeInstance scaleAttribute = player.getAttribute(Attributes.SCALE);
        if (scaleAttribute == null) {
            return;
        }

        float targetScale = HealthScaleMath.computeScale(
                player.getHealth(),
                player.getAbsorptionAmount(),
                config
        );
        // Offset stored in the modifier; for example, a target of 1.5 gives 0.5.
        double desiredAmount = targetScale - 1.0d;
        double epsilon = config.updateEpsilon();

        // Skip the update when the modifier is already within epsilon of the target
        AttributeModifier existing = scaleAttribute.getModifier(HealthScaleConstants.SCALE_MODIFIER_ID);
        // With no modifier and a near-zero offset, the player already sits at the unmodified
        // scale.
        if (existing == null && Math.abs(desiredAmount) < epsilon) {
            return;
        }

        if (existing != null && Math.abs(existing.amount() - desiredAmount) < epsilon) {
            return;
        }

        // The modifier is replaced rather than edited, so the old one is removed before a new one
        // with the same id is added.
        if (existing != null) {
            scaleAttribute.removeModifier(HealthScaleConstants.SCALE_MODIFIER_ID);
        }

        // A near-zero offset leaves the player with no modifier at all.
        if (Math.abs(desiredAmount) >= epsilon) {
            scaleAttribute.addTransientModifier(new AttributeModifier(
                    HealthScaleConstants.SCALE_MODIFIER_ID,
                    desiredAmount,
                    AttributeModifier.Operation.ADD_VALUE
            ));
        }

        // Recomputes the player's size so the new scale takes effect; every early return above
        // skips this.
        player.refreshDimensions();
    }
}
