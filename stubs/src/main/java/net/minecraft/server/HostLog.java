// Stand-in for the game's log: prints host event lines.
package net.minecraft.server;

public class HostLog {
    public static boolean quiet;
    public static void print(String text) { if (!quiet) System.out.println("[host] " + text); }
}
