// Stand-in for Minecraft's Main: starts the host and runs one command per stdin line.
package host;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class Launcher {
    private Launcher() {}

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
