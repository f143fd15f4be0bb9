// Stand-in for Minecraft's Main: a command per stdin line.
package host;

import java.io.*;

public final class Launcher {
    public static void main(String[] args) throws IOException {
        Game game = Game.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            game.run(line);
        }
        game.quit();
    }
}
