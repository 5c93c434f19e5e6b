/*
 * Connects the shared scaling logic to NeoForge. The constructor runs the common init. Static
 * event handlers call HealthScaleHandler with SizeByHealth.config() after every server tick for
 * every online player. They also call it on respawn, dimension change and login.
 */
package com.talvoza.sizebyhealth.neoforge;

import com.talvoza.sizebyhealth.HealthScaleConstants;
import com.talvoza.sizebyhealth.HealthScaleHandler;
import com.talvoza.sizebyhealth.SizeByHealth;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@Mod(HealthScaleConstants.MOD_ID)
@EventBusSubscriber(modid = HealthScaleConstants.MOD_ID)
public final class SizeByHealthNeoForge {
    /**
     * Runs when NeoForge constructs the mod class and hands setup to the shared SizeByHealth init.
     */
    public SizeByHealthNeoForge() {
        SizeByHealth.init();
    }

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        // Checks each player after every tick; the epsilon test in the handler keeps calls with no
        // real change from touching the attribute.
        for (ServerPlayer player : event.getServer().getPlayerList().getPlayers()) {
            HealthScaleHandler.updatePlayerScale(player, SizeByHealth.config());
        }
    }

    /**
     * Respawn, dimension change and login each update only the player in the event, without
     * waiting for the next tick.
     */
    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        HealthScaleHandler.updatePlayerScale(event.getEntity(), SizeByHealth.config());
    }

    @SubscribeEvent
    public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        HealthScaleHandler.updatePlayerScale(event.getEntity(), SizeByHealth.config());
    }

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        HealthScaleHandler.updatePlayerScale(event.getEntity(), SizeByHealth.config());
    }
}
