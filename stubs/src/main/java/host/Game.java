// Stand-in for Minecraft's IntegratedServer: level, player, client.
package host;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.common.NeoForge;

public final class Game {
    private static final Commands COMMANDS = new Commands();
    static { HostCommands.register(COMMANDS.getDispatcher()); ModLoader.load(COMMANDS); }
    private final ServerLevel level = new ServerLevel(0L);
    private final ServerPlayer player = new ServerPlayer(level, "Dev");

    private Game() { player.moveTo(0, 0, 0, 0, 0); level.addFreshEntity(player); }
    public static Game start() { Minecraft.getInstance().reset(); return new Game(); }
    public static ModContainer mod() { return ModLoader.mod; }
    public ServerLevel level() { return level; }
    public ServerPlayer player() { return player; }
    public void tick(int n) { advance(level, player, n); }
    public void quit() { NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut()); }

    public String run(String commandLine) {
        ServerPlayer by = commandLine.startsWith("console ") ? null : player;
        StringBuilder out = new StringBuilder();
        COMMANDS.performCommand(new CommandSourceStack(level, by, by == null ? Vec3.ZERO : by.position(), by == null ? new Vec2(0, 0) : new Vec2(by.getXRot(), by.getYRot()),
                by == null ? 4 : by.getPermissionLevel(), c -> out.append(out.isEmpty() ? "" : "\n").append(c.getString())), by == null ? commandLine.substring(8) : commandLine);
        if (!out.isEmpty()) System.out.println(out);
        return out.toString();
    }

    static void advance(ServerLevel level, Entity camera, int n) {
        for (int i = 0; i < n; i++) {
            level.tick();
            Minecraft.getInstance().renderFrame(level, camera, 1.0F);
        }
    }
}
