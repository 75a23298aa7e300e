package player;

/** Settings shared by the audio players; count is how many players were made in this process. */
public final class PlayerConfig {

    public static int count;

    private PlayerConfig() {
    }
}
