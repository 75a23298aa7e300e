/*
 * Names the playback requests the radio screen can send. Requests that carry no data are
 * singletons reached through INSTANCE, so a single object stands for each of those kinds.
 * SeekAction and SpeedAction each carry an int and are created anew for every request.
 */
package app.radio;

public interface PlayerAction {

    public static final class LikeAction implements PlayerAction {
        public static final LikeAction INSTANCE = new LikeAction();
    }

    public static final class MuteAction implements PlayerAction {
        public static final MuteAction INSTANCE = new MuteAction();
    }

    public static final class NextAction implements PlayerAction {
        public static final NextAction INSTANCE = new NextAction();
    }

    public static final class PauseAction implements PlayerAction {
        public static final PauseAction INSTANCE = new PauseAction();
    }

    public static final class PlayAction implements PlayerAction {
        public static final PlayAction INSTANCE = new PlayAction();
    }

    public static final class PreviousAction implements PlayerAction {
        public static final PreviousAction INSTANCE = new PreviousAction();
    }

    public static final class RewindAction implements PlayerAction {
        public static final RewindAction INSTANCE = new RewindAction();
    }

    /**
     * Defines no equals, so two SeekAction objects with the same position are not equal; to
     * compare them, read their positions through getValue.
     */
    public static final class SeekAction implements PlayerAction {
        public final int position;

        public SeekAction(int i) {
            this.position = i;
        }

        /** The position, under the name the radio screen reads. */
        public int getValue() {
            return this.position;
        }
    }

    public static final class SkipAction implements PlayerAction {
        public static final SkipAction INSTANCE = new SkipAction();
    }

    /**
     * Like SeekAction, this has no equals, so two SpeedAction objects with equal speeds are still
     * different objects.
     */
    public static final class SpeedAction implements PlayerAction {
        public final int speed;

        public SpeedAction(int i) {
            this.speed = i;
        }

        /** The speed, under the name the radio screen reads. */
        public int getValue() {
            return this.speed;
        }
    }

    public static final class StopAction implements PlayerAction {
        public static final StopAction INSTANCE = new StopAction();
    }
}
