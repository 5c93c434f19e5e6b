/*
 * Tests the scale maths and the handler directly, then each loader entry point, which is started
 * as its loader would start it, must replace the shared config and rescale players on tick and
 * player events.
 */
package com.talvoza.sizebyhealth;

import static org.junit.jupiter.api.Assertions.*;

import com.talvoza.sizebyhealth.neoforge.SizeByHealthNeoForge;

import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import org.junit.jupiter.api.Test;

class SizeByHealthTest {
  private final HealthScaleConfig config = HealthScaleConfig.defaults();
  private final MinecraftServer server = new MinecraftServer();
  private final List<ServerPlayer> players = List.of(new ServerPlayer(6, 0), new ServerPlayer(6, 0),
      new ServerPlayer(6, 0), new ServerPlayer(6, 0));

  /**
   * Only player 0 joins the server list, so the tick reaches just that player and the others
   * change size only through their own event.
   */
  SizeByHealthTest() {
    server.getPlayerList().getPlayers().add(players.get(0));
  }

  @Test
  void sizeFollowsHealthSkipsSmallChangesAndLeavesTheDeadAlone() {
    Player player = new Player(40, 0);
    AttributeInstance scale = player.getAttribute(Attributes.SCALE);
    HealthScaleHandler.updatePlayerScale(player, config);
    Object modifier = scale.getModifier(HealthScaleConstants.SCALE_MODIFIER_ID);
    for (float health : new float[] {40.01f, 20, 0}) {
      player.setHealth(health);
      HealthScaleHandler.updatePlayerScale(player, config);
      // From 40, a step to 40.01 is too small and keeps the very same modifier; at 20 it is
      // removed, and at 0 the dead player must be left alone with the unscaled 1.8 height.
      assertSame(health > 20 ? modifier : null, scale.getModifier(HealthScaleConstants.SCALE_MODIFIER_ID));
    }
    assertEquals(1.8, player.getBbHeight(), 0.001);
  }

  @Test
  void scaleIsClampedAndCountsAbsorptionOnlyWhenSet() {
    // Health 0 is raised to the 0.1 floor and 1000 cut to 16; by default the 2 absorption is
    // ignored, so 20 health gives 1.
    assertEquals(0.1f, HealthScaleMath.computeScale(0, 0, config));
    assertEquals(16f, HealthScaleMath.computeScale(1000, 0, config));
    assertEquals(1f, HealthScaleMath.computeScale(20, 2, config));
    // With the last flag set, the same 2 absorption counts and the scale becomes 1.5.
    assertEquals(1.5f, HealthScaleMath.computeScale(20, 2, new HealthScaleConfig(20, 0.25f, 0.1f, 16, 0, true)));
  }

  @Test
  void fabricRescalesEachTickAndOnRespawn() throws Exception {
    String modJson = new String(getClass().getResourceAsStream("/fabric.mod.json").readAllBytes());
    // Takes the first class named in the "main" array; the split needs exactly one space in
    // "main": [.
    String entrypoint = modJson.split("\"main\": \\[\"")[1].split("\"")[0];
    HealthScaleConfig before = SizeByHealth.config();
    ((ModInitializer) Class.forName(entrypoint).getConstructor().newInstance()).onInitialize();
    assertNotSame(before, SizeByHealth.config());
    ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);
    ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(players.get(0), players.get(1), false);
    // Player 1 is off the server, so only the respawn listener can give it the 0.64 height, about
    // 1.8 times the scale for 6 health.
    assertEquals(0.64, players.get(0).getBbHeight(), 0.01);
    assertEquals(0.64, players.get(1).getBbHeight(), 0.01);
  }

  @Test
  void neoForgeRescalesOnTickRespawnDimensionChangeAndLogin() throws Exception {
    String modsToml = new String(getClass().getResourceAsStream("/META-INF/neoforge.mods.toml").readAllBytes());
    assertTrue(modsToml.contains("modId = \"" + HealthScaleConstants.MOD_ID));
    HealthScaleConfig before = SizeByHealth.config();
    new SizeByHealthNeoForge();
    assertNotSame(before, SizeByHealth.config());
    IEventBus bus = BusBuilder.builder().build();
    // Registering the class, not an instance, gives the bus its static handlers.
    bus.register(SizeByHealthNeoForge.class);
    bus.post(new ServerTickEvent.Post(server));
    bus.post(new PlayerEvent.PlayerRespawnEvent(players.get(1)));
    bus.post(new PlayerEvent.PlayerChangedDimensionEvent(players.get(2)));
    bus.post(new PlayerEvent.PlayerLoggedInEvent(players.get(3)));
    for (Player player : players) {
      assertEquals(0.64, player.getBbHeight(), 0.01);
    }
  }
}
